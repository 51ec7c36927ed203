/*
 * Data-binding class for a FrameLayout holding one TextView that shows the base class's text
 * variable. There are no included layouts or id-only views, so mapBindings fills two slots: the
 * root at 0 and the text view at 1. invalidateAll sets bit 2 and requests a rebind;
 * executeBindings then clears the flags and, when bit 1 or 2 is set, writes the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

public class ItemFrameTextBinding extends ItemFrameTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout container;
    private long mDirtyFlags;

    public ItemFrameTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] binding) {
        super(bindingComponent, root, 0,
                (TextView) binding[1]
        );
        mDirtyFlags = -1L;
        container = (FrameLayout) binding[0];
        container.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change made during binding schedules its own
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemText = text;

        if ((dirtyFlags & 3L) != 0) {
            TextBindingAdapter.setText(textView, itemText);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone satisfies the mask-3 check in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
