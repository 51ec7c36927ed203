/*
 * Feeds a paged list of the user's Dorsania entries. BaseListViewModel, built here with page size
 * 20, calls loadPage with a page number and passes each result through convertItems, which returns
 * it unchanged. The constructor also subscribes to RxBus so that any AnalyticsEvents.Event calls
 * loadInitial. That subscription is kept in the disposables held by the base class.
 */
package app.dorsania;

import android.app.Application;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.Dorsania;

import java.util.List;

import app.event.AnalyticsEvents;
import bus.RxBus;

import io.reactivex.Single;

public final class DorsaniaListViewModel extends BaseListViewModel<Dorsania, Dorsania> {
    public DorsaniaListViewModel(Application application) {
        super(application,20);
        Intrinsics.checkNotNullParameter(application, "application");
        // Reload the list whenever the event is posted on the bus
        getDisposables().add(RxBus.INSTANCE.toObservable(AnalyticsEvents.Event.class).subscribe(event -> reloadOnEvent(this, event)));
    }

    private static final void reloadOnEvent(DorsaniaListViewModel this$0, AnalyticsEvents.Event event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadInitial();
    }

    @Override
    public Single<List<Dorsania>> loadPage(int page) {
        // The page size of 20 here matches the value given to the superclass constructor.
        return ApiClient.instance.getAppService().getUserLibaos(page, 20);
    }

    @Override
    public List<Dorsania> convertItems(List<Dorsania> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
