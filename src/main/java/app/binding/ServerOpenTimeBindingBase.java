/*
 * Abstract data binding for a server opening-time row. It holds the one text view and the RowData
 * that an Impl binds into it. It creates itself through DataBindingUtil or ViewDataBinding.bind,
 * which pick the concrete Impl registered for item_open_server_time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.RowData;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_open_server_time (a server's opening time): the
 * views its callers and its Impl use.
 */
public abstract class ServerOpenTimeBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvServerOpenTime;

    /**
     * Set by the subclass in setServerInfo and read back by getServerInfo; null when nothing is
     * bound.
     */
    @Nullable
    protected RowData serverInfo;

    protected ServerOpenTimeBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvServerOpenTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvServerOpenTime = tvServerOpenTime;
    }

    public abstract void setServerInfo(@Nullable RowData serverInfo);

    @Nullable
    public RowData getServerInfo() {
        return serverInfo;
    }

    @NonNull
    public static ServerOpenTimeBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_open_server_time, root, attachToRoot);
    }

    @NonNull
    public static ServerOpenTimeBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params come later from whatever
        // container adds it.
        return inflate(inflater, null, false);
    }

    public static ServerOpenTimeBindingBase bind(@NonNull View view) {
        // The view must be the root of item_open_server_time, because the cast expects the binding
        // the library makes for that layout.
        return (ServerOpenTimeBindingBase) bind(null, view, R.layout.item_open_server_time);
    }
}
