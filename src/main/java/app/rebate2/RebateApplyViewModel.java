/*
 * Holds the rebate form's state as LiveData that the screen observes. The server-role map is
 * fetched from the server and kept in serverRoles. loadGameZoneServices publishes the map's server
 * names. loadRoleNames answers from the cached map, or fetches the map first when it is not cached
 * and then publishes the roles of the requested server. loading is set true before each request
 * and false when it ends either way. Every subscription is handed to addDisposable.
 */
package app.rebate2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.gh.zqzs.view.rebate.PostApplyRebate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.BaseViewModel;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import bus.RxBus;
import event.RebateEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * The rebate application form: the recharge date the application covers, the servers and roles
 * the sub-account has in the game (rebate-server-role-map) and the application itself
 * (rebate-user-apply).
 */
public final class RebateApplyViewModel extends BaseViewModel {
    /**
     * True after a successful application, false after a failed one; no value until applyRebate
     * finishes.
     */
    private final MutableLiveData<Boolean> applyResult = new MutableLiveData<>();
    /**
     * The keys of the server-role map, published only when a fetch was started by
     * loadGameZoneServices.
     */
    private final MutableLiveData<List<String>> gameZoneServices = new MutableLiveData<>();
    /**
     * Roles of one server; an empty list when no map is cached or the map has no entry for that
     * server.
     */
    private final MutableLiveData<List<String>> roleNames = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * The recharge date string returned for the activity, set only by setRebateInfo.
     */
    private final MutableLiveData<String> rechargeTime = new MutableLiveData<>();
    /**
     * Null until the first server-role response arrives and replaced by each later one; once it is
     * set, loadRoleNames stops calling the server.
     */
    private Map<String, List<String>> serverRoles;
    private String gameZoneService = "";
    private String contactQq = "";

    public RebateApplyViewModel(Application application) {
        super(application);
    }

    public final MutableLiveData<Boolean> getApplyResult() {
        return applyResult;
    }

    public final MutableLiveData<List<String>> getGameZoneServices() {
        return gameZoneServices;
    }

    public final MutableLiveData<List<String>> getRoleNames() {
        return roleNames;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<String> getRechargeTime() {
        return rechargeTime;
    }

    public final void setGameZoneService(String gameZoneService) {
        this.gameZoneService = gameZoneService;
    }

    public final void setContactQq(String contactQq) {
        this.contactQq = contactQq;
    }

    /** Loads the date of the recharge the application for this activity covers. */
    public final void setRebateInfo(RebateActiviteInfo info) {
        // info must not be null. Null game or sub-account ids are sent as empty strings, while the
        // activity id is sent as is. The request runs on the io scheduler, and the date is set on
        // the main thread.
        addDisposable(ApiClient.instance.getAppService()
                .getRebateUserApplyDetail(info.getActiviteId(), nonNull(info.getGameId()), nonNull(info.getSubAccountId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<String>() {
                    @Override
                    public void handleData(String data) {
                        rechargeTime.setValue(data);
                    }
                }));
    }

    /**
     * Passing null as the server makes the response handler publish the map's keys instead of
     * roles; this fetches again even when serverRoles is already cached.
     */
    public final void loadGameZoneServices(String rebateId, String gameId, String subAccountId) {
        loadServerRoles(rebateId, gameId, subAccountId, null);
    }

    public final void loadRoleNames(String rebateId, String gameId, String subAccountId, String gameZoneService) {
        // A cached map answers at once and leaves loading alone; e.g. with {s1: [r1, r2]} cached,
        // asking for s1 gives [r1, r2] and s2 gives [].
        if (serverRoles != null) {
            roleNames.setValue(rolesOf(gameZoneService));
        } else {
            loadServerRoles(rebateId, gameId, subAccountId, gameZoneService);
        }
    }

    private void loadServerRoles(String rebateId, String gameId, String subAccountId, String gameZoneService) {
        // LiveData.setValue must run on the main thread, so these load methods must be called from
        // it.
        loading.setValue(true);
        addDisposable(ApiClient.instance.getAppService().getRebateServerRoleMap(rebateId, gameId, subAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Map<String, List<String>>>() {
                    @Override
                    public void handleData(Map<String, List<String>> data) {
                        loading.setValue(false);
                        serverRoles = data;
                        // This is the method's parameter captured by the callback, not the field
                        // of the same name; non-null means the call came from loadRoleNames and
                        // only roles are published.
                        if (gameZoneService == null) {
                            // Copied into a new list because keySet is a view of the map.
                            gameZoneServices.setValue(new ArrayList<>(data.keySet()));
                        } else {
                            roleNames.setValue(rolesOf(gameZoneService));
                        }
                    }

                    @Override
                    public void showError(NetworkError error) throws org.json.JSONException {
                        // Cleared before the default error handling, so loading ends false on
                        // failure as well as on success.
                        loading.setValue(false);
                        super.showError(error);
                    }
                }));
    }

    private List<String> rolesOf(String gameZoneService) {
        // Covers both a missing map and a missing server, returning a fresh empty list rather than
        // null.
        List<String> roles = serverRoles == null ? null : serverRoles.get(gameZoneService);
        return roles == null ? new ArrayList<>() : roles;
    }

    /** Sends the application; its result goes to applyResult, and the rebate screens reload on success. */
    public final void applyRebate(PostApplyRebate body) {
        loading.setValue(true);
        addDisposable(ApiClient.instance.getAppService().applyRebate(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ErrorHandlingCallback<Unit>() {
                    @Override
                    public void handleData(Unit data) {
                        loading.setValue(false);
                        // Posted before applyResult is set, so the event goes out before this
                        // screen's observers react to the result.
                        RxBus.INSTANCE.post(RebateEvent.ApplyStatusChanged);
                        applyResult.setValue(true);
                    }

                    @Override
                    public void showError(NetworkError error) throws org.json.JSONException {
                        loading.setValue(false);
                        super.showError(error);
                        // Set after super.showError, so observers see false only once the default
                        // error handling has run.
                        applyResult.setValue(false);
                    }
                }));
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
