/*
 * Checks at construction whether the carrier SDK can do one-click login here, and publishes the
 * answer in loginLoading. startLogin asks the SDK for a token on the given activity. A token goes
 * to loginWithToken, which posts it with the app channel to the SDK service and hands the answer
 * to UserManager. Any failure, including an answer without a readable token, sets loginLoading to
 * FALSE and opens the SMS-code login page.
 */
package app.login2;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.gh.zqzs.App;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.verify.LoginMethodType;
import app.account.verify.LoginPageType;
import app.account.verify.LoginSwitcher;
import app.model.Login;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.CommonExtensionsKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import user.UserManager;

/**
 * One-click login with the phone number of this device, through the carrier SDK. loginLoading
 * holds whether it can run here: null until the SDK has answered, then TRUE or FALSE. When it
 * can't run, login falls back to the SMS-code page.
 */
public final class OneClickLogin {
    public static final OneClickLogin INSTANCE = new OneClickLogin();

    /** The SDK's auth type for a login token (as opposed to a number check). */
    private static final int AUTH_TYPE_LOGIN = 2;

    /**
     * Written only with postValue, which LiveData accepts from any thread, so the SDK listeners
     * may run off the main thread.
     */
    private final MutableLiveData<Boolean> loginLoading = new MutableLiveData<>();

    /**
     * Asks the SDK, once, when the app starts (App.initLazily touches INSTANCE), whether one-click
     * login is available here.
     */
    private OneClickLogin() {
        PhoneNumberAuthHelper.getInstance(App.instance, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                loginLoading.postValue(Boolean.TRUE);
            }

            @Override
            public void onTokenFailed(String result) {
                loginLoading.postValue(Boolean.FALSE);
            }
        }).checkEnvAvailable(AUTH_TYPE_LOGIN);
    }

    public MutableLiveData<Boolean> getLoginLoading() {
        return loginLoading;
    }

    /**
     * Gets the carrier token of this number and signs in with it; if the SDK can't give one, the
     * SMS-code page opens instead.
     */
    public void startLogin(Activity activity) {
        PhoneNumberAuthHelper.getInstance(activity, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String result) {
                try {
                    // The SDK answer is JSON; a missing token field throws JSONException, which is
                    // routed to onTokenFailed so the user still reaches the code page.
                    loginWithToken(new JSONObject(result).getString("token"));
                } catch (JSONException e) {
                    onTokenFailed(result);
                }
            }

            @Override
            public void onTokenFailed(String result) {
                // A failed token request also marks one-click login unavailable, so loginLoading
                // reads FALSE afterwards even if the start-up check said TRUE.
                loginLoading.postValue(Boolean.FALSE);
                LoginSwitcher.instance.navigateToLoginPage(activity, LoginPageType.CODE);
            }
        }).getLoginToken(activity, 5000);
    }

    private void loginWithToken(String token) {
        Map<String, Object> body = new HashMap<>();
        body.put("token", token);
        body.put("channel", App.Companion.getChannel());
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where UserManager.onLoginSuccess is called.
        ApiClient.instance.getSdkService().loginWithMobile(null, CommonExtensionsKt.mapToRequestBody(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Login>() {
                    @Override
                    public void handleData(Login data) {
                        // The login is recorded as a phone login made from the FAST page.
                        UserManager.instance.onLoginSuccess(data, LoginMethodType.PHONE, LoginPageType.FAST, null);
                    }
                });
    }
}
