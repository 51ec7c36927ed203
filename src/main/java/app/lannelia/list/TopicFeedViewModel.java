/*
 * Drives a paged topic feed. The base list class asks for pages through loadPage and turns each
 * batch into rows through convertItems, which expands each topic into header, body or card rows
 * according to its content type and show type. A second, separately paged list of games is fetched
 * by loadNextPage, and convertItems appends those games after the rows it builds. The pendingLoad
 * flag decides whether loadMore pages that game list or the base topic list. refresh2 and
 * changeListType reset page, bottomFilterItems, filterReachedEnd and filterGeneration together, so
 * late responses from an earlier filter are discarded.
 */
package app.lannelia.list;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiError;
import app.base2.BaseListViewModel;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.model.Atlas;
import app.model.Game;
import app.model.NetworkError;
import app.model.Recommend;
import app.model.Topic;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;
import app.util2.MacUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 板块话题页：加载话题内容与底部筛选游戏，并转换为列表项。
 */
public final class TopicFeedViewModel extends BaseListViewModel<Topic, LanneliaItem> {

    /**
     * Declares no members, only the constructor-marker overload.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set to TRUE each time a download-size update arrives on the bus, so observers can redraw.
     */
    private MutableLiveData<Boolean> refreshEvent = new MutableLiveData<>();
    private MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> atlasLiveData = new MutableLiveData<>();
    /**
     * Stays empty until setTopicId is called. loadPage, loadTitle and both float-icon requests all
     * send it.
     */
    private String topicId = "";
    private boolean showHeader;
    /**
     * When true, loadMore pages the bottom game list instead of the topic list. refresh2 sets it
     * back to false.
     */
    private boolean pendingLoad;
    /**
     * Grows across filter pages and is emptied only by refresh2 and changeListType.
     */
    private final ArrayList<Game> bottomFilterItems = new ArrayList<>();
    private String filterKey = "";
    private String listType = "";
    /**
     * One-based page index for the filter game list only. loadPage gets its own page number from
     * the base class.
     */
    private int page = 1;
    /**
     * Once true, convertItems stops posting to atlasLiveData. It becomes true only when an atlas
     * topic is the first entry of a converted batch, and nothing in this class resets it.
     */
    private boolean atlasHandled;
    private boolean filterReachedEnd;
    /**
     * Increased on every reset of the filter list. A filter response whose captured value no
     * longer matches is ignored.
     */
    private int filterGeneration;

