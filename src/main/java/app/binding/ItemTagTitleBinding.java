/*
 * Shows a first-level category's name as a title. The constructor takes the title view from slot 1
 * of the mapped bindings. setCategory stores the category, sets bit 1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then writes the name through
 * TextBindingAdapter.setText when bit 1 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.data.NewClassify.FirstCategory;

import adapters.TextBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link TagTitleBinding} (layout item_tag_title): it writes the category's
 * name into the layout's title view.
 */
public class ItemTagTitleBinding extends TagTitleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays empty because no view is found by id. The root fills slot 0 and the title fills slot
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
    }
    private final TextView tvTitle;
    private long mDirtyFlags = -1L;

    public ItemTagTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TextView) bindings[1];
        // Clears the tag the title carried when it was mapped.
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 1, so the first pass writes the title even if setCategory is never called.
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable FirstCategory category) {
        this.category = category;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets a setCategory during the pass set its bit
            // again and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts as null, so a null category passes null to the adapter.
        String categoryName = null;
        FirstCategory category = this.category;
        // Bit 1 is the only bit any method here sets, so a pass that follows setCategory or
        // invalidateAll always writes the title.
        if ((dirtyFlags & 0x1L) != 0) {
            if (category != null) {
                categoryName = category.getName();
            }
            TextBindingAdapter.setText(this.tvTitle, categoryName);
        }
    }
}
