/*
 * Fetches upgrade rules from the app service and publishes the first one through LiveData.
 * requestUpdate queues the network call on the app's IO executor, but only while isActive() is
 * true. The subscription is added to the composite disposable. Results arrive on an IO scheduler,
 * so the value is posted rather than set.
 */
package app.update;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.model.NetworkError;
import app.model.UpdateRule;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import schedulers.RxSchedulers;
import app.util.CollectionUtils;

import com.gh.zqzs.App;

import java.util.List;
import io.reactivex.Single;

import org.json.JSONException;

public final class UpdateViewModel extends BaseViewModel {

    /**
     * Holds the most recent first rule; observers receive it via postValue from a background
     * thread.
     */
    private final MutableLiveData<UpdateRule> updateRules = new MutableLiveData<>();

    public UpdateViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<UpdateRule> getUpdateRules() {
        return updateRules;
    }

    public final void requestUpdate() {
        // No request is made while isActive() is false.
        if (!isActive()) {
            return;
        }
        App.Companion.getInstance().getLifecycleHelper().getIoExecutor().execute(this::loadUpdateRule);
    }

    private void loadUpdateRule() {
        getCompositeDisposable().add(((Single<List<UpdateRule>>) ApiService.DefaultImpls.checkUpgradeBySetting$default(ApiClient.instance.getAppService(), null, null, null, 7, null))
                .subscribeOn(RxSchedulers.io())
                .observeOn(CollectionUtils.getIoScheduler())
                .subscribeWith(new ErrorHandlingCallback<List<UpdateRule>>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        // Errors reach the default handling only while the view model is still
                        // active.
                        if (isActive()) {
                            super.showError(error);
                        }
                    }

                    @Override
                    public void handleData(List<UpdateRule> data) {
                        // Only the first rule is used; a null result posts nothing, so observers
                        // keep any earlier value.
                        UpdateRule newRule = CollectionUtils.getFirst(data);
                        if (newRule == null) {
                            return;
                        }
                        updateRules.postValue(newRule);
                    }
                }));
    }
}
