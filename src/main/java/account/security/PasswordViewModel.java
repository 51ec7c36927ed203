/*
 * Sends the entered password to the delete-account password check and exposes a single-event live
 * data that PasswordFragment observes. submitPassword wraps the password in a request body, runs
 * the call on the io scheduler and handles the callbacks on the main thread. The subscription is
 * added to the base class's composite disposable.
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

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.BaseViewModel;

// 删除账号：密码验证
public final class PasswordViewModel extends BaseViewModel {
    public PasswordViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Only handleData touches this, calling clearValue on success; errors leave it untouched and
     * go only to the base callback's showError.
     */
    private final SingleEventLiveData<String> passwordResult = new SingleEventLiveData<>();

    public final void submitPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        // The body carries the single key "password", converted by mapToRequestBody.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("password", password);
        getCompositeDisposable().add(ApiClient.INSTANCE.getSdkService().checkDeletePassword(CommonExtensionsKt.mapToRequestBody(hashMap))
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
                        // The response body is not read; success is signalled only through
                        // passwordResult.
                        getPasswordResult().clearValue();
                    }
                }));
    }

    public final SingleEventLiveData<String> getPasswordResult() {
        return this.passwordResult;
    }
}
