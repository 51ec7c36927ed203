/*
 * Concrete binding over ToolbarBinding for a layout with a root LinearLayout and four text views
 * with the ids switch_login_history, switch_login_fast, switch_login_code and
 * switch_login_password. mapBindings fills an array of slots, and the private constructor passes
 * those slots to the parent constructor. The class has no variables, so its dirty flag only tracks
 * the initial rebind, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public class LoginTypeBinding extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These numbers are indices into the array mapBindings returns. Slot 0 is the root, and
        // the constructor below reads slots 1 to 4.
        sViewsWithIds.put(R.id.switch_login_history, 1);
        sViewsWithIds.put(R.id.switch_login_fast, 2);
        sViewsWithIds.put(R.id.switch_login_code, 3);
        sViewsWithIds.put(R.id.switch_login_password, 4);
    }

    public LoginTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoginTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow ToolbarBinding's constructor order, not slot order: slot 3 (code),
        // 0 (root), 2 (fast), 1 (history), 4 (password).
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.layoutLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; setting it marks one rebind as pending.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so hasPendingBindings reports true until the first executeBindings
     * clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
