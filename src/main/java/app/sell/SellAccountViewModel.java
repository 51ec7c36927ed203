/*
 * Runs the network calls of the sell-account flow: submitting the listing, uploading images,
 * requesting and verifying SMS codes, and sending the sell-account code. Most outcomes are
 * reported through one LiveData of (tag, payload) pairs. Every request is observed on the main
 * thread, as LiveData.setValue requires, and is added to the CompositeDisposable from
 * getDisposable(). Image uploads also increment uploadedCount as each one finishes, while
 * checkPhoneBound reports through a caller's callback instead of the LiveData.
 */
package app.sell;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.util2.LogUtils;

import java.io.File;
import java.io.IOException;

import app.model.NetworkError;
import app.model.SellAccountEntity;
import app.model.UploadResult;

import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.FileRequestBody;
import app.network2.RetrofitHelper;
import app.network2.SdkApi;

import app.util2.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class SellAccountViewModel extends BaseViewModel {

    /**
     * A single channel for results: the first element is an integer tag per outcome (3, 4, 5, 6,
     * 7, 9 or 10 in this class) and the second is its payload, such as an error code, a message, a
     * token or a (path, url) pair.
     */
    private MutableLiveData<Pair<Integer, ?>> resultLiveData = new MutableLiveData<>();
    /**
     * Counts finished uploads: it is incremented on success and on error alike, so it reaches N
     * after N uploads complete, whatever their outcome.
     */
    private int uploadedCount;

    public SellAccountViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    private static final SingleSource<UploadResult> uploadImageRequest(TextView progressTv, ImageView removeIv, View view, String imgPath) {
        Intrinsics.checkNotNullParameter(progressTv, "$progressTv");
        Intrinsics.checkNotNullParameter(removeIv, "$removeIv");
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(imgPath, "it");
        // The file comes from progressTv's tag, not from the emitted path, which is only
        // null-checked. The tag must be set before uploadImage is called, or getTag().toString()
        // throws.
        File imageFile = new File(progressTv.getTag().toString());
        // FileRequestBody is given the progress view, the remove view and the parent view along
        // with the file.
        FileRequestBody parts = new FileRequestBody(imageFile, progressTv, removeIv, view);
        // The file is sent as multipart field "file" under its own name, so a tag of
        // /sdcard/a/p1.jpg uploads as p1.jpg.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), parts);

        ApiService appService = RetrofitHelper.INSTANCE.getAppUploadService();
        Intrinsics.checkNotNullExpressionValue(part, "part");
        return appService.uploadAccountImage(part);
    }

    /**
     * Success path of checkPhoneBound: the toast is shown first, then the callback receives true.
     */
    private static final void onSmsSendSuccess(Function1<? super Boolean, Unit> listenerConsumer, ResponseBody responseBody) {
        Intrinsics.checkNotNullParameter(listenerConsumer, "$callback");
        ToastUtils.show("短信验证码已发送");
        listenerConsumer.invoke(true);
    }

    private static final void onSmsSendError(Function1<? super Boolean, Unit> listenerConsumer, Throwable throwable) {
        Intrinsics.checkNotNullParameter(listenerConsumer, "$callback");
        Intrinsics.checkNotNullExpressionValue(throwable, "it");
        // Errors are only logged, with no toast, and the callback receives false.
        LogUtils.logError(throwable);
        listenerConsumer.invoke(false);
    }

    public final void submitSellAccount(SellAccountEntity sellAccountEntity) {
        Intrinsics.checkNotNullParameter(sellAccountEntity, "sellAccountEntity");
        getDisposable().add(
                RetrofitHelper.INSTANCE
                        .getAppService()
                        .sellAccount(sellAccountEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                            @Override
                            public void showError(NetworkError networkError) throws JSONException {
                                Intrinsics.checkNotNullParameter(networkError, "error");
                                super.showError(networkError);
                                // After the base error handling, the error code is published under
                                // tag 4. On success, tag 5 is published with a fixed message
                                // instead, and the response body is not read.
                                getResultLiveData().setValue(new Pair<>(4, networkError.getCode()));
                            }

                            @Override
                            public void handleData(ResponseBody responseBody) {
                                Intrinsics.checkNotNullParameter(responseBody, "data");
                                getResultLiveData().setValue(new Pair<>(5, "发布成功"));
                            }
                        })
        );
    }

    // property uploadedCount setter
    public final void setUploadedCount(int uploadedCount) {
        this.uploadedCount = uploadedCount;
    }

    public final void uploadImage(String imgPath, TextView progressTv, ImageView removeIv, View view) {
        Intrinsics.checkNotNullParameter(imgPath, "imgPath");
        Intrinsics.checkNotNullParameter(progressTv, "progressTv");
        Intrinsics.checkNotNullParameter(removeIv, "removeIv");
        Intrinsics.checkNotNullParameter(view, "view");
        getDisposable().add(
                Single.just(imgPath)
                        .subscribeOn(Schedulers.computation())
                        .flatMap(path -> uploadImageRequest(progressTv, removeIv, view, path))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<UploadResult>() {
                            @Override
                            public void showError(NetworkError networkError) throws JSONException {
                                Intrinsics.checkNotNullParameter(networkError, "error");
                                super.showError(networkError);
                                // The count is raised before publishing, so an observer that reads
                                // getUploadedCount() on tag 3 already sees this upload included.
                                setUploadedCount(getUploadedCount() + 1);
                                getResultLiveData().setValue(new Pair<>(3, networkError.getCode()));
                            }

                            @Override
                            public void handleData(UploadResult uploadResult) {
                                Intrinsics.checkNotNullParameter(uploadResult, "data");
                                setUploadedCount(getUploadedCount() + 1);
                                // Publishes tag 9 with a nested pair of the local path and the
                                // returned URL, so observers can match each URL to the image it
                                // came from.
                                getResultLiveData().setValue(new Pair<>(9, new Pair<>(imgPath, uploadResult.getUrl())));
                            }
                        })
        );
    }

    public final void requestSmsCode(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // JSONObject.quote escapes the number, so "123" becomes {"mobile":"123"}.
        String body = "{\"mobile\":" + JSONObject.quote(phoneNumber) + "}";
        RequestBody payload = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        CompositeDisposable disposable = getDisposable();

        SdkApi sdkApi = RetrofitHelper.INSTANCE.getSdkService();
        Intrinsics.checkNotNullExpressionValue(payload, "body");

        disposable.add(
                sdkApi.bindMobile(1, payload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                            @Override
                            public void showError(NetworkError networkError) throws JSONException {
                                Intrinsics.checkNotNullParameter(networkError, "error");
                                super.showError(networkError);
                                // Both SMS requests report failure under the same tag 10, so the
                                // tag alone does not tell observers which step failed.
                                getResultLiveData().setValue(new Pair<>(10, networkError.getCode()));
                            }

                            @Override
                            public void handleData(ResponseBody responseBody) throws IOException, JSONException {
                                Intrinsics.checkNotNullParameter(responseBody, "data");
                                // The service_token field is published under tag 6. If the field
                                // is missing, getString throws JSONException out of handleData.
                                JSONObject json = new JSONObject(responseBody.string());
                                String serviceToken = json.getString("service_token");
                                getResultLiveData().setValue(new Pair<>(6, serviceToken));
                            }
                        })
        );
    }

    public final void verifySmsCode(String serviceToken, String code) {
        Intrinsics.checkNotNullParameter(serviceToken, "serviceToken");
        Intrinsics.checkNotNullParameter(code, "code");
        // The token is quoted but code is inserted as a bare JSON value: token t and code 1234
        // give {"service_token":"t","code":1234}.
        String body = "{\"service_token\":" + JSONObject.quote(serviceToken) + ",\"code\":" + code + "}";
        RequestBody payload = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
        CompositeDisposable disposable = getDisposable();

        SdkApi sdkApi = RetrofitHelper.INSTANCE.getSdkService();
        Intrinsics.checkNotNullExpressionValue(payload, "body");

        disposable.add(
                sdkApi.bindMobile(2, payload)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                            @Override
                            public void showError(NetworkError networkError) throws JSONException {
                                Intrinsics.checkNotNullParameter(networkError, "error");
                                super.showError(networkError);
                                getResultLiveData().setValue(new Pair<>(10, networkError.getCode()));
                            }

                            @Override
                            public void handleData(ResponseBody responseBody) {
                                Intrinsics.checkNotNullParameter(responseBody, "data");
                                // Success publishes tag 7 with a fixed message; the response body
                                // is not read.
                                getResultLiveData().setValue(new Pair<>(7, "绑定成功"));
                            }
                        })
        );
    }

    /**
     * Requests the sell-account code from the app service and reports only through callback: true
     * after a success toast, false after logging an error. Nothing is sent to resultLiveData.
     */
    public final void checkPhoneBound(Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        getDisposable().add(
                RetrofitHelper.INSTANCE
                        .getAppService()
                        .sendSellAccountCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                (Object o) -> onSmsSendSuccess(callback, (ResponseBody) o),
                                (Throwable e) -> onSmsSendError(callback, e)
                        )
        );
    }

    // property resultLiveData getter
    public final MutableLiveData<Pair<Integer, ?>> getResultLiveData() {
        return resultLiveData;
    }

    // property uploadedCount getter
    public final int getUploadedCount() {
        return uploadedCount;
    }
}
