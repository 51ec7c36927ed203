package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base.BaseViewModel;
import app.model.UpdateRule;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server, as the settings screen does, whether a newer version of the app is out; the
 * newest rule (or null when there is none) goes to updateRules.
 */
public final class SettingViewModel extends BaseViewModel {
    private final MutableLiveData<UpdateRule> updateRules = new MutableLiveData<>();

    public SettingViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<UpdateRule> getUpdateRules() {
        return updateRules;
    }

    public final void requestUpdate() {
        // mask 7: this app's version, its channel and status "on"
        Single<List<UpdateRule>> rules = ApiService.DefaultImpls.checkUpgradeBySetting$default(ApiClient.instance.getAppService(), null, null, null, 7, null);
        getDisposables().add(rules
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<List<UpdateRule>>() {
                    @Override
                    public void handleData(List<UpdateRule> data) {
                        updateRules.setValue(data.isEmpty() ? null : data.get(0));
                    }
                }));
    }
}
