/*
 * Builds the concrete binding of the account content shown inside a login-history row. mapBindings
 * places the avatar, account text, time text, status text and arrow in slots 1 to 5, and the base
 * constructor receives them in that order. The layout has no data, so the dirty bit only drives
 * empty passes. As an include, it is also invalidated, checked and run by the binding that
 * contains it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

/**
 * The data-binding Impl of {@link PieceLoginHistoryAccountContentBinding} (layout piece_login_history_account_content): it
 * finds each view the base holds by its id. The layout binds no data of its own.
 */
public class PieceLoginHistoryAccountContentBindingImpl extends PieceLoginHistoryAccountContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_account, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        // The slot order must match the casts in the constructor: slot 5 is an ImageView and slot
        // 4 a TextView. The count 6 adds the root at slot 0.
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public PieceLoginHistoryAccountContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PieceLoginHistoryAccountContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests the first pass; when this layout is included, the containing binding also
        // invalidates it.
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
            // Nothing else to bind, so the pass ends once the flag is cleared.
            mDirtyFlags = 0;
        }
    }
}
