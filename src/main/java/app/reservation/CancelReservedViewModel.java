/*
 * Loads the user's reserved games page by page and cancels chosen reservations through the app
 * service. Each fetched page first records in GameIdCache the ids of games whose download status
 * is "reservation", and convertItems then drops games whose status is "off". cancelReservations
 * sends all ids as one comma-joined field. On success it calls refresh and sets cancelSuccess to
 * true, and on failure it sets cancelSuccess to false. Any InitialLoadEvent posted on RxBus makes
 * this model run initialLoad.
 */
package app.reservation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import app.util2.GameIdCache;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import bus.RxBus;
import app.event.AnalyticsEvents.RxEvent;

import io.reactivex.disposables.Disposable;

public final class CancelReservedViewModel extends BaseListViewModel<Game, Game> {
    /**
     * Starts false. It becomes true after a successful cancel and false again after a failed one,
     * and it is always set on the main thread.
     */
    private final MutableLiveData<Boolean> cancelSuccess;

    public CancelReservedViewModel(Application application) {
        // The value 20 also appears as the second argument of each page request in loadPage.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        Disposable disposable = RxBus.INSTANCE.toObservable(RxEvent.InitialLoadEvent.class).subscribe(event -> onInitialLoadEvent(this, event));
        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.toObservable<RxEve…bscribe { initialLoad() }");
        // Handing the subscription to addDisposable keeps it with the other disposables of this
        // model.
        addDisposable(disposable);
        this.cancelSuccess = new MutableLiveData<>(Boolean.FALSE);
    }

    private static final void onInitialLoadEvent(CancelReservedViewModel this$0, RxEvent.InitialLoadEvent initialLoadEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.initialLoad();
    }

    private static final void onCancelSuccess(CancelReservedViewModel this$0, Unit unit) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Calls refresh first and then publishes true, which makes the fragment clear its
        // selection.
        this$0.refresh();
        this$0.cancelSuccess.setValue(Boolean.TRUE);
    }

    private static final void onCancelError(CancelReservedViewModel this$0, Throwable th) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.cancelSuccess.setValue(Boolean.FALSE);
    }

    /**
     * Sees the raw page from the server, so games with status "off" are included here.
     * Intrinsics.areEqual is null-safe, so a game with a null download status is skipped rather
     * than failing.
     */
    private static final void cacheReservations(List data) {
        Intrinsics.checkNotNullExpressionValue(data, "data");
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            Game game = (Game) iterator.next();
            if (Intrinsics.areEqual(game.getDownloadStatus(), "reservation")) {
                GameIdCache.instance.addGameId(game.getId());
            }
        }
    }

    public final void cancelReservations(List<String> reservationIds) {
        Intrinsics.checkNotNullParameter(reservationIds, "reservationIds");
        // Ids ["12", "34"] become the single field reservation_ids = "12,34", and the limit of -1
        // means the join is never truncated. The request runs on the io scheduler and both
        // callbacks run on the main thread, where LiveData.setValue is allowed.
        Disposable disposable = RetrofitHelper.INSTANCE.getAppService().cancelGameReservations(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("reservation_ids", CollectionsKt.joinToString(reservationIds, ",", "", "", -1, "...", null))))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(unit -> onCancelSuccess(this, unit), e -> onCancelError(this, e));
        Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic…ue = false\n            })");
        addDisposable(disposable);
    }

    public final MutableLiveData<Boolean> getCancelSuccess() {
        return this.cancelSuccess;
    }

    @Override
    public io.reactivex.Single<List<Game>> loadPage(int i) {
        io.reactivex.Single<List<Game>> request = RetrofitHelper.INSTANCE.getAppService().getUserGameReservations(i, 20).doOnSuccess(list -> cacheReservations(list));
        Intrinsics.checkNotNullExpressionValue(request, "RetrofitHelper.appServic…          }\n            }");
        return request;
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        ArrayList arrayList = new ArrayList();
        Iterator it = listData.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((Game) next).getStatus(), "off")) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
