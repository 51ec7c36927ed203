/*
 * Builds the binding for one expandable login-history row. mapBindings fills the root layout and
 * the icon, and puts the binding of the included account-content layout in slot 3. Every lifecycle
 * call is passed on to that included binding: invalidateAll invalidates it, hasPendingBindings
 * asks it and executeBindings runs it. This keeps the two in step even though this layout binds
 * nothing itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

/**
 * The data-binding Impl of {@link LoginHistoryItemBinding} (layout login_history_expand_item): it
 * finds each view the base holds by its id and its included layouts by their root tags. The layout binds no data of its own.
 */
public class LoginHistoryItemBindingImpl extends LoginHistoryItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Four slots in total. The include sits under the root (index 0), and its binding lands in
        // slot 3, after the two views mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"piece_login_history_account_content"}, new int[]{3}, new int[]{R.layout.piece_login_history_account_content});
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.icon_view, 2);
    }
    private long mDirtyFlags = -1L;

    public LoginHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LoginHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (PieceLoginHistoryAccountContentBinding) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registers the included binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.historyItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the account
        // content.
        historyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own bit is clear.
        if (historyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after this binding's flags are cleared.
        executeBindingsOn(historyItem);
    }
}
