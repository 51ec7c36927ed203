package welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welfare.Jobs.assertShows;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.beieryouxi.zqyxh.mcff4.R;

import app.model.Voucher;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;
import util.GameNavigator;

/** Vouchers, rebates, gift packs and change-game points, each opened by its route from the started app. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        Activity list = Jobs.screen(main, "game_voucher", "game_id", "g5");
        assertShows(AppRunner.texts(list), list.getString(R.string.fragment_game_rebate_activites_label_current_account, "小号1"));
        // v1, claimed in the data set: valid until its claim's expiry, as my vouchers shows it
        Voucher mine = ApiClient.instance.getAppService().getVoucherByStatus("unused", null, 1, 100).blockingGet().stream()
                .filter(v -> "v1".equals(v.getVoucherId())).findFirst().get();
        assertShows(AppRunner.texts(list), "有效期至 " + AppRunner.chinaTime("yyyy.MM.dd HH:mm", mine.getInvalidTime() * 1000L));
    }


    @Test
    public void voucherCentreShowsHowMuchOfAVoucherIsClaimed() {
        Activity centre = Jobs.screen(main, "voucher_center");
        assertShows(AppRunner.texts(centre), "已领63.0%");  // v1: 37 of its 100 left
        assertShows(AppRunner.texts(centre), "￥10");  // the card's value
        centre.findViewById(R.id.iv_discount).performClick();  // 大额券
        Jobs.settle();
        androidx.fragment.app.Fragment large = Jobs.fragment(centre, com.gh.zqzs.view.voucher.VoucherCenterFragment.class)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        org.junit.Assert.assertNotNull(Jobs.find(large.requireView(), "￥30"));
    }

    @Test
    public void aVoucherWhoseTimeRunsOutWithNoneLeftToClaimInItsGroupStaysShownAsFinished() {
        app.model.VoucherCenter game = ApiClient.instance.getAppService().getVoucherCenterList("all", 0, 20).blockingGet().get(0);
        for (Voucher voucher : game.getVouchers()) voucher.setStatus("claimed");  // none of the game's vouchers left to claim
        Voucher ending = game.getVouchers().get(0);
        ending.setEndTime(com.zhiqu.sdk.util.TimeUtils.getTime() + 2);  // its countdown ends in a second or two
        app.voucher.VoucherViewModel model = new app.voucher.VoucherViewModel(main.getApplication());
        app.voucher.VoucherCenterAdapter.VoucherGroupHolder.VoucherListAdapter vouchers = new app.voucher.VoucherCenterAdapter.VoucherGroupHolder.VoucherListAdapter(
                model, game, (java.util.ArrayList<Voucher>) game.getVouchers(), model, game.getGameId(), new com.gh.zqzs.data.PageTrack("领券中心"));
        androidx.recyclerview.widget.RecyclerView row = new androidx.recyclerview.widget.RecyclerView(main);
        row.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(main, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(vouchers);
        Runnable layOut = () -> {
            row.measure(android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY));
            row.layout(0, 0, 4000, 1000);
        };
        layOut.run();
        long end = System.currentTimeMillis() + 5_000;
        while (vouchers.getVoucherList().indexOf(ending) == 0 && !"unable".equals(ending.getStatus()) && System.currentTimeMillis() < end) Jobs.settle();
        layOut.run();
        assertTrue("the voucher left its group", vouchers.getVoucherList().contains(ending));
        assertEquals(vouchers.getVoucherList().size(), row.getChildCount());
        org.junit.Assert.assertNotNull(Jobs.find(row, main.getString(R.string.already_finish)));
    }

    @Test
    public void theGameGiftListSignedOutSettlesInsteadOfRedrawingItsAccountRowForever() {
        Activity list = Jobs.screen(main, "game_gift", "game_id", "g5");  // signed in: g5's default sub-account shown
        UserManager.INSTANCE.logout();
        // back from the login page the row's button opened, still signed out
        Jobs.fragment(list, com.gh.zqzs.view.game.gamedetail.dorsania.GameDorsaniaListFragment.class).onActivityResult(130, Activity.RESULT_CANCELED, null);
        org.robolectric.shadows.ShadowLooper looper = shadowOf(android.os.Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) looper.runOneTask();
        assertTrue("the main thread never settles", looper.isIdle());
        assertShows(AppRunner.texts(list), list.getString(R.string.fragment_game_dorsania_list_label_login));
    }

    @Test
    public void rebateActivitiesAreGroupedByTheGamesRebateTypes() {
        assertShows(Jobs.open(main, "game_rebate_activites", "game_id", "g5"), "单日累计充值");
    }


    @Test
    public void applyOnARebateActivityWithTheDefaultSubAccountOpensItsForm() {
        Activity list = Jobs.screen(main, "game_rebate_activites", "game_id", "g5");  // 小号1, g5's default
        Jobs.click(list, "立即申请");
        Activity form = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(form), "小号1");
    }

    @Test
    public void gameGiftsAreGroupedByPackType() {
        assertShows(Jobs.open(main, "game_gift", "game_id", "g5"), "充值专享礼包");
    }



    @Test
    public void pointsLedgerShowsTheSignedInUser() {
        Activity ledger = Jobs.screen(main, "change_game_value_list");
        assertShows(AppRunner.texts(ledger), "星际旅人");
        Jobs.draw(ledger);
    }


    @Test
    public void theGameVoucherAccountBarHearsTheAccountItStartsWithThenOnlyAChangedOne() {
        app.search.GameVoucherViewModel vouchers = new app.search.GameVoucherViewModel(main.getApplication());
        com.gh.zqzs.view.game.rebate.SubAccount first = ApiClient.instance.getAppService().getDefaultSubAccount("g5").blockingGet();  // 小号1
        vouchers.setDefaultSubAccount(first);  // the default's answer lands after the bar is drawn, before the bar observes
        List<Object> heard = new java.util.ArrayList<>();
        // each time the bar is told of an account it sets it again (signed out, it clears it; here 5 times at most): told once, not again
        vouchers.observeDefaultSubAccount((androidx.lifecycle.LifecycleOwner) main, account -> {
            if (heard.add(account) && heard.size() < 5) vouchers.setDefaultSubAccount(account);
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(first), heard);
    }

    @Test
    public void gameVouchersAskForASubAccountWhenNoneIsDefault() {
        List<String> texts = Jobs.open(main, "game_voucher", "game_id", "g7");
        assertShows(texts, "请先选择小号");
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
        Activity centre = Jobs.screen(main, "dorsania");
        List<String> texts = AppRunner.texts(centre);
        assertShows(texts, "新手礼包");
        assertTrue(texts.toString(), texts.stream().noneMatch(t -> t.startsWith("1970")));  // each pack's date
        Jobs.draw(centre);
        Jobs.click(centre, "新手礼包");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(centre));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "元宝x100");
        Jobs.click(centre, "按时间");  // the packs by time: each row its validity, what is left and how to use its code
        List<String> byTime = AppRunner.texts(centre);
        assertShows(byTime, "有效期：");
        assertShows(byTime, "进入游戏后点击头像");  // 新手礼包's guide
    }

    @Test
    public void giftCentreKeepsItsTwoTabsWhenItsViewIsMadeAgain() {
        Activity centre = Jobs.screen(main, "dorsania");
        com.gh.zqzs.view.discover.dorsania.DorsaniaFragment fragment = Jobs.fragment(centre, com.gh.zqzs.view.discover.dorsania.DorsaniaFragment.class);
        // the view destroyed and made again while the fragment lives on, as on coming back from the back stack
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        Jobs.settle();
        assertEquals(2, fragment.getBinding().viewPager.getAdapter().getCount());
    }

    @Test
    public void aClaimedPackByTimeCopiesItsCode() {
        try {
            ApiClient.instance.getAppService().dorsaniaCodeLing("lb3").blockingGet();
        } catch (RuntimeException alreadyClaimed) {
            // 4000168: claimed earlier in this sandbox (my gift packs' test claims it too)
        }
        String code = ApiClient.instance.getAppService().getUserDorsania("lb3").blockingGet().getCode();
        Activity centre = Jobs.screen(main, "dorsania");
        Jobs.click(centre, "按时间");
        Jobs.click(centre, "复制");  // 星海启航礼包, claimed: the newest pack with a code
        ClipboardManager clipboard = (ClipboardManager) centre.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        clipboard.clearPrimaryClip();
    }

    @Test
    public void aGameVoucherOpensItsDetail() {
        Activity list = Jobs.screen(main, "game_voucher", "game_id", "g5");
        Jobs.click(list, "三国战棋首登券");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "三国战棋首登券");
        org.junit.Assert.assertFalse(AppRunner.texts(detail).toString(), AppRunner.texts(detail).contains("game"));  // the range reads as the game's name, not a code
        assertShows(AppRunner.texts(detail), detail.getString(R.string.fragment_voucher_detail_money_unit) + "5");  // its discount
    }

    @Test
    public void myGiftPacksCopyTheClaimedCode() {
        String code = ApiClient.instance.getAppService().dorsaniaCodeLing("lb3").blockingGet();
        Activity list = Jobs.screen(main, "my_dorsania");
        assertShows(AppRunner.texts(list), "星海启航礼包");  // the pack's name and code on its row
        assertShows(AppRunner.texts(list), code);
        Jobs.click(list, "复制");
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
        Jobs.click(detail, "领取");
        // the claim the stub recorded for player01, read back through the app's service
        String code = ApiClient.instance.getAppService().getUserDorsania("lb1").blockingGet().getCode();
        assertShows(AppRunner.texts(detail), code);
        assertShows(AppRunner.texts(detail), "礼包内容：元宝x100");  // the pack's content, told from its code
        ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).clearPrimaryClip();
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aVoucherWithoutAGameShowsTheGamesItCanBeUsedIn() {
        Map<String, String> body = new HashMap<>();
        body.put("voucher_id", "v3");
        body.put("game_id", "g5");
        try {
            ApiClient.instance.getAppService().getCurrencyVoucherWithSubUser(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        } catch (RuntimeException alreadyClaimed) {
            // 4000541: claimed earlier in this sandbox (the start's claim-all takes it too); my vouchers hold it either way
        }
        // where it stands in my vouchers depends on what other tests claimed, so it is opened as a tap there opens it
        Voucher mine = ApiClient.instance.getAppService().getVoucherByStatus("unused", null, 1, 100).blockingGet().stream()
                .filter(v -> "v3".equals(v.getVoucherId())).findFirst().get();
        GameNavigator.openVoucherDetail(main, mine, false);
        Activity detail = AppRunner.start(AppRunner.awaitStarted(main));
        Jobs.settle();
        List<String> before = AppRunner.texts(detail);
        assertShows(before, "指定游戏通用");  // its range
        assertEquals(before.toString(), 1, Collections.frequency(before, "通用30元券"));  // its name, once
        assertEquals(before.toString(), "使用门槛：", before.get(before.indexOf("200") - 1));  // its minimum spend, labelled
        int[] amount = new int[2], name = new int[2];  // the voucher card: its amount left of its name
        Jobs.find(detail.getWindow().getDecorView(), "¥30").getLocationOnScreen(amount);
        Jobs.find(detail.getWindow().getDecorView(), "通用30元券").getLocationOnScreen(name);
        android.view.View left = detail.findViewById(R.id.iv_voucher_left_bg);
        assertTrue(amount[0] + " " + name[0], amount[0] < left.getWidth() && name[0] >= left.getWidth() && Math.abs(name[1] - amount[1]) < left.getHeight());
        Jobs.click(detail, "查看适用范围");
        List<String> texts = AppRunner.texts(detail);
        assertShows(texts, "可用游戏");
        // the dialog's list adds the voucher's games to those the detail shows
        assertTrue(texts.toString(), Collections.frequency(texts, "末日求生") > Collections.frequency(before, "末日求生"));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void aSubAccountPickedInThePickerBecomesTheGamesDefault() {
        // g1: player01 has one sub-account there and no default (no other test reads g1's default)
        Activity vouchers = Jobs.screen(main, "game_voucher", "game_id", "g1");
        Jobs.click(vouchers, "设置");
        Jobs.click(vouchers, "小号1");
        Jobs.click(vouchers, "确定");
        assertEquals("su2", ApiClient.instance.getAppService().getDefaultSubAccount("g1").blockingGet().getSubUserId());
        assertShows(AppRunner.texts(vouchers), "小号1");
    }

    @Test
    public void welfareCentreLoadsItsPageFromTheWebSite() {
        Activity centre = Jobs.screen(main, "welfare_center");
        assertEquals(AppRunner.server().webUrl + "entrance/welfare-center", shadowOf(Jobs.webView(centre)).getLastLoadedUrl());
    }

    @Test
    public void aVoucherOfMineOpensItsDetail() {
        Activity list = Jobs.screen(main, "my_voucher");
        Jobs.click(list, "有效期至");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "代金券详情");
    }
}
