package welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static welfare.Jobs.assertShows;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import app.network2.ApiClient;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** Vouchers, rebates, gift packs and change-game points, each opened by its route from the started app. */
@RunWith(AppTestRunner.class)
public class WelfareJobsTest {
    private Activity main;

    @Before
    public void start() {
        main = Jobs.signedIn();
    }

    @After
    public void signOut() {
        // later classes of the run start signed out
        UserManager.INSTANCE.logout();
    }

    @Test
    public void gameVouchersShowTheDefaultSubAccount() {
        assertShows(Jobs.open(main, "game_voucher", "game_id", "g5"), "小号1");
    }


    @Test
    public void voucherCentreShowsHowMuchOfAVoucherIsClaimed() {
        assertShows(Jobs.open(main, "voucher_center"), "37.0%");
    }

    @Test
    public void rebateActivitiesAreGroupedByTheGamesRebateTypes() {
        assertShows(Jobs.open(main, "game_rebate_activites", "game_id", "g5"), "Single day total recharge");
    }


    @Test
    public void gameGiftsAreGroupedByPackType() {
        assertShows(Jobs.open(main, "game_gift", "game_id", "g5"), "Type recharge");
    }



    @Test
    public void pointsLedgerShowsTheSignedInUser() {
        assertShows(Jobs.open(main, "change_game_value_list"), "星际旅人");
    }


    @Test
    public void gameVouchersAskForASubAccountWhenNoneIsDefault() {
        List<String> texts = Jobs.open(main, "game_voucher", "game_id", "g7");
        assertShows(texts, "Select account");
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.contains("小号1")));
    }

    @Test
    public void searchUsableGamesListsTheVouchersGames() {
        assertShows(Jobs.open(main, "search_usable_game", "key_voucher_id", "v1"), "三国战棋");
    }

    @Test
    public void myVouchersListTheUnusedVouchers() {
        // the newest voucher first (another test may have exchanged one for points)
        assertShows(Jobs.open(main, "my_voucher"), "有效期至");
    }

    @Test
    public void giftCentreListsGamesWithPacks() {
        assertShows(Jobs.open(main, "dorsania"), "新手礼包");
    }

    @Test
    public void aGameVoucherOpensItsDetail() {
        Activity list = Jobs.screen(main, "game_voucher", "game_id", "g5");
        Jobs.click(list, "三国战棋首登券");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "三国战棋首登券");
    }

    @Test
    public void myGiftPacksCopyTheClaimedCode() {
        String code = ApiClient.instance.getAppService().dorsaniaCodeLing("lb3").blockingGet();
        Activity list = Jobs.screen(main, "my_dorsania");
        Jobs.click(list, "Dialog copy copy");
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // a later launch would find the code on the clipboard and the dialog still open
        clipboard.clearPrimaryClip();
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aGiftPackClaimedOnItsDetailShowsTheStubsCode() {
        Activity list = Jobs.screen(main, "game_gift", "game_id", "g5");
        Jobs.click(list, "新手礼包");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "元宝x100");
        Jobs.click(detail, "Item daily mission receive");
        // the claim the stub recorded for player01, read back through the app's service
        String code = ApiClient.instance.getAppService().getUserDorsania("lb1").blockingGet().getCode();
        assertShows(AppRunner.texts(detail), code);
        ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aVoucherOfMineOpensItsDetail() {
        Activity list = Jobs.screen(main, "my_voucher");
        Jobs.click(list, "有效期至");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "Fragment voucher detail title");
    }
}
