/*
 * Submits user feedback and uploads images through the Retrofit app services, then publishes the
 * outcomes to two LiveData fields that the UI observes. Each request runs on the IO scheduler and
 * delivers on the main thread. Each subscription is added to the composite disposable from
 * BaseViewModel. submitState receives true or false, and uploadResult receives either the server
 * result or a failure marker.
 */
package app.widget;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import app.network2.ErrorHandlingCallback;
import network2.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import app.model.FeedbackRequest;
import app.model.NetworkError;
import app.model.UploadResult;

import app.base.BaseViewModel;

public final class FeedbackViewModel extends BaseViewModel {
    /**
     * Holds no value until the first submission finishes; afterwards it holds only true or false.
     */
    private MutableLiveData<Boolean>  submitState;
    private MutableLiveData<UploadResult>  uploadResult;

    public FeedbackViewModel(Application application) {
        super(application);
        submitState = new MutableLiveData<>();
        uploadResult = new MutableLiveData<>();
    }

    public final MutableLiveData<Boolean>  getSubmitState() {
        return submitState;
    }

    public final MutableLiveData<UploadResult>  getUploadResult() {
        return uploadResult;
    }

    /**
     * 提交建议
     */
    public final void submitSuggestion(FeedbackRequest suggestion) {

        getCompositeDisposable().add(RetrofitClient.instance
                .getAppService()
                .postSuggest(suggestion)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                    @Override
                    public void handleData(ResponseBody data) {
                        // The response body is ignored, so any successful response counts as a
                        // submitted suggestion.
                        submitState.setValue(true);
                    }

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // The shared error handling in the base callback runs first, then false is
                        // posted; setValue is allowed here because observeOn delivers on the main
                        // thread.
                        super.showError(error);
                        submitState.setValue(false);
                    }
                }));
    }

    public final void uploadImage(File imageFile) {
        // The whole file becomes the body under the multipart/form-data type and is sent as a part
        // named file with the file's own name; for example, shot.jpg is sent as part file with
        // filename shot.jpg.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", imageFile.getName(), requestBody);
        getCompositeDisposable().add(RetrofitClient.instance
                .getAppUploadService().uploadImage(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<UploadResult>() {
                    @Override
                    public void handleData(UploadResult data) {
                        uploadResult.setValue(data);
                    }

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        super.showError(error);
                        // On failure, observers receive an UploadResult built from a fixed string
                        // rather than null, so they can tell failure by that value.
                        uploadResult.setValue(new UploadResult("uploadErro"));
                    }
                }));
    }
}
