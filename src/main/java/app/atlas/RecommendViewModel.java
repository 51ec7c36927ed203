/*
 * Loads a paged list of atlas entries for one category, with a separate atlas setting published
 * through `items`. `loadInitial` requests the setting on an IO thread and stores it on the main
 * thread. It then hands off to the base class's initial load, which pulls pages through
 * `loadPage`. `convertItems` passes each page through unchanged. `setCategory` must run before
 * `loadInitial`, or both requests carry the default category.
 */
package app.atlas;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Atlas;
import app.model.AtlasSetting;
import app.network2.ApiClient;

public final class RecommendViewModel extends BaseListViewModel {
    /**
     * Sent with both the setting request and every page request, so a change only takes effect on
     * the next load.
     */
    private String category = "";
    private final MutableLiveData<AtlasSetting> items = new MutableLiveData<>();

    public RecommendViewModel(Application application) {
        // The same 20 is sent as the page size in `loadPage`, so keep the two values in step.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }


    @Override
    public void loadInitial() {
        // The setting is fetched first; the list starts loading after it arrives, or after it
        // fails, so the list's own load shows its items or its error state.
        getDisposables().add(ApiClient.instance.getAppService().getAtlasInfo(category).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            this.items.setValue(result);
            super.loadInitial();
        }, throwable -> {
            throwable.printStackTrace();
            super.loadInitial();
        }));
    }

    public final MutableLiveData<AtlasSetting> getItems() {
        return this.items;
    }

    public final void setCategory(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.category = string;
    }

    @Override
    public io.reactivex.Single<List<Atlas>> loadPage(int page) {
        return ApiClient.instance.getAppService().getAtlas(
                category, page, 20);
    }

    @SuppressWarnings(value = "unchecked")
    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
