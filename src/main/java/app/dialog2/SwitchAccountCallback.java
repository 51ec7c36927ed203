/*
 * Handles the response to the token renewal that SwitchAccountDialog sends. On success the user is
 * logged in with the returned Login. On error the user is logged out and sent to a login screen.
 * Both paths close the progress dialog and the switch dialog.
 */
package app.dialog2;

import android.app.Dialog;

import app.account.verify.LoginMethodType;
import app.activity.ActivityStack;
import app.model.Login;
import app.model.NetworkError;
import app.model.UserAccount;
import app.network2.ErrorHandlingCallback;
import user.UserManager;
import app.util2.AccountStore2;
import app.util2.AppIntents;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

public final class SwitchAccountCallback extends ErrorHandlingCallback<Login> {
    final Dialog dialog;
    final SwitchAccountDialog switchDialog;
    final UserAccount account;

    SwitchAccountCallback(Dialog dialog, SwitchAccountDialog switchDialog, UserAccount account) {
        this.dialog = dialog;
        this.switchDialog = switchDialog;
        this.account = account;
    }

    @Override
    public void showError(NetworkError error) throws JSONException {
        Intrinsics.checkNotNullParameter(error, "error");
        // The base error handling runs first, then the user is logged out before a login screen is
        // chosen.
        super.showError(error);
        UserManager.INSTANCE.logout();
        // Code 4000408 opens phone login prefilled with the account's phone and keeps the saved
        // account. Any other code opens the plain login screen and removes the account from
        // AccountStore2.
        if (error.getCode() == 4000408) {
            AppIntents.openLoginWithPhone(ActivityStack.getInstance().currentActivity(), account.getPhone());
        } else {
            AppIntents.openLogin(ActivityStack.getInstance().currentActivity());
            AccountStore2.removeAccount(account.getAccount());
        }
        dialog.dismiss();
        switchDialog.dismiss();
    }

    @Override
    public void handleData(Login data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Records the login with the TOKEN method and a fixed success message.
        UserManager.INSTANCE.onLoginSuccess(data, LoginMethodType.TOKEN, null, "切换账号成功");
        dialog.dismiss();
        switchDialog.dismiss();
    }
}
