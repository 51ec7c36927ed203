/*
 * Account-trade tests that start each case signed in through TradeApp, drive the trade screens by
 * visible text, and check the stub server's state through TradeApp.api(). Tests that place orders
 * first cancel every unprocessed one, and tests that change a listing or the first-launch flag
 * restore it in a finally block, so the shared stub data is the same for every test whatever the
 * order. Native graphics mode renders the screens that TradeApp.draw draws.
 */
package trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.MyTradeBuyin;
import com.gh.zqzs.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;
import java.util.List;

import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;

/** The account-trade home, its list of accounts for sale, and buying one from its goods detail. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BuyAccountsTest {
    private Activity main;

    @Before
    public void start() {
        // Each test starts from a fresh signed-in main activity.
        main = TradeApp.startSignedIn();
    }

    @Test
    public void tradeHomeOpensOnTheBuyTabAndItsSellTabShowsTheSellForm() {
        Activity home = TradeApp.open(main, "account_trade");
        ViewPager pager = home.findViewById(R.id.view_pager);
        // The buy tab is page 0 and the sell tab page 1, so clicking the sell tab's text must move
        // the pager to 1.
        assertEquals(0, pager.getCurrentItem());
        TradeApp.click(home, "卖号");
        assertEquals(1, pager.getCurrentItem());
        TradeApp.awaitShows(home, "选择要出售的小号");
        TradeApp.draw(home);
    }

    @Test
    public void inTradeModeTheMainScreenIsTheTradeHome() {
        // The current flag is saved so the finally can put it back for the tests that follow.
        boolean firstLaunch = App.Companion.getFirstLaunch();
        App.Companion.setFirstLaunch(true);  // the server's "armour" mode
        try {
            // The activity is built after the flag is set, so its whole creation sees the flag.
            Activity tradeMode = AppRunner.start(new Intent(main, MainActivity.class));
            assertEquals(View.VISIBLE, tradeMode.findViewById(R.id.compact_title).getVisibility());
            TradeApp.awaitShows(tradeMode, "星海远征 高战号");
            TradeApp.draw(tradeMode);
        } finally {
            App.Companion.setFirstLaunch(firstLaunch);
        }
    }

    @Test
    public void buyListShowsListingsOnSaleAndATapOpensTheGoodsDetail() {
        Activity home = TradeApp.open(main, "account_trade");
        TradeApp.awaitShows(home, "星海远征 高战号");
        assertFalse(TradeApp.shows(home, "星海远征 新手号"));  // player01's own listing, still in review
        TradeApp.click(home, "星海远征 高战号");
        // TradeApp.next gives the intent that the tap started; its extras name the goods by sell
        // id.
        Intent detail = TradeApp.next(home);
        assertEquals("intent_goods_detail", detail.getStringExtra("intent_type"));
        assertEquals("sa2", detail.getStringExtra("sell_id"));
    }

    @Test
    public void buyingFromTheGoodsDetailMakesAnUnpaidOrderAndOpensThePayPage() {
        // Every unpaid order is cancelled first, so the order made below is the only one and
        // open.get(0) is it.
        for (MyTradeBuyin open : TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20))) {
            TradeApp.api().cancelAccountOrder(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("order_id", open.getId()))).blockingGet();
        }
        Activity detail = TradeApp.open(main, "goods_detail", "sell_id", "sa2", "game_id", "g1");
        TradeApp.awaitShows(detail, "星海远征 高战号");
        TradeApp.click(detail, "立即购买");
        AppRunner.texts(detail);
        // The clause checkbox is ticked before the confirm button is clicked.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cb_common_clause).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        // The buy request runs in the background, so the server is polled until the order exists.
        AppRunner.await(() -> !TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20)).isEmpty());
        List<MyTradeBuyin> open = TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20));
        assertEquals("星海远征 高战号", open.get(0).getTitle());
        // The pay page is awaited only after the order exists, and its url extra must match the
        // expected entrance address.
        Intent pay = AppRunner.awaitStarted(detail);
        assertEquals("https://static.shop.example/web/entrance/buy/account", pay.getStringExtra("url"));
    }

    @Test
    public void buyingWhileAnotherOrderIsUnpaidSendsTheBuyerToTheOrderList() {
        for (MyTradeBuyin open : TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20))) {
            TradeApp.api().cancelAccountOrder(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("order_id", open.getId()))).blockingGet();
        }
        // Buying sa1 through the API leaves one unpaid order, so the attempt to buy sa2 in the UI
        // is refused.
        TradeApp.api().buySellAccount(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("sell_account_id", "sa1"))).blockingGet();
        Activity detail = TradeApp.open(main, "goods_detail", "sell_id", "sa2", "game_id", "g1");
        TradeApp.click(detail, "立即购买");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.cb_common_clause).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        TradeApp.awaitShows(detail, "你还有订单尚未支付");  // error 4000417
        TradeApp.click(detail, "前往查看");
        Intent orders = TradeApp.next(detail);
        assertEquals("intent_my_trade", orders.getStringExtra("intent_type"));
        // The order list opens on its buy page.
        assertEquals("buy", orders.getStringExtra("page"));
    }

    @Test
    public void returningToTheGoodsDetailListsTheOtherAccountsOnce() throws Exception {
        // sa3 is put on sale only for this test and set back to review in the finally, so other
        // tests see it as before.
        TradeApp.api().changeSellAccountStatus("sa3", CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("status", "sale"))).blockingGet();
        try {
            android.os.Bundle args = new android.os.Bundle();
            args.putString("sell_id", "sa2");
            args.putString("game_id", "g1");
            // The activity is built by hand rather than with AppRunner.start, keeping its
            // ActivityController so the test can pause and resume it.
            CommonExtensionsKt.startIntentActivity(main, "intent_goods_detail", args);
            Intent intent = AppRunner.awaitStarted(main);
            ActivityController<?> detail = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            ViewGroup others = detail.get().findViewById(R.id.root_container);
            AppRunner.await(() -> others.getChildCount() > 0);  // player01's own g1 listing, now on sale
            // Letting further answers arrive before counting makes the baseline include every row,
            // not only the first.
            AppRunner.settle();
            int rows = others.getChildCount();
            detail.pause().resume();  // another screen came over it and left
            AppRunner.settle();
            // An unchanged count after resuming shows that the rows were not appended again.
            assertEquals(rows, others.getChildCount());
        } finally {
            TradeApp.api().changeSellAccountStatus("sa3", CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("status", "review"))).blockingGet();
        }
    }
}
