/*
 * Supplies the concrete binding created for item_atlas, although its base is UserAvatarBinding.
 * Each setter stores its value in a base field, sets the single dirty bit and asks for a rebind.
 * executeBindings later clears the bit and copies the Atlas image, the Atlas title and the title
 * string into the views. All setters share bit 0x1, so any change repaints every bound view.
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
import app.util2.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link UserAvatarBinding} (layout item_atlas): it finds each view the
 * base holds by its id.
 */
public class ItemAtlasBinding extends UserAvatarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Each number is the view's slot in the mapped array and matches the cast order in the
        // constructor.
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    /**
     * All bits are set at first; invalidateAll in the constructor lowers the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemAtlasBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemAtlasBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[3], (CustomPainSizeTextView) bindings[4], (CustomPainSizeTextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserInfo(@Nullable Atlas userInfo) {
        // Stored before the flag is set, so the pending rebind reads the new value.
        this.mUserInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Example: setTitle("2/5") followed by setUserInfo(a) both OR in 0x1, so a single
        // executeBindings pass shows both.
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setContent(@Nullable Topic content) {
        this.mGameSpec = content;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the fields are read, so a setter that races this pass
            // sets the bit again and triggers another rebind.
            mDirtyFlags = 0;
        }
        // The item's image and title; the counter ("2/5") over the image shows only where one is set.
        BindingAdapters.loadImage(ivAvatar, mUserInfo == null ? null : mUserInfo.getImage());
        // A null Atlas gives a null image and null name text instead of an exception.
        tvName.setText(mUserInfo == null ? null : mUserInfo.getTitle());
        tvTime.setText(mTitle);
        BindingAdapters.setVisibleIfNotBlank(tvTime, mTitle);
    }
}
