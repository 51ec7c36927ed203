/*
 * Concrete binding for a layout holding one ImageView, built on ItemAccountScreenshotBinding with
 * a single String variable. setAccountName stores the string and sets dirty bit 0x1, and
 * invalidateAll sets 0x2. When either bit is set, executeBindings passes the string as the image
 * URL to loadImageFromUrl.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.BindingAdapters;

public class TextImageBinding extends ItemAccountScreenshotBinding {

    /**
     * With no includes and no id table, mapBindings finds the views only through their binding
     * tags.
     */
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public TextImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the FrameLayout root, 1 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accountName = mAccountName;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setAccountName(s) followed by a bind pass loads s into screenshot, and a
            // full invalidate reloads the current value.
            BindingAdapters.loadImageFromUrl(this.screenshot, accountName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included bindings, so only this binding's own bits matter.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAccountName(@Nullable String accountName) {
        this.mAccountName = accountName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    private TextImageBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (ImageView) views[1]);
        this.screenshot.setTag(null);
        this.rootLayout = (FrameLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs loadImageFromUrl even before a name is set.
        invalidateAll();
    }
}
