/*
 * Base view model for paged lists: it owns a ListDataSource, takes its initial state, network
 * state and paged list, and republishes each paged list through the subclass's convertItems into
 * resultList for screens to observe. The view model is handed to the data source as its Callback,
 * answering page questions through isWithinPage, isFirstPage and hasMore, and every load method
 * just forwards a LoadType. Separately it fetches floating icons into loadedItems, remembering the
 * last request parameters so refreshFloatIcon can repeat it. One CompositeDisposable, shared with
 * the data source, holds the subscriptions and is disposed in onCleared.
 */
package app.base2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.zqzs.App;

import java.util.List;

import app.model.FloatIcon;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.util2.MacUtils;

/**
 *   列表 ViewModel 基类，同时负责请求悬浮图标
 */
public abstract class BaseListViewModel<LD, ILD> extends AndroidViewModel implements ListDataSource.Callback<List<? extends LD>> {

    public static final Companion Companion = new Companion();
    /**
     * Items per page; isWithinPage compares indexes against it.
     */
    private int pageSize;
    /**
     * Passed to the data source at construction and disposed in onCleared, so anything added to it
     * is cancelled with the view model.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    private ListDataSource<LD> dataSource;
    /**
     * These three are read once from the data source in the constructor, and the getters return
     * these same instances.
     */
    private LiveData<ApiError> initialState;
    private LiveData<ApiError> networkState;
    private LiveData<List<LD>> pagedList;
    /**
     * Floating icons from getFloatIcon, posted on success and left unchanged when a request fails.
     */
    private final MutableLiveData<List<FloatIcon>> loadedItems;
    /**
     * Display list for the UI, filled with convertItems results from pagedList changes and from
     * publishList.
     */
    private final MediatorLiveData<List<ILD>> resultList;
    /**
     * Parameters of the last getFloatIcon call made while not restricted, replayed by
     * refreshFloatIcon; before any such call they are empty strings and false.
     */
    private String lastLink = "";
    private String lastGameId = "";
    private String lastLanneliaId = "";
    private boolean autoLoad;

    /**
     * Source callback for pagedList: each new list value is converted and set on resultList.
     */
    private static final void onPagedListChanged(
        BaseListViewModel viewModel, List list
    ) {
        viewModel.publishList(list);
    }

    /**
     * Uses setValue, so it must run on the main thread; the converted list replaces resultList's
     * value wholesale.
     */
    public void publishList(List<LD> listData) {
        this.resultList.setValue(this.convertItems(listData));
    }

    /**
     * Called with the full current list on every paged-list change and on republish, not with just
     * the newly loaded page.
     */
    public abstract List<ILD> convertItems(List<LD> items);

    /**
     * Uses postValue, so it works from any thread, though the subscription in getFloatIcon already
     * delivers on the main thread.
     */
    private static final void postLoadedItems(
        BaseListViewModel viewModel, List list
    ) {
        viewModel.loadedItems.postValue(list);
    }

    // 请求失败时忽略
    private static final void onRequestError(Throwable error) {
    }

    public BaseListViewModel(Application application, int pageSize) {
        super(application);
        this.pageSize = pageSize;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
        // Hands this view model to the data source as its callback, along with the shared
        // disposable set.
        this.dataSource = new ListDataSource<>(this, application, this.disposables);
        this.initialState = this.dataSource.getInitialState();
        this.networkState = this.dataSource.getNetworkState();
        this.pagedList = this.dataSource.getPagedList();
        this.loadedItems = new MutableLiveData<>();
        this.resultList = new MediatorLiveData<>();
        this.resultList.removeSource(this.pagedList);
        // From here on, each value pagedList emits while resultList has an active observer is
        // converted and republished.
        this.resultList.addSource(this.pagedList, list -> onPagedListChanged(this, list));
    }

    public final LiveData<ApiError> getInitialState() {
        return this.initialState;
    }

    /**
     * The load methods below differ only in the LoadType they forward; initialLoad and refresh are
     * aliases for loadInitial and refresh2.
     */
    public void loadInitial() {
        this.dataSource.load(LoadType.INITIAL);
    }

