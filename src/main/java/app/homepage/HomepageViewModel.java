/*
 * Builds the home page list. Topics arrive page by page through the base list view model, while a
 * recommend list and a banner list are fetched separately and kept in fields. publishList returns
 * early until both fields are non-null, and each side-load callback calls republish only when the
 * data source already holds items. convertItems flattens everything into HomeListItemData rows: a
 * banner row, a recommend row, then for each kept topic a divider, an optional header and content
 * rows chosen by its show type. Initial load, refresh and a novice-reward bus event all send the
 * exposure report.
 */
package app.homepage;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.base2.BaseListViewModel;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.model.AmwayWallEntity;
import app.model.Divider;
import app.model.Game;
import app.model.NetworkError;
import app.model.Recommend;
import app.model.Rotation;
import app.model.Topic;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;

import io.reactivex.Single;

import schedulers.RxSchedulers;

/**
 * Page elements are Topic and rows are HomeListItemData; the 10 passed to the base class matches
 * the page size that loadPage requests.
 */
public final class HomepageViewModel extends BaseListViewModel<Topic, HomeListItemData> {

    public static final Companion companion = new Companion(null);

    /**
     * Null until the first successful recommend load, which publishList treats as not ready;
     * convertItems adds no row when it is null or empty. Nothing here resets it, so a refresh
     * keeps the previous list until the new one arrives.
     */
    private List<Recommend> recommendList;

    /**
     * Follows the same rules as recommendList, for the banner row.
     */
    private List<Rotation> bannerList;

    /**
     * Sent with every exposure report; false until setExposureEnabled is called.
     */
    private boolean exposureEnabled;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public HomepageViewModel(Application application) {
        super(application, 10);
        Intrinsics.checkNotNullParameter(application, "application");
        // Each ACTION_GET_NOVICE_REWARD event on the bus resends the exposure report; the
        // subscription is added to the same disposables container as the network calls.
        getDisposables().add(RxBus.instance.toObservable(RxBusEvent.Action.ACTION_GET_NOVICE_REWARD, RxBusEvent.class).subscribe(event -> onNoviceRewardReceived(HomepageViewModel.this, event)));
    }

    private static final void onNoviceRewardReceived(HomepageViewModel this$0, RxBusEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.reportHomepageExposure();
    }

    /**
     * Static helper so the anonymous callbacks can hand a failure to the inherited handleError
     * after their own super.showError has run.
     */
    public static final void notifyError(HomepageViewModel viewModel, NetworkError error) {
        viewModel.handleError(error);
    }

    /**
     * Used by the banner callback to store the received list as given.
     */
    public static final void setBannerList(HomepageViewModel $this$bannerList, List list) {
        $this$bannerList.bannerList = list;
    }

    /**
     * Used by the recommend callback to store the received list as given.
     */
    public static final void setRecommendList(HomepageViewModel $this$recommendList, List list) {
        $this$recommendList.recommendList = list;
    }

