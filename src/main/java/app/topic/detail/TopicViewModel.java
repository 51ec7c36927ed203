/*
 * Loads a topic's header record and then its paged game list, and turns each page into list items
 * with the header first. loadInitial and refresh2 both start with requestTopic. Its success stores
 * the topic and then calls the base loadInitial through loadBase, so convertItems already sees the
 * topic.
 */
package app.topic.detail;

import android.app.Application;

import app.base2.ApiError;
import app.base2.BaseListViewModel;
import app.model.Game;
import app.model.IconWallItemList;
import app.model.NetworkError;
import app.model.Topic;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.MacUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;

import io.reactivex.Single;

import schedulers.RxSchedulers;

public final class TopicViewModel extends BaseListViewModel<Game, IconWallItemList> {
    private Topic topic;

    private String topicName = "";

    private String topicId = "";

    public TopicViewModel(Application application) {
        // The page size of 20 goes to the base class and is read back by loadPage through
        // getPageSize.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Calls the base loadInitial directly, because this.loadInitial would only restart
     * requestTopic.
     */
    private final void loadBase() {
        super.loadInitial();
    }

    // Loads the topic header first, then the game list
    private final void requestTopic() {
        getDisposables().add(ApiClient.instance.getAppService().getTopics(topicId).subscribeOn(RxSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Topic>() {
            @Override
            public void handleData(Topic data) {
                Intrinsics.checkNotNullParameter(data, "data");
                TopicViewModel.this.setTopic(data);
                TopicViewModel.this.loadBase();
            }

            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                // After a failed header request the game list is not loaded. With no network, the
                // state is set to success instead of an error; otherwise it carries the error's
                // description.
                if (!MacUtils.isNetworkAvailable(TopicViewModel.this.getApplication())) {
                    TopicViewModel.this.getDataSource().getNetworkState().setValue(ApiError.Companion.success());
                } else {
                    TopicViewModel.this.getDataSource().getNetworkState().setValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                }
            }
        }));
    }

    @Override
    public void loadInitial() {
        requestTopic();
    }

    @Override
    public void refresh2() {
        super.refresh2();
        requestTopic();
    }

    public final Topic getTopic() {
        return topic;
    }

    public final void setTopic(Topic topic) {
        this.topic = topic;
    }

    public final void setTopicId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        topicId = str;
    }

    public final void setTopicName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        topicName = str;
    }

    @Override
    public Single<List<Game>> loadPage(int page) {
        // The second argument is always null here.
        return ApiClient.instance.getAppService().getTopicGameList(topicId, null, page, getPageSize());
    }

    // Puts the topic header first and leaves out games that cannot be offered for download
    @Override
    public List<IconWallItemList> convertItems(List<Game> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        ArrayList arrayList = new ArrayList();
        if (topic != null) {
            arrayList.add(new IconWallItemList(null, topic, 1, null));
        }
        for (Game game : listData) {
            // A game is dropped when its status is off, or when it is on or demo_download with an
            // apk whose URL is empty. A status of on with no apk, or any other status, is kept.
            // Each call prepends the header whenever topic is set.
            if (!Intrinsics.areEqual(game.getDownloadStatus(), "off") && (!Intrinsics.areEqual(game.getDownloadStatus(), "on") && !Intrinsics.areEqual(game.getDownloadStatus(), "demo_download") || game.getApk() == null || !game.getApk().getUrl().isEmpty())) {
                arrayList.add(new IconWallItemList(game, null, 2, null));
            }
        }
        return arrayList;
    }
}
