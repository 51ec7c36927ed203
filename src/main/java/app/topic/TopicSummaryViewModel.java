/*
 * Fetches a single topic by id and publishes it through topicDetail. The outcome of each load is
 * reported through the LiveData returned by getError. setTopicId must be called before
 * loadTopicDetail, and both results are delivered with postValue.
 */
package app.topic;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import org.json.JSONException;

import app.util2.MacUtils;

import app.model.NetworkError;
import app.model.Topic;

import app.base2.ApiError;

import app.base.BaseViewModel;

public final class TopicSummaryViewModel extends BaseViewModel {

    private final MutableLiveData<Topic> topicDetail = new MutableLiveData<>();
    private String topicId = "";
    /** The load state (BaseViewModel keeps none): success or an ERROR ApiError per load. */
    private final MutableLiveData<ApiError> loadState = new MutableLiveData<>();

    public TopicSummaryViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Topic> getTopicDetail() {
        return topicDetail;
    }

    /**
     * Despite the name, this returns the load state, which carries success values as well as
     * errors.
     */
    public final MutableLiveData<ApiError> getError() {
        return loadState;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void loadTopicDetail() {
        getDisposables().add(RetrofitHelper.INSTANCE.getAppService().getTopics(topicId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Topic>() {
                    @Override
                    public void handleData(Topic data) {
                        topicDetail.postValue(data);
                    }

                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // The inherited handler runs first. An offline device then yields a
                        // success state, while a connected one yields an ERROR ApiError carrying
                        // the error's description.
                        super.showError(error);
                        if (!MacUtils.isNetworkConnected(TopicSummaryViewModel.this.getApplication())) {
                            TopicSummaryViewModel.this.loadState.postValue(ApiError.Companion.success());
                        } else {
                            TopicSummaryViewModel.this.loadState.postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                        }
                    }
                }));
    }
}
