/*
 * Loads the category tree for one root category and publishes it, with a load state, through two
 * LiveData. loadClassify first resolves the root id, either from the stored field or, when the
 * field holds a marker value, from the home channel info. It then requests the classify tabs on
 * the io scheduler and delivers the result on the main thread. Observers see Loading, then either
 * the data followed by Success, or Error.
 */
package app.classify2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.NewClassify;

import app.util2.LogUtils;

import app.home2.HomeChannelInfo;
import app.home2.HomeChannelRepository;

import app.network2.ApiClient;

import app.base.BaseViewModel;

public final class ChannelViewModel extends BaseViewModel {

    public static final Companion Companion = new Companion(null);

    /**
     * Has no members and exists only as the Companion holder.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private String rootCategoryId = "";

    private final MutableLiveData<LoadState> loadStateLiveData = new MutableLiveData<>();

    private final MutableLiveData<NewClassify> classifyLiveData = new MutableLiveData<>();

    public ChannelViewModel(Application application) {
        super(application);
    }

    /**
     * Stores the resolved id in rootCategoryId so later loads skip the channel lookup; a null id
     * becomes an empty string.
     */
    private final String fetchRootCategoryId(HomeChannelInfo channelInfo) {
        String categoryId = channelInfo.getCategoryId();
        if (categoryId == null) {
            categoryId = "";
        }
        this.rootCategoryId = categoryId;
        return categoryId;
    }

    private final io.reactivex.SingleSource<NewClassify> requestClassify(String rootId) {
        // The request reads the rootCategoryId field, which already holds the resolved id by the
        // time the chain reaches this point.
        return ApiClient.instance.getAppService().getClassifyTabs(rootCategoryId).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * The data is set before the state, so an observer reacting to Success can already read the
     * new classify value.
     */
    private final void onClassifyLoaded(NewClassify newClassify) {
        classifyLiveData.setValue(newClassify);
        loadStateLiveData.setValue(LoadState.Success);
    }

    /**
     * The error is reported both as a state and as a toast.
     */
    private final void onClassifyError(Throwable it) {
        loadStateLiveData.setValue(LoadState.Error);
        LogUtils.showToast(it);
    }

    public final void setRootCategoryId(String rootCategoryId) {
        Intrinsics.checkNotNullParameter(rootCategoryId, "<set-?>");
        this.rootCategoryId = rootCategoryId;
    }

    public final MutableLiveData<NewClassify> getClassifyLiveData() {
        return classifyLiveData;
    }

    public final MutableLiveData<LoadState> getLoadStateLiveData() {
        return loadStateLiveData;
    }

    public final String getRootCategoryId() {
        return rootCategoryId;
    }

    public final void loadClassify() {
        io.reactivex.disposables.Disposable disposable;
        // setValue is used here, so loadClassify has to be called on the main thread.
        loadStateLiveData.setValue(LoadState.Loading);
        // "__not_load_channel" means the root category id has to be taken from the home channel info first
        io.reactivex.Single<String> source = Intrinsics.areEqual(rootCategoryId, "__not_load_channel") ? HomeChannelRepository.instance.fetchHomeChannelInfo().map(it -> fetchRootCategoryId(it)) : io.reactivex.Single.just(rootCategoryId);

        // The result is observed on the thread from io.reactivex.android.schedulers.AndroidSchedulers.mainThread(); the disposable is registered so it
        // is disposed together with the view model.
        disposable = source
                .flatMap(it -> requestClassify(it))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> onClassifyLoaded(it),
                        it -> onClassifyError(it));
        addDisposable(disposable);
    }
}
