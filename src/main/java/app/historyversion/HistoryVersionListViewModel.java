/*
 * Loads history versions in pages of 20, sorted with the key update_time:-1 and narrowed by the
 * keyword and filter strings set through its setters. Items pass through convertItems unchanged.
 */
package app.historyversion;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.network2.ApiClient;

import app.model.UpdateContent;

import io.reactivex.Single;

import app.base2.BaseListViewModel;

public final class HistoryVersionListViewModel extends BaseListViewModel {
    /**
     * Both start empty, so requests send empty strings until a setter runs.
     */
    private String keyword = "";
    private String filter = "";

    public HistoryVersionListViewModel(Application application) {
        super(application, 20);

        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        keyword = str;
    }

    public final void setFilter(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        filter = str;
    }

    @Override
    public Single<List<UpdateContent>> loadPage(int i) {
        // keyword and filter are read when each page is requested, so a change applies from the
        // next page loaded.
        return ApiClient.instance.getAppService().getHistoryVersions(keyword, i, 20, "update_time:-1", filter);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
