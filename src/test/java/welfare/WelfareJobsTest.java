package welfare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import start.AppTestRunner;

/** Vouchers, rebates, gift packs and change-game points, each opened by its route from the started app. */
@RunWith(AppTestRunner.class)
public class WelfareJobsTest {
    private Activity main;

    @Before
    public void start() {
        main = Jobs.signedIn();
    }

    private static void assertShows(List<String> texts, String text) {
        assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void gameVouchersListTheGamesVouchers() {
        assertShows(Jobs.open(main, "game_voucher", "game_id", "g5"), "三国战棋10元券");
    }

    @Test
    public void myVouchersListTheUnusedVoucher() {
        assertShows(Jobs.open(main, "my_voucher"), "三国战棋10元券");
    }

    @Test
    public void voucherCentreListsClaimableVouchers() {
        assertShows(Jobs.open(main, "voucher_center"), "三国战棋10元券");
    }

    @Test
    public void rebateActivitiesListTheGamesRebates() {
        assertShows(Jobs.open(main, "game_rebate_activites", "game_id", "g5"), "单日累充98元返利");
    }

    @Test
    public void giftCentreListsGiftPacks() {
        assertShows(Jobs.open(main, "dorsania"), "新手礼包");
    }

    @Test
    public void gameGiftsListTheGamesPacks() {
        assertShows(Jobs.open(main, "game_gift", "game_id", "g5"), "新手礼包");
    }

    @Test
    public void changeGameCentreShowsThePoints() {
        assertShows(Jobs.open(main, "change_game_center"), "120");
    }

    @Test
    public void changeGameRecordsListTheExchange() {
        assertShows(Jobs.open(main, "change_game_record"), "小号兑换换游积分");
    }

    @Test
    public void pointsLedgerShowsTheIncome() {
        assertShows(Jobs.open(main, "change_game_value_list"), "小号兑换换游积分");
    }

    @Test
    public void v8ExchangeListsPointVouchers() {
        assertShows(Jobs.open(main, "change_game_center_v8_exchange"), "星海远征20元券");
    }
}
