/*
 * Fetches the floating icons for one page slot and publishes them through floatData.
 * loadFloatByType maps each FloatType to a position code, and requestFloatData sends that code to
 * the app service together with this app's package name and empty margin strings, then posts the
 * returned list. Nothing is requested while App reports a first launch. The floatType field is
 * only stored and returned, because loading uses the argument passed to loadFloatByType.
 */
package app.welfare;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import java.util.List;

import app.model.FloatIcon;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;
import app.util2.SingleEventLiveData;

import app.base.BaseViewModel;

public final class FloatEntryViewModel extends BaseViewModel {
    private SingleEventLiveData<List<FloatIcon>> floatData = new SingleEventLiveData<>();

    /**
     * Each constant maps to one position code in loadFloatByType. A new constant needs its own
     * case there, or the default branch loads nothing.
     */
    public enum FloatType {
        MISSION,
        WELFARE,
        CHANGE_GAME_CENTER,
        CHANGE_GAME_CENTER_V8_EXCHANGE,
        RECYCLING_TRANSACTION
    }

    /** The float slot of the page that holds this view model (ScoreMissionFragment sets MISSION). */
    private FloatType floatType;

    public final FloatType getFloatType() {
        return this.floatType;
    }

    public final void setFloatType(FloatType floatType) {
        Intrinsics.checkNotNullParameter(floatType, "floatType");
        this.floatType = floatType;
    }

    public FloatEntryViewModel(Application application) {
        super(application);
    }

    /**
     * Every caller here passes empty strings for both margins. On a first launch the method
     * returns before any request, so floatData receives no value. Only handleData is overridden,
     * so failures go to ErrorHandlingCallback's own handling.
     */
    private final void requestFloatData(String positionCode, String leftMargin, String rightMargin) {
        if (App.Companion.getFirstLaunch()) {
            return;
        }
        getCompositeDisposable().add(((io.reactivex.Single<List<FloatIcon>>) ApiService.DefaultImpls.getFloatingIcons$default(RetrofitHelper.INSTANCE.getAppService(), "com.beieryouxi.zqyxh.mcff4", positionCode, leftMargin, rightMargin, false, 16, null)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<List<FloatIcon>>() {
            @Override
            public void handleData(List<FloatIcon> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // postValue also works from threads other than the main one, although this
                // callback is already observed on the main thread.
                FloatEntryViewModel.this.getFloatData().postValue(data);
            }
        }));
    }

    private final void requestMissionData() {
        requestFloatData("missions", "", "");
    }

    private final void requestWelfareData() {
        requestFloatData("welfare_center", "", "");
    }

    public final SingleEventLiveData<List<FloatIcon>> getFloatData() {
        return this.floatData;
    }

    public final void loadFloatByType(FloatType floatType) {
        Intrinsics.checkNotNullParameter(floatType, "floatType");
        switch (floatType) {
            case MISSION:
                requestMissionData();
                return;
            case WELFARE:
                requestWelfareData();
                return;
            case CHANGE_GAME_CENTER:
                requestFloatData("change_game_center", "", "");
                return;
            case CHANGE_GAME_CENTER_V8_EXCHANGE:
                requestFloatData("change_game_center_v8_exchange", "", "");
                return;
            case RECYCLING_TRANSACTION:
                requestFloatData("recycling_transaction", "", "");
                return;
            default:
                return;
        }
    }
}
