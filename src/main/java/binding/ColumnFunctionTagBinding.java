/*
 * Data binding for item_column_function_tag. The layout has no variables and no views with ids, so
 * the class only tracks whether a rebind is pending. The constructor maps the single root, removes
 * its layout tag, registers itself on the root and invalidates. Each executeBindings merely clears
 * the dirty flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_column_function_tag (a function tag of a column): the mapper creates it for
 * that layout; it holds no views.
 */
public class ColumnFunctionTagBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
    }

    /**
     * All bits are set at first. invalidateAll narrows the value to 1 and executeBindings zeroes
     * it; any nonzero value reads as pending.
     */
    private long mDirtyFlags = -1L;

    public ColumnFunctionTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ColumnFunctionTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ColumnFunctionTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_column_function_tag, root, attachToRoot);
    }

    @NonNull
    public static ColumnFunctionTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ColumnFunctionTagBinding bind(@NonNull View view) {
        return (ColumnFunctionTagBinding) bind(null, view, R.layout.item_column_function_tag);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // requestRebind, called after the flag is set, schedules executeBindings for a later
            // frame instead of running it now.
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
            mDirtyFlags = 0;
        }
    }
}
