/*
 * Binds a login form layout that has no bound variables. The constructor maps 15 slots, passes the
 * form's inputs, buttons and privacy controls to the superclass, and registers the included
 * header. The dirty mask therefore only signals that a pass is due, and each pass mainly forwards
 * work to the header binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class LoginBinding2 extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"piece_switch_login"}, new int[]{1}, new int[]{
                R.layout.piece_switch_login});
        sViewsWithIds = new SparseIntArray();
        // The title ID comes from a different package's R class, unlike the other IDs here.
        sViewsWithIds.put(com.mobile.auth.R.id.title, 2);
        sViewsWithIds.put(R.id.username_input, 3);
        sViewsWithIds.put(R.id.delete, 4);
        sViewsWithIds.put(R.id.username_input_line, 5);
        sViewsWithIds.put(R.id.password_input, 6);
        sViewsWithIds.put(R.id.password_status, 7);
        sViewsWithIds.put(R.id.password_input_line, 8);
        sViewsWithIds.put(R.id.privacy_container, 9);
        sViewsWithIds.put(R.id.privacy_check, 10);
        sViewsWithIds.put(R.id.privacy_hint, 11);
        sViewsWithIds.put(R.id.post_button, 12);
        sViewsWithIds.put(R.id.forget_account, 13);
        sViewsWithIds.put(R.id.forget_password, 14);
    }

    private long mDirtyFlags = -1L;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LoginBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the include declared in sIncludes and is cast to a binding type; the other
        // slots are views found by ID.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.EditText) bindings[6]
                , (android.view.View) bindings[8]
                , (com.gh.zqzs.common.widget.CheckableImageView) bindings[7]
                , (ToolbarBinding) bindings[1]
                , (android.widget.CheckedTextView) bindings[12]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the header binding as a child, so it is invalidated and executed together with
        // this one.
        this.setContainedBinding(this.includeHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x2 serves only to make hasPendingBindings report true until the
            // next pass.
            mDirtyFlags = 0x2L;
        }
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing in this layout depends on data, so the pass just clears the mask and then
            // runs the header's pending bindings.
            mDirtyFlags = 0;
        }

        executeBindingsOn(includeHeader);
    }

}
