/*
 * Runs the two requests of the delete-account mobile check. Both go to checkDeleteMobile and are
 * told apart by the action field. sendCode posts send_code with the mobile, and verifyCode posts
 * verify_code with the code. Each request runs on the io scheduler, handles its callbacks on the
 * main thread and is added to the base composite disposable. verifyCode reports both outcomes
 * through verifyResult, while sendCode touches codeResult only on success.
 */
package account.security;

import android.app.Application;

import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.CommonExtensionsKt;
import app.util2.SingleEventLiveData;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;

import app.resource.Resource;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.BaseViewModel;

// 删除账号：验证码
public final class VerifyCodeViewModel extends BaseViewModel {
    public VerifyCodeViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Receives Resource.error on failure and Resource.success with an empty string on success;
     * VerifyCodeFragment checks only the status.
     */
    private final SingleEventLiveData<Resource<Object>> verifyResult = new SingleEventLiveData<>();

    public final void verifyCode(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        Map<String, String> hashMap = new HashMap<>();
        // The action value selects the verify operation on the shared endpoint.
        hashMap.put("action", "verify_code");
        hashMap.put("code", code);
        getCompositeDisposable().add(ApiClient.INSTANCE.getSdkService().checkDeleteMobile(CommonExtensionsKt.mapToRequestBody(hashMap))
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                        // Posted after the base showError has handled the error, so the fragment
                        // sees a non-SUCCESS status and clears the input.
                        getVerifyResult().postValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The response body is not read; reaching handleData alone counts as
                        // success.
                        getVerifyResult().postValue(Resource.success(""));
                    }
                }));

    }

    public final SingleEventLiveData<Resource<Object>> getVerifyResult() {
        return this.verifyResult;
    }

    /**
     * Touched only by sendCode's success handler; VerifyCodeFragment starts its countdown when
     * this emits.
     */
    private final SingleEventLiveData<String> codeResult = new SingleEventLiveData<>();

    public final SingleEventLiveData<String> getCodeResult() {
        return this.codeResult;
    }

    public final void sendCode(String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        Map<String, String> hashMap = new HashMap<>();
        // The same endpoint as verifyCode; only the action value and the "mobile" key differ.
        hashMap.put("action", "send_code");
        hashMap.put("mobile", phone);
        getCompositeDisposable().add(ApiClient.INSTANCE.getSdkService().checkDeleteMobile(CommonExtensionsKt.mapToRequestBody(hashMap))
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                    }

                    @Override
                    public void handleData(ResponseBody data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // Errors skip this and go only to the base showError, so the countdown is
                        // not started for a failed send.
                        getCodeResult().clearValue();
                    }
                }));
    }
}
