/*
 * Binds one tag item. The constructor maps the tv_name view by id into slot 1 for the
 * ItemTagBinding base and schedules a first pass. bindTag stores the tag and writes its name into
 * that view at once, outside the dirty-flag mechanism, so executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gh.zqzs.data.Tag;

/**
 * The data-binding Impl of {@link ItemTagBinding} (layout item_classify): it
 * finds each view the base holds by its id. The layout binds no data of its own.
 */
public class ItemTagBindingImpl extends ItemTagBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.tv_name, 1);
    }
    /**
     * Starts fully dirty, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which only clears the flag.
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

    /** Shows the tag's name in tv_name (empty for no tag). */
    @Override
    public void bindTag(@Nullable Tag tag) {
        mTag = tag;
        // The text changes within this call, with no dirty bit and no rebind request.
        tvName.setText(tag != null ? tag.getName() : null);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The tag's text was already written by bindTag, so the pass only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
}
