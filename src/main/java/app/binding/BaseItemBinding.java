/*
 * Abstract data binding for an article row: a spacer and the title text, with the bound Article in
 * info. setItem and getItem alias setInfo and getInfo over that one field, so list code and direct
 * callers share the same state. The subclass implements only setInfo. Instances come from the
 * static inflate and bind helpers for item_article.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Article;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_article (an article row: its title): the views
 * its callers and its Impl use.
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    @NonNull
    public final Space space;
    @NonNull
    public final CustomPainSizeTextView titleText;

    /**
     * Shared backing field, returned by both getInfo and getItem, so the two getters always give
     * the same article.
     */
    @Nullable
    protected Article info;

    protected BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Space space, CustomPainSizeTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.space = space;
        this.titleText = titleText;
    }

    public abstract void setInfo(@Nullable Article info);

    @Nullable
    public Article getInfo() {
        return info;
    }

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_article, root, attachToRoot);
    }

    @NonNull
    public static BaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent, no attach: the row is returned detached and its root layout params stay
        // unresolved.
        return inflate(inflater, null, false);
    }

    public static BaseItemBinding bind(@NonNull View view) {
        return (BaseItemBinding) bind(null, view, R.layout.item_article);
    }

    /** The article, under the name the article list gives it. */
    public void setItem(@Nullable Article item) {
        // Goes through the abstract setInfo, so the subclass's view update runs for either name.
        setInfo(item);
    }

    @Nullable
    public Article getItem() {
        return info;
    }
}
