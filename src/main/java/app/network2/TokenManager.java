/*
 * Renews the signed-in user's access token with the stored refresh token, and logs the user out
 * when renewal cannot work. `refresh` moves the work off the main thread, then `refreshToken` runs
 * these checks in order. If the stored token already differs from the caller's stale one, that
 * newer token is returned. If there is no refresh token, it fails. If the refresh token has
 * expired, it fails and forces logout. Otherwise it posts a keep-alive request. A successful
 * response is saved as the new login; error code 4010012 fails and forces logout. Results reach
 * the caller through `TokenCallback`.
 */
package app.network2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.SplashActivity;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.model.NetworkError;
import app.model.Refresh;
import app.model.Token;
import app.activity.ActivityStack;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.SentryReporter;
import app.util2.ToastUtils;

public class TokenManager {
    public interface TokenCallback {
        void onSuccess(String token);

        void onFailure(String message);
    }

    /**
     * Lets other code in this package trigger the same logout.
     */
    static void handleTokenInvalid() {
        forceLogout();
    }

    private static TokenManager instance;

    public TokenManager() {
    }

    /**
     * Double-checked locking creates the single instance lazily, and only one thread builds it.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }

        return instance;
    }

    /**
     * Always clears the user and shows a toast. It then sends the user to login and finishes the
     * top activity, unless that activity is the splash screen, the main screen or a game-detail
     * router screen. If there is no top activity, it stops after the toast.
     */
    private static void forceLogout() {
        UserManager.INSTANCE.logout();

        ToastUtils.show(App.instance.getString(R.string.invalid_token_and_retry_login));
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) return;

        boolean isSplashActivity = activity instanceof SplashActivity;
        boolean isHomeActivity = activity instanceof MainActivity;
        boolean isDetailActivity = (activity instanceof RouterActivity) && "intent_game_detail".equals(((RouterActivity) activity).getIntentType());
        if (!isSplashActivity && !isHomeActivity && !isDetailActivity) {
            AppIntents.openLogin(activity);
            activity.finish();
        }
    }

    private void refreshOffMain(String oldAccess, TokenCallback tokenCallback) {
        refreshToken(oldAccess, tokenCallback);
    }

    public synchronized void refresh(String oldAccess, TokenCallback tokenCallback) {
        // the refresh request must not run on the main thread
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            App.instance.getLifecycleHelper().getExecutor().execute(() -> {
                refreshOffMain(oldAccess, tokenCallback);
            });
        } else {
            refreshToken(oldAccess, tokenCallback);
        }
    }

    @SuppressLint("CheckResult")
    public synchronized void refreshToken(String oldAccess, TokenCallback tokenCallback) {
        Token token = UserManager.INSTANCE.getToken();
        String accessToken = token.getAccess().getValue();
        // the stored token was already replaced by a newer one
        if (!TextUtils.isEmpty(oldAccess) && !TextUtils.isEmpty(accessToken) && !accessToken.equals(oldAccess)) {
            if (tokenCallback != null) tokenCallback.onSuccess(accessToken);

            return;
        }

        Refresh refresh = token.getRefresh();
        String refreshToken = refresh.getValue();
        if (TextUtils.isEmpty(refreshToken)) {
            if (tokenCallback != null) tokenCallback.onFailure("refreshToken is null");

            return;
        }

        long timeStamp = TimeUtils.getTime();
        long refreshTimeStamp = refresh.getExpire();
        // Expiry is compared with `TimeUtils.getTime()`; an expired refresh token means the user
        // must sign in again.
        if (refreshTimeStamp < timeStamp) {
            if (tokenCallback != null) tokenCallback.onFailure("refreshToken is Expired");

            forceLogout();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", refreshToken);
        map.put("action", "keep_alive");
        map.put("channel", App.Companion.getChannel());
        // The body is JSON with the refresh token, the keep_alive action and the app channel.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(map).toString());
        ApiClient.instance.getSdkService().renewUser(body).subscribeWith(new ErrorHandlingCallback<Login>() {
            @Override
            public void showError(NetworkError error) {
                SentryReporter.reportEvent("刷新Token失败", "error.code", error.getCode() + "", "error.desc", error.getDesc());
                // Other error codes are only reported, and the callback is not called, so a
                // waiting caller gets no answer.
                if (error.getCode() == 4010012) {
                    if (tokenCallback != null) tokenCallback.onFailure(error.getDesc());

                    TokenManager.handleTokenInvalid();
                }
            }

            @Override
            public void handleData(Login login) {
                // The login is saved before the callback, so the store already holds the new token
                // when `onSuccess` runs.
                UserManager.INSTANCE.saveLogin(login, LoginMethodType.TOKEN);
                if (tokenCallback != null) tokenCallback.onSuccess(login.getToken().getAccess().getValue());

                TimeUtils.init();
            }
        });
    }
}
