/*
 * Loads a topic's game list, optionally preceded by the topic's own detail. loadInitial and
 * refresh2 both go through loadTopicDetail. That method fetches the topic only when keyData is
 * null, then starts the base class's initial list load. convertItems puts the stored topic first
 * and the filtered games after it. The topic id, name and key data must be set before the first
 * load.
 */
package app.topic;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.network2.ErrorHandlingCallback;
import app.network2.RetrofitHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;

import app.util2.MacUtils;

import app.model.Game;
import app.model.IconWallItemList;
import app.model.NetworkError;
import app.model.Topic;

import app.base2.ApiError;
import app.base2.BaseListViewModel;

public final class TopicDetailViewModel extends BaseListViewModel<Game, IconWallItemList> {

    /**
     * Set only by a successful fetch whose top value is non-null. convertItems reads it to build
     * the leading topic row.
     */
    private Topic topicDetail;
    private String topicId = "";
    private String topicName = "";
    private String keyData;

    public TopicDetailViewModel(Application application) {
        super(application, 20);
    }

    private void loadTopicDetail() {
        if (keyData == null) {
            getDisposables().add(RetrofitHelper.INSTANCE.getAppService().getTopics(topicId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeWith(new ErrorHandlingCallback<Topic>() {
                        @Override
                        public void handleData(Topic data) {
                            if (data.getTop() != null) {
                                setTopicDetail(data);
                            }
                            // The list loads after any successful fetch. If the topic has no top
                            // value, the list simply has no topic row.
                            reloadList();
                        }

                        @Override
                        public void showError(NetworkError error) throws JSONException {
                            super.showError(error);
                            // A failed fetch runs the default error display and does not start the
                            // list. The list's network state then becomes success when the device
                            // is offline, or an ERROR carrying the error's description otherwise.
                            if (!MacUtils.isNetworkConnected(TopicDetailViewModel.this.getApplication())) {
                                TopicDetailViewModel.this.getDataSource().getNetworkState().postValue(ApiError.Companion.success());
                            } else {
                                TopicDetailViewModel.this.getDataSource().getNetworkState().postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                            }
                        }
                    }));
        } else {
            // When keyData is present, the topic fetch is skipped entirely.
            reloadList();
        }
    }

    private void reloadList() {
        // Calls the base implementation directly, because this class's loadInitial override would
        // route back into loadTopicDetail.
        super.loadInitial();
    }

    @Override
    public void loadInitial() {
        loadTopicDetail();
    }

    @Override
    public void refresh2() {
        super.refresh2();
        loadTopicDetail();
    }

    public final Topic getTopicDetail() {
        return topicDetail;
    }

    public final String getTopicName() {
        return topicName;
    }

    public final void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public final void setTopicDetail(Topic topicDetail) {
        this.topicDetail = topicDetail;
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    @Override
    public io.reactivex.Single<List<Game>> loadPage(int page) {
        return RetrofitHelper.INSTANCE.getAppService().getTopicGameList(topicId, keyData, page, getPageSize());
    }

    @Override
    public List<IconWallItemList> convertItems(List<Game> listData) {
        List<IconWallItemList> result = new ArrayList<>();
        Topic detail = topicDetail;
        if (detail != null) {
            // The topic row is built with 1 as the third argument, and game rows with 2.
            result.add(new IconWallItemList(null, detail, 1, null));
        }
        for (Game item : listData) {
            // hide games that are switched off, and listed ones whose apk has no download url
            if (!Intrinsics.areEqual(item.getStatus(), "off")
                    && (!Intrinsics.areEqual(item.getStatus(), "on") && !Intrinsics.areEqual(item.getStatus(), "demo_download")
                    || item.getApk() == null
                    || item.getApk().getUrl().length() != 0)) {
                // Example: status "on" with an apk url of "" is dropped. Status "on" with no apk
                // is kept, and so is any status other than off, on or demo_download.
                result.add(new IconWallItemList(item, null, 2, null));
            }
        }
        return result;
    }
}
