/*
 * Feeds the downloads tab from the task list held by the download2 DownloadManager. load posts a
 * copy of that list and its size, then posts them again on every ACTION_DOWNLOAD_LIST_CHANGED bus
 * event. Resume and install hand off to the download code and then check again whether the install
 * guide is needed. The guide request runs on the io scheduler, and its result goes out through
 * postValue, so no switch to the main thread is needed. Subscriptions are handed to
 * BaseViewModel's addDisposable.
 */
package app.download.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseViewModel;
import app.download2.ApkInstaller;
import app.download2.DownloadManager;
import app.gamedetail.InstallGuide;
import app.network2.ApiClient;
import app.util2.PackageUtils;
import bus.RxBus;
import rxbus.RxBusEvent;

import com.gh.zqzs.common.download.DownloadEntity;

import io.reactivex.disposables.Disposable;

/**
 * The downloads tab: the download tasks (posted again whenever the list changes), their count for
 * the tab's badge, and the install guide when this app may not install unknown packages.
 */
public final class DownloadViewModel extends BaseViewModel {
    private final MutableLiveData<List<DownloadEntity>> downloadEntitiyList = new MutableLiveData<>();
    private final MutableLiveData<Integer> titleCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<InstallGuide> configLiveData = new MutableLiveData<>();
    /**
     * Set on the first request and never cleared in this class, so at most one guide request is
     * made per view model, whatever its outcome.
     */
    private boolean isRequesting;

    public DownloadViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<List<DownloadEntity>> getDownloadEntitiyList() {
        return downloadEntitiyList;
    }

    public final MutableLiveData<Integer> getTitleCountLiveData() {
        return titleCountLiveData;
    }

    public final MutableLiveData<InstallGuide> getConfigLiveData() {
        return configLiveData;
    }

    /**
     * Posts the tasks now and after each change of the list (a task added or removed).
     */
    public final void load() {
        // Posted before subscribing, so the tab has data before any bus event arrives.
        refresh();
        addDisposable(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_DOWNLOAD_LIST_CHANGED, RxBusEvent.class)
                .subscribe(event -> refresh()));
        requestConfig();
    }

    private void refresh() {
        // A copy is posted, so observers hold a snapshot. The count is taken from the same
        // snapshot, so the badge and the list agree.
        List<DownloadEntity> entities = new ArrayList<>(DownloadManager.INSTANCE.getEntities());
        // postValue can be called from any thread, including the one the bus event arrives on.
        downloadEntitiyList.postValue(entities);
        titleCountLiveData.postValue(entities.size());
    }

    public final void resume(String gameId, boolean mobile) {
        DownloadManager.resume(gameId, mobile);
        requestConfig();
    }

    public final void install(DownloadEntity entity) {
        ApkInstaller.INSTANCE.installEntity(entity);
        requestConfig();
    }

    /**
     * Fetched once per view model, and only while unknown-source installs are not allowed.
     */
    private void requestConfig() {
        // When installs are already allowed, no guide is fetched and configLiveData keeps whatever
        // it had.
        if (PackageUtils.canInstallUnknownApps() || isRequesting) {
            return;
        }
        isRequesting = true;
        Disposable disposable = ApiClient.instance.getAppService().getInstallGuideList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(list -> {
                    // If no matching guide is found, nothing is posted.
                    InstallGuide guide = InstallGuideManager.INSTANCE.findInstallGuideBean(list);
                    if (guide != null) {
                        configLiveData.postValue(guide);
                    }
                }, e -> {
                    // no guide then
                });
        addDisposable(disposable);
    }
}
