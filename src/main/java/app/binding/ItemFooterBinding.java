/*
 * Holds the two views of layout item_footer, a hint text and a progress bar, which callers set
 * directly; there is no layout variable. The dirty flag only keeps the binding pending until its
 * first pass, and executeBindings does nothing but clear it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_footer (the list footer: a hint and a progress wheel): it finds each view by
 * its id.
 */
public class ItemFooterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No included layouts, so only the two ids are looked up.
        sIncludes = null;
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    @NonNull
    public final TextView hintText;
    @NonNull
    public final ProgressBar progress;
    private long mDirtyFlags = -1L;

    public ItemFooterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, then the hint text and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing in the layout is bound to data.
        super(bindingComponent, root, 0);
        this.hintText = (TextView) bindings[1];
        this.progress = (ProgressBar) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true until the framework's first pass clears the flag.
        invalidateAll();
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the caller adds the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_footer, root, attachToRoot);
    }

    @NonNull
    public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ItemFooterBinding bind(@NonNull View view) {
        // The view must come from item_footer, since the result is cast to this type.
        return (ItemFooterBinding) bind(null, view, R.layout.item_footer);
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
        // Clearing the flag is the whole pass; the views keep whatever callers put in them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
