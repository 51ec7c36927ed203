/*
 * Binds a share dialog layout through a data-binding class whose executeBindings writes nothing to
 * the views and only clears the dirty flag. mapBindings fills seven slots: slot 0 is the root
 * ConstraintLayout, and slots 1 to 6 are the views found by id. The six id-mapped views go to the
 * superclass constructor in its own parameter order. invalidateAll sets the single flag bit, so
 * hasPendingBindings reports true until the next executeBindings pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mobile.auth.R;

public class DialogShareBinding extends ShareDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for the
     * root, so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_close_dialog, 2);
        sViewsWithIds.put(cn.jzvd.R.id.content, 3);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.btn_share, 4);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.iv_icon, 5);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_desc, 6);
    }

    public DialogShareBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root plus the six ids registered in the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DialogShareBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The argument order follows the superclass signature, not slot order; for example the
        // btn_share slot 4 goes first and the title slot 1 goes fifth.
        super(bindingComponent, view, 0, (LinearLayout) objects[4], (TextView) objects[3], (ImageView) objects[2], (ImageView) objects[5], (TextView) objects[1], (TextView) objects[6]);
        this.rootLayout2 = (ConstraintLayout) objects[0];
        // Clears the tag that mapBindings used to find the root, so the view holds no stale
        // binding marker.
        this.rootLayout2.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
