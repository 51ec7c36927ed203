/*
 * Binds a Permission to a title and text pair separated by a divider. setInfo stores the
 * Permission and marks it dirty; executeBindings later writes its name into titleView and its
 * description into contentView. Dirty state lives in mDirtyFlags, which is read and cleared under
 * the object's lock, so setters and the rebind pass stay in step. Bit 0x1 marks a changed
 * Permission and bit 0x2 marks a full redraw. The constructor calls invalidateAll, so the first
 * pass writes both texts.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import app.model.Permission;

public class DividerTextBinding extends BaseDividerTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider is found by id, at slot 3. Slots 0 to 2 hold the root, title and
        // content views, which makes 4 slots in all.
        sViewsWithIds.put(R.id.divider, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView titleView;
    private final android.widget.TextView contentView;

    @Override
    public void setInfo(Permission info) {
        this.permission = info;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 bit, so calling setInfo right after construction leaves
            // 0x3 set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ors, so it replaces any pending bits. 0x2 alone still
            // passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setInfo that arrives during this
            // pass therefore sets fresh bits and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDescription = null;
        java.lang.String infoName = null;
        Permission info = this.permission;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null Permission both strings stay null, and both views are set from null.
                if (info != null) {
                    infoDescription = info.getDescription();
                    infoName = info.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleView, infoName);
            TextBindingAdapter.setText(this.contentView, infoDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public DividerTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DividerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // This must follow the view lookups, because it requests the first rebind, and that rebind
        // reads titleView and contentView.
        invalidateAll();
    }
}
