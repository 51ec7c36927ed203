/*
 * Binds a login panel whose only dynamic part is the contained codeButtonLayout binding. Views are
 * mapped into seven slots: the six in slots 1 to 6 go to BaseVerifyCodeBinding and the root in
 * slot 0 is kept here. Each binding method handles its own dirty flags, which carry no variables,
 * and then delegates to codeButtonLayout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.VerifyEditView;

public class LoginPanelBinding extends BaseVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LoginPanelBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Seven slots: the root at 0, the included layout's binding at 1, and ids from
        // viewsWithIds at 2 to 6.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.codeButtonLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending changes in the included binding count as pending here.
        if (this.codeButtonLayout.hasPendingBindings()) {
            return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidates the child as well, so both bindings refresh on the next pass.
        this.codeButtonLayout.invalidateAll();
        this.requestRebind();
    }

    private LoginPanelBinding(DataBindingComponent component, @NonNull View root, Object[] bindingField) {
        super(component, root, 1,
                (TextView) bindingField[5],
                (TextView) bindingField[3],
                (VerifyEditView) bindingField[4],
                (ToolbarBinding) bindingField[1],
                (TextView) bindingField[2],
                (TextView) bindingField[6]);
        this.rootLayout = (ConstraintLayout) bindingField[0];
        this.rootLayout.setTag(null);
        // Links the child binding before invalidateAll, which calls into it.
        this.setContainedBinding(this.codeButtonLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(7);
        ViewDataBinding.IncludedLayouts viewLayoutSettings = includes;
        // The root view in slot 0 contains piece_switch_login, whose binding lands in slot 1 and
        // is passed up as a ToolbarBinding.
        viewLayoutSettings.setIncludes(0, new String[]{"piece_switch_login"}, new int[]{1}, new int[]{R.layout.piece_switch_login});
        viewsWithIds = new SparseIntArray();
        // This id comes from the com.mobile.auth R class rather than the app's own R.
        viewsWithIds.put(com.mobile.auth.R.id.title, 2);
        viewsWithIds.put(R.id.desc, 3);
        viewsWithIds.put(R.id.input, 4);
        viewsWithIds.put(R.id.code_button, 5);
        viewsWithIds.put(R.id.voice_verify_hint, 6);
    }
}
