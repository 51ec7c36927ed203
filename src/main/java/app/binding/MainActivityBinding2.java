/*
 * Wires the main activity layout to the toolbar, divider and fragment container fields of its
 * parent; the layout's root includes a status bar placeholder piece. It has no variables of its
 * own, so executeBindings only clears the flags and runs the placeholder's pending bindings.
 * invalidateAll and hasPendingBindings pass through to the placeholder in the same way.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ToolbarView;

public class MainActivityBinding2 extends ToolbarActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in slot 0 includes the placeholder, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"piece_status_bar_placeholder"},
            new int[] {1},
            new int[] {R.layout.piece_status_bar_placeholder});
        // The toolbar, divider and container have ids but no expressions, so they take slots 2, 3
        // and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
    }
    private final StatusBarBinding mStatusBarPlaceholder;
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // runs the binding logic.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No binding here reads the flags, so they are only reset; their value matters just to
            // hasPendingBindings.
            mDirtyFlags = 0;
        }


        // The placeholder's bindings run inside this pass, so executing this binding also
        // refreshes the placeholder.
        ViewDataBinding.executeBindingsOn(mStatusBarPlaceholder);
    }
    /** Return true if any of the invalidateAll() methods have been called since the last time
     * {@link #executeBindings()} was called.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mStatusBarPlaceholder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        mStatusBarPlaceholder.invalidateAll();
        requestRebind();
    }



    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since no observable fields are tracked; slots 3, 4 and 2 are passed
        // in the order the parent constructor declares them.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (FrameLayout) bindings[4]
            , (ToolbarView) bindings[2]
            );
        this.mStatusBarPlaceholder = (StatusBarBinding) bindings[1];
        // Makes the placeholder a child binding so it shares this binding's lifecycle owner.
        this.setContainedBinding(mStatusBarPlaceholder);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
