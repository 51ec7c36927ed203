/*
 * Pages through tagged games for a given type and drops games whose download cannot be offered.
 * loadPage builds a fresh parameter map for each page, merging the sort and filter query
 * parameters. convertItems then filters each page before the base class uses it.
 */
package app.gamefilter;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base2.BaseListViewModel;

import app.model.Game;

import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public final class FilteredGameListViewModel extends BaseListViewModel<Game, Game> {
    private String type = "";
    private HashMap<String, Object> sortParams = new HashMap<>();
    private HashMap<String, Object> filterMap = new HashMap<>();

    public FilteredGameListViewModel(@NotNull Application application) {
        super(application, 20);
    }

    public final void setFilterMap(@NotNull HashMap<String, Object> filterMap) {
        Intrinsics.checkNotNullParameter(filterMap, "filterMap");
        this.filterMap = filterMap;
    }

    /**
     * Always writes the same "sort" key, so the last call wins. Until it is called, no sort
     * parameter is sent.
     */
    public final void setSortByDownload(boolean isSortByDownload) {
        if (isSortByDownload) {
            sortParams.put("sort", "download:-1");
        } else {
            sortParams.put("sort", "online_time:-1");
        }
    }


    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    @NotNull
    @Override
    public Single<List<Game>> loadPage(int page) {
        HashMap<String, Object> params = new HashMap<>();
        params.putAll(sortParams);
        // filterMap is added after sortParams, so a "sort" entry in the filter map overrides the
        // chosen sort.
        params.putAll(filterMap);
        return ApiClient.instance.getAppService().getTagGames(type, page, 20, params);
    }

    @NotNull
    @Override
    public List<Game> convertItems(@NotNull List<Game> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        ArrayList<Game> data = new ArrayList();
        for (Game game : listData) {
            // A game is dropped when its status is "off", or when its status is "on" or
            // "demo_download" and it has an apk whose url is empty. For example, status "on" with
            // apk url "" is removed, while status "on" with no apk object is kept.
            if (!Intrinsics.areEqual(game.getDownloadStatus(), "off")
                    && ((!Intrinsics.areEqual(game.getDownloadStatus(), "on")
                    && !Intrinsics.areEqual(game.getDownloadStatus(), "demo_download")) || game.getApk() == null || game.getApk().getUrl().length() != 0)) {
                data.add(game);
            }

        }
        return data;
    }
}