    /**
     * Fetches the recommend list on the background scheduler and handles the result on the Android
     * main thread, so the field write and the republish below happen on the main thread.
     */
    private final void loadRecommendList() {
        getDisposables().add(ApiClient.instance.getAppService().getWelfareRecommend().subscribeOn(RxSchedulers.background()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                // On failure the field is left as it was, and the error goes to the base callback
                // first and then to handleError.
                super.showError(error);
                HomepageViewModel.notifyError(HomepageViewModel.this, error);
            }

            @Override
            public void handleData(Object obj) {
                // Untyped entry point from the callback base; the cast forwards to the typed
                // overload below.
                handleData((List) obj);
            }

            public void handleData(List<Recommend> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                // The field is written before the emptiness check, so a republish already sees the
                // new list. With no items yet, nothing is republished and the list waits for the
                // next publish.
                HomepageViewModel.setRecommendList(HomepageViewModel.this, data);
                if (!HomepageViewModel.this.getDataSource().getItems().isEmpty()) {
                    HomepageViewModel.this.republish();
                }
            }
        }));
    }

    /**
     * Starts both side loads and the exposure report before the base load, so the side requests
     * are already in flight when the first topic page is requested.
     */
    @Override
    public void loadInitial() {
        loadRecommendList();
        loadBannerList();
        reportHomepageExposure();
        super.loadInitial();
    }

    /**
     * Holds back publishing until both side lists have loaded at least once. An empty list counts
     * as loaded; only null blocks. For example, if topics arrive first while bannerList is still
     * null, this returns and nothing is published.
     */
    @Override
    public void publishList(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        if (this.recommendList == null || this.bannerList == null) {
            return;
        }
        super.publishList(listData);
    }

    /**
     * Same order as loadInitial. Once the side lists have loaded before, their old values stay in
     * the fields during the reload, so publishList does not block on refresh.
     */
    @Override
    public void refresh2() {
        loadRecommendList();
        loadBannerList();
        reportHomepageExposure();
        super.refresh2();
    }

    /**
     * Mirrors loadRecommendList for the banner endpoint, with the same threads, the same error
     * path and the same republish rule when items already exist.
     */
    public final void loadBannerList() {
        getDisposables().add(ApiClient.instance.getAppService().getWelfareRotassions().subscribeOn(RxSchedulers.background()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.showError(error);
                HomepageViewModel.notifyError(HomepageViewModel.this, error);
            }

            @Override
            public void handleData(Object obj) {
                handleData((List) obj);
            }

            public void handleData(List<Rotation> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                HomepageViewModel.setBannerList(HomepageViewModel.this, data);
                if (!HomepageViewModel.this.getDataSource().getItems().isEmpty()) {
                    HomepageViewModel.this.republish();
                }
            }
        }));
    }

    /**
     * Requests the given page with size 10 and returns the Single unsubscribed, so nothing runs
     * until it is subscribed.
     */
    @Override
    public Single<List<Topic>> loadPage(int page) {
        return ApiClient.instance.getAppService().getWelfareTopics(page, 10);
    }

    /**
     * Passes the fixed "homepage" key, two empty strings and the current exposureEnabled value to
     * the inherited getFloatIcon.
     */
    public final void reportHomepageExposure() {
        getFloatIcon("homepage", "", "", this.exposureEnabled);
    }

    public final void setExposureEnabled(boolean exposureEnabled) {
        this.exposureEnabled = exposureEnabled;
    }

    /**
     * Rebuilds the full row list on each call from listData plus the two side lists. The order is
     * banner row, recommend row, then, per topic in listData order, a divider (not at index 0), an
     * optional header and content rows. Example: banners [b], no recommends and one vertical topic
     * with two usable games gives banner, header, game, game.
     */
    @Override
    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        List list = new ArrayList();
        Collection bannerList = this.bannerList;
        if (bannerList != null && !bannerList.isEmpty()) {
            // Mask 49151 clears only bit 14, keeping the banner argument.
            list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, this.bannerList, (Game) null, 49151, (DefaultConstructorMarker) null));
        }
        List<Recommend> recommendList = this.recommendList;
        if (recommendList != null) {
            if (!recommendList.isEmpty()) {
                // Mask 65471 is 65535 minus 64, keeping only recommendList.
                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, recommendList, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65471, (DefaultConstructorMarker) null));
            }
        }
        int size = listData.size();
        // Filtered topics are skipped, but i still counts them, which matters for the divider rule
        // below.
        for (int i = 0; i < size; i++) {
            Topic topic = (Topic) listData.get(i);
            // Apart from "game" and "icon_wall", topics without atlas contents, games or amways are skipped
            if (!Intrinsics.areEqual(topic.getIndexShowType(), "game") && !Intrinsics.areEqual(topic.getIndexShowType(), "icon_wall")) {
                boolean hasAtlasContents = false;
                if (topic.getAtlasContents() != null) {
                    Collection atlasContents = topic.getAtlasContents();
                    hasAtlasContents = atlasContents != null && !atlasContents.isEmpty();
                }
                if (!hasAtlasContents && (topic.getGames() == null || topic.getGames().isEmpty())) {
                    if (topic.getAmways() == null) {
                        continue;
                    }
                    List<AmwayWallEntity> amways = topic.getAmways();
                    Intrinsics.checkNotNull(amways);
                    if (amways.isEmpty()) {
                        continue;
                    }
                }
            }
            // The test is on the position in listData, not among the kept topics. If topic 0 is
            // skipped, topic 1 still gets a divider, so a divider can directly follow the banner
            // and recommend rows. A divider is also added when the switch below adds nothing. Mask
            // 57343 keeps only divider.
            if (i != 0) {
                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, new Divider(0.0f, 0.0f, 0.0f, 7, (DefaultConstructorMarker) null), (List) null, (Game) null, 57343, (DefaultConstructorMarker) null));
            }
            String showType = topic.getIndexShowType();
            // Mask 65527 (65535 minus 8) keeps only topic, the header slot used by several cases
            // below.
            switch (showType) {
                case "vertical": {
                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                    Iterable<Game> iterable = topic.getGames();
                    if (iterable != null) {
                        // index counts every game, skipped ones included, so index 0 is always the
                        // first game in the list.
                        int index = 0;
                        for (Game game : iterable) {
                            int nextIndex = index + 1;
                            // index turns negative only after int overflow, which
                            // throwIndexOverflow reports by throwing.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Games whose download status is "off" are skipped, and so are "on"
                            // games whose apk has an empty download URL.
                            if (!Intrinsics.areEqual(game.getDownloadStatus(), "off") && (!Intrinsics.areEqual(game.getDownloadStatus(), "on") || game.getApk() == null || game.getApk().getUrl().length() != 0)) {
                                // The topic name is written onto the Game object itself before the
                                // game becomes a row.
                                game.setTopicName(topic.getTopicName());
                                // The first game of such a topic is shown as a video when it has a video URL
                                String videoUrl = null;
                                // Because index includes skipped games, a filtered-out first game
                                // means no game of this topic gets the video row.
                                if (topic.isHomepageFirstGameVideo() && index == 0 && game.getVideo() != null) {
                                    videoUrl = game.getVideo().getUrl();
                                }
                                // A null or blank URL falls back to the ordinary row. Mask 32767
                                // keeps only videoGame, and 65503 keeps only game.
                                if (videoUrl != null && !StringsKt.isBlank(videoUrl)) {
                                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, game, 32767, (DefaultConstructorMarker) null));
                                } else {
                                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, game, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65503, (DefaultConstructorMarker) null));
                                }
                            }
                            index = nextIndex;
                        }
                    }
                    break;
                }
                case "manual_time_axis":
                case "time_axis": {
                    Collection games = topic.getGames();
                    // With no games, the topic adds neither a header nor a timeline row, though
                    // its divider was already added.
                    if (games != null && !games.isEmpty()) {
                        Iterator<Game> iterator = topic.getGames().iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Game game3 = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Records the first game whose relative time equals "今天", provided
                            // toDayPosition is still negative; for manual_time_axis this also
                            // needs isIndexGameFirstLineOnlineTime. Example: relative times other,
                            // 今天, 今天 give toDayPosition 1. Because the value is stored on the
                            // Topic, a position set in an earlier pass over the same object is
                            // kept.
                            if (topic.getToDayPosition() < 0
                                    && (Intrinsics.areEqual(topic.getIndexShowType(), "manual_time_axis") && topic.isIndexGameFirstLineOnlineTime() || Intrinsics.areEqual(topic.getIndexShowType(), "time_axis"))
                                    && Intrinsics.areEqual(game3.getRelativeTime(), "今天")) {
                                topic.setToDayPosition(index);
                            }
                            if (Intrinsics.areEqual(topic.getIndexShowType(), "manual_time_axis")) {
                                // Each flag is only ever set to true here, so one game with a
                                // non-blank line turns it on for the whole topic.
                                if (!StringsKt.isBlank(game3.getFirstLine())) {
                                    topic.setShowFirstLine(true);
                                }
                                if (!StringsKt.isBlank(game3.getSecondLine())) {
                                    topic.setShowSecondLine(true);
                                }
                            }
                            index = nextIndex;
                        }
                        // Header row, then the timeline row; 65023 is 65535 minus 512, keeping
                        // only timeAxis.
                        list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                        list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, topic, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65023, (DefaultConstructorMarker) null));
                    }
                    break;
                }
                case "icon_wall": {
                    // Both rows are added only for a non-null, non-empty corner wall; 61439 keeps
                    // only iconWall.
                    if (topic.getIconCornerWall() != null) {
                        Collection collection3 = topic.getIconCornerWall();
                        Intrinsics.checkNotNull(collection3);
                        if (!collection3.isEmpty()) {
                            list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                            list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, topic, (Divider) null, (List) null, (Game) null, 61439, (DefaultConstructorMarker) null));
                        }
                    }
                    break;
                }
                case "game": {
                    // One row with no header; 64511 keeps only bigImageGame, which holds the whole
                    // topic.
                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, topic, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 64511, (DefaultConstructorMarker) null));
                    break;
                }
                case "amway": {
                    // One row with no header, carrying topic.getAmways() as returned; 63487 keeps
                    // only amwayWall.
                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, topic.getAmways(), (Topic) null, (Divider) null, (List) null, (Game) null, 63487, (DefaultConstructorMarker) null));
                    break;
                }
                case "atlas": {
                    String atlasStyle = topic.getAtlasStyle();
                    // Switches on the hash and confirms with equals, so only the exact strings
                    // match and any other style adds no rows. "single" and "horizontal" both use
                    // atlas (65407), and "rotation" uses rotationAtlas (65279), each after a
                    // header row.
                    switch (atlasStyle.hashCode()) {
                        case -902265784:
                            if (!atlasStyle.equals("single")) {
                                break;
                            } else {
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, topic, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65407, (DefaultConstructorMarker) null));
                            }
                            break;
                        case -40300674:
                            if (!atlasStyle.equals("rotation")) {
                                break;
                            } else {
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, topic, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65279, (DefaultConstructorMarker) null));
                            }
                            break;
                        case 1387629604:
                            if (!atlasStyle.equals("horizontal")) {
                                break;
                            } else {
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                                list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, topic, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65407, (DefaultConstructorMarker) null));
                            }
                            break;
                    }
                    break;
                }
                case "ranking": {
                    // Ranking topics get a single row without a header; 65519 keeps only
                    // rankingTopic.
                    list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, (Topic) null, topic, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65519, (DefaultConstructorMarker) null));
                    break;
                }
                case "horizontal": {
                    String background = topic.getBackground();
                    // A null or blank background gives a header plus a horizontalTopic row
                    // (65534). Otherwise a single horizontalBgTopic row (65533) is added with no
                    // header.
                    if (background == null || StringsKt.isBlank(background)) {
                        list.add(new HomeListItemData((Topic) null, (Topic) null, (Topic) null, topic, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65527, (DefaultConstructorMarker) null));
                        list.add(new HomeListItemData(topic, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65534, (DefaultConstructorMarker) null));
                    } else {
                        list.add(new HomeListItemData((Topic) null, topic, (Topic) null, (Topic) null, (Topic) null, (Game) null, (List) null, (Topic) null, (Topic) null, (Topic) null, (Topic) null, (List) null, (Topic) null, (Divider) null, (List) null, (Game) null, 65533, (DefaultConstructorMarker) null));
                    }
                    break;
                }
                // Other show types add nothing here, though a divider may already have been added
                // for them.
                default:
                    break;
            }
        }
        return list;
    }
}
