/*
 * Handles the personal-center renewUser request. On success it stores the login as token-based and
 * opens account settings on the given activity. On failure it clears the current user and sends
 * the top activity to phone verification or to login. accountRef is never empty here, because the
 * router makes the request only after a stored account matched.
 */
package app.util2;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.gh.zqzs.view.MainActivity;

import org.json.JSONException;

import user.UserManager;

import app.model.UserAccount;
import app.model.Login;
import app.model.NetworkError;
import app.account.verify.LoginMethodType;
import app.network2.ErrorHandlingCallback;

import app.activity.ActivityStack;

public final class LoginSwitchCallback extends ErrorHandlingCallback<Login> {
    final MainActivity activity;
    final ObjectRef<UserAccount> accountRef;

    LoginSwitchCallback(MainActivity activity, ObjectRef<UserAccount> accountRef) {
        this.activity = activity;
        this.accountRef = accountRef;
    }

    @Override
    public void showError(NetworkError error) throws JSONException {
        super.showError(error);
        UserManager.INSTANCE.clearUser();
        // On code 4000408 the stored phone number is passed on and the account is kept. Any other
        // error also removes that stored account by its name.
        if (error.getCode() == 4000408) {
            AppIntents.openVerifyPhone(ActivityStack.getInstance().currentActivity(), accountRef.element.getPhone());
        } else {
            AppIntents.openLogin(ActivityStack.getInstance().currentActivity());
            AccountStore2.removeAccount(accountRef.element.getAccount());
        }
    }

    @Override
    public void handleData(Login data) {
        UserManager.INSTANCE.saveLogin(data, LoginMethodType.TOKEN);
        AppIntents.openAccountSettings(activity);

    }
}
