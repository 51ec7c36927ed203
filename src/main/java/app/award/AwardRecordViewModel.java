/*
 * Loads award records page by page from the app service, 20 per page, and passes each page through
 * unchanged as list items.
 */
package app.award;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.ActivityAwardRecord;
import app.network2.ApiClient;

import io.reactivex.Single;

public final class AwardRecordViewModel extends BaseListViewModel {
    public AwardRecordViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Single<List<ActivityAwardRecord>> loadPage(int page) {
        // The page size of 20 sent to the server matches the one given to the base class in the
        // constructor.
        return ApiClient.instance.getAppService().getActivityAwardRecords(page, 20);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
