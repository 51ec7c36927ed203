/*
 * Loads new-game days for the chosen filter and date in one request and flattens them for a list.
 * Each day becomes a header row followed by its game rows, or by one placeholder row if it has no
 * games. While flattening, it records the row positions of the yesterday, today and tomorrow
 * headers, and of the first day from the day after tomorrow onward, so a view can jump to them.
 * `loadInitial` also requests the float icon for the selected date, or for "new_game" when no date
 * is set. `refresh` turns true on download-size bus events, but only if the view model was created
 * while `MainActivity` was on top.
 */
package app.gamelist;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.model.NewGameDay;
import app.network2.ApiClient;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.activity.ActivityStack;
import app.util2.TimeFormatter;

@SuppressWarnings(value = "unchecked")
public final class NewGameViewModel extends BaseListViewModel<NewGameDay, NewGameListItem> {
    public static final NewGameViewModel.Companion Companion = new NewGameViewModel.Companion(null);
    /**
     * These hold row positions in the flattened list, pointing at the day's header, not positions
     * in the day list.
     */
    private int todayIndex;
    private int yesterdayIndex;
    private int tomorrowIndex;
    private int afterTomorrowIndex;
    private int rowIndex;
    private long lastTime;
    private boolean afterTomorrowFound;
    /**
     * When null, `loadPage` sends a null date and the float icon uses "new_game".
     */
    private String selectedDate;
    private boolean onlyNew;
    private String filter = "all";
    private MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    public final int getTodayIndex() {
        return this.todayIndex;
    }

    public final int getYesterdayIndex() {
        return this.yesterdayIndex;
    }

    public final int getTomorrowIndex() {
        return this.tomorrowIndex;
    }

    public final int getAfterTomorrowIndex() {
        return this.afterTomorrowIndex;
    }

    public final String getSelectedDate() {
        return this.selectedDate;
    }

    public final boolean getOnlyNew() {
        return this.onlyNew;
    }

    public final void setSelectedDate(String string) {
        this.selectedDate = string;
    }

    public final void setOnlyNew(boolean onlyNew) {
        this.onlyNew = onlyNew;
    }

    public final String getFilter() {
        return this.filter;
    }

    public final void setFilter(String string) {
        Intrinsics.checkNotNullParameter(string, "<set-?>");
        this.filter = string;
    }

    public final MutableLiveData<Boolean> getRefresh() {
        return this.refresh;
    }

    public NewGameViewModel(Application application) {
        super(application, 200);
        Intrinsics.checkNotNullParameter(application, "application");
        // The top activity is checked only once, at construction; if it is not `MainActivity`,
        // `refresh` is never set by this subscription.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof MainActivity) {
            getDisposables().add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent.class).subscribe((onNext) -> onDownloadSizeUpdated(this, (RxBusEvent) onNext)));
        }

    }

    @SuppressWarnings(value = "unchecked")
    private static final void onDownloadSizeUpdated(NewGameViewModel this$0, RxBusEvent e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // `postValue` can be called from any thread and delivers on the main thread.
        this$0.refresh.postValue(true);
    }

    @Override
    public void loadInitial() {
        super.loadInitial();
        if (this.selectedDate == null) {
            getFloatIcon("new_game", "", "", this.onlyNew);
        } else {
            getFloatIcon(this.selectedDate, "", "", this.onlyNew);
        }
    }

    /**
     * The page number is ignored: every call fetches the whole history, which is why 200 is passed
     * to the base class as the page size.
     */
    public io.reactivex.Single<List<NewGameDay>> loadPage(int page) {
        return ApiClient.instance.getAppService().getHistoryNewGames(this.filter, this.selectedDate);
    }

    public List convertItems(List listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        List items = (List) (new ArrayList());
        // These fields are reset on every conversion. An `afterTomorrowIndex` of -1 means no such
        // day was found. `todayIndex` is not reset, so it keeps its last value when no day matches
        // today.
        this.lastTime = 0L;
        int index = 0;
        this.rowIndex = 0;
        this.yesterdayIndex = 0;
        this.tomorrowIndex = 0;
        this.afterTomorrowIndex = -1;
        this.afterTomorrowFound = false;

        // each day becomes a date row followed by its games, or by one empty row
        for (Object element : listData) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            NewGameDay dayData = (NewGameDay) element;
            // 86400000 ms is one day, so this matches a day whose date is the same calendar day as
            // now minus one day.
            if (TimeFormatter.INSTANCE.isSameDay(dayData.getDate(), System.currentTimeMillis() - 86400000L)) {
                this.yesterdayIndex = this.rowIndex;
            }

            if (TimeFormatter.INSTANCE.isSameDay(dayData.getDate(), System.currentTimeMillis())) {
                this.todayIndex = this.rowIndex;
            }

            if (TimeFormatter.INSTANCE.isSameDay(dayData.getDate(), System.currentTimeMillis() + 86400000L)) {
                this.tomorrowIndex = this.rowIndex;
            }

            // 172800000 ms is two days. The start of that day is divided by 1000 before being
            // compared with the day's date. The first day at or after it is recorded once. For
            // example, today with 2 games, tomorrow empty and then day+2 give rows 0–2, 3–4 and 5,
            // so `tomorrowIndex` is 3 and `afterTomorrowIndex` is 5.
            if (!this.afterTomorrowFound && dayData.getDate() >= TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis() + 172800000L) / 1000L) {
                this.afterTomorrowFound = true;
                this.afterTomorrowIndex = this.rowIndex;
            }

            // Mask 6 keeps only the date, making a header row; the day's indices were recorded
            // before this row was added.
            items.add(new NewGameListItem(dayData.getDate(), null, null, 6, null));
            ++this.rowIndex;

            if (dayData.getGames().isEmpty()) {
                // Mask 5 keeps only `noGame`, making the placeholder for a day without games.
                items.add(new NewGameListItem(null, "", null, 5, null));
                ++this.rowIndex;
            } else {
                for (Game game : dayData.getGames()) {
                    // Mask 3 keeps only the game.
                    items.add(new NewGameListItem(null, null, game, 3, null));
                    ++this.rowIndex;
                }
            }

            index = nextIndex;
        }

        return items;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
