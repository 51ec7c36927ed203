/*
 * Pages the overall server schedule, 20 items per page, filtered by a type string, and gives each
 * item a page name and a relative time label. A bus subscription made in the constructor refreshes
 * the list when the type is "openSoon". Both the initial load and refreshes also call getFloatIcon
 * with "server" and the firstTab flag. setType and setFirstTab should be called before loading,
 * because loadPage and the icon request read those fields.
 */
package app.vellevan;

import android.app.Application;

import com.zhiqu.sdk.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base2.BaseListViewModel;
import app.event.AnalyticsEvents;
import bus.RxBus;
import app.model.VelleVan;
import app.network2.ApiClient;

import io.reactivex.Single;

public final class VellevanListViewModel extends BaseListViewModel<VelleVan, VelleVan> {
    private String type;
    private boolean firstTab;

    public VellevanListViewModel(Application application) {
        super(application, 20);

        // The event subscription is added to the disposables so it is tracked with the view
        // model's other subscriptions.
        getDisposables().add(RxBus.INSTANCE.toObservable(AnalyticsEvents.OpenEvent.class).subscribe(event -> onOpenEvent(this, event)));
        type = "opening";
    }

    private static final void onOpenEvent(VellevanListViewModel viewModel, AnalyticsEvents.OpenEvent event) {
        viewModel.refreshIfOpenSoon();
    }

    private final String timeParam() {
        // "hasOpen" sends "time:-1"; every other type, including null, sends "time:1".
        return "hasOpen".equals(type) ? "time:-1" : "time:1";
    }

    private final void refreshIfOpenSoon() {
        if ("openSoon".equals(type)) {
            refresh2();
        }
    }

    @Override
    public void loadInitial() {
        super.loadInitial();
        getFloatIcon("server", "", "", firstTab);
    }

    @Override
    public void refresh2() {
        super.refresh2();
        getFloatIcon("server", "", "", firstTab);
    }

    public final String formatTimeAgo(long time) {
        try {
            long diff = TimeUtils.getTime() - time;
            boolean isPast = diff > 0L;
            // Dividing by 60 treats diff as seconds, so totalMinutes is the absolute gap in whole
            // minutes.
            int totalMinutes = (int) (Math.abs(diff) / 60);
            int hours = totalMinutes / 60;

            // Example: a time 30 seconds in the past gives diff 30 and totalMinutes 0, so "刚刚" is
            // returned. A time 30 seconds in the future gives diff -30, which fails both tests,
            // falls through to the date branch and, on the same day, returns "0小时后".
            if (totalMinutes == 0 && 1L <= diff && diff < 60L) {
                return isPast ? "刚刚" : "一分钟内";
            } else if (hours == 0 && 1 <= totalMinutes && totalMinutes < 60) {
                return isPast ? totalMinutes + "分钟前" : totalMinutes + "分钟后";
            } else {
                // Both instants are formatted to a day-only string and parsed back, so daysBetween
                // is the difference between their local midnights in milliseconds. Exact multiples
                // of 86400000 map to yesterday, tomorrow or the day after; any other difference
                // returns an empty string.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                String nowStr = dateFormat.format(new Date(TimeUtils.getTime() * 1000L));
                String timeStr = dateFormat.format(new Date(time * 1000L));
                long daysBetween = dateFormat.parse(nowStr).getTime() - dateFormat.parse(timeStr).getTime();
                return daysBetween == 0L ? (isPast ? hours + "小时前" : hours + "小时后")
                        : (daysBetween == 86400000L ? "昨天" : (daysBetween == -86400000L ? "明天" : (daysBetween == -2 * 86400000L ? "后天" : "")));
            }
        } catch (Throwable thrown) {
            // A ParseException from parse is passed on unchecked through rethrow.
            throw rethrow(thrown);
        }
    }

    public final void setFirstTab(boolean firstTab) {
        this.firstTab = firstTab;
    }

    public final void setType(String type) {
        this.type = type;
    }

    @Override
    public Single<List<VelleVan>> loadPage(int page) {
        return ApiClient.instance.getAppService().getAllGameServers(type, timeParam(), page, 20);
    }

    @Override
    public List<VelleVan> convertItems(List<VelleVan> listData) {
        for (VelleVan item : listData) {
            // The items are changed in place, and the same list is returned.
            item.setPageName("总开服表页");
            item.setRelativeTime(formatTimeAgo(item.getTime()));
        }

        return listData;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
