/*
 * Builds the concrete binding for the list's error and empty state. mapBindings fills the error
 * text, the container and the message text. The constructor then looks up six more views of the
 * base directly by id. Nothing depends on data, so the dirty bit only records whether an empty
 * pass is still due.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

/**
 * The data-binding Impl of {@link PieceListErrorBinding} (layout piece_list_error): it
 * finds each view the base holds by its id. The layout binds no data of its own.
 */
public class PieceListErrorBindingImpl extends PieceListErrorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.tv_error, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        // The count 4 below is slot 3 plus the root at slot 0.
        sViewsWithIds.put(R.id.tv_message, 3);
    }
    private long mDirtyFlags = -1L;

    public PieceListErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PieceListErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (FrameLayout) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // These views are not in the slot map, so they are found with findViewById on the root
        // after mapping. Each is null when the layout has no view with that id.
        emptyView = root.findViewById(R.id.empty_view);
        errorView = root.findViewById(R.id.error_view);
        hintText = root.findViewById(R.id.hint_text);
        emptyIcon = root.findViewById(R.id.empty_icon);
        emptyButton = root.findViewById(R.id.empty_button);
        emptyText = root.findViewById(R.id.empty_text);
        setRootTag(root);
        // Requests the first pass, which only clears the flag.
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
            // There are no values to bind, so clearing the flag ends the pass.
            mDirtyFlags = 0;
        }
    }
}
