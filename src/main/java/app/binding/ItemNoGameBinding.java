/*
 * Binds the empty-day row of the new-games list. It maps the root into slot 0 and the empty_text
 * view by id into slot 1, and exposes that view as emptyText. No setter feeds data in, so the
 * dirty flag only records whether the first pass has run: the constructor schedules that pass and
 * executeBindings just clears the flag. The static inflate and bind methods create the binding for
 * layout item_no_game through the data-binding library.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_no_game (the new-games list's row for a day without games): it finds each
 * view by its id.
 */
public class ItemNoGameBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is this view, which gives the two-slot array passed to
        // mapBindings.
        sViewsWithIds.put(R.id.empty_text, 1);
    }

    @NonNull
    public final TextView emptyText;
    /**
     * Starts fully dirty, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemNoGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemNoGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // emptyText is final and is set only here.
        this.emptyText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, whose only effect is clearing the flag.
        invalidateAll();
    }

    @NonNull
    public static ItemNoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library inflates item_no_game and builds its binding, and the generic return type
        // lets it come back as ItemNoGameBinding.
        return DataBindingUtil.inflate(inflater, R.layout.item_no_game, root, attachToRoot);
    }

    @NonNull
    public static ItemNoGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the caller must add the returned root to a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    public static ItemNoGameBinding bind(@NonNull View view) {
        // Passes no binding component. The view must be the root of an item_no_game layout, or the
        // cast fails.
        return (ItemNoGameBinding) bind(null, view, R.layout.item_no_game);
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
            // No view is written from data, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
