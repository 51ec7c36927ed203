/*
 * Abstract data binding of fragment_modify_password_second. Its constructor, called by a concrete
 * subclass, stores six views and exposes four of them under a second name each. The static inflate
 * and bind methods go through DataBindingUtil and ViewDataBinding.bind with this layout id, and
 * the result is cast to this type. No variables are declared here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_modify_password_second (the new password step of changing the password):
 * the views its callers and its Impl use.
 */
public abstract class FragmentModifyPasswordSecondBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final LinearLayout containerMain;
    @NonNull
    public final EditText etAgainPassword;
    @NonNull
    public final EditText confirmPasswordInput;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText newPasswordInput;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parameters arrive in the layout's order: button, container, the two EditTexts, back
     * image, title.
     */
    protected FragmentModifyPasswordSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnReset, LinearLayout containerMain, EditText etAgainPassword, EditText etNewPassword, ImageView ivBack, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnReset = btnReset;
        // Each alias pair (btnReset/confirmButton, etAgainPassword/confirmPasswordInput,
        // etNewPassword/newPasswordInput, ivBack/backButton) refers to one view, so a listener or
        // text set through either name acts on the same widget.
        this.confirmButton = btnReset;
        this.containerMain = containerMain;
        this.etAgainPassword = etAgainPassword;
        this.confirmPasswordInput = etAgainPassword;
        this.etNewPassword = etNewPassword;
        this.newPasswordInput = etNewPassword;
        this.ivBack = ivBack;
        this.backButton = ivBack;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentModifyPasswordSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout and creates its concrete binding; attachToRoot is
        // passed straight through.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_modify_password_second, root, attachToRoot);
    }

    @NonNull
    public static FragmentModifyPasswordSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static FragmentModifyPasswordSecondBinding bind(@NonNull View view) {
        // A null component means the default DataBindingComponent is used.
        return (FragmentModifyPasswordSecondBinding) bind(null, view, R.layout.fragment_modify_password_second);
    }
}
