/*
 * Data binding for a layout whose single mapped view is a status bar and which has no variables.
 * Building it maps one view, clears its tag, registers the root, and marks everything dirty. A
 * binding pass therefore only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.StatusBarView;

public class StatusBarBindingImpl extends StatusBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so the binding counts as pending from creation until the first pass.
     */
    private long mDirtyFlags = -1L;

    public StatusBarBindingImpl(DataBindingComponent component, @NonNull View root) {
        // Asks mapBindings for one slot. Index 0 receives the status bar view that the private
        // constructor casts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flags, after which
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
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
            // 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private StatusBarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (StatusBarView) bindings[0]);
        // Clears the tag that was only needed to find the view while mapping.
        this.statusBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
