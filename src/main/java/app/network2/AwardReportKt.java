/*
 * Runs the daily sign-in request and records analytics events for what it awarded. signAndReport
 * builds a Single that calls the service on the io scheduler and delivers on the main thread, and
 * reportAwards runs as a side effect on each success before subscribers see the result. Nothing is
 * requested until the Single is subscribed.
 */
package app.network2;

import app.sign.SignAward;
import app.sign.SignAwardResult;
import app.sign.SignAwardVoucher;

import java.util.List;

import tracking.TrackingPages;

public final class AwardReportKt {

    public static final io.reactivex.Single<SignAwardResult> signAndReport(ApiClient apiClient) {
        // doOnSuccess sits after observeOn, so reporting runs on the main thread; a failed request
        // skips reporting and reaches the subscriber as an error.
        io.reactivex.Single<SignAwardResult> observable = apiClient.getAppService().signAndCheckMission().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess((result) -> {
                        AwardReportKt.reportAwards(result);
                });
        return observable;
    }

    private static final void reportAwards(SignAwardResult result) {
        SignAward todayAward = result.getTodayAward();
        // A missing award counts as score -1, so only a positive score sends the score event; a
        // score of 0 sends nothing.
        if ((todayAward != null ? todayAward.getScore() : -1) > 0) {
            TrackingPages tracker = TrackingPages.INSTANCE;
            SignAward scoreAward = result.getTodayAward();
            kotlin.Pair[] params = {kotlin.TuplesKt.to("award_type", "积分"), kotlin.TuplesKt.to("award_name", "签到"), kotlin.TuplesKt.to("integral_number",
                scoreAward != null ? Integer.valueOf(scoreAward.getScore()) : null)};
            // Kotlin's Map.plus lets the right-hand map win on shared keys, so common params
            // override any event field with the same name.
            tracker.trackEvent("app_receive_award",
                kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(params), tracker.getCommonParams()));
        }
        SignAward todayAward2 = result.getTodayAward();
        // One event is sent per voucher; a null award, a null list or an empty list sends none.
        List<SignAwardVoucher> signVouchers = todayAward2 != null ? todayAward2.getSignVouchers() : null;
        if (signVouchers != null) {
            for (SignAwardVoucher voucher : signVouchers) {
                TrackingPages tracker = TrackingPages.INSTANCE;
                tracker.trackEvent("app_receive_award",
                        kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("award_type", "代金券"),
                                kotlin.TuplesKt.to("award_name", "签到"),
                                kotlin.TuplesKt.to("award_id",
                                        voucher.getVoucherId()),
                                kotlin.TuplesKt.to("game_name", ""), kotlin.TuplesKt.to("game_id", "")),
                                tracker.getCommonParams())
                );
            }
        }
    }
}
