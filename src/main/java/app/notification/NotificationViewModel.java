/*
 * Pages the user's notifications from the API, 20 per page, and passes the items through
 * convertItems unchanged.
 */
package app.notification;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.network2.ApiClient;

import app.model.UserItem;

import io.reactivex.Single;

import app.base2.BaseListViewModel;

public final class NotificationViewModel extends BaseListViewModel {
    public NotificationViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public Single<List<UserItem>> loadPage(int page) {
        // This page size matches the 20 given to the base constructor.
        return ApiClient.instance.getAppService().getUserNotifys(page, 20);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
