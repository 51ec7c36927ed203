/*
 * Implements PasswordKeyboardBinding for layout fragment_modify_password_first. The public
 * constructor has mapBindings collect 16 views by id into a 17-slot array, and the private
 * constructor passes slots 1 to 16 in order to the base. The layout has no variables and no
 * includes, so the dirty flag only records that a rebind was requested. executeBindings clears
 * that flag and does nothing else.
 */
package app.binding;

import android.inputmethodservice.KeyboardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link PasswordKeyboardBinding} (layout fragment_modify_password_first):
 * it finds each view the base holds by its id. The layout binds no data
 * of its own.
 */
public class FragmentModifyPasswordFirstBinding extends PasswordKeyboardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No layouts are included, so every slot after the root comes from sViewsWithIds.
        sIncludes = null;
        // Slots 1 to 16 follow the base constructor's parameter order; slot 0 is left for the root
        // view.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.input_container, 3);
        sViewsWithIds.put(R.id.keyboard_container, 4);
        sViewsWithIds.put(R.id.password_container, 5);
        sViewsWithIds.put(R.id.password_input1, 6);
        sViewsWithIds.put(R.id.password_input2, 7);
        sViewsWithIds.put(R.id.password_input3, 8);
        sViewsWithIds.put(R.id.password_input4, 9);
        sViewsWithIds.put(R.id.password_input5, 10);
        sViewsWithIds.put(R.id.back_button, 11);
        sViewsWithIds.put(R.id.keyboard_view, 12);
        sViewsWithIds.put(R.id.forget_password_view, 13);
        sViewsWithIds.put(R.id.cancel_view, 14);
        sViewsWithIds.put(R.id.confirm_view, 15);
        sViewsWithIds.put(R.id.hint_view, 16);
    }
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentModifyPasswordFirstBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the 16 mapped ids; a smaller count would leave no room for the
        // highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentModifyPasswordFirstBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must agree with the base's parameter types at each position; for example slot
        // 12 must be the KeyboardView and slots 6 to 10 the five EditTexts.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8], (EditText) bindings[9], (EditText) bindings[10], (ImageView) bindings[11], (KeyboardView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction.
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
            // Stays true from construction or invalidateAll until executeBindings resets the flag
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
