/*
 * Holds one game's detail and turns it into the ordered list of PopupHolder rows that the detail
 * page observes through items. loadGameDetail fetches the game by gameId, which must be set first,
 * and caches it in detail. Each successful fetch posts a list, then loads related dorsania
 * entries, trims them to three, stores them on the cached game and posts a second list, then loads
 * floating icons. buildItems is the only method that posts a built list: fixed sections in a set
 * order, then welfare rows spliced in by group, then advertisements and a closing feedback row.
 * Request errors reach observers through getError, feedback results through submitResult, and
 * appointment bus events are forwarded to analytics.
 */
package app.gamedetail2;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.Dorsania;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;

import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.event.AnalyticsEvents;
import bus.RxBus;

import io.reactivex.schedulers.Schedulers;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.collections.CollectionsKt;

import app.model.Article;
import app.model.Comment;
import app.model.CommentStatus;
import app.model.Game;
import app.model.FloatIcon;
import app.model.NetworkError;
import app.base2.ApiError;
import app.model.PopupHolder;
import app.model.RowData;
import app.model.Topic;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import app.base.BaseViewModel;

public final class GameDetailViewModel extends BaseViewModel {
    /**
     * Every request here (detail, related dorsania, float icons) and the analytics event read
     * this, so setGameId must run before loadGameDetail.
     */
    private String gameId = "";
    /**
     * While null, loadGameDetail goes to the network; once set, it only rebuilds the list from
     * this object. Related dorsania entries are written into it after they arrive.
     */
    private Game detail;
    private String gameName = "";
    /**
     * Gets a fresh list on each rebuild, and null when the detail request fails.
     */
    private MutableLiveData<List<PopupHolder>> items = new MutableLiveData();
    /**
     * True after a feedback request succeeds, false after it fails; set on the main thread.
     */
    private final MutableLiveData<Boolean> submitResult = new MutableLiveData();

    public GameDetailViewModel(Application application) {
        super(application);
        // Appointment and cancellation events share one handler, which logs the same appoint_game
        // event for both. The subscription sits in the shared disposables, like every request in
        // this class.
        this.getDisposables().add(Observable.merge(RxBus.INSTANCE.observe(AnalyticsEvents.GameAppointEvent.class), RxBus.INSTANCE.observe(AnalyticsEvents.GameAppointCancelEvent.class)).subscribe(event -> {
            onAppointEvent(this, event);
        }));
    }

