/*
 * Binding for a layout with no binding expressions. It maps the root plus five views found by id,
 * of which title comes from com.mobile.auth.R and the rest from the app's R class. It passes those
 * five to FragmentFindPasswordStepThreeBinding and keeps the root as a ConstraintLayout. Its dirty
 * flag serves only hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.gh.zqzs.common.widget.CheckableImageView;
import com.mobile.auth.R;

public class LoginInputBinding extends FragmentFindPasswordStepThreeBinding {

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings reports true until the first executeBindings call clears
     * it.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.beieryouxi.zqyxh.mcff4.R.id.input, 2);
        VIEWS_WITH_IDS.put(com.beieryouxi.zqyxh.mcff4.R.id.password_status, 3);
        VIEWS_WITH_IDS.put(com.beieryouxi.zqyxh.mcff4.R.id.input_line, 4);
        VIEWS_WITH_IDS.put(com.beieryouxi.zqyxh.mcff4.R.id.post_button, 5);
    }


    public LoginInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * With nothing to bind, a pass only clears the flag under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and it just makes hasPendingBindings() report pending work until executeBindings() runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * localFieldCount is 0 because no observable fields are tracked. The superclass gets indices
     * 2, 4, 3, 5 and 1 in its own parameter order.
     */
    private LoginInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (View) bindings[4]
                , (CheckableImageView) bindings[3]
                , (CheckedTextView) bindings[5]
                , (TextView) bindings[1]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's binding tag is set to null once mapping has located it, and invalidateAll
        // then requests the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

}
