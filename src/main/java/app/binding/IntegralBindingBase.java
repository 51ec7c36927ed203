/*
 * Base binding for item_activity_award_record; it exposes no views to callers, only an
 * ActivityAwardRecord. The concrete subclass's setItem stores the record in item, and getItem
 * reads it back.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.ActivityAwardRecord;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_activity_award_record (an activity award record):
 * the views its callers and its Impl use.
 */
public abstract class IntegralBindingBase extends ViewDataBinding {

    /**
     * Null until the subclass's setItem assigns it; this class never writes it.
     */
    @Nullable
    protected ActivityAwardRecord item;

    /**
     * Takes no view arguments, since the layout hands no views to this base.
     */
    protected IntegralBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable ActivityAwardRecord item);

    @Nullable
    public ActivityAwardRecord getItem() {
        return item;
    }

    @NonNull
    public static IntegralBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets DataBindingUtil create the concrete subclass for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.item_activity_award_record, root, attachToRoot);
    }

    @NonNull
    public static IntegralBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntegralBindingBase bind(@NonNull View view) {
        // Wraps an existing item_activity_award_record view.
        return (IntegralBindingBase) bind(null, view, R.layout.item_activity_award_record);
    }
}