    public void loadMore() {
        this.dataSource.load(LoadType.LOAD_MORE);
    }

    /**
     * Reconverts the current paged list without reloading; does nothing until the first list has
     * arrived.
     */
    public final void republish() {
        if (this.pagedList.getValue() != null) {
            List<LD> value = this.pagedList.getValue();
            this.publishList(value);
        }

    }

    /**
     * 重新发布当前悬浮图标，并用上次的参数再次请求
     */
    public final void refreshFloatIcon() {
        // Reposts the current icons so observers see them again at once, before the repeated
        // request replaces them.
        if (this.loadedItems.getValue() != null) {
            this.loadedItems.postValue(this.loadedItems.getValue());
        }
        // Replays the stored parameters; if no request was ever made this asks with empty strings
        // and false, and when restricted nothing is requested.
        this.getFloatIcon(this.lastLink, this.lastGameId, this.lastLanneliaId, this.autoLoad);
    }

    public void refresh2() {
        this.dataSource.load(LoadType.REFRESH);
    }

    /** The same loads, as some screens call them. */
    public void refresh() {
        refresh2();
    }

    public void initialLoad() {
        loadInitial();
    }

    public void tapRefresh() {
        this.dataSource.load(LoadType.TAP_REFRESH);
    }

    @Override
    public boolean isWithinPage(int index) {
        // With pageSize 20, indexes 0 to 19 are within the page and 20 is not.
        return index < this.pageSize;
    }

    @Override
    public boolean isFirstPage(int page) {
        // Pages count from 1.
        return page == 1;
    }

    @Override
    public boolean hasMore(int page) {
        // A short page is the last one.
        return false;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Disposing cancels every subscription still in the set, including a pending float-icon
        // request, so no callback reaches the view model after it is cleared; exceptions are only
        // printed.
        try {
            this.disposables.dispose();
        } catch (Exception exa) {
            exa.printStackTrace();
        }

    }

    public final io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.disposables;
    }

    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposables.add(disposable);
    }

    protected final void handleError(NetworkError error) {
        // When the device is offline the network state is set to the success value rather than an
        // error; the code checks below apply only while a network is available. All branches use
        // setValue, so this must be called on the main thread.
        if (!MacUtils.isNetworkAvailable(this.getApplication())) {
            this.dataSource.getNetworkState().setValue(ApiError.Companion.success());
        } else if (error.getCode() == 7777) {
            // 7777 视为连接超时
            this.dataSource.getNetworkState().setValue(new ApiError(ApiError.Status.ERROR, null, ApiError.ErrorType.CONNECT_TIMEOUT, 2, null));
        } else {
            // Any other code reports the server's description as the message.
            this.dataSource.getNetworkState().setValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
        }

    }

    protected final void getFloatIcon(String link, String gameId, String lanneliaId, boolean autoLoad) {
        // When App reports restricted, nothing is requested and the stored parameters keep their
        // old values.
        if (!App.Companion.isRestricted()) {
            this.lastLink = link;
            this.lastGameId = gameId;
            this.lastLanneliaId = lanneliaId;
            this.autoLoad = autoLoad;
            // Fetched on the io scheduler and observed on the main thread; failures go to
            // onRequestError, which drops them, so loadedItems keeps its previous value.
            this.disposables.add(ApiClient.instance.getAppService().getFloatingIcons("com.example.app", link, gameId, lanneliaId, autoLoad)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> postLoadedItems(this, list), error -> onRequestError(error)));
        }
    }

    public final MutableLiveData<List<FloatIcon>> getLoadedItems() {
        return this.loadedItems;
    }

    public final MediatorLiveData<List<ILD>> getResultList() {
        return this.resultList;
    }

    public final LiveData<List<LD>> getPagedList() {
        return this.pagedList;
    }

    public final ListDataSource<LD> getDataSource() {
        return this.dataSource;
    }

    public final LiveData<ApiError> getNetworkState() {
        return this.networkState;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /** The application, as the list view models name their context. */
    public final android.content.Context getContext() {
        return getApplication();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
