/*
 * The abstract binding of item_article_image_and_text. The constructor captures the two views the
 * layout always has. The Article sits in a protected field that the concrete setItem fills. The
 * static inflate and bind methods pass that layout id to DataBindingUtil, which returns the
 * concrete binding class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Article;
import com.gh.zqzs.common.widget.CustomRoundAngleImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_article_image_and_text (an article with its banner picture): the views its
 * callers and its Impl use.
 */
public abstract class ArticleBannerBaseBinding extends ViewDataBinding {
    @NonNull
    public final CustomRoundAngleImageView ivBanner;
    @NonNull
    public final TextView tvArticleTitle;

    @Nullable
    protected Article article;

    protected ArticleBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomRoundAngleImageView ivBanner, TextView tvArticleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
        this.tvArticleTitle = tvArticleTitle;
    }

    public abstract void setItem(@Nullable Article item);

    @Nullable
    public Article getItem() {
        return article;
    }

    @NonNull
    public static ArticleBannerBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_article_image_and_text, root, attachToRoot);
    }

    @NonNull
    public static ArticleBannerBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    public static ArticleBannerBaseBinding bind(@NonNull View view) {
        // view must be the root of an inflated item_article_image_and_text layout for the cast to
        // hold.
        return (ArticleBannerBaseBinding) bind(null, view, R.layout.item_article_image_and_text);
    }
}
