/*
 * Base binding for item_banner_game, holding its one ImageView and the CategoryItem it shows. The
 * concrete subclass's setItem stores the item in mItem, and getItem reads that same field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.ChoiceCategory.CategoryItem;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_banner_game (a category banner's game picture):
 * the views its callers and its Impl use.
 */
public abstract class ItemBannerGameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    /**
     * Unassigned in this class; null until setItem runs in the subclass.
     */
    @Nullable
    protected CategoryItem mItem;

    protected ItemBannerGameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    /**
     * Accepts null, which the Impl turns into a null image.
     */
    public abstract void setItem(@Nullable CategoryItem item);

    @Nullable
    public CategoryItem getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBannerGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil creates the concrete subclass; without attaching, root only supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_banner_game, root, attachToRoot);
    }

    @NonNull
    public static ItemBannerGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBannerGameBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_banner_game.
        return (ItemBannerGameBinding) bind(null, view, R.layout.item_banner_game);
    }
}
