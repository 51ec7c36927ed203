/*
 * Sets an absolute text size in pixels over the text enclosed by a FontSize tag, reading the
 * number that follows the tag name. matches accepts any tag that starts with FontSize in any
 * letter case.
 */
package app.html.tag;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * 处理FontSize标签，按标签中的像素值设置字号。
 */
public final class FontSizeTagHandler implements HtmlTagHandler {

    public static final Companion Companion = new Companion(null);

    public FontSizeTagHandler() {
    }

    @Override
    public void applySpan(String tag, int start, int end, Editable output) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(output, "output");

        // Index 9 skips "FontSize" and one separator. A trailing px is then dropped and whitespace
        // is trimmed, so "FontSize 14px" gives "14" and a 14px span.
        String sizeString = StringsKt.trim(StringsKt.removeSuffix(tag.substring(Math.min(9, tag.length())), "px")).toString();
        if (!StringsKt.isBlank(sizeString)) {
            // Anything other than a plain integer, such as "14.5", is skipped and no span is set.
            int sizePx;
            try {
                sizePx = Integer.parseInt(sizeString);
            } catch (NumberFormatException e) {
                return;
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that is later inserted at either edge outside
            // the size.
            output.setSpan(new AbsoluteSizeSpan(sizePx), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public boolean matches(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return StringsKt.startsWith(tag, "FontSize", true);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
