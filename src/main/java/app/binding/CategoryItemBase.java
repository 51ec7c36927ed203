/*
 * Abstract data binding for a second-level category tag: its name text and a recommend tag text,
 * each exposed under two field names. The bound SecondCategory lives in mSecondCategory. The
 * subclass's setSecondCategory writes it and getSecondCategory reads it back.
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
import com.gh.zqzs.data.NewClassify.FirstCategory.SecondCategory;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_tag_name (a second-level category tag): the views
 * its callers and its Impl use.
 */
public abstract class CategoryItemBase extends ViewDataBinding {
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView tvRecommendTag;
    @NonNull
    public final TextView recommendView;

    /**
     * Null until the subclass stores a category, and getSecondCategory returns whatever is stored.
     */
    @Nullable
    protected SecondCategory mSecondCategory;

    protected CategoryItemBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvRecommendTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        // The constructor takes only two views, so nameText aliases tvName and recommendView
        // aliases tvRecommendTag, and each pair always refers to one view.
        this.nameText = tvName;
        this.tvRecommendTag = tvRecommendTag;
        this.recommendView = tvRecommendTag;
    }

    public abstract void setSecondCategory(@Nullable SecondCategory secondCategory);

    @Nullable
    public SecondCategory getSecondCategory() {
        return mSecondCategory;
    }

    @NonNull
    public static CategoryItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tag_name, root, attachToRoot);
    }

    @NonNull
    public static CategoryItemBase inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the tag is returned detached.
        return inflate(inflater, null, false);
    }

    public static CategoryItemBase bind(@NonNull View view) {
        // Binds an existing root of item_tag_name with a null binding component.
        return (CategoryItemBase) bind(null, view, R.layout.item_tag_name);
    }
}
