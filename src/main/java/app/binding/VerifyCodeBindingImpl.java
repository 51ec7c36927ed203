/*
 * Concrete binding for a verification-code layout with a ConstraintLayout root. The static table
 * maps five view IDs to slots, mapBindings fills a six-slot array from the root, and the
 * constructor hands the views to VerifyEditBinding. No variables are bound here, so
 * executeBindings only clears the dirty flags and a rebind changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.VerifyEditView;

public class VerifyCodeBindingImpl extends VerifyEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, read back below as mboundView0; title's ID comes from the
        // com.mobile.auth R class, unlike the other four.
        sViewsWithIds.put(com.mobile.auth.R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.desc, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.input, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.code_button, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.voice_verify_hint, 5);
    }

    private final ConstraintLayout mboundView0;

    public VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the super parameters: code button is slot 4, description 2,
        // input 3, title 1 and voice hint 5.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (VerifyEditView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so hasPendingBindings() reports pending work even before invalidateAll() has run.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind schedules the pass in which
            // executeBindings sets the flags back to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
