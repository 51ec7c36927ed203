package app.network2;

import app.sign.SignAward;
import app.sign.SignAwardResult;
import app.sign.SignAwardVoucher;

import java.util.List;

import tracking.TrackingPages;

public final class AwardReportKt {

    /**
     * Every result of the sign-in call passes through reportAwards before it reaches the caller's
     * stream.
     */
    public static final td.p_2<SignAwardResult> signAndReport(ApiClient apiClient) {
        td.p_2<SignAwardResult> observable = apiClient.getAppService().signEarnScore().z(pe.a_2.b()).s(wd.a_2.a())
                .k((result) -> {
                        AwardReportKt.reportAwards(result);
                });
        return observable;
    }

    private static final void reportAwards(SignAwardResult result) {
        SignAward todayAward = result.getTodayAward();
        // A missing today award counts as -1, so the score event is sent only for a positive
        // score.
        if ((todayAward != null ? todayAward.getScore() : -1) > 0) {
            TrackingPages tracker = TrackingPages.INSTANCE;
            SignAward scoreAward = result.getTodayAward();
            re.k_2[] params = {re.p_2.a("award_type", "积分"), re.p_2.a("award_name", "签到"), re.p_2.a("integral_number",
                scoreAward != null ? Integer.valueOf(scoreAward.getScore()) : null)};
            tracker.trackEvent("app_receive_award",
                se.z_2.g(se.z_2.e(params), tracker.getCommonParams()));
        }
        // Voucher events do not depend on the score event. One event is sent per voucher, with
        // empty game name and id.
        SignAward todayAward2 = result.getTodayAward();
        List<SignAwardVoucher> signVouchers = todayAward2 != null ? todayAward2.getSignVouchers() : null;
        if (signVouchers != null) {
            for (SignAwardVoucher voucher : signVouchers) {
                TrackingPages tracker = TrackingPages.INSTANCE;
                tracker.trackEvent("app_receive_award",
                        se.z_2.g(se.z_2.e(re.p_2.a("award_type", "代金券"),
                                re.p_2.a("award_name", "签到"),
                                re.p_2.a("award_id",
                                        voucher.getVoucherId()),
                                re.p_2.a("game_name", ""), re.p_2.a("game_id", "")),
                                tracker.getCommonParams())
                );
            }
        }
    }
}
