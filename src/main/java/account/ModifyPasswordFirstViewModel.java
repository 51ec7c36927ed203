/*
 * Checks the current password, or a phone code, before a password change. loginByPassword makes
 * one request and reports through loginResult. The phone path needs two calls in order: sendCode
 * gets a service token and stores it in serviceToken, then loginByCode sends that token with the
 * code. serviceToken is the only state the two calls share. Every request runs on the io
 * scheduler, delivers on the main thread and is kept in the base class's disposables.
 */
package account;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;

import app.model.NetworkError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.BaseViewModel;
import app.base2.ApiError;

public final class ModifyPasswordFirstViewModel extends BaseViewModel {

    /**
     * Only loginByPassword sets this: true or false from each answer. The phone path never sets
     * it.
     */
    private final MutableLiveData<Boolean> loginResult = new MutableLiveData();
    /**
     * sendCode sets this to true or false, and a failed loginByCode also sets it to false. A false
     * value alone doesn't tell an observer which call failed.
     */
    private final MutableLiveData<Boolean> codeSent = new MutableLiveData();
    /**
     * Stays empty until a successful sendCode answer replaces it. The latest token is kept, so
     * each loginByCode uses the token from the most recent code.
     */
    private String serviceToken = "";
    /**
     * Carries two kinds of text: the number of one loginByCode error code, or the service token
     * after a loginByCode success. Observers must tell the two apart by content.
     */
    private final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    /**
     * Observed by the screen; the requests here report failures through the shared error handling
     * and the results above, so nothing is posted to it.
     */
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

    public ModifyPasswordFirstViewModel(Application application) {
        super(application);
    }

    /**
     * Sends the password alone as JSON and reports the outcome through loginResult: true on any
     * successful response body, false after the shared error handling has run.
     */
    public final void loginByPassword(String password) {
        Map passWordMap = new LinkedHashMap();
        passWordMap.put("password", password);
        String passWordJson = new JSONObject(passWordMap).toString();
        // This body's media type names utf-8, while the mobile requests use plain
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), passWordJson);
        // The request runs on the io scheduler and delivers on the main thread, so the callbacks
        // can touch LiveData and views. The subscription is added to the view model's disposables
        // so it goes with the view model's other subscriptions.
        getDisposables().add(ApiClient.instance.getSdkService().checkPassword(body).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                // Base error handling runs first, and only then is the failure published to
                // observers.
                ModifyPasswordFirstViewModel.this.getLoginResult().postValue(false);
            }

            @Override
            public void handleData(ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                ModifyPasswordFirstViewModel.this.getLoginResult().postValue(true);
            }
        }));
    }

    public final MutableLiveData<Boolean> getLoginResult() {
        return this.loginResult;
    }

    public final MutableLiveData<Boolean> getCodeSent() {
        return this.codeSent;
    }

    public final String getServiceToken() {
        return this.serviceToken;
    }

    public final void setServiceToken(String str) {
        // The setter rejects null, and it is the only writer after the field's initializer, so
        // serviceToken is never null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.serviceToken = str;
    }

    public final MutableLiveData<ApiError> getError() {
        return this.error;
    }

    public final MutableLiveData<String> getToastMessage() {
        return this.toastMessage;
    }

    /**
     * Second step of the mobile flow. It depends on serviceToken having been stored by a
     * successful sendCode. If sendCode was never called or failed, the empty initial token is sent
     * as it is.
     */
    public final void loginByCode(String mobile, String code) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(code, "code");
        Map hashMap = new HashMap();
        // The token ties this request to the code that sendCode asked the server to send.
        hashMap.put("service_token", this.serviceToken);
        hashMap.put("code", code);
        hashMap.put("mobile", mobile);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString());
        // Operation 2 of modifyPasswordUseMobile. sendCode uses operation 1, and
        // ChangePasswordViewModel.resetPassword uses operation 3 with the same token.
        getDisposables().add(ApiClient.instance.getSdkService().modifyPasswordUseMobile(2, body).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                // This failure is reported through codeSent, not loginResult.
                ModifyPasswordFirstViewModel.this.getCodeSent().setValue(false);
                // Only this one error code is passed on as a toast, and its numeric value is the
                // message text. Other codes get only the base handling.
                if (error.getCode() == 4000377) {
                    ModifyPasswordFirstViewModel.this.getToastMessage().postValue(String.valueOf(error.getCode()));
                }
            }

            @Override
            public void handleData(ResponseBody data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // On success nothing is posted to loginResult; the stored service token is handed
                // to observers through toastMessage.
                ModifyPasswordFirstViewModel.this.getToastMessage().postValue(ModifyPasswordFirstViewModel.this.getServiceToken());
            }
        }));
    }

    /**
     * Does nothing at all when there is no network: no request is made and no LiveData is updated.
     */
    public final void sendCode(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        if (isNetworkAvailable()) {
            Map hashMap = new HashMap();
            hashMap.put("mobile", mobile);
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(hashMap).toString());
            // JsonObserver parses the body, so handleJson receives a JSONObject instead of a raw
            // ResponseBody.
            getDisposables().add(ApiClient.instance.getSdkService().modifyPasswordUseMobile(1, body).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new JsonObserver() {
                @Override
                public void showError(NetworkError error) throws JSONException {
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.showError(error);
                    // A failed send leaves serviceToken as it was. A loginByCode after this sends
                    // the earlier token, or the empty initial one.
                    ModifyPasswordFirstViewModel.this.getCodeSent().postValue(false);
                }

                @Override
                public void handleJson(JSONObject response) throws JSONException {
                    Intrinsics.checkNotNullParameter(response, "response");
                    ModifyPasswordFirstViewModel loginViewModel = ModifyPasswordFirstViewModel.this;
                    // getString throws JSONException if service_token is absent. In that case the
                    // token is not replaced and codeSent is not set to true.
                    String string = response.getString("service_token");
                    Intrinsics.checkNotNullExpressionValue(string, "response.getString(\"service_token\")");
                    loginViewModel.setServiceToken(string);
                    // The token is stored before codeSent turns true, so an observer reacting to
                    // it can immediately call loginByCode.
                    ModifyPasswordFirstViewModel.this.getCodeSent().postValue(true);
                }
            }));
        }
    }
}
