/*
 * Abstract data binding for a date row in the new-games list. It holds only the date text view and
 * declares no model variable. inflate and bind create it through DataBindingUtil for item_date.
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

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_date (a date row of the new-games list): the
 * views its callers and its Impl use.
 */
public abstract class DateBindingBase extends ViewDataBinding {
    /**
     * The only view. With no model variable declared here, the date text is reached through this
     * field.
     */
    @NonNull
    public final TextView dateText;

    protected DateBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
    }

    @NonNull
    public static DateBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_date, root, attachToRoot);
    }

    @NonNull
    public static DateBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    public static DateBindingBase bind(@NonNull View view) {
        // Binds an existing root of item_date with a null binding component.
        return (DateBindingBase) bind(null, view, R.layout.item_date);
    }
}
