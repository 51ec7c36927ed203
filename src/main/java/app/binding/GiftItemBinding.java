/*
 * Binds a Recommend to a row that shows its icon and name. setRecommendItem stores the item and
 * sets bit 0x1. executeBindings reads the icon and name once and hands them to the image and text
 * adapters. No id map is used, so all three views (root, icon and name) are found through the tags
 * in the layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import adapters.TextBindingAdapter;
import app.model.Recommend;
import app.util2.BindingAdapters;

public class GiftItemBinding extends RecommendItemBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * 0x1 means the item changed and 0x2 means a full rebind; either one triggers the update (mask
     * 0x3).
     */
    private long mDirtyFlags;
    private final LinearLayout root;
    private final ImageView ivIcon;
    private final CustomPainSizeTextView tvName;

    
    public GiftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GiftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mDirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvName = (CustomPainSizeTextView) bindings[2];
        this.tvName.setTag(null);
        // root here is the constructor parameter, which shadows the root field.
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRecommendItem(@Nullable Recommend RecommendItem) {
        this.recommendItem = RecommendItem;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        // Notifies property id 51 and then schedules the rebind; the views change later, in
        // executeBindings.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recommendItemIcon = null;
        String recommendItemName = null;
        // The item is read once into a local, so one pass binds one item.
        Recommend recommendItem = this.recommendItem;
    
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item passes a null icon and a null name to the adapters.
                if (recommendItem != null) {
                    // read recommendItem.icon
                    recommendItemIcon = recommendItem.getIcon();
                    // read recommendItem.name
                    recommendItemName = recommendItem.getName();
                }
        }
        // For example, after setRecommendItem the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // both views are set.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.ivIcon, recommendItemIcon);
            TextBindingAdapter.setText(this.tvName, recommendItemName);
        }
    }
}
