/*
 * Pages through games that match the current category, sort and filter choices, 20 per page.
 * Category ids and sort are kept in queryParams; the other filters are kept in filterMap, which
 * resetFilters fills with "all" values and a 0 to 10 score range. loadPage merges both maps into
 * one request. buildListItems separately turns a category tree into header and tag rows for
 * CategoryAdapter.
 */
package app.classify2;

import android.app.Application;

import app.base2.BaseListViewModel;

import app.lifecycle.LifecycleHelper;

import app.model.Game;

import app.network2.ApiService;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.NewClassify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GameFilterViewModel extends BaseListViewModel<Game, Game> {
    private ApiService apiService;
    private HashMap<String, Object> queryParams;
    private HashMap<String, Object> filterMap;

    public GameFilterViewModel(Application application, LifecycleHelper appExecutor, ApiService apiService) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(appExecutor, "appExecutor");
        Intrinsics.checkNotNullParameter(apiService, "apiService");

        this.apiService = apiService;
        this.queryParams = new HashMap<>();
        this.filterMap = new HashMap<>();

        // By default every category is included, sorted by "hot:-1".
        queryParams.put("category_ids", "all");
        queryParams.put("sort", "hot:-1");

        resetFilters();
    }

    /**
     * Each first category adds a header row, then a tag row for each of its second categories; a
     * null classify gives an empty list.
     */
    public final ArrayList<CategoryListItem> buildListItems(NewClassify classify) {
        ArrayList<CategoryListItem> list = new ArrayList<>();
        if (classify != null) {
            for (NewClassify.FirstCategory firstCategory : classify.getFirstCategory()) {
                // Categories with id "0" or "1" are left out, together with their tags.
                if (Intrinsics.areEqual(firstCategory.getId(), "0") || Intrinsics.areEqual(firstCategory.getId(), "1")) {
                    continue;
                }
                list.add(new CategoryListItem(firstCategory, null, 2, null));
                Iterable secondCategoryList = firstCategory.getSecondCategory();
                if (secondCategoryList != null) {
                    for (NewClassify.FirstCategory.SecondCategory secondCategory : (Iterable<NewClassify.FirstCategory.SecondCategory>) secondCategoryList) {
                        list.add(new CategoryListItem(null, secondCategory, 1, null));
                    }
                }
            }
        }
        return list;
    }

    public final String getCategoryIds() {
        Object it = queryParams.get("category_ids");
        String string = it instanceof String ? (String) it : null;
        // Falls back to "all" when the key is missing or its value is not a String.
        return string == null ? "all" : string;
    }

    public final void setCategoryIds(String categoryIds) {
        Intrinsics.checkNotNullParameter(categoryIds, "categoryIds");
        // An empty string means no category filter and is stored as "all".
        queryParams.put("category_ids", categoryIds.length() == 0 ? "all" : categoryIds);
    }

    public final void setSortType(String sortType) {
        Intrinsics.checkNotNullParameter(sortType, "sortType");
        queryParams.put("sort", sortType);
    }

    /**
     * Writes into the current filterMap, so after setFilterMap it changes the map that was passed
     * in.
     */
    public final void resetFilters() {
        filterMap.put("download_status", "all");
        filterMap.put("class", "all");
        filterMap.put("original_tags", "all");
        filterMap.put("size", "all");
        filterMap.put("official_score_float:start", 0);
        filterMap.put("official_score_float:end", 10);
        filterMap.put("publish_time", "all");
    }

    public final void setFilterMap(HashMap<String, Object> filterMap) {
        Intrinsics.checkNotNullParameter(filterMap, "filterMap");
        this.filterMap = filterMap;
    }

    @Override
    public io.reactivex.Single<List<Game>> loadPage(int page) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.putAll(queryParams);
        // Filter entries go in last, so a key present in both maps takes the filterMap value. A
        // fresh map is built for each page, so neither stored map is altered.
        params.putAll(filterMap);
        return apiService.getCategoryGames(params, page, 20);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        // Games are shown as loaded, with no conversion.
        return listData;
    }
}
