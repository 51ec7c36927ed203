/*
 * Changes the signed-in user's password in one of two ways: with a service token (resetPassword)
 * or with the current password (changePassword). After the change it logs in again with the new
 * password, so the stored session matches. Both flows save the new password in a shared field
 * before sending, and loadUserInfo reads that field, so it must run after one of them has set it.
 * Requests run on the RxJava io scheduler, results arrive on the main thread, and each
 * subscription joins the view model's disposable set. passwordChanged tells the screen the
 * outcome: true once the follow-up login succeeds, false when a change request fails.
 */
package account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.activity.ActivityStack;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import app.model.Login;
import app.model.NetworkError;

import app.account.verify.LoginMethodType;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.base.BaseViewModel;
import app.base2.ApiError;

public final class ChangePasswordViewModel extends BaseViewModel {

    /**
     * Set to false when a change request fails and to true once the follow-up login is saved. A
     * failed re-login sets neither; it sends the user to the login screen instead.
     */
    private final MutableLiveData<Boolean> passwordChanged = new MutableLiveData<>();

    /**
     * Password used for the follow-up login. It is empty until resetPassword or changePassword
     * stores it.
     */
    private String newPassword = "";

    public ChangePasswordViewModel(Application application) {
        super(application);
    }

    /**
     * Observed by the screen; failures here go through the shared error handling and
     * passwordChanged, so nothing is posted to it.
     */
    private final MutableLiveData<ApiError> errorResult = new MutableLiveData<>();

    public final MutableLiveData<ApiError> getErrorResult() {
        return this.errorResult;
    }

    public final MutableLiveData<Boolean> getPasswordChanged() {
        return this.passwordChanged;
    }

    /**
     * When isNetworkAvailable() is false this does nothing, so no LiveData fires. It sends
     * service_token, password and password_again as given, so this method never compares the two
     * passwords.
     */
    public final void resetPassword(String serviceToken, final String newPassword, String againPassword) {
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        Intrinsics.checkNotNullParameter(againPassword, "againPassword");
        if (isNetworkAvailable()) {
            // Stored before the request so that loadUserInfo can use it once the change succeeds.
            this.newPassword = newPassword;
            Map hashMap = new HashMap();
            hashMap.put("service_token", serviceToken);
            hashMap.put("password", newPassword);
            hashMap.put("password_again", againPassword);
            RequestBody requestBodyCreate = RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString());
            getDisposables().add(ApiClient.instance.getSdkService().modifyPasswordUseMobile(3, requestBodyCreate).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                @Override
                public void showError(NetworkError error) throws JSONException {
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.showError(error);
                    // Runs after the shared error handling and reports the failure to observers.
                    ChangePasswordViewModel.this.getPasswordChanged().setValue(false);
                }

                @Override
                public void handleData(ResponseBody data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // Any successful response counts as done; the body is not read, unlike in
                    // changePassword.
                    ChangePasswordViewModel.this.loadUserInfo();
                }
            }));
        }
    }

    public final void changePassword(String originalPassword, final String newPassword) {
        Intrinsics.checkNotNullParameter(originalPassword, "originalPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        this.newPassword = newPassword;
        Map passWordMap = new LinkedHashMap();
        passWordMap.put("original_password", originalPassword);
        passWordMap.put("new_password", newPassword);
        // Both new-password fields get the same value, so any matching of a confirm entry must
        // happen before this call.
        passWordMap.put("new_password_again", newPassword);
        String str = new JSONObject(passWordMap).toString();
        Intrinsics.checkNotNullExpressionValue(str, "JSONObject(passWordMap).toString()");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        CompositeDisposable compositeDisposable = getDisposables();
        Disposable disposable = ApiClient.instance.getSdkService().modifyPassword(body).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                ChangePasswordViewModel.this.getPasswordChanged().setValue(false);
            }

            @Override
            public void handleData(ResponseBody data) throws IOException, JSONException {
                Intrinsics.checkNotNullParameter(data, "data");
                // The re-login happens only when the JSON body's msg is exactly "OK". Any other
                // msg leaves passwordChanged unchanged.
                if (Intrinsics.areEqual(new JSONObject(data.string()).getString("msg"), "OK")) {
                    ChangePasswordViewModel.this.loadUserInfo();
                }
            }
        });
        compositeDisposable.add(disposable);
    }

    /**
     * Logs in with the current username and the stored newPassword. It is public, but it relies on
     * one of the change methods having set newPassword first.
     */
    public final void loadUserInfo() {
        Map parameters = new HashMap();
        parameters.put("username", UserManager.instance.getUser().getUsername());
        parameters.put("password", newPassword);
        CompositeDisposable compositeDisposable = getDisposables();
        Disposable disposable = ApiClient.instance.getSdkService()
                .login(CommonExtensionsKt.mapToRequestBody(parameters))
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(login -> onLoginSuccess(this, login), error -> onLoginError(error));
        compositeDisposable.add(disposable);
    }

    /**
     * Saves the new login as a username login and reports success with postValue. The method is
     * static, so the view model is passed in explicitly.
     */
    private static final void onLoginSuccess(ChangePasswordViewModel this$0, Login it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        UserManager userManager = UserManager.instance;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        userManager.saveLogin(it, LoginMethodType.USERNAME);
        this$0.passwordChanged.postValue(true);
    }

    /**
     * A failed re-login clears the stored user, shows the invalid-token message and opens the
     * login screen from the activity on top.
     */
    private static final void onLoginError(Throwable th) {
        th.printStackTrace();
        UserManager.instance.clearUser();
        ToastUtils.showToast(CommonExtensionsKt.getAppString(R.string.invalid_token_and_retry_login));
        AppIntents.startLogin(ActivityStack.getInstance().getTopActivity());
    }
}
