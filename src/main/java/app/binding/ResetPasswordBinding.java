/*
 * Binds a password-reset screen that has no data variables; every view comes from the ID map and
 * is handed to the superclass constructor. The binding keeps a single dirty bit only so that
 * hasPendingBindings reports true from construction until the first executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ResetPasswordBinding extends FragmentModifyPasswordSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these IDs and slot 0 is the root. The superclass receives them in
        // the order btn_reset, container_main, et_again_password, et_new_password, iv_back,
        // tv_title, not by slot index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_back, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_title, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.container_main, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.et_new_password, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.et_again_password, 5);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.btn_reset, 6);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this binding observes no fields.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


}
