/*
 * Finds installed games that have updates and starts their downloads. refreshUpdates collects
 * installed third-party packages off the main thread, sends them to the server, marks each
 * returned game as update, updating or installed, and posts updates before installed games;
 * observeEvents runs it once and again on package and download-list events. Starting or resuming a
 * download may also request an install guide when the device may not install unknown apps.
 */
package app.download.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.download.DownloadStatus;
import app.download2.DownloadManager;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.gamedetail.InstallGuide;
import app.model.Game;
import app.network2.ApiClient;
import app.util2.PackageUtils;
import app.util2.SpHelper;
import app.base.BaseViewModel;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;

public final class GameUpdateViewModel extends BaseViewModel {
    /**
     * Set when a found update's id is missing from the stored list; nothing in this class sets it
     * back to false.
     */
    private boolean hasNewUpdate;
    private MutableLiveData<List<Game>> updateGamesLiveData;
    private MutableLiveData<Boolean> hasUpdateLiveData;
    /**
     * Holds game ids, not package names, of games with updates; cleared at the start of each
     * refresh.
     */
    private ArrayList<String> updatingPackageNames;
    private MutableLiveData<InstallGuide> configLiveData;
    /**
     * Set on the first guide request and never cleared here, so at most one guide request is made
     * per view model.
     */
    private boolean isRequesting;

    public GameUpdateViewModel(Application application) {
        super(application);
        this.updateGamesLiveData = new MutableLiveData<>();
        this.hasUpdateLiveData = new MutableLiveData<>();
        this.updatingPackageNames = new ArrayList<>();
        this.configLiveData = new MutableLiveData<>();
    }

    public final void downloadGame(Game game, PageTrack page, boolean isLocal) {
        DownloadManager.INSTANCE.downloadGame(game, page, isLocal);
        requestConfig();
    }

