/*
 * Builds the concrete piece_list binding. mapBindings puts the loading view in slot 1, the
 * included error layout's binding in slot 2, and the refresh layout and list in slots 3 and 4. The
 * included binding is registered as contained, and every lifecycle call is passed on to it.
 * Invalidating, checking or running this binding therefore does the same for the error layout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link PieceListBinding2} (layout piece_list): it finds each view the
 * base holds by its id. The layout binds no data of its own.
 */
public class PieceListBinding3 extends PieceListBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Five slots in total. The include sits under the root (index 0) and takes slot 2, between
        // the views mapped by id at 1, 3 and 4. Changing either map means keeping these numbers
        // distinct.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"piece_list_error"}, new int[] {2}, new int[] {R.layout.piece_list_error});
        sViewsWithIds.put(R.id.pg_list_loading, 1);
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.recyclerview, 4);
    }
    private long mDirtyFlags = -1L;

    public PieceListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PieceListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LoadingView) bindings[1], (PieceListErrorBinding) bindings[2], (SwipeRefreshLayout) bindings[3], (RecyclerView) bindings[4]);
        // Registers the error binding as contained, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.stateLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The error binding is invalidated along with this one, so both rebind together.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays true while the error binding has work, even after this binding's own bit is
        // cleared.
        if (stateLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so the pass consists of running the included binding's
        // pass.
        executeBindingsOn(stateLayout);
    }
}
