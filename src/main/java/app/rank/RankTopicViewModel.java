/*
 * Loads the welfare rank topics once and exposes them and any load failure as LiveData. A load
 * runs on the IO scheduler; success marks topics as loaded and posts the list, while failure posts
 * an ERROR state. Wi-Fi status events on the bus start another load while the network is available
 * and no load has succeeded yet. Both subscriptions go into the composite disposable from
 * BaseViewModel.
 */
package app.rank;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.base2.ApiError;

import bus.RxBus;
import rxbus.RxBusEvent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.NetworkError;
import app.model.Topic;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;

import app.util2.MacUtils;

import io.reactivex.disposables.Disposable;

public final class RankTopicViewModel extends BaseViewModel {
    private MutableLiveData<List<Topic>> topics;
    /**
     * Set only on a successful load; once true, Wi-Fi events no longer start loads.
     */
    private boolean topicsLoaded;
    /** The load state (BaseViewModel keeps none): an ERROR ApiError when a topic load fails. */
    private final MutableLiveData<ApiError> networkState = new MutableLiveData<>();

    public final MutableLiveData<ApiError> getStatus() {
        return networkState;
    }

    public RankTopicViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.topics = new MutableLiveData<>();
        final RankTopicViewModel viewModel = this;
        // Subscribed in the constructor, so the Wi-Fi retry is active from the moment the view
        // model is created.
        getCompositeDisposable().add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_WIFI_STATUS, RxBusEvent.class).subscribe(event -> onWifiStatusChanged(application, viewModel, event)));
    }

    private static final void onWifiStatusChanged(Application application, RankTopicViewModel viewModel, RxBusEvent rxBusEvent) {
        Intrinsics.checkNotNullParameter(application, "$application");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Network availability is checked at event time; with no network or with topics already
        // loaded the event is ignored.
        if (MacUtils.isNetworkAvailable(application) && !viewModel.topicsLoaded) {
            viewModel.loadTopics();
        }
    }

    /**
     * Static accessor used by the load callback to reach the private state LiveData.
     */
    public static final MutableLiveData networkStateOf(RankTopicViewModel viewModel) {
        return viewModel.networkState;
    }

    /**
     * Does not check topicsLoaded itself, so each direct call sends another request.
     */
    public final void loadTopics() {
        // No observeOn is applied, so callbacks may run off the main thread; the LiveData updates
        // use postValue, which LiveData accepts from any thread.
        Disposable disposable = ApiClient.instance.getAppService().getWelfareRanks().subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                // Every failure posts the same ERROR state with an empty message and UNKNOWN type,
                // after the base class handles the error.
                RankTopicViewModel.networkStateOf(RankTopicViewModel.this).postValue(new ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN));
            }

            @Override
            public void handleData(Object o) {
                onSuccess((List) o);
            }

            public void onSuccess(List<Topic> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The flag is set before the list is posted.
                RankTopicViewModel.this.setTopicsLoaded(true);
                RankTopicViewModel.this.getTopics().postValue(data);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getRankTopics() {\n  …ble.add(disposable)\n    }");
        getCompositeDisposable().add(disposable);
    }

    public final MutableLiveData<List<Topic>> getTopics() {
        return this.topics;
    }

    public final void setTopicsLoaded(boolean z) {
        this.topicsLoaded = z;
    }
}
