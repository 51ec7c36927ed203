/*
 * Paged list model that loads change-game records from the app service, 20 per page. loadPage asks
 * the service for the given page and copies the result into a new list. convertItems hands that
 * list on unchanged, so the items reach the list exactly as the service returned them.
 */
package app.ui.changegame;

import android.app.Application;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.base2.BaseListViewModel;
import app.network2.ApiClient;

import io.reactivex.Single;

public final class ChangeGameRecordSource extends BaseListViewModel<Object, Object> {
    public ChangeGameRecordSource(Application application) {
        // The same page size of 20 is passed to the service in loadPage.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public List<Object> convertItems(List<Object> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return (List<Object>) listData;
    }

    @Override
    public Single<List<Object>> loadPage(int page) {
        // The map step copies each page into a new List of Object, so the result fits the base
        // class's item type.
        Single map = ApiClient.instance.getAppService()
                .getChangeGamesRecords(page, 20).map(list -> copyList(list));
        Intrinsics.checkNotNullExpressionValue(map, "RetrofitHelper.appServic\u2026.map { it.toList<Any>() }");
        return map;
    }

    private static List copyList(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.toList(it);
    }
}
