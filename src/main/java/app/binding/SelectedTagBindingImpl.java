/*
 * Concrete binding for the selected tag row. The constructor maps the icon and text views into
 * slots, passes them to SelectedTagBinding and marks itself dirty. Because the layout binds no
 * variables, a rebind only clears the dirty bits, so callers set the icon and text on the views
 * themselves.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;

/**
 * The data-binding Impl of {@link SelectedTagBinding} (layout item_selected_tag): it
 * finds each view the base holds by its id. The layout binds no data of its own.
 */
public class SelectedTagBindingImpl extends SelectedTagBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    /**
     * All bits are set at first; invalidateAll narrows this to bit 1 during construction.
     */
    private long mDirtyFlags = -1L;

    public SelectedTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0, then icon and text at the slots given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SelectedTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts require the view under icon to be an ImageView and the one under text to be a
        // TextView.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is all a rebind does, so hasPendingBindings returns false after
            // each one.
            mDirtyFlags = 0;
        }
    }
}
