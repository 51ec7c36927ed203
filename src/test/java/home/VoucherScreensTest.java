/*
 * Signs in as the stub's player04 and claims vouchers of game g5 through the game's voucher list
 * and through a voucher's detail page. Each claim is confirmed twice: the server reports the
 * voucher "claimed" through status, and the screen shows the received text. The detail test also
 * checks the card layout, that the usable-games list isn't duplicated by the refresh after a
 * claim, and that the expiry shown matches the claim's invalid time from the server.
 */
package home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.beieryouxi.zqyxh.mcff4.R;

import app.model.Voucher;
import app.search.VoucherAdapter;
import app.network2.ApiClient;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** A game's vouchers (list and claim, detail claim), signed in as the stub's player04, opened through the app's router. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the account bar and a few vouchers
public class VoucherScreensTest {
    @Before
    public void signIn() {
        // Each test signs in fresh so its claims land on player04's vouchers.
        Screens.signIn("player04", "coupon303");  // only these tests sign in as player04: no start-up claim-all takes its vouchers first
    }

    @After
    public void signOut() {
        // Logs out so later test classes start signed out.
        UserManager.INSTANCE.logout();
    }

    @Test
    public void claimingAVoucherInTheGamesListMakesItClaimed() {
        Activity screen = Screens.open("game_voucher", "game_id", "g5", "game_name", "三国战棋");
        // Taps the receive button inside v6's row.
        Screens.tapInRow(screen, "三国战棋20元券", screen.getString(R.string.item_daily_mission_receive));  // 小号1 is the default account
        // Polls the server until v6 reads claimed for this user.
        AppRunner.await(() -> "claimed".equals(status("v6")));
        // The same row must switch its button to the received text.
        Screens.awaitInRow(screen, "三国战棋20元券", screen.getString(R.string.fragment_sign_in_received));  // the list shows it claimed
    }

    @Test
    public void claimingFromTheVoucherDetailMakesItClaimed() {
        Activity list = Screens.open("game_voucher", "game_id", "g5", "game_name", "三国战棋");
        // Index 4 is the last voucher; scrolling brings its row into view so tap can find it.
        Screens.list(list, VoucherAdapter.class).scrollToPosition(4);  // the last voucher
        Screens.tap(list, "三国战棋8元券");
        // Starts the detail activity from the intent the list tap produced.
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Screens.awaitShown(detail, "¥8");
        int[] amount = new int[2], name = new int[2];  // the voucher card: its amount left of its name
        Screens.find(detail.getWindow().getDecorView(), "¥8").getLocationOnScreen(amount);
        Screens.find(detail.getWindow().getDecorView(), "三国战棋8元券").getLocationOnScreen(name);
        View left = detail.findViewById(R.id.iv_voucher_left_bg);
        // The amount sits over the card's left background and the name to its right, their tops
        // within the background's height of each other.
        assertTrue(amount[0] + " " + name[0], name[0] >= left.getWidth() && amount[0] < left.getWidth() && Math.abs(name[1] - amount[1]) < left.getHeight());
        // The claim button is wider than half the window.
        assertTrue(detail.findViewById(R.id.btn_action).getWidth() > detail.getWindow().getDecorView().getWidth() / 2);  // the page-wide claim button
        android.view.ViewGroup games = detail.findViewById(R.id.ll_games);
        // Counted before the claim, which refreshes the page.
        int rows = games.getChildCount();
        Screens.tap(detail, detail.getString(R.string.item_daily_mission_receive));
        AppRunner.await(() -> "claimed".equals(status("v7")));
        Screens.awaitShown(detail, detail.getString(R.string.fragment_sign_in_received));
        // An unchanged row count shows the refresh replaced the games rather than adding them
        // again.
        assertTrue(rows > 0 && games.getChildCount() == rows);  // the games it can be used in, listed once
        // valid until the claim's expiry, as the server holds it: China time, as my vouchers prints it
        Voucher mine = ApiClient.instance.getAppService().getVoucherByStatus("unused", null, 1, 100).blockingGet().stream()
                .filter(v -> "v7".equals(v.getVoucherId())).findFirst().get();
        // getInvalidTime is in seconds; ×1000 turns it into the milliseconds chinaTime formats.
        Screens.awaitShown(detail, detail.getString(R.string.valid_until) + AppRunner.chinaTime("yyyy.MM.dd HH:mm", mine.getInvalidTime() * 1000L));
    }

    /** The voucher's status for the signed-in user, as the server holds it. */
    private static String status(String voucherId) {
        // Scans g5's vouchers fetched with arguments 1 and 20 and returns the matching one's
        // status, or null if it isn't there.
        for (Voucher voucher : ApiClient.instance.getAppService().getCurrencyManualVouchers("g5", 1, 20).blockingGet()) {
            if (voucherId.equals(voucher.getId())) return voucher.getStatus();
        }
        return null;
    }
}
