/*
 * Requests login verification codes for a phone number, either by SMS or by voice call, and
 * publishes the result. Both requests run on the IO scheduler, deliver their callbacks on the main
 * thread and are added to the composite disposable from BaseViewModel. On success each one records
 * the channel in codeType. It then posts a pair to tokenLiveData: the phone first, and second the
 * service_token field from the response.
 */
package app.account.verify;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.network2.JsonObserver;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class VerifyCodeViewModel extends BaseViewModel {

    /**
     * Written with postValue, so when two results are posted in quick succession observers may
     * receive only the later pair.
     */
    private final MutableLiveData<Pair<String, String>> tokenLiveData = new MutableLiveData<>();
    /**
     * Records the channel of the latest successful code request; it stays MESSAGE until a voice
     * request succeeds.
     */
    private VerifyMode codeType = VerifyMode.MESSAGE;

    public VerifyCodeViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Pair<String, String>> getTokenLiveData() {
        return tokenLiveData;
    }

    public final void setCodeType(VerifyMode verifyMode) {
        Intrinsics.checkNotNullParameter(verifyMode, "<set-?>");
        codeType = verifyMode;
    }

    /**
     * Sends the phone as mobile in the request body. The success toast appears before the body is
     * parsed, so a body without service_token still shows it; getString then throws JSONException
     * and no pair is posted.
     */
    public final void sendSmsCode(String userName) {
        Intrinsics.checkNotNullParameter(userName, "phone");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userName);
        getCompositeDisposable().add(ApiClient.INSTANCE
                .getSdkService()
                .loginWithMobileCodeStep1("YOUR_APP_ID", CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                    }

                    @Override
                    public void handleData(ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        ToastUtils.showSuccess("验证码发送成功");
                        VerifyCodeViewModel.this.setCodeType(VerifyMode.MESSAGE);
                        // ResponseBody.string() consumes the stream, so the body can be read only
                        // once.
                        JSONObject jsonBody = new JSONObject(data.string());
                        String serviceToken = jsonBody.getString("service_token");
                        VerifyCodeViewModel.this.getTokenLiveData().postValue(new Pair<>(userName, serviceToken));
                    }
                }));
    }

    public final void sendVoiceCode(String userName) {
        Intrinsics.checkNotNullParameter(userName, "phone");
        Map<String, Object> params = new HashMap<>();
        // Unlike the SMS request, this one names the service login_use_mobile_code in its
        // parameters, and the response arrives already parsed as JSON.
        params.put("service", "login_use_mobile_code");
        params.put("mobile", userName);
        getCompositeDisposable().add(ApiClient.INSTANCE
                .getSdkService()
                .sendVoiceCode(CommonExtensionsKt.mapToRequestBody(params))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new JsonObserver() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                    }

                    @Override
                    public void handleJson(JSONObject response) throws JSONException {
                        Intrinsics.checkNotNullParameter(response, "response");
                        VerifyCodeViewModel.this.setCodeType(VerifyMode.VOICE);
                        String serviceToken = response.getString("service_token");
                        VerifyCodeViewModel.this.getTokenLiveData().postValue(new Pair<>(userName, serviceToken));
                        // Here the info toast comes after the token is posted, so a response
                        // without service_token skips the toast as well.
                        ToastUtils.showInfo("请留意接听电话");
                    }
                }));
    }
}