    public TopicFeedViewModel(Application application) {
        super(application, 10);
        // The subscription is added to the shared disposables, so it is released together with the
        // other requests.
        getDisposables().add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent.class).subscribe(event -> collectList(this, event)));
    }

    /**
     * Static bridge for the bus lambda. The event payload is not read.
     */
    private static final void collectList(TopicFeedViewModel viewModel, RxBusEvent event) {
        viewModel.markRefreshed();
    }

    /**
     * These static accessors let the anonymous callback in loadNextPage read and advance page.
     */
    public static final int getPage(TopicFeedViewModel viewModel) {
        return viewModel.page;
    }

    public static final void setPage(TopicFeedViewModel viewModel, int page) {
        viewModel.page = page;
    }

    // 加载底部筛选游戏的下一页
    private final void loadNextPage() {
        ApiError networkState = (ApiError) getDataSource().getNetworkState().getValue();
        ApiError.Status currentStatus = networkState != null ? networkState.getStatus() : null;
        ApiError.Status loading = ApiError.Status.LOADING;
        // Returns without doing anything while either the data source's network state or the
        // initial-load state is LOADING, so filter requests never overlap a running load.
        if (currentStatus != loading) {
            ApiError initialState = (ApiError) getInitialState().getValue();
            if ((initialState != null ? initialState.getStatus() : null) != loading) {
                // Marks the state as loading before the request is sent, which is what the check
                // above tests on the next call.
                getDataSource().getNetworkState().postValue(new ApiError(loading, null, null, 6, null));
                // Captured so handleData can tell whether a reset happened while this request was
                // in flight.
                final int generation = this.filterGeneration;
                getDisposables().add(ApiClient.instance.getAppService().getTopicGameList(this.filterKey, this.listType, this.page, 20).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<List<Game>>() {
                    @Override
                    public void showError(NetworkError error) throws JSONException {
                        super.showError(error);
                        // Posts either the no-network state or an error carrying the server
                        // description. Page and items are left unchanged, so the next loadMore
                        // asks for the same page again.
                        if (!MacUtils.isNetworkAvailable(TopicFeedViewModel.this.getApplication())) {
                            TopicFeedViewModel.this.getDataSource().getNetworkState().postValue(ApiError.Companion.getNoNetwork());
                        } else {
                            TopicFeedViewModel.this.getDataSource().getNetworkState().postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), null, 4, null));
                        }
                    }

                    @Override
                    public void handleData(List<Game> data) {
                        // SUCCESS is posted before the generation check, so even a discarded
                        // response ends the loading state and lets the next request through.
                        TopicFeedViewModel.this.getDataSource().getNetworkState().postValue(new ApiError(ApiError.Status.SUCCESS, null, null, 6, null));
                        if (generation != TopicFeedViewModel.this.filterGeneration) {
                            return;
                        }
                        // A full page of 20 moves on to the next page, while a shorter or empty
                        // page marks the end. For example, 20 games on page 1 set page to 2; 7
                        // games on page 2 set both end flags and post REACH_THE_END.
                        if (!data.isEmpty() && data.size() >= 20) {
                            TopicFeedViewModel viewModel = TopicFeedViewModel.this;
                            TopicFeedViewModel.setPage(viewModel, TopicFeedViewModel.getPage(viewModel) + 1);
                        } else {
                            TopicFeedViewModel.this.getDataSource().setReachedEnd(true);
                            TopicFeedViewModel.this.filterReachedEnd = true;
                            TopicFeedViewModel.this.getDataSource().getNetworkState().postValue(new ApiError(ApiError.Status.REACH_THE_END, null, null, 6, null));
                        }
                        // The games are added even on the final short page, so its last items
                        // still appear.
                        TopicFeedViewModel.this.getBottomFilterItems().addAll(data);
                        TopicFeedViewModel.this.republish();
                    }
                }));
            }
        }
    }

    private final void markRefreshed() {
        this.refreshEvent.postValue(Boolean.TRUE);
    }

    @Override
    public void loadInitial() {
        super.loadInitial();
        // The float-icon request is sent after the base load starts, with the current topicId and
        // showHeader.
        getFloatIcon("lannelia", "", this.topicId, this.showHeader);
    }

    @Override
    public void loadMore() {
        // In filter mode nothing is fetched once filterReachedEnd is set. Otherwise paging goes to
        // the base topic list.
        if (this.pendingLoad) {
            if (!this.filterReachedEnd) {
                loadNextPage();
            }
        } else {
            super.loadMore();
        }
    }

    @Override
    public void refresh2() {
        // Resets the whole filter state and increases the generation so any in-flight filter
        // response is dropped. Clearing pendingLoad returns loadMore to topic paging before the
        // base refresh runs.
        this.page = 1;
        this.bottomFilterItems.clear();
        this.filterReachedEnd = false;
        this.filterGeneration++;
        this.pendingLoad = false;
        getFloatIcon("lannelia", "", this.topicId, this.showHeader);
        super.refresh2();
    }

    public final MutableLiveData<String> getTitleLiveData() {
        return this.titleLiveData;
    }

    public final ArrayList<Game> getBottomFilterItems() {
        return this.bottomFilterItems;
    }

    public final MutableLiveData<Boolean> getRefreshEvent() {
        return this.refreshEvent;
    }

    public final MutableLiveData<Boolean> getAtlasLiveData() {
        return this.atlasLiveData;
    }

    /**
     * Applies the same filter reset as refresh2 without refreshing the topic list, then asks for
     * page 1 at once. If a load is already marked LOADING, the guard in loadNextPage skips this
     * request.
     */
    public final void changeListType(String type) {
        this.listType = type;
        this.page = 1;
        this.bottomFilterItems.clear();
        this.filterReachedEnd = false;
        this.filterGeneration++;
        loadNextPage();
    }

    public final void loadTitle() {
        getDisposables().add(ApiClient.instance.getAppService().getLannelia(this.topicId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void handleData(ResponseBody data) throws IOException, JSONException {
                // Reads the "name" field of the response object. If the field is missing or the
                // body is not valid JSON, a JSONException is thrown, which this method declares.
                TopicFeedViewModel.this.getTitleLiveData().postValue(new JSONObject(data.string()).getString("name"));
            }
        }));
    }

    public final void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public final void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public final boolean getPendingLoad() {
        return this.pendingLoad;
    }

    public final void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    public final void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public io.reactivex.Single<List<Topic>> loadPage(int page) {
        // Asks for 10 topics per page. The page number comes from the base class, not from the
        // filter page field.
        return ApiClient.instance.getAppService().getTopicList(this.topicId, page, 10);
    }

    @Override
    public List<LanneliaItem> convertItems(List<Topic> listData) {
        // Walks the batch in order and appends zero or more rows per topic, so the row count need
        // not match the topic count. After the loop it appends the accumulated filter games.
        List<LanneliaItem> list = new ArrayList<>();
        int size = listData.size();
        for (int i = 0; i < size; i++) {
            Topic topic = listData.get(i);
            switch (topic.getContentType()) {
                case "recommendation": {
                    List<Recommend> recommends = topic.getSecondaryData();
                    // Splits recommendations by count. 1–4 give one row holding all of them; 5–7
                    // give one row of the first five; 8–9 give two rows of four; 10 or more give
                    // two rows of five. For example, 12 recommendations yield rows for indexes 0–4
                    // and 5–9, and the last two are not shown.
                    if (recommends != null && !recommends.isEmpty()) {
                        int count = recommends.size();
                        if (5 <= count && count < 8) {
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends.subList(0, 5), null, null, null, null, null, null, null, null, null, 65471, null));
                        } else if (8 <= count && count < 10) {
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends.subList(0, 4), null, null, null, null, null, null, null, null, null, 65471, null));
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends.subList(4, 8), null, null, null, null, null, null, null, null, null, 65471, null));
                        } else if (count >= 10) {
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends.subList(0, 5), null, null, null, null, null, null, null, null, null, 65471, null));
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends.subList(5, 10), null, null, null, null, null, null, null, null, null, 65471, null));
                        } else {
                            list.add(new LanneliaItem(null, null, null, null, null, null, recommends, null, null, null, null, null, null, null, null, null, 65471, null));
                        }
                    }
                    break;
                }
                case "bottom_list":
                    // A bottom_list topic always gives exactly one row, with no check on its
                    // contents.
                    list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, null, null, topic, null, null, null, 61439, null));
                    break;
                case "rotation": {
                    Collection<?> primaryData = topic.getPrimaryData();
                    if (primaryData != null && !primaryData.isEmpty()) {
                        // A rotation row is added only when primary data is non-empty.
                        list.add(new LanneliaItem(null, null, null, null, null, topic.getPrimaryData(), null, null, null, null, null, null, null, null, null, null, 65503, null));
                    }
                    break;
                }
                case "list": {
                    // Except for the game and icon_wall show types, a list topic is skipped when
                    // both its atlas contents and its games are null or empty.
                    if (!Intrinsics.areEqual(topic.getIndexShowType(), "game") && !Intrinsics.areEqual(topic.getIndexShowType(), "icon_wall")) {
                        List<Atlas> atlasContents = topic.getAtlasContents();
                        if (atlasContents == null || atlasContents.isEmpty()) {
                            List<Game> games = topic.getGames();
                            if (games == null || games.isEmpty()) {
                                break;
                            }
                        }
                    }
                    switch (topic.getIndexShowType()) {
                        case "vertical": {
                            list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                            // This is the same topic object as topic, read again from the batch.
                            List<Game> games = listData.get(i).getGames();
                            if (games != null) {
                                int index = 0;
                                for (Game game : games) {
                                    // Writes the topic name into each Game object, changing the
                                    // instance shared with the topic.
                                    game.setTopicName(topic.getTopicName());
                                    // 首个游戏有视频时以视频样式展示
                                    boolean showVideo = false;
                                    // Only the first game can use the video style, and only when
                                    // the topic flag is on and the video URL is non-blank; every
                                    // other game gets the normal game row.
                                    if (topic.isHomepageFirstGameVideo() && index == 0 && game.getVideo() != null) {
                                        String url = game.getVideo().getUrl();
                                        showVideo = url != null && !StringsKt.isBlank(url);
                                    }
                                    if (showVideo) {
                                        list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, game, null, 49151, null));
                                    } else {
                                        list.add(new LanneliaItem(null, null, null, null, game, null, null, null, null, null, null, null, null, null, null, null, 65519, null));
                                    }
                                    index++;
                                }
                            }
                            break;
                        }
                        case "manual_time_axis":
                        case "time_axis": {
                            List<Game> games = topic.getGames();
                            if (games != null && !games.isEmpty()) {
                                int index = 0;
                                for (Game game : topic.getGames()) {
                                    // 记录“今天”所在的位置
                                    if (topic.getToDayPosition() < 0 && ((Intrinsics.areEqual(topic.getIndexShowType(), "manual_time_axis") && topic.isIndexGameFirstLineOnlineTime()) || Intrinsics.areEqual(topic.getIndexShowType(), "time_axis")) && Intrinsics.areEqual(game.getRelativeTime(), "\u4eca\u5929")) {
                                        topic.setToDayPosition(index);
                                    }
                                    if (Intrinsics.areEqual(topic.getIndexShowType(), "manual_time_axis")) {
                                        // Once any game has a non-blank line, the matching flag is
                                        // set to true. Nothing here sets it back to false.
                                        if (!StringsKt.isBlank(game.getFirstLine())) {
                                            topic.setShowFirstLine(true);
                                        }
                                        if (!StringsKt.isBlank(game.getSecondLine())) {
                                            topic.setShowSecondLine(true);
                                        }
                                    }
                                    index++;
                                }
                                // The header and timeline rows are added only when the topic has
                                // at least one game.
                                list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                                list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, topic, null, null, null, null, null, null, 65023, null));
                            }
                            break;
                        }
                        case "game":
                            list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, topic, null, null, null, null, null, 64511, null));
                            break;
                        case "amway":
                            // One row is added whatever getAmways returns, including null or an
                            // empty list.
                            list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, null, topic.getAmways(), null, null, null, null, 63487, null));
                            break;
                        case "horizontal":
                            list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                            list.add(new LanneliaItem(topic, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65534, null));
                            break;
                        case "ranking":
                            list.add(new LanneliaItem(null, null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, 65527, null));
                            break;
                        case "atlas": {
                            // Fires only for an atlas topic at index 0 of this batch. When the
                            // atlas topic appears later in the batch, the flag stays false, so a
                            // later batch can still fire it.
                            if (!this.atlasHandled) {
                                boolean firstSection = i == 0;
                                this.atlasHandled = firstSection;
                                if (firstSection) {
                                    this.atlasLiveData.postValue(Boolean.TRUE);
                                }
                            }
                            switch (topic.getAtlasStyle()) {
                                case "card_image": {
                                    List<Atlas> atlasContents = topic.getAtlasContents();
                                    if (atlasContents != null) {
                                        // Uses only the first atlas entry, and only if it links to
                                        // a game that has game data. A null card content is passed
                                        // on as an empty string.
                                        Atlas atlas = CollectionsKt.firstOrNull(atlasContents);
                                        if (atlas != null && Intrinsics.areEqual(atlas.getLinkType(), "game")) {
                                            Game game = atlas.getGameData();
                                            if (game != null) {
                                                String cardContent = atlas.getCardContent();
                                                list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, new CardBigImageData(topic, atlas.getImage(), cardContent == null ? "" : cardContent, game), 32767, null));
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "single":
                                    list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                                    list.add(new LanneliaItem(null, null, null, null, null, null, null, topic, null, null, null, null, null, null, null, null, 65407, null));
                                    break;
                                case "horizontal":
                                    list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                                    list.add(new LanneliaItem(null, null, null, null, null, null, null, topic, null, null, null, null, null, null, null, null, 65407, null));
                                    break;
                                case "rotation":
                                    list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                                    list.add(new LanneliaItem(null, null, null, null, null, null, null, null, topic, null, null, null, null, null, null, null, 65279, null));
                                    break;
                                default:
                                    break;
                            }
                            break;
                        }
                        case "icon_wall":
                            // Adds a header row and a wall row only when the corner-wall list is
                            // non-empty.
                            if (topic.getIconCornerWall() != null && !topic.getIconCornerWall().isEmpty()) {
                                list.add(new LanneliaItem(null, null, topic, null, null, null, null, null, null, null, null, null, null, null, null, null, 65531, null));
                                list.add(new LanneliaItem(null, null, null, null, null, null, null, null, null, null, null, null, null, topic, null, null, 57343, null));
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // The filter games come after every topic row of this batch. Each one gets the same fixed
        // topic name and the normal game row.
        if (!this.bottomFilterItems.isEmpty()) {
            for (Game game : this.bottomFilterItems) {
                game.setTopicName("\u5e95\u90e8\u7b5b\u9009");
                list.add(new LanneliaItem(null, null, null, null, game, null, null, null, null, null, null, null, null, null, null, null, 65519, null));
            }
        }
        return list;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
