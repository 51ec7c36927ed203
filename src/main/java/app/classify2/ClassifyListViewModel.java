/*
 * Loads pages of choice categories for one classify id, 20 per page, and flattens each page into
 * display rows. A rotation entry becomes one row, and a topic with games becomes a topic row
 * followed by a row of its games.
 */
package app.classify2;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;

import app.model.ChoiceCategory;
import app.model.ClassifyListItem;

import app.network2.ApiService;

public final class ClassifyListViewModel extends BaseListViewModel {
    private ApiService apiService;
    private String classifyId;

    public ClassifyListViewModel(Application application, ApiService apiService) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(apiService, "apiService");

        this.apiService = apiService;
        this.classifyId = "";
    }

    @Override
    public void loadInitial() {
        // Both the first load and refresh2 also request the float icon for the "category" page
        // after the base class starts its load.
        super.loadInitial();
        getFloatIcon("category", "", "", false);
    }

    @Override
    public void refresh2() {
        super.refresh2();
        getFloatIcon("category", "", "", false);
    }

    public final void setClassifyId(String classifyId) {
        Intrinsics.checkNotNullParameter(classifyId, "<set-?>");
        this.classifyId = classifyId;
    }

    @Override
    public io.reactivex.Single<List<ChoiceCategory>> loadPage(int page) {
        // The page size of 20 matches the one given to the base class.
        return apiService.getChoiceCategorys(classifyId, page, 20);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        List items = new ArrayList();
        for (ChoiceCategory it : (List<ChoiceCategory>) listData) {
            // Entries that are not rotation and have no topic games add no rows.
            if (Intrinsics.areEqual(it.getType(), "rotation")) {
                items.add(new ClassifyListItem(it.getData(), null, null, null, 14, null));
            } else {
                if ((it.getTopicData() != null ? it.getTopicData().getGames() : null) != null) {
                    items.add(new ClassifyListItem(null, it.getTopicData(), null, null, 13, null));
                    // at most 6 games of a topic are shown
                    if (it.getTopicData().getGames().size() > 6) {
                        // For a topic with 9 games, the row holds the first 6 through subList,
                        // which is a view backed by the topic's own list.
                        items.add(new ClassifyListItem(null, null, it.getTopicData().getGames().subList(0, 6), null, 11, null));
                    } else {
                        items.add(new ClassifyListItem(null, null, it.getTopicData().getGames(), null, 11, null));
                    }
                }
            }
        }
        return items;
    }
}
