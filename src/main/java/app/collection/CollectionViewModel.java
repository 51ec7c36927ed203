/*
 * Supplies the user's favorited games in pages of 20, dropping games whose status is "off", and
 * removes favorites by id. The constructor subscribes to `CollectionRefresh` bus events, so any
 * such event reloads the list from the first page. `removeCollections` sends one request with all
 * ids. On success it refreshes the list and sets `removed` to true; on failure it sets `removed`
 * to false. `CollectionFragment` observes `removed` to reset its selection. Both subscriptions go
 * into the base class's disposables.
 */
package app.collection;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.network2.ApiClient;
import app.event.AnalyticsEvents;
import bus.RxBus;
import app.util2.CommonExtensionsKt;

public final class CollectionViewModel extends BaseListViewModel {
    /**
     * Starts at false, so a new observer first receives false, which the fragment ignores.
     */
    private final MutableLiveData<Boolean> removed = new MutableLiveData(false);


    public CollectionViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");


        // Reloads on every `CollectionRefresh` posted anywhere, for as long as the base
        // disposables are kept.
        io.reactivex.disposables.Disposable disposable = RxBus.INSTANCE.toObservable(AnalyticsEvents.CollectionRefresh.class).subscribe(event -> loadInitial());
        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.toObservable<RxEve\u2026bscribe { initialLoad() }");
        addDisposable(disposable);
    }

    @SuppressWarnings("unchecked")
    public final void removeCollections(List<String> collectionIds) {
        Intrinsics.checkNotNullParameter(collectionIds, "collectionIds");

        // The ids are joined with "," with no prefix, suffix or limit. For example, ["12","40"]
        // becomes a body whose ids value is "12,40".
        io.reactivex.disposables.Disposable disposable = ApiClient.INSTANCE.getAppService().cancelGameCollections(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("ids", CollectionsKt.joinToString(collectionIds, ",", "", "", -1, "...", null)))))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(unit -> {
                    // The reload starts before `removed` is set, so the fragment clears its
                    // selection while fresh data is on its way.
                    this.tapRefresh();
                    this.removed.setValue(true);
                }, throwable -> {
                    // A failure only sets false, and the fragment does nothing for false, so the
                    // user sees no error here.
                    removed.setValue(false);
                });
        Intrinsics.checkNotNullExpressionValue(disposable, "RetrofitHelper.appServic\u2026ue = false\n            })");
        addDisposable(disposable);
    }

    public final MutableLiveData<Boolean> getRemoved() {
        return this.removed;
    }

    @Override
    public io.reactivex.Single<List<Game>> loadPage(int page) {
        return ApiClient.INSTANCE.getAppService().getUserGameCollections(page, 20);
    }

    @SuppressWarnings(value = "unchecked")
    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        List items = new ArrayList();
        Iterator iterator = listData.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            Game game = (Game) element;
            // The comparison is null-safe, so games with a null status are kept. For example,
            // statuses "on", "off" and null keep 2 of 3, so a shown page can hold fewer than 20
            // games.
            if (!Intrinsics.areEqual(game.getStatus(), "off")) {
                items.add(element);
            }
        }

        return items;
    }
}
