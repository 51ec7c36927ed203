/*
 * Binds the rebate list layout, which has no variables of its own; its only bound content is the
 * included piece_list_error layout. invalidateAll and executeBindings forward to that included
 * binding. hasPendingBindings reports work when either this binding's flags or the included
 * binding's are set. The constructor maps seven slots, passes the views to BaseRecyclerBinding and
 * registers the include.
 */
package app.binding;

import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

public class RebateListBinding extends BaseRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The piece_list_error include hangs off the root at slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"piece_list_error"},
                new int[]{1}, new int[]{R.layout.piece_list_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_rebate_tips, 2);
        sViewsWithIds.put(R.id.tv_rebate_tips, 3);
        sViewsWithIds.put(R.id.swiperefresh, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.pg_list_loading, 6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, this flag only records that a rebind is due; executeBindings
            // never checks which bits are set.
            mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view in this binding depends on
            // them.
            mDirtyFlags = 0;
        }
        // The included error layout runs its own pending bindings on every pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public RebateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RebateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1. Slots 2 to 6 come from the id lookups registered in the static
        // block.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.gh.zqzs.common.widget.LoadingView) bindings[6]
            , (PieceListErrorBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }
}
