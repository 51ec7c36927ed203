/*
 * Supplies the concrete binding created for item_banner_game. setItem saves the CategoryItem, sets
 * the dirty bit and requests a rebind. executeBindings then clears the bit and loads the item's
 * icon into the image view through BindingAdapters.loadImage. The same dirty bit is what
 * hasPendingBindings reports.
 */
package app.binding;

import app.util2.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.ChoiceCategory.CategoryItem;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ItemBannerGameBinding} (layout item_banner_game): it finds each
 * view the base holds by its id, and shows the item's picture.
 */
public class ItemBannerGameBindingImpl extends ItemBannerGameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // The image view is slot 1 of the mapped array; slot 0 is the root.
        sViewsWithIds.put(R.id.image_view, 1);
    }
    private long mDirtyFlags = -1L;

    public ItemBannerGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and image_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemBannerGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable CategoryItem item) {
        // Assigned before the flag, so the rebind reads the new item.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x1, the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run after the last setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null item passes a null icon rather than throwing.
        BindingAdapters.loadImage(imageView, mItem == null ? null : mItem.getIcon());
    }
}
