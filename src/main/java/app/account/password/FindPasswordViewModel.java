/*
 * Each public method builds a JSON body and hands it to request, with a success handler and an
 * optional error handler. Codes go out by SMS through verifyPhone and sendSmsCode, or by voice
 * through sendVoiceCode. The last two store the pair in phoneAndToken, which verifyCode reads. The
 * token posted to verifyResult must be passed back into resetPassword by the caller.
 */
package app.account.password;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.account.verify.VerifyMode;
import app.base.BaseViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.resource.Resource;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import okhttp3.ResponseBody;

/**
 * The server side of the forgotten-password steps, all through users:find-password: step 1 sends
 * an SMS code to the phone and returns a service token, step 2 checks the code and returns the
 * token that allows the reset, step 3 sets the new password.
 */
public final class FindPasswordViewModel extends BaseViewModel {
    /** (phone, service token) of the last code sent. */
    private final MutableLiveData<Pair<String, String>> tokenLiveData = new MutableLiveData<>();
    /**
     * (phone, token) from sendSmsCode or sendVoiceCode, and the pair verifyCode reads. verifyPhone
     * writes tokenLiveData instead, so a code sent only by verifyPhone leaves this unset.
     */
    private final MutableLiveData<Pair<String, String>> phoneAndToken = new MutableLiveData<>();
    /** The token of a checked code, or the error. */
    private final MutableLiveData<Resource<String>> verifyResult = new MutableLiveData<>();
    /** The phone whose password was reset. */
    private final MutableLiveData<String> phoneLiveData = new MutableLiveData<>();
    /**
     * MESSAGE until a voice code is sent. It changes only on a successful send, to the mode of
     * that send.
     */
    private VerifyMode verifyMode = VerifyMode.MESSAGE;

    public FindPasswordViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Pair<String, String>> getTokenLiveData() {
        return tokenLiveData;
    }

    public final MutableLiveData<Pair<String, String>> getPhoneAndToken() {
        return phoneAndToken;
    }

    public final MutableLiveData<Resource<String>> getVerifyResult() {
        return verifyResult;
    }

    public final MutableLiveData<String> getPhoneLiveData() {
        return phoneLiveData;
    }

    public final VerifyMode getVerifyMode() {
        return verifyMode;
    }

    /** Step one: the phone is known, a code goes out and the steps go on with its token. */
    public final void verifyPhone(String phone) {
        // getString throws if the answer lacks service_token, so tokenLiveData is then not posted.
        request(ApiClient.instance.getSdkService().findPassword(1, body("mobile", phone)), response ->
                tokenLiveData.postValue(new Pair<>(phone, response.getString("service_token"))), null);
    }

    /** Sends the SMS code again; the new token restarts the countdown. */
    public final void sendSmsCode(String phone) {
        request(ApiClient.instance.getSdkService().findPassword(1, body("mobile", phone)), response -> {
            ToastUtils.showSuccess("验证码发送成功");
            verifyMode = VerifyMode.MESSAGE;
            phoneAndToken.postValue(new Pair<>(phone, response.getString("service_token")));
        }, null);
    }

    /**
     * The voice code uses its own endpoint with service find_password. Its token goes into the
     * same phoneAndToken as an SMS token, so verifyCode handles both alike.
     */
    public final void sendVoiceCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("service", "find_password");
        params.put("mobile", phone);
        request(ApiClient.instance.getSdkService().sendVoiceCode(CommonExtensionsKt.mapToRequestBody(params)), response -> {
            verifyMode = VerifyMode.VOICE;
            phoneAndToken.postValue(new Pair<>(phone, response.getString("service_token")));
            ToastUtils.showInfo("请留意接听电话");
        }, null);
    }

    /** Step two: checks the code against the token of the last code sent. */
    public final void verifyCode(String code) {
        // With no code sent yet, empty mobile and token strings are sent rather than failing
        // before the request.
        Pair<String, String> sent = phoneAndToken.getValue();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", sent == null ? "" : sent.getFirst());
        params.put("service_token", sent == null ? "" : sent.getSecond());
        params.put("code", code);
        // Only this step passes an error handler. verifyResult therefore carries both outcomes,
        // while the other steps report failures only through the base handling.
        request(ApiClient.instance.getSdkService().findPassword(2, CommonExtensionsKt.mapToRequestBody(params)),
                response -> verifyResult.postValue(Resource.success(response.getString("service_token"))),
                error -> verifyResult.postValue(Resource.error(error)));
    }

    /** Step three: sets the new password; the phone it belongs to is posted for the login. */
    public final void resetPassword(String serviceToken, String password, String passwordAgain) {
        Map<String, Object> params = new HashMap<>();
        params.put("service_token", serviceToken);
        params.put("password", password);
        params.put("password_again", passwordAgain);
        request(ApiClient.instance.getSdkService().findPassword(3, CommonExtensionsKt.mapToRequestBody(params)),
                response -> phoneLiveData.postValue(response.optString("mobile")), null);
    }

    private static okhttp3.RequestBody body(String key, String value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return CommonExtensionsKt.mapToRequestBody(params);
    }

    private interface JsonHandler {
        void handle(JSONObject response) throws JSONException;
    }

    private interface ErrorHandler {
        void handle(NetworkError error);
    }

    /**
     * Subscribes on io and delivers on the main thread, keeping the subscription in the base
     * disposables. onSuccess must be non-null; every caller passes one.
     */
    private void request(Single<ResponseBody> call, JsonHandler onSuccess, ErrorHandler onError) {
        getDisposables().add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new JsonObserver() {
                    @Override
                    public void handleJson(JSONObject json) throws JSONException {
                        onSuccess.handle(json);
                    }

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // The base handling always runs first; the caller's handler runs after it,
                        // and only when one was given.
                        super.showError(error);
                        if (onError != null) {
                            onError.handle(error);
                        }
                    }
                }));
    }
}
