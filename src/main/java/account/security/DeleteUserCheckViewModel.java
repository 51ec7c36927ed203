/*
 * Runs the server check of whether the current account may be deleted and exposes the outcome as a
 * Resource in a loading, success or error state. loadDeleteCheck marks the result as loading
 * before the request is made. The request then runs on an IO thread with callbacks on the main
 * thread, and posts either the parsed DeleteUserCheck or the NetworkError.
 */
package account.security;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.DeleteUserCheck;

import app.base.BaseViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.resource.Resource;
import app.util2.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public final class DeleteUserCheckViewModel extends BaseViewModel {
    private final SingleEventLiveData<Resource<DeleteUserCheck>> checkResult = new SingleEventLiveData<>();

    public DeleteUserCheckViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleEventLiveData<Resource<DeleteUserCheck>> getCheckResult() {
        return this.checkResult;
    }

    public final void loadDeleteCheck() {
        // setValue delivers loading at once from the calling thread, so observers see it before
        // any network result can be posted.
        this.checkResult.setValue(Resource.loading());
        this.getDisposables().add(ApiClient.instance.getSdkService().checkDelete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<DeleteUserCheck>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        // The shared error handling runs first, and the error is then posted as
                        // well so the screen can react, for example by re-enabling its button.
                        super.showError(error);
                        DeleteUserCheckViewModel.this.getCheckResult().postValue(Resource.error(error));
                    }

                    @Override
                    public void handleData(DeleteUserCheck data) {
                        Intrinsics.checkNotNullParameter(data, "data");
                        DeleteUserCheckViewModel.this.getCheckResult().postValue(Resource.success(data));
                    }
        }));
    }
}
