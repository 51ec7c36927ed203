/*
 * Abstract data binding for the item_permission_info row. It holds the divider view and the bound
 * Permission, and it leaves setInfo to a concrete subclass. Instances come only from the static
 * inflate and bind helpers, which go through the data-binding library keyed on that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Permission;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_permission_info (a permission the game asks for):
 * the views its callers and its Impl use.
 */
public abstract class BaseDividerTextBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @Nullable
    protected Permission permission;

    protected BaseDividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    /**
     * getInfo returns only the permission field, so it reflects this call only if the implementing
     * subclass stores the value there.
     */
    public abstract void setInfo(@Nullable Permission info);

    @Nullable
    public Permission getInfo() {
        return permission;
    }

    @NonNull
    public static BaseDividerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_permission_info, root, attachToRoot);
    }

    @NonNull
    public static BaseDividerTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attach, so the row comes back detached and its XML layout
        // params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static BaseDividerTextBinding bind(@NonNull View view) {
        return (BaseDividerTextBinding) bind(null, view, R.layout.item_permission_info);
    }
}
