/*
 * Abstract data binding for the login-type switch. It holds the container and the four switch
 * labels. Its static methods let ViewDataBinding build the concrete binding for piece_switch_login
 * with the default binding component. Subclasses pass the views up in a fixed constructor order,
 * and the fields hold them whatever that order is.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data-binding base of the login-type switch (layout piece_switch_login: history, quick, code and
 * password login); LoginTypeBinding is its Impl. The login screens
 * include it (also named PieceSwitchLoginBinding there).
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final TextView switchLoginHistory;

    @NonNull
    public final TextView switchLoginFast;

    @NonNull
    public final TextView switchLoginCode;

    @NonNull
    public final TextView switchLoginPassword;

    /**
     * Refers to the same view as layoutLogin, since the constructor assigns both from one
     * argument.
     */
    @NonNull
    public final LinearLayout switchLoginContainer;

    /** The order is the one LoginTypeBinding passes them in. */
    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView switchLoginCode, LinearLayout layoutLogin, TextView switchLoginFast,
            TextView switchLoginHistory, TextView switchLoginPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutLogin = layoutLogin;
        this.switchLoginHistory = switchLoginHistory;
        this.switchLoginFast = switchLoginFast;
        this.switchLoginCode = switchLoginCode;
        this.switchLoginPassword = switchLoginPassword;
        this.switchLoginContainer = layoutLogin;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Goes through inflateInternal with DataBindingUtil's default component, the same
        // component bind uses, so bindings made either way share the same component.
        return (ToolbarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.piece_switch_login, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public static ToolbarBinding bind(@NonNull View view) {
        // The view must come from piece_switch_login. The result is annotated nullable, unlike
        // inflate's, so callers check it before use.
        return (ToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.piece_switch_login);
    }
}
