/*
 * Backs a game list filtered by tags, sort order and extra query fields, along with a list of tag
 * groups. Each setter stores its value and calls refresh2. loadPage then builds a fresh query from
 * the current filters, sort and tags for every page it fetches.
 */
package app.classify3;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.ClassifyCategory;
import app.model.Game;
import app.network2.ApiClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The classify page's data: its tag groups (classifies), and the games of the chosen tags, sort
 * and filters, 20 a page. Each change of tags, sort or filters reloads the list from page 1.
 */
public final class ClassifyGameListViewModel extends BaseListViewModel<Game, Game> {
    private final MutableLiveData<List<ClassifyCategory>> categories = new MutableLiveData<>();
    private String tags = "";
    private String sort = "download:-1";
    private HashMap<String, Object> filters = new HashMap<>();

    public ClassifyGameListViewModel(Application application) {
        super(application, 20);
    }

    public final MutableLiveData<List<ClassifyCategory>> getCategories() {
        return categories;
    }

    /** The tag groups are loaded once; the game list loads beside them. */
    @Override
    public void loadInitial() {
        // Fetched only while no groups are held, so later initial loads skip the request. An error
        // is only printed and leaves the value null, so the next loadInitial asks again.
        if (categories.getValue() == null) {
            addDisposable(ApiClient.instance.getAppService().getClassify()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(categories::setValue, Throwable::printStackTrace));
        }
        super.loadInitial();
    }

    /** "name:value" of every group, comma-separated, "all" for a group left on its first tag. */
    public final void setTags(String tags) {
        this.tags = tags;
        refresh2();
    }

    public final void setSortByDownload(boolean sortByDownload) {
        // The sort is sent as field:direction, for example "download:-1"; true and the initial
        // value both give the download order.
        sort = sortByDownload ? "download:-1" : "online_time:-1";
        refresh2();
    }

    public final void setFilters(HashMap<String, Object> filters) {
        this.filters = filters;
        refresh2();
    }

    @Override
    public Single<List<Game>> loadPage(int page) {
        // A copy, so the sort and tags never land in the caller's map. Example: filters {a=1}, no
        // tags and sort "download:-1" give {a=1, sort=download:-1} with no tags key.
        HashMap<String, Object> query = new HashMap<>(filters);
        query.put("sort", sort);
        if (!tags.isEmpty()) {
            query.put("tags", tags);
        }
        // The page size is the literal 20 here, the same number given to the base class in the
        // constructor.
        return ApiClient.instance.getAppService().searchNewClassifyGames(page, 20, query);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public List convertItems(List items) {
        return new ArrayList<>(items);
    }
}
