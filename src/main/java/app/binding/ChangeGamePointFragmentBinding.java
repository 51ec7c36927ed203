/*
 * Concrete binding for a points-exchange fragment layout built on FragmentExchangeBinding. The
 * constructor maps ten view slots from the inflated hierarchy, hands them to the superclass and
 * registers an included piece_list_error layout as a child binding. The class has no variables of
 * its own, so executeBindings only clears its dirty state and forwards to the child.
 * hasPendingBindings and invalidateAll likewise check and reset both this binding and the included
 * one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class ChangeGamePointFragmentBinding extends FragmentExchangeBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final FrameLayout frameLayout;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true before the first bind.
     */
    private long mDirtyFlags = -1;

    public ChangeGamePointFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots: slot 0 is the root, slot 1 the frame, slot 2 the included
        // binding, and slots 3 to 9 the views listed in the static id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included layout keeps its own dirty state, so it must be flushed explicitly here or
        // it would never bind.
        executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this binding.
        return headerLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks the binding dirty; executeBindings does not check which bit
            // is set and only resets it.
            mDirtyFlags = 2;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    private ChangeGamePointFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot indexes must match the static tables. Slot 2 is the piece_list_error binding
        // registered by setIncludes, and slots 3 to 9 are the ids in sViewsWithIds.
        super(bindingComponent, root, 1, (CircleImageView) views[3], (LoadingView) views[9], (PieceListErrorBinding) views[2], (RecyclerView) views[8], (SwipeRefreshLayout) views[7], (TextView) views[4], (TextView) views[5], (TextView) views[6]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) views[1];
        this.frameLayout.setTag(null);
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        // Marks everything dirty once so the first frame binds the child layout.
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view in slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1, new String[]{"piece_list_error"}, new int[]{2}, new int[]{R.layout.piece_list_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_change_game_point_label, 4);
        sViewsWithIds.put(R.id.tv_change_game_point_number, 5);
        sViewsWithIds.put(R.id.tv_exchange_change_game_point, 6);
        sViewsWithIds.put(R.id.swiperefresh, 7);
        sViewsWithIds.put(R.id.recyclerview, 8);
        sViewsWithIds.put(R.id.pg_list_loading, 9);
    }
}
