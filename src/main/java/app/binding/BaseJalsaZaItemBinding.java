/*
 * Abstract data binding for the sub-account list header: a shaped icon image and the sub-account
 * count text, with the bound JalsaZa in account. setAccount is left to the concrete subclass, and
 * getAccount just returns the stored field. inflate and bind resolve the binding through
 * DataBindingUtil for piece_my_mini_account_headline.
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
import com.gh.zqzs.data.JalsaZa;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of piece_my_mini_account_headline (the head of the sub-account list: the account and
 * its sub-account count): the views its callers and its Impl use.
 */
public abstract class BaseJalsaZaItemBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivIcon;
    @NonNull
    public final TextView tvSubAccountCount;

    /**
     * Null until a subclass stores an account, so getAccount can return null and callers have to
     * handle that.
     */
    @Nullable
    protected JalsaZa account;

    protected BaseJalsaZaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivIcon, TextView tvSubAccountCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvSubAccountCount = tvSubAccountCount;
    }

    public abstract void setAccount(@Nullable JalsaZa account);

    @Nullable
    public JalsaZa getAccount() {
        return account;
    }

    @NonNull
    public static BaseJalsaZaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.piece_my_mini_account_headline, root, attachToRoot);
    }

    @NonNull
    public static BaseJalsaZaItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the header is created detached for the caller to place.
        return inflate(inflater, null, false);
    }

    public static BaseJalsaZaItemBinding bind(@NonNull View view) {
        // Works on an existing root of piece_my_mini_account_headline, with a null binding
        // component.
        return (BaseJalsaZaItemBinding) bind(null, view, R.layout.piece_my_mini_account_headline);
    }
}
