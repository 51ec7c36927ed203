package app.html.tag;

import android.text.Editable;

/**
 * 处理html string中的自定义标签。
 */
public interface HtmlTagHandler {

    /**
     * 是否匹配此handler的标签。
     * @return true为匹配，false为不匹配。
     */
    boolean matches(String tag);

    /**
     * 应用样式：start与end组成本次标签的span区间，通过output.setSpan(span, start, end, flag)来设置span。
     *
     * @param tag 标签名，可能带有标签属性
     * @param start 标签包含的span的起始index
     * @param end 标签包含的span的终止index
     * @param output 标签两边的文字，span设置在其上
     */
    void applySpan(String tag, int start, int end, Editable output);
}
