/*
 * Supplies the concrete binding created for item_banner_atlas. The constructor maps five views by
 * id, hands them typed to ItemBannerAtlasBinding, then marks itself dirty. setBannerItem and
 * setAtlasItem each store their argument in a base field and set the same 0x1 bit before
 * requesting a rebind. executeBindings only clears that bit, which is what hasPendingBindings
 * reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Atlas;
import app.model.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ItemBannerAtlasBinding} (layout item_banner_atlas): it finds each
 * view the base holds by its id.
 */
public class ItemBannerAtlasBinding2 extends ItemBannerAtlasBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Slot numbers give each view's index in the mapped array, in the order the constructor
        // casts them.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.iv_banner_left, 2);
        sViewsWithIds.put(R.id.iv_banner_right, 3);
        sViewsWithIds.put(R.id.tv_banner_title, 4);
        sViewsWithIds.put(R.id.tv_banner_subtitle, 5);
    }
    private long mDirtyFlags = -1L;

    public ItemBannerAtlasBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, then the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBannerAtlasBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[3], (CustomPainSizeTextView) bindings[4], (CustomPainSizeTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBannerItem(@Nullable Topic bannerItem) {
        // Written before the flag, so the requested rebind sees it.
        this.mBannerItem = bannerItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setAtlasItem(@Nullable Atlas atlasItem) {
        // Shares bit 0x1 with setBannerItem, so one pending rebind covers both setters.
        this.mAtlasItem = atlasItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving exactly bit 0x1 set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until executeBindings resets the flags.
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
    }
}