    private final void requestConfig() {
        // Runs only when unknown-app installs are not allowed and no request was made; a matching
        // guide is posted with postValue since the result arrives off the main thread, while no
        // match or an error leaves configLiveData unchanged.
        if (!PackageUtils.canInstallUnknownApps() && !isRequesting) {
            isRequesting = true;
            Disposable s = ApiClient.INSTANCE.getAppService().getInstallGuideList()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            list -> {
                                InstallGuide g = InstallGuideManager.INSTANCE.findInstallGuideBean(list);
                                if (g != null) {
                                    configLiveData.postValue(g);
                                }
                            }, e -> {
                                // a failed request is ignored
                            }
                    );
            addDisposable(s);
        }
    }



    private final ArrayList<String> getInstalledPackages() {
        return PackageUtils.getThirdPartyPackages(getApplication());
    }
    public final boolean getHasNewUpdate() {
        return hasNewUpdate;
    }


    public final void ignoreUpdate(String p) {
        PackageUtils.launchPackage(getApplication(), p);
    }

    public final void resumeDownload(String id, boolean mobile) {
        DownloadManager.resume(id, mobile);
        requestConfig();
    }

    private final void refreshUpdates() {
        // The whole refresh runs on the app's executor and results are observed on the io
        // scheduler, so every LiveData update here uses postValue.
        App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(
            ()-> {
                updatingPackageNames.clear();
                ArrayList<Game> updateGameList = new ArrayList<Game>();
                ArrayList<Game> installGameList = new ArrayList<Game>();
                Iterable installedPackages = getInstalledPackages();
                StringBuilder builder = new StringBuilder();
                Type type = new TypeToken<List<? extends String>>() {
                }.getType();
                // Previously stored update ids are read as a JSON string array; if that parse
                // yields null, every update found counts as new.
                List<String> oldUpdateList = new Gson().fromJson(
                    SpHelper.getString("sp_key_update_list"), type
                );
                Iterator iterator = installedPackages.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    if (!hasNext) {
                        break;
                    }
                    String pkg = (String)((Iterator<?>) iterator).next();
                    boolean isSelf = Objects.equals(pkg, App.Companion.getInstance().getPackageName());
                    if (!isSelf) {
                        // Joins every installed package except this app with a trailing comma,
                        // e.g. a.b and c.d give "a.b,c.d,".
                        builder.append(pkg + ",");
                    }
                }
                ApiClient.INSTANCE.getAppService().getInstallGames(String.valueOf(builder)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(list -> {
                    for (Game game : list) {
                        // A game is an update only if the server marks it "on" and the installed
                        // package is older than its APK version; every other game falls through to
                        // "installed".
                        if (Objects.equals(game.getUpdateStatus(), "on")) {
                            Apk apk = game.getApk();
                            String packageName = apk != null ? apk.getPackageName() : null;
                            Apk apk2 = game.getApk();
                            String v = apk2 != null ? apk2.getVersion() : null;
                            boolean u = PackageUtils.isNewerVersion(packageName, v);
                            if (u) {
                                DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId(game.getId());
                                boolean a2 = entity != null;
                                if (a2) {
                                    // An entity that is paused, downloading, waiting for Wi-Fi or
                                    // downloaded shows as "updating"; any other entity state, or
                                    // no entity, shows as "update".
                                    if (entity.getStatus() != DownloadStatus.PAUSED && entity.getStatus() != DownloadStatus.DOWNLOADING && entity.getStatus() != DownloadStatus.WAITINGWIFI && entity.getStatus() != DownloadStatus.DOWNLOADED) {
                                        game.setInstallStatus("update");
                                    } else {
                                        game.setInstallStatus("updating");
                                    }
                                } else {
                                    game.setInstallStatus("update");
                                }
                                updatingPackageNames.add(game.getId());
                                updateGameList.add(game);
                                List<String> oldList = oldUpdateList;
                                // E.g. stored ids ["1","2"] and updates 2 and 3 set hasNewUpdate
                                // because of 3.
                                if (oldList != null && oldList.contains(game.getId())) {
                                    continue;
                                }
                                // any update not in the previously stored list counts as new
                                hasNewUpdate = true;
                                continue;
                            }
                        }
                        game.setInstallStatus("installed");
                        installGameList.add(game);
                    }
                    hasUpdateLiveData.postValue(hasNewUpdate);
                    // With no updates every game sits in installGameList, so the server list is
                    // posted as is; otherwise updates come first, then installed games.
                    if (updateGameList.isEmpty()) {
                        updateGamesLiveData.postValue(list);
                    } else {
                        updateGamesLiveData.postValue(
                            CollectionsKt.plus(
                                (Collection) updateGameList, (Iterable) installGameList
                            )
                                              );
                            }
                }, e -> {
                    e.printStackTrace();
                    // A failed request posts an empty list so observers still get a result.
                    updateGamesLiveData.postValue(new ArrayList());
                }

                );
                return;
            }
        );
    }


    public final MutableLiveData<List<Game>> getUpdateGamesLiveData() {
        return this.updateGamesLiveData;
    }

    public final MutableLiveData<InstallGuide> getConfigLiveData() {
        return this.configLiveData;
    }

    public final ArrayList<String> getUpdatingPackages() {
        return this.updatingPackageNames;
    }

    public final MutableLiveData<Boolean> getHasUpdateLiveData() {
        return this.hasUpdateLiveData;
    }

    // default-argument bridge: when bit 4 of the mask is set, isLocal falls back to false
    public static void downloadGame(GameUpdateViewModel viewModel, Game game, PageTrack tracker, boolean isLocal, int mask, Object marker) {
        // E.g. mask 4 forces false even when true is passed, while mask 0 keeps the caller's
        // value.
        isLocal = (mask & 4) != 0 ? false : isLocal;
        viewModel.downloadGame(game, tracker, isLocal);
    }


    public final void observeEvents() {
        // Refreshes once now, then on each package add, remove or replace and each download-list
        // change, keeping all four subscriptions in the composite disposable.
        refreshUpdates();
        getCompositeDisposable().add(
            RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_ADDED, RxBusEvent.class).subscribe(
                event -> refreshUpdates()
            )
                                    );
        getCompositeDisposable().add(
            RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_REMOVED, RxBusEvent.class).subscribe(
                event -> refreshUpdates()
            )
                                    );
        getCompositeDisposable().add(
            RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_PACKAGE_REPLACED, RxBusEvent.class).subscribe(
                event -> refreshUpdates()
            )
                                    );
        getCompositeDisposable().add(
            RxBus.INSTANCE.observe(RxBusEvent.Action.ACTION_DOWNLOAD_LIST_CHANGED, RxBusEvent.class).subscribe(
                event -> refreshUpdates()
            )
                                    );
    }


    private boolean listSorted;

    /**
     * The first list shown is sorted (installed games last, newer packages first); later refreshes
     * keep the rows where they are.
     */
    public final boolean shouldSortList() {
        // The first call returns true and sets the flag, so every later call returns false.
        boolean sort = !listSorted;
        listSorted = true;
        return sort;
    }
}
