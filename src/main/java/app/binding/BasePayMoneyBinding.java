/*
 * Abstract data binding for a sub-account row in the recycle list: the name, real recharge amount
 * and status texts. It keeps two bound values, the SubUsers entry and a selected flag. Each has an
 * abstract setter for the subclass to implement and a getter that returns the stored field.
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
import com.gh.zqzs.data.JalsaZa.SubUsers;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_mini_account_info_recycle (a sub-account to recycle: its name, recharge and
 * status): the views its callers and its Impl use.
 */
public abstract class BasePayMoneyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRealRecharge;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tvStatus;

    /**
     * Null until the subclass's setSubUser stores an entry, and getSubUser returns it as stored.
     */
    @Nullable
    protected SubUsers mSubUser;

    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set. Unboxing it
     * while it is null throws NullPointerException.
     */
    @Nullable
    protected Boolean mSelected;

    protected BasePayMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvRealRecharge, TextView nameView, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRealRecharge = tvRealRecharge;
        this.nameView = nameView;
        this.tvStatus = tvStatus;
    }

    public abstract void setSubUser(@Nullable SubUsers subUser);

    @Nullable
    public SubUsers getSubUser() {
        return mSubUser;
    }

    /**
     * Independent of setSubUser: each setter has its own field, read back by its own getter.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    @Nullable
    public Boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static BasePayMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_mini_account_info_recycle, root, attachToRoot);
    }

    @NonNull
    public static BasePayMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the row is returned detached.
        return inflate(inflater, null, false);
    }

    public static BasePayMoneyBinding bind(@NonNull View view) {
        // Binds an existing root of item_mini_account_info_recycle with a null binding component.
        return (BasePayMoneyBinding) bind(null, view, R.layout.item_mini_account_info_recycle);
    }
}
