/*
 * View model that runs three login requests (by phone code, by password and by refresh token) and
 * publishes each outcome through loginResult. Each public method builds a request-body map and
 * passes the resulting Single to performLogin, together with the credential type and the page it
 * came from. performLogin runs the request on the IO scheduler, delivers on the main thread and
 * registers the subscription with the base class's composite disposable. On success it tells the
 * user manager before publishing. On failure it either leaves the error to the deleted-user dialog
 * with a retry, or shows the error and publishes it.
 */
package app.account.verify;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.zqzs.App;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import functions.RetryAction;
import kotlin.jvm.internal.Intrinsics;

import app.activity.ActivityStack;
import app.base.BaseViewModel;
import app.resource.Resource;
import app.dialog2.DeletedUserDialog;
import app.model.Login;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import user.UserManager;
import app.util2.ToastUtils;
import app.util2.CommonExtensionsKt;
import app.util2.PasswordUtils;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Latest login outcome: one success or error Resource per finished attempt, except when the
     * deleted-user dialog takes over an error.
     */
    private final MutableLiveData<Resource<Login>> loginResult = new MutableLiveData<>();

    private void performLogin(
            Single<Login> request,
            LoginMethodType loginMethodType,
            LoginPageType loginPageType
    ) {
        getCompositeDisposable().add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Login>() {
                    @Override // app.network2.ErrorHandlingCallback
                    public void handleData(Login data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The user manager is told about the login before observers of loginResult
                        // hear of the success.
                        UserManager.instance.onLoginSuccess(data, loginMethodType, loginPageType, null);
                        LoginViewModel.this.getLoginResult().postValue(Resource.success(data));
                    }

                    @Override // app.network2.ErrorHandlingCallback
                    public void showError(NetworkError networkError) throws JSONException {
                        Intrinsics.checkNotNullParameter(networkError, "error");
                        // A retry re-subscribes to the same Single with the same method and page
                        // types, so its outcome comes back through this whole callback again.
                        RetryAction<Unit> retryAction = new RetryAction<Unit>() {
                            @Override
                            public Unit invoke() {
                                invokeRetry();
                                return Unit.INSTANCE;
                            }

                            public void invokeRetry() {
                                LoginViewModel.this.performLogin(request, loginMethodType, loginPageType);
                            }
                        };
                        // When showDeletedUserDialog returns true, the dialog owns the error: no
                        // toast is shown and nothing is posted, so loginResult stays unchanged
                        // unless a retry finishes.
                        if (!DeletedUserDialog.instance.showDeletedUserDialog(ActivityStack.getInstance().getTopActivity(), networkError, retryAction)) {
                            // A 504 gets a fixed toast instead of the base class's error display.
                            if (networkError.getHttpCode() == 504) {
                                ToastUtils.show("网络异常，请重试");
                            } else {
                                super.showError(networkError);
                            }
                            // Either way the error is posted, so observers learn that this attempt
                            // failed.
                            LoginViewModel.this.getLoginResult().postValue(Resource.error(networkError));
                        }
                    }
                }));
    }

    public final MutableLiveData<Resource<Login>> getLoginResult() {
        return this.loginResult;
    }

    /**
     * Phone-code login: sends the phone, code, service token and the app's channel to the
     * second-step endpoint.
     */
    public final void loginByPhoneCode(String phone, String code, String serviceToken, LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(loginPageType, "pageType");

        Map hashMap = new HashMap();
        hashMap.put("mobile", phone);
        hashMap.put("code", code);
        hashMap.put("service_token", serviceToken);
        hashMap.put("channel", App.Companion.getChannel());

        performLogin(
                ApiClient.instance.getSdkService().loginWithMobileCodeStep2("YOUR_APP_ID", CommonExtensionsKt.mapToRequestBody(hashMap)),
                LoginMethodType.PHONE,
                loginPageType
        );
    }

    /**
     * The credential type is PHONE when the username matches PasswordUtils.phonePattern and
     * USERNAME otherwise, so a phone number typed as the username is recorded as a phone login.
     */
    public final void loginByPassword(String username, String password, LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(loginPageType, "pageType");

        Map hashMap = new HashMap();
        hashMap.put("username", username);
        hashMap.put("password", password);

        performLogin(
                ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(hashMap)),
                PasswordUtils.phonePattern.matcher(username).matches() ? LoginMethodType.PHONE : LoginMethodType.USERNAME,
                loginPageType
        );
    }

    /**
     * Logs in again with a stored refresh token through the renew endpoint, with action set to
     * login.
     */
    public final void loginByToken(String refreshToken, LoginPageType loginPageType) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(loginPageType, "pageType");

        Map hashMap = new HashMap();
        hashMap.put("refresh_token", refreshToken);
        hashMap.put("action", "login");

        performLogin(
                ApiClient.instance.getSdkService().renewUser(CommonExtensionsKt.mapToRequestBody(hashMap)),
                LoginMethodType.TOKEN,
                loginPageType
        );
    }

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
