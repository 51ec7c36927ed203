/*
 * Wraps the Lannelia icon wall row. The constructor resolves the container view by id into slot 1
 * and passes it to the LanneliaIconWallItemBinding base. setItems and setPageTrack store their
 * value, set the single dirty bit and request a rebind. executeBindings clears that bit and
 * nothing more, so the stored list and page track stay in the base's fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.common.widget.AutoScrollRecyclerViewContainerView;

import app.model.GameIcon;
import com.gh.zqzs.data.PageTrack;
import java.util.List;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link LanneliaIconWallItemBinding} (layout item_lannelia_icon_wall): it
 * finds each view the base holds by its id. The layout binds no data of its
 * own.
 */
public class ItemLanneliaIconWallBinding extends LanneliaIconWallItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // The only view mapped by id. Slot 0 is the root, which gives the two-slot array.
        sViewsWithIds.put(R.id.container, 1);
    }
    /**
     * Starts fully dirty, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemLanneliaIconWallBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemLanneliaIconWallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AutoScrollRecyclerViewContainerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flags.
        invalidateAll();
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
            // No view depends on the stored fields, so marking the binding clean is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void setItems(@Nullable List<GameIcon> items) {
        this.items = items;
        synchronized (this) {
            // Shares bit 1 with setPageTrack, and either setter triggers the same pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setPageTrack(@Nullable PageTrack pageTrack) {
        this.pageTrack = pageTrack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }
}
