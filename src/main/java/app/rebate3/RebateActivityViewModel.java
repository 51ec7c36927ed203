package app.rebate3;

import android.app.Application;

import androidx.lifecycle.v_2;

import cf.Intrinsics;

import com.gh.zqzs.view.game.rebate.RebateApplyHistory;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import org.json.JSONException;

import app.util2.LogUtils;

import re.a_2;

import app.model.NetworkError;

import td.p_2;

import wd.AndroidSchedulers;

import xd.Disposable;

import app.base.BaseViewModel;

import pe.Schedulers;

/**
 * Loads one rebate activity by id and exposes it through activityInfoLiveData, with loadingState
 * true while a request is in flight.
 */
public final class RebateActivityViewModel extends BaseViewModel {
    private final v_2<Boolean> loadingState;
    private final v_2<RebateActiviteInfo> activityInfoLiveData;
    private RebateActiviteInfo selectedActivity;
    private String activityId;

    public RebateActivityViewModel(Application application) {
        super(application);
        this.loadingState = new v_2<>();
        this.activityInfoLiveData = new v_2<>();
    }

    /**
     * Map step of the history request: stores the activity on selectedActivity as a side effect
     * before passing it downstream, so selectedActivity changes even if handleData never runs.
     */
    private static final RebateActiviteInfo extractActivityInfo(final RebateActivityViewModel rebateActivityViewModel, final RebateApplyHistory rebateApplyHistory) {
        cf.Intrinsics.e(rebateActivityViewModel, "this$0");
        cf.Intrinsics.e(rebateApplyHistory, "it");
        return rebateActivityViewModel.selectedActivity = rebateApplyHistory.getActivityInfo();
    }

    private static final void logError(final Throwable t) {
        cf.Intrinsics.d(t, "it");
        LogUtils.log(a_2.b(t));
    }

    public final void setActivityId(final String activityId) {
        this.activityId = activityId;
    }

    public final v_2<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final RebateActiviteInfo getSelectedActivity() {
        return this.selectedActivity;
    }

    public final String getActivityId() {
        return this.activityId;
    }

    public final v_2<RebateActiviteInfo> getActivityInfoLiveData() {
        return this.activityInfoLiveData;
    }

    public final void loadData() {
        this.loadingState.k(true);
        final String activityId = this.activityId;
        final p_2<RebateActiviteInfo> observable2;
        // A null or empty id never reaches the network; the stream fails at once so showError runs
        // and loadingState is reset to false.
        if (activityId == null || activityId.length() == 0) {
            observable2 = p_2.l((Throwable) new Throwable());
        }
        else {
            final String requestId = this.activityId;
            cf.Intrinsics.c(requestId);
            final p_2<RebateActiviteInfo> p;
            // The request runs on a background scheduler; results are moved to the main thread
            // below before the callbacks touch LiveData.
            p = ApiClient.INSTANCE.getAppService().getRebateApplyHistory(requestId).z(Schedulers.b()).p(history -> extractActivityInfo(this, history));
            observable2 = p;
        }
        // Errors are logged before the callback sees them; the disposable is registered so the
        // request is dropped when the view model is cleared.
        final xd.Disposable autoDispose = observable2.s(AndroidSchedulers.a()).h(e -> logError(e)).v(new ErrorHandlingCallback<RebateActiviteInfo>() {
            @Override
            public void showError(final NetworkError networkError) throws JSONException {
                cf.Intrinsics.e(networkError, "error");
                super.showError(networkError);
                // Resetting loadingState here and in handleData keeps the indicator from sticking
                // on either outcome.
                RebateActivityViewModel.this.getLoadingState().k(false);
            }

            @Override
            public void handleData(final RebateActiviteInfo rebateActiviteInfo) {
                cf.Intrinsics.e(rebateActiviteInfo, "data");
                RebateActivityViewModel.this.getActivityInfoLiveData().k(rebateActiviteInfo);
                RebateActivityViewModel.this.getLoadingState().k(false);
            }
        });
        cf.Intrinsics.d(autoDispose, "fun loadData() {\n       \u2026     .autoDispose()\n    }");
        addDisposable(autoDispose);
    }

    public final void setSelectedActivity(final RebateActiviteInfo selectedActivity) {
        this.selectedActivity = selectedActivity;
    }
}
