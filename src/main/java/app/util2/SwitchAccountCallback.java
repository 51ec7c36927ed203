/*
 * Handles the renewUser request made after the user confirms the account-switch dialog. It
 * dismisses the loading dialog first on both outcomes. Success saves the login with a success
 * message and opens no screen; failure clears the user and redirects exactly as
 * LoginSwitchCallback does.
 */
package app.util2;

import android.app.Dialog;

import kotlin.jvm.internal.Ref.ObjectRef;

import org.json.JSONException;

import user.UserManager;

import app.model.UserAccount;
import app.model.Login;
import app.model.NetworkError;
import app.account.verify.LoginMethodType;
import app.network2.ErrorHandlingCallback;

import app.activity.ActivityStack;

public final class SwitchAccountCallback extends ErrorHandlingCallback<Login> {
    final Dialog dialog;
    final ObjectRef<UserAccount> accountRef;

    SwitchAccountCallback(Dialog dialog, ObjectRef<UserAccount> accountRef) {
        this.dialog = dialog;
        this.accountRef = accountRef;
    }

    @Override
    public void showError(NetworkError error) throws JSONException {
        super.showError(error);
        dialog.dismiss();
        UserManager.INSTANCE.clearUser();
        // On code 4000408 the user is sent to phone verification with the stored phone. Otherwise
        // the login screen opens and the stored account is dropped.
        if (error.getCode() == 4000408) {
            AppIntents.openVerifyPhone(ActivityStack.getInstance().currentActivity(), accountRef.element.getPhone());
        } else {
            AppIntents.openLogin(ActivityStack.getInstance().currentActivity());
            AccountStore2.removeAccount(accountRef.element.getAccount());
        }
    }

    @Override
    public void handleData(Login data) {
        dialog.dismiss();
        // Unlike LoginSwitchCallback, no screen is opened here; the user stays on whatever
        // activity showed the dialog.
        UserManager.INSTANCE.saveLoginWithMessage(data, LoginMethodType.TOKEN, null, "切换账号成功");
    }
}
