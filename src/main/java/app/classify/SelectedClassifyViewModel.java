/*
 * Holds the selected classify game list and fetches it by category. loadData requests the list
 * with the fixed sort value "side" and publishes the result, or null on failure, to listLiveData
 * on the main thread. loadPage serves the paged base class with the list for the current category
 * and sort order. setCategory and setSortOrder change what later requests ask for.
 */
package app.classify;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.json.JSONException;

import app.base2.BaseListViewModel;
import app.model.NetworkError;
import app.model.SelectedClassifyGame;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SelectedClassifyViewModel extends BaseListViewModel<SelectedClassifyGame, SelectedClassifyGame>  {
    private boolean loading;
    private String category = "";
    private String sortOrder = "";
    private final MutableLiveData<List<SelectedClassifyGame>> listLiveData = new MutableLiveData();

    public SelectedClassifyViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void loadData() {
        // A request starts only while loading is false. The flag becomes true once a list arrives
        // and goes back to false after an error, so a new call after an error fetches again.
        if (!loading) {
            // The subscription is added to the base class's disposables. The network call runs on
            // the io scheduler, and results arrive on the main thread, where LiveData setValue is
            // allowed.
            getDisposables().add(ApiClient.instance.getAppService().getClassifyList(this.category, "side")
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new ErrorHandlingCallback<List<SelectedClassifyGame>>() {
                        @Override
                        public void showError(NetworkError error) throws JSONException {
                            Intrinsics.checkNotNullParameter(error, "error");
                            super.showError(error);
                            updateLoading(SelectedClassifyViewModel.this, false);
                            // Observers receive null as the failure signal, which is distinct from
                            // an empty list.
                            getListLiveData().setValue(null);
                        }

                        @Override
                        public void handleData(List<SelectedClassifyGame> data) {
                            onSuccess(data);
                        }

                        public void onSuccess(List<SelectedClassifyGame> data) {
                            Intrinsics.checkNotNullParameter(data, "data");
                            updateLoading(SelectedClassifyViewModel.this, true);
                            getListLiveData().setValue(data);
                        }
                    }));
        }
    }

    /**
     * This static helper lets the anonymous callback write the private loading flag of the given
     * model.
     */
    public static final void updateLoading(SelectedClassifyViewModel model, boolean loading) {
        model.loading = loading;
    }

    public final MutableLiveData<List<SelectedClassifyGame>> getListLiveData() {
        return this.listLiveData;
    }

    @Override
    public Single<List<SelectedClassifyGame>> loadPage(int page) {
        // The page number is not sent, so every page request returns the same full list for the
        // current category and sort order.
        return ApiClient.instance.getAppService().getClassifyList(category,sortOrder);
    }

    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }

    @Override
    public boolean isWithinPage(int page) {
        return true;
    }

    public final void setCategory(String category) {
        Intrinsics.checkNotNullParameter(category, "<set-?>");
        this.category = category;
    }

    public final void setSortOrder(String sortOrder) {
        Intrinsics.checkNotNullParameter(sortOrder, "<set-?>");
        this.sortOrder = sortOrder;
    }
}
