/*
 * Asks the server, through the SDK service's deleteUser call, to delete the current account, then
 * publishes the deletion date read from the JSON response. The request runs on an IO thread and
 * its callbacks run on the main thread. The date reaches observers through deleteDate. On error,
 * the shared error callback runs and no value is posted.
 */
package account.security;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import app.base.BaseViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.SingleEventLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteDateViewModel extends BaseViewModel {
    private final SingleEventLiveData<String> deleteDate = new SingleEventLiveData<>();

    public DeleteDateViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final SingleEventLiveData<String> getDeleteDate() {
        return this.deleteDate;
    }

    public final void loadDeleteDate() {
        // The subscription joins the base class's disposables; each call starts a separate
        // request.
        this.getDisposables().add(ApiClient.instance.getSdkService().deleteUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        Intrinsics.checkNotNullParameter(error, "error");
                        super.showError(error);
                    }

                    @Override
                    public void handleData(ResponseBody data) throws IOException, JSONException {
                        Intrinsics.checkNotNullParameter(data, "data");
                        // The whole body is read and parsed; a non-object body or a missing
                        // delete_date key makes org.json throw JSONException before anything is
                        // posted.
                        String date = (new JSONObject(data.string())).getString("delete_date");
                        DeleteDateViewModel.this.getDeleteDate().postValue(date);
                    }
                }));
    }
}
