/*
 * Concrete data binding for a layout that is a single root view with no variables or observed
 * fields. Its dirty flag only records that a first bind is pending, and executeBindings just
 * clears it because there is nothing to write into the view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding2 extends SingleViewBindingBase  {

    /**
     * Both null because the layout has no included layouts and no views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SingleViewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SingleViewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, and bindings[0] is the root itself, the only slot mapBindings
        // fills.
        super(bindingComponent, root, 0
            , (View) bindings[0]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit exists only so hasPendingBindings reports true until the next
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock is the whole bind; no view values depend on data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
