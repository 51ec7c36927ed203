/*
 * Declares the base binding for the item_change_game_income layout. It holds the views that
 * subclasses bind and keeps the ChangeGameRecord2 item in a protected field. It also offers static
 * inflate() helpers that delegate to the data binding library.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import exchange2.ChangeGameRecord2;

public abstract class ItemChangeQuavaRiaBinding extends ViewDataBinding {
    public final TagItemBinding gameIcon;
    public final CustomPainSizeTextView tvGameName;
    public final TextView tvIncome;
    public final TextView tvUnit;
    public final TextView tvAmount;
    public final TextView tvLabel;
    public final View divider;
    /**
     * getItem() returns this field as it stands.
     */
    protected ChangeGameRecord2 model;

    protected ItemChangeQuavaRiaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TagItemBinding gameIcon, CustomPainSizeTextView tvGameName, TextView tvIncome, TextView tvUnit, TextView tvAmount,
                                          TextView tvLabel, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameIcon = gameIcon;
        this.tvGameName = tvGameName;
        this.tvIncome = tvIncome;
        this.tvUnit = tvUnit;
        this.tvAmount = tvAmount;
        this.tvLabel = tvLabel;
        this.divider = divider;
    }

    public abstract void setItem(ChangeGameRecord2 item);

    /**
     * Uses the library's default binding component. attachToRoot decides whether the inflated view
     * is added to root.
     */
    public static ItemChangeQuavaRiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChangeQuavaRiaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_change_game_income, root, attachToRoot, component);
    }

    public ChangeGameRecord2 getItem() {
        return model;
    }
}
