/*
 * Loads one rebate activity's details for a screen and exposes them through LiveData. A caller
 * sets the activity id, then calls loadData. loadData raises a loading flag, fetches the
 * apply-history record on an IO thread and pulls its activity info out, also remembering it as the
 * selected activity. On the main thread it posts that info to the activity LiveData and clears the
 * flag. Each subscription is passed to the base view model's addDisposable.
 */
package app.rebate3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.view.game.rebate.RebateApplyHistory;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import org.json.JSONException;

import app.util2.LogUtils;

import kotlin.ExceptionsKt;

import app.model.NetworkError;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.base.BaseViewModel;

import io.reactivex.schedulers.Schedulers;

public final class RebateActivityViewModel extends BaseViewModel {
    /**
     * Set true when loadData starts; the data handler and the showError override set it back to
     * false.
     */
    private final MutableLiveData<Boolean> loadingState;
    private final MutableLiveData<RebateActiviteInfo> activityInfoLiveData;
    /**
     * Written as a side effect of each successful fetch in extractActivityInfo, and also settable
     * directly through setSelectedActivity.
     */
    private RebateActiviteInfo selectedActivity;
    /**
     * Id sent to the rebate apply-data request; when it is null or empty, loadData fails at once
     * without making a network call.
     */
    private String activityId;

    public RebateActivityViewModel(Application application) {
        super(application);
        this.loadingState = new MutableLiveData<>();
        this.activityInfoLiveData = new MutableLiveData<>();
    }

    /**
     * Mapping step that runs on the IO scheduler: it takes the activity info out of the history
     * record and stores it in selectedActivity before returning it, so the field is already set
     * when the LiveData value is posted.
     */
    private static final RebateActiviteInfo extractActivityInfo(final RebateActivityViewModel rebateActivityViewModel, final RebateApplyHistory rebateApplyHistory) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebateActivityViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebateApplyHistory, "it");
        return rebateActivityViewModel.selectedActivity = rebateApplyHistory.getActivityInfo();
    }

    /**
     * Logs the full stack trace of any error in the chain before the callback's own error handling
     * runs.
     */
    private static final void logError(final Throwable t) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(t, "it");
        LogUtils.log(ExceptionsKt.stackTraceToString(t));
    }

    public final void setActivityId(final String activityId) {
        this.activityId = activityId;
    }

    public final MutableLiveData<Boolean> getLoadingState() {
        return this.loadingState;
    }

    public final RebateActiviteInfo getSelectedActivity() {
        return this.selectedActivity;
    }

    public final String getActivityId() {
        return this.activityId;
    }

    public final MutableLiveData<RebateActiviteInfo> getActivityInfoLiveData() {
        return this.activityInfoLiveData;
    }

    /** The application detail screen's name for loadData. */
    public final void loadData2() {
        loadData();
    }

    public final void loadData() {
        // postValue lets the flag be set from any thread; observers receive it on the main thread.
        this.loadingState.postValue(true);
        final String activityId = this.activityId;
        final Single<RebateActiviteInfo> observable2;
        if (activityId == null || activityId.length() == 0) {
            observable2 = Single.error((Throwable) new Throwable());
        }
        else {
            final String requestId = this.activityId;
            kotlin.jvm.internal.Intrinsics.checkNotNull(requestId);
            final Single<RebateActiviteInfo> p;
            // subscribeOn runs both the network call and the map on the IO scheduler; the
            // observeOn below moves the callbacks to the main thread.
            p = ApiClient.INSTANCE.getAppService().getRebateApplyData(requestId).subscribeOn(Schedulers.io()).map(history -> extractActivityInfo(this, history));
            observable2 = p;
        }
        final io.reactivex.disposables.Disposable autoDispose = observable2.observeOn(AndroidSchedulers.mainThread()).doOnError(e -> logError(e)).subscribeWith(new ErrorHandlingCallback<RebateActiviteInfo>() {
            @Override
            public void showError(final NetworkError networkError) throws JSONException {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(networkError, "error");
                super.showError(networkError);
                RebateActivityViewModel.this.getLoadingState().postValue(false);
            }

            @Override
            public void handleData(final RebateActiviteInfo rebateActiviteInfo) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebateActiviteInfo, "data");
                RebateActivityViewModel.this.getActivityInfoLiveData().postValue(rebateActiviteInfo);
                RebateActivityViewModel.this.getLoadingState().postValue(false);
            }
        });
        // The disposable is checked to be non-null and then handed to addDisposable from the base
        // class.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(autoDispose, "fun loadData() {\n       \u2026     .autoDispose()\n    }");
        addDisposable(autoDispose);
    }

    public final void setSelectedActivity(final RebateActiviteInfo selectedActivity) {
        this.selectedActivity = selectedActivity;
    }
}