    private final void loadRelatedGames() {
        // Requests at most three dorsania entries for gameId, on a background scheduler, with the
        // result delivered on the main thread.
        this.getDisposables().add(ApiClient.INSTANCE.getAppService().getGamesLibaosStatus(this.gameId, 1, 3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((libaos) -> {
            // Runs on the main thread and rebuilds the whole list, so the related entries appear
            // in a second post after the one made from the bare detail.
            applyRelatedGames(this, libaos);
        }, (throwable) -> {
            // A failure is only printed; the list built from the bare detail stays as it was.
            logError(throwable);
        }));
    }

    /**
     * Caps the entries at three: with five returned, end is min(5, 3) = 3 and entries 0 to 2 are
     * stored; with two, end is 2. subList is a view over the returned list. With no cached detail
     * nothing is stored, and buildItems(null) posts nothing.
     */
    private static final void applyRelatedGames(GameDetailViewModel viewModel, List libaos) {
        Game detail = viewModel.detail;
        if (detail != null) {
            int size = libaos.size();
            int end = libaos.size() <= 3 ? size : 3;
            detail.setDorsania(libaos.subList(0, end));
        }

        viewModel.buildItems(viewModel.detail);
    }

    private static final void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Returns true at the first row whose group is above zero. Returns false for an empty list, or
     * when every group is zero or negative. buildItems uses it to decide whether a top placeholder
     * row is needed for positive welfare rows to sit below.
     */
    private final boolean hasPositiveTag(List<? extends RowData> rows) {
        Iterator rowIterator = rows.iterator();

        RowData row;
        do {
            if (!rowIterator.hasNext()) {
                return false;
            }

            row = (RowData)rowIterator.next();
        } while(row.getGroup() <= 0);

        return true;
    }

    /**
     * Maps a known article classify key to its localized string resource. Any other key is
     * returned unchanged, and null becomes the empty string.
     */
    private final String getTypeLabel(String type) {
        Application context = this.getApplication();
        String label;
        String text;
        // 类型为空时按空字符串处理
        switch(type == null ? "" : type) {
            case "novice":
                text = ((App)context).getString(R.string.novice);
                label = text;
                break;
            case "rank":
                text = ((App)context).getString(R.string.rank);
                label = text;
                break;
            case "notice":
                text = ((App)context).getString(R.string.notice);
                label = text;
                break;
            case "higher":
                text = ((App)context).getString(R.string.higher);
                label = text;
                break;
            case "column":
                text = ((App)context).getString(R.string.column);
                label = text;
                break;
            case "news":
                text = ((App)context).getString(R.string.news);
                label = text;
                break;
            case "talk":
                text = ((App)context).getString(R.string.talk);
                label = text;
                break;
            case "middle":
                text = ((App)context).getString(R.string.middle);
                label = text;
                break;
            case "activity":
                text = ((App)context).getString(R.string.activity);
                label = text;
                break;
            case "evaluation":
                text = ((App)context).getString(R.string.evaluation);
                label = text;
                break;
            case "no_classify":
                text = ((App)context).getString(R.string.no_classify);
                label = text;
                break;
            default:
                // A key already replaced by its label in an earlier build lands here and passes
                // through as is, unless the label happens to equal a key.
                label = type == null ? "" : type;
        }

        return label;
    }

    /**
     * The event object is ignored, so appointment and cancellation are tracked identically.
     */
    private static final void onAppointEvent(GameDetailViewModel viewModel, Object event) {
        viewModel.logAppointEvent();
    }

    /**
     * Public static wrappers that the detail callback calls with GameDetailViewModel.this.
     */
    public static final void applyDetail(GameDetailViewModel viewModel, Game game) {
        viewModel.buildItems(game);
    }

    public static final void refreshRelated(GameDetailViewModel viewModel) {
        viewModel.loadRelatedGames();
    }

    /**
     * Builds the whole page as a new list and posts it; a null game posts nothing. Sections are
     * appended in a fixed order: notice area, top text, introduction, comments, game info, update
     * content, articles, dorsania, servers. Welfare rows are then inserted at computed indexes,
     * and advertisements and feedback come last. The game itself is modified: positions of
     * comments, dorsania, welfare rows, top text and the game are written back, and article
     * classify keys are replaced by labels.
     */
    private final void buildItems(Game game) {
        if (game != null) {
            ArrayList list = new ArrayList();
            // Welfare rows are counted per group first, because the position each row gets (first,
            // middle or last) depends on how many rows share its group.
            int positiveSize = 0;
            int zeroSize = 0;
            int negativeSize = 0;
            if (game.getWelfareContent() != null && !game.getWelfareContent().isEmpty()) {
                Iterator welfareIterator = game.getWelfareContent().iterator();

                while(welfareIterator.hasNext()) {
                    RowData rowData = (RowData)welfareIterator.next();
                    if (rowData.getGroup() > 0) {
                        ++positiveSize;
                    } else if (rowData.getGroup() == 0) {
                        ++zeroSize;
                    } else {
                        ++negativeSize;
                    }
                }
            }

            if (game.getNotices() != null && !game.getNotices().isEmpty()) {
                ArrayList noticeList = new ArrayList();

                for (RowData rowData : game.getNotices()) {
                    // A notice is kept only if its status is on and its hide time is either 0 (no
                    // hide time) or not yet below the current TimeUtils.getTime() value.
                    if (Intrinsics.areEqual(rowData.getStatus(), "on")) {
                        if (rowData.getHideTime() == 0L) {
                            noticeList.add(rowData);
                        } else if (rowData.getHideTime() != 0L && rowData.getHideTime() >= TimeUtils.getTime()) {
                            noticeList.add(rowData);
                        }
                    }
                }

                // Sorting by ascending weight and then reversing puts the heaviest notice first:
                // weights [1, 5, 3] become [5, 3, 1].
                if (noticeList.size() > 1) {
                    CollectionsKt.sortWith(noticeList, new ServerOrderComparator());
                }

                CollectionsKt.reverse(noticeList);
                // The notice holder takes index 0 even when filtering left its list empty.
                list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                        null, null, null, noticeList, null, null, 57343, null));
            } else if (game.getTopText() != null && !StringsKt.isBlank(game.getTopText().getText()) || game.getWelfareContent() != null && this.hasPositiveTag(game.getWelfareContent())) {
                // Without notices, an empty notice holder still takes index 0 when there is top
                // text or a positive welfare row. The welfare insertion below relies on that row:
                // positive rows go in from index 1, or from index 2 after top text at index 1.
                list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                        null, null, null, new ArrayList(), null, null, 57343, null));
            }

            // Top text always lands at index 1 when present, because one of the two branches above
            // has already filled index 0 in that case.
            if (game.getTopText() != null && !StringsKt.isBlank(game.getTopText().getText())) {
                list.add(new PopupHolder(game.getTopText(), null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65534, null));
            }

            // The introduction header appears if there are images or a non-blank introduction;
            // each of those is then added as its own row below.
            if (game.getImages() != null && !game.getImages().isEmpty() || !StringsKt.isBlank(game.getIntroduction())) {
                list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.game_introduction), null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65531, null));
            }

            if (game.getImages() != null && !game.getImages().isEmpty()) {
                list.add(new PopupHolder(null, null, null, null, game.getImages(), null, null, null, null, null,
                        null, null, null, null, null, null, 65519, null));
            }

            if (!StringsKt.isBlank(game.getIntroduction())) {
                list.add(new PopupHolder(null, null, null, null, null, game.getIntroduction(), null, null, null, null,
                        null, null, null, null, null, null, 65503, null));
            }

            CommentStatus commentStatus;
            Iterator iterator;
            // Comments show only if the list is non-empty and the comment status is not hide; a
            // missing status counts as shown.
            if (game.getComments() != null && !game.getComments().isEmpty() && !Intrinsics.areEqual("hide", (commentStatus = game.getComment()) != null ? commentStatus.getStatus() : null)) {
                list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.user_comment), null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65531, null));
                iterator = game.getComments().iterator();

                int commentIndex;
                for(commentIndex = 0; iterator.hasNext(); ++commentIndex) {
                    Comment comment = (Comment)iterator.next();
                    // The first comment gets position 0 and every later one 1, so three comments
                    // become 0, 1, 1.
                    if (commentIndex == 0) {
                        comment.setPosition(0);
                    } else {
                        comment.setPosition(1);
                    }

                    list.add(new PopupHolder(null, null, null, null, null, null, comment, null, null, null,
                            null, null, null, null, null, null, 65471, null));
                }

                list.add(new PopupHolder(null, null, null, null, null, null, null, CommonExtensionsKt.getAppString(R.string.see_all_comment), null, null,
                        null, null, null, null, null, null, 65407, null));
            }

            list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.game_info), null, null, null, null, null, null, null,
                    null, null, null, null, null, null, 65531, null));
            // Kept in a variable so its index can be found later; zero-group welfare rows are
            // inserted directly after it.
            PopupHolder gameItem = new PopupHolder(null, null, null, null, null, null, null, null, game, null,
                    null, null, null, null, null, null, 65279, null);
            list.add(gameItem);
            // Shown only when the update text is non-blank and its status is not off; a null
            // status counts as not off.
            if (game.getUpdateContent() != null && (!StringsKt.isBlank(game.getUpdateContent().getContent()) && !Intrinsics.areEqual(game.getUpdateContent().getStatus(), "off"))) {
                list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.update_content), null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65531, null));
                list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, game.getUpdateContent(), 32767, null));
            }

            if (game.getArticles() != null && !game.getArticles().isEmpty()) {
                list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.information_strategy), null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65531, null));
                iterator = game.getArticles().iterator();

                while(iterator.hasNext()) {
                    Article article = (Article)iterator.next();
                    // The label is written back into each article, so the article list handed to
                    // the row below carries display text rather than keys.
                    article.setClassify(this.getTypeLabel(article.getClassify()));
                }

                list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, game.getArticles(),
                        null, null, null, null, null, null, 65023, null));
            }

            // 礼包显示逻辑
            if (game.getDorsania() != null && !game.getDorsania().isEmpty()) {
                list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.game_info_tab_dorsania), null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 65531, null));
                Iterable libaos = game.getDorsania();
                int dorsaniaIndex = 0;

                for(Iterator dorsaniaIterator = libaos.iterator(); dorsaniaIterator.hasNext(); ++dorsaniaIndex) {
                    Dorsania dorsania = (Dorsania)dorsaniaIterator.next();
                    // Position marks first (0), middle (1) and last (2). With two items they are 0
                    // and 2; with five items they are 0,1,1,1,2. A single dorsania is never given a
                    // position.
                    if (game.getDorsania().size() == 2) {
                        if (dorsaniaIndex == 0) {
                            dorsania.setPosition(0);
                        } else if (dorsaniaIndex == 1) {
                            dorsania.setPosition(2);
                        }
                    } else if (game.getDorsania().size() >= 3) {
                        if (dorsaniaIndex == 0) {
                            dorsania.setPosition(0);
                        } else {
                            boolean inMiddle = 1 <= dorsaniaIndex && dorsaniaIndex <= game.getDorsania().size() - 2;
                            if (inMiddle) {
                                dorsania.setPosition(1);
                            } else {
                                dorsania.setPosition(2);
                            }
                        }
                    }

                    // Every dorsania gets its own row, whether or not a position was set.
                    list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                            dorsania, null, null, null, null, null, 64511, null));
                }
            }

            // 区服显示逻辑
            if (game.getServersTable() != null) {
                // A non-empty server list gives one row per server. Otherwise a non-blank
                // description is shown as a single row. A servers table with neither adds nothing.
                if (game.getServersTable().getServers() != null && !game.getServersTable().getServers().isEmpty()) {
                    list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.server_table), null, null, null, null, null, null, null,
                            null, null, null, null, null, null, 65531, null));
                    iterator = game.getServersTable().getServers().iterator();

                    while(iterator.hasNext()) {
                        RowData rowData = (RowData)iterator.next();
                        list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                                null, rowData, null, null, null, null, 63487, null));
                    }
                } else if (!StringsKt.isBlank(game.getServersTable().getDescription())) {
                    list.add(new PopupHolder(null, null, CommonExtensionsKt.getAppString(R.string.server_table), null, null, null, null, null, null, null,
                            null, null, null, null, null, null, 65531, null));
                    // A synthetic row whose only content is the servers description; every other
                    // field takes a default.
                    RowData serverRow = new RowData(null, null, null, null, null, 0, 0, null, null, null, 0, null, 0L, 0L, false, null, game.getServersTable().getDescription(), 0, false, false, false, null, 4128767, null);
                    list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                            null, serverRow, null, null, null, null, 63487, null));
                }
            }

            // 福利行按分组插入：大于 0 的放在顶部，等于 0 的放在游戏信息之后，其余追加到末尾
            if (game.getWelfareContent() != null && !game.getWelfareContent().isEmpty()) {
                // Sorted by weight, then passed through CollectionsKt.x before insertion, which sets the
                // order in which rows are placed within each group.
                List welfareList = CollectionsKt.reversed(CollectionsKt.sortedWith(game.getWelfareContent(), new ServerPriorityComparator()));
                // Points just past the game info row. It is bumped on every insert above that row,
                // so it keeps pointing there.
                int infoIndex = list.indexOf(gameItem) + 1;
                // Each weight counter starts at 1 and counts the rows of its group already given a
                // first or middle position. topIndex and topTextIndex are the next insert slots at
                // the top, without and with top text.
                int zeroWeight = 1;
                int positiveWeight = 1;
                int topIndex = 1;
                int topTextIndex = 2;
                int neutralWeight = 1;

                for (RowData rowData : (List<RowData>) welfareList) {
                    if (rowData.getGroup() > 0) {
                        // With top text, the text itself heads the positive block (position 0).
                        // Rows then get middle until the last, which gets last: three positive
                        // rows become 1, 1, 2, and a single row gets 2.
                        if (game.getTopText() != null && !StringsKt.isBlank(game.getTopText().getText())) {
                            game.getTopText().setPosition(0);
                            if (positiveSize > 1 && positiveWeight < positiveSize) {
                                ++positiveWeight;
                                rowData.setPosition(1);
                            } else {
                                rowData.setPosition(2);
                            }

                            // Inserting above the game info row shifts it down by one, so
                            // infoIndex follows it.
                            ++infoIndex;
                            list.add(topTextIndex++, new PopupHolder(null, rowData, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, 65533, null));
                        } else {
                            // Without top text, the first row is first: three positive rows get 0,
                            // 1, 2. A lone positive row keeps whatever position it already had.
                            if (positiveSize > 1) {
                                if (positiveWeight == 1) {
                                    ++positiveWeight;
                                    rowData.setPosition(0);
                                } else if (positiveWeight < positiveSize) {
                                    ++positiveWeight;
                                    rowData.setPosition(1);
                                } else {
                                    rowData.setPosition(2);
                                }
                            }

                            ++infoIndex;
                            // topIndex++ keeps the rows in sorted order: the first goes to index
                            // 1, the next to 2, and so on.
                            list.add(topIndex++, new PopupHolder(null, rowData, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, 65533, null));
                        }
                    } else if (rowData.getGroup() == 0) {
                        // The game info row heads the zero-group block (position 0). Zero-group
                        // rows take 1 until the last, which gets 2: two rows become 1, 2.
                        game.setPosition(0);
                        if (zeroSize > 1 && zeroWeight < zeroSize) {
                            ++zeroWeight;
                            rowData.setPosition(1);
                        } else {
                            rowData.setPosition(2);
                        }

                        // infoIndex++ places each zero-group row after the previous one, below the
                        // game info row.
                        list.add(infoIndex++, new PopupHolder(null, rowData, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, 65533, null));
                    } else {
                        // Negative-group rows are numbered like positive rows without top text.
                        // They are appended at the current end, ahead of the advertisements and
                        // feedback row added afterwards.
                        if (negativeSize > 1) {
                            if (neutralWeight == 1) {
                                ++neutralWeight;
                                rowData.setPosition(0);
                            } else if (neutralWeight < negativeSize) {
                                ++neutralWeight;
                                rowData.setPosition(1);
                            } else {
                                rowData.setPosition(2);
                            }
                        }

                        list.add(new PopupHolder(null, rowData, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, 65533, null));
                    }
                }
            }

            if (game.getAdvertisements() != null && !game.getAdvertisements().isEmpty()) {
                for (Topic topic : game.getAdvertisements()) {
                    Collection games = topic.getGames();
                    // A topic without games adds neither its header nor its games row.
                    if (games != null && !games.isEmpty()) {
                        PopupHolder topicItem = new PopupHolder(null, null, null, topic, null, null, null, null, null, null,
                                null, null, null, null, null, null, 65527, null);
                        list.add(topicItem);
                        list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                                null, null, topic.getGames(), null, null, null, 61439, null));
                    }
                }
            }

            // The feedback row is always the last item.
            list.add(new PopupHolder(null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, CommonExtensionsKt.getAppString(R.string.game_problem_feedback), null, 49151, null));
            // postValue is used because this runs on the io thread when called from the detail
            // callback.
            this.items.postValue(list);
        }
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final MutableLiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    public final Game getDetail() {
        return this.detail;
    }

    public final MutableLiveData<List<PopupHolder>> getItems() {
        return this.items;
    }

    /**
     * Fetches only when nothing is cached; otherwise it rebuilds from the cached game without a
     * request. The fetch has no observeOn, so both callbacks run off the main thread and post with
     * postValue.
     */
    public final void loadGameDetail() {
        if (this.detail == null) {
            Disposable disposable = ApiClient.INSTANCE.getAppService().getGameClient(this.gameId).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<Game>() {
                @Override
                public void showError(NetworkError error) throws JSONException {
                    super.showError(error);
                    // Posting null tells list observers there is nothing to show, next to the
                    // error posted below.
                    items.postValue(null);
                    errorLiveData.postValue(new ApiError(ApiError.Status.ERROR, error.getDesc(), ApiError.ErrorType.UNKNOWN));
                }

                @Override
                public void handleData(Game data) {
                    // The game is cached before refreshRelated, because applyRelatedGames writes
                    // the dorsania into detail and skips that step while detail is null.
                    setDetail(data);
                    applyDetail(GameDetailViewModel.this, data);
                    refreshRelated(GameDetailViewModel.this);
                    // Float icons are requested only here, after a successful fetch, not when the
                    // list is rebuilt from the cache.
                    loadFloatIcons();
                }
            });
            this.getDisposables().add(disposable);
        } else {
            Game detail = this.detail;
            buildItems(detail);
        }
    }

    public final void setDetail(Game game) {
        this.detail = game;
    }

    public final void setGameId(String id) {
        this.gameId = id;
    }

    /**
     * Sends the game id, version and source as JSON. With no cached detail, org.json's put with a
     * null value leaves game_id out of the body.
     */
    public final void submitFeedback(String version, String from) {
        JSONObject json = new JSONObject();

        try {
            Game game = this.detail;
            json.put("game_id", game != null ? game.getId() : null);
            json.put("version", version);
            json.put("from", from);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
            // Results are delivered on the main thread, which is why the callbacks use setValue.
            this.getDisposables().add(ApiClient.INSTANCE.getAppService().requestSuggestUpdate(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                @Override
                public void showError(NetworkError error) throws JSONException {
                    getSubmitResult().setValue(false);
                    super.showError(error);
                }

                @Override
                public void handleData(ResponseBody data) {
                    getSubmitResult().setValue(true);
                    ToastUtils.show(((App)getApplication()).getString(R.string.submit_success));
                }
            }));
        } catch (JSONException e) {
            // Lets the JSONException escape unwrapped instead of declaring it.
            throw rethrow(e);
        }

    }

    public final void logAppointEvent() {
        app.util2.Analytics.getInstance().trackEvent("appoint_game", this.gameId, "");
    }

    // 将受检异常不经包装直接抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e), ending the branch
        // for the compiler.
        throw (T) thrown;
    }

    // Members the detail tab names in its own words.
    private final MutableLiveData<ApiError> errorLiveData = new MutableLiveData<>();

    /**
     * Public, so observers can also write it.
     */
    public final MutableLiveData<List<FloatIcon>> floatIcons = new MutableLiveData<>();

    /**
     * Receives errors from the detail request only.
     */
    public final MutableLiveData<ApiError> getError() {
        return errorLiveData;
    }

    /**
     * Behaves exactly like loadGameDetail, including the cache check.
     */
    public final void loadGameDetail3() {
        loadGameDetail();
    }

    /**
     * The floating icons the server has for this game's page; none on failure.
     */
    private void loadFloatIcons() {
        // Asks for the game_detail page's icons for this app package and gameId. There is no
        // observeOn, so postValue delivers the result from the io thread.
        getDisposables().add(ApiService.DefaultImpls.getFloatingIcons$default(ApiClient.INSTANCE.getAppService(),
                        getApplication().getPackageName(), "game_detail", gameId, "", false, 16, null)
                .subscribeOn(Schedulers.io())
                .subscribe(list -> floatIcons.postValue(list), e -> floatIcons.postValue(new ArrayList<FloatIcon>())));
    }
}
