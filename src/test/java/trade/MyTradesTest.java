/*
 * Tests of the my-trades screen. Each test starts signed in through TradeApp, reads the expected
 * rows from the stub server through TradeApp.api(), acts on a row's binding or on the dialog it
 * opens, then polls the server until the change shows. The page extra picks the opening tab: sell
 * opens page 1, and without it the screen opens on page 0.
 */
package trade;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.MyTradeBuyin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import app.model.MyTradeSellout;
import app.sellout.SellCountAdapter;
import app.trade.TradeAdapter;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;

/** "My trades": its buy and sell tabs, my purchases (cancel an unpaid order) and my listings (change a price). */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyTradesTest {
    private Activity main;

    @Before
    public void start() {
        main = TradeApp.startSignedIn();
    }

    @Test
    public void pageSellOpensTheSellTabWithOwnListingsAndTheBuyTabIsATapAway() {
        // The first entry of the unfiltered sell list is taken as the newest, and its title must
        // appear on the sell tab.
        MyTradeSellout newest = TradeApp.all(TradeApp.api().getMyTradeSells("", 1, 20)).get(0);
        Activity trades = TradeApp.open(main, "my_trade", "page", "sell");
        ViewPager pager = trades.findViewById(R.id.viewpager);
        assertEquals(1, pager.getCurrentItem());
        TradeApp.awaitShows(trades, newest.getTitle());
        TradeApp.draw(trades);
        TradeApp.click(trades, "购买");
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void cancellingAnUnpaidPurchaseClosesTheOrder() {
        List<MyTradeBuyin> open = TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20));
        // When no unpaid order exists, one is made by buying sa1 through the API, so there is
        // always an order to cancel.
        if (open.isEmpty()) {
            TradeApp.api().buySellAccount(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("sell_account_id", "sa1"))).blockingGet();
            open = TradeApp.all(TradeApp.api().getMyTradeBuys("unprocessed", 1, 20));
        }
        MyTradeBuyin order = open.get(0);
        Activity trades = TradeApp.open(main, "my_trade");
        // TradeApp.row gives the view holder of the row showing that title; the cast expects the
        // buy tab's adapter.
        TradeAdapter.TradeViewHolder row = (TradeAdapter.TradeViewHolder) TradeApp.row(trades, order.getTitle());
        row.getBinding().tvAction.performClick();
        TradeApp.click(trades, "取消支付");
        // The order turning up in the cancel list, matched by id, shows that the server closed it.
        AppRunner.await(() -> TradeApp.all(TradeApp.api().getMyTradeBuys("cancel", 1, 20)).stream().anyMatch(o -> o.getId().equals(order.getId())));
    }

    @Test
    public void changingAListingsPriceChangesItOnTheServerAndInTheRow() {
        MyTradeSellout listing = TradeApp.all(TradeApp.api().getMyTradeSells("review", 1, 20)).get(0);
        // Adding one makes the new price differ from the current one, e.g. 100 becomes 101.
        int price = listing.getPrice() + 1;
        Activity trades = TradeApp.open(main, "my_trade", "page", "sell");
        SellCountAdapter.ViewHolder row = (SellCountAdapter.ViewHolder) TradeApp.row(trades, listing.getTitle());
        row.getBinding().versionText.performClick();
        // settle lets the price dialog show before it is looked up.
        AppRunner.settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText(String.valueOf(price));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        // Reads the first review listing again, so this expects the listing taken above to still
        // be first.
        AppRunner.await(() -> TradeApp.all(TradeApp.api().getMyTradeSells("review", 1, 20)).get(0).getPrice() == price);
        // The row shows the number followed by the price_unit string, e.g. 101 and then the unit.
        TradeApp.awaitShows(trades, price + trades.getString(R.string.price_unit));
    }

    @Test
    public void comingBackToMyTradesKeepsItsTwoTabs() {
        Activity trades = TradeApp.open(main, "my_trade");
        FragmentManager fragments = ((FragmentActivity) trades).getSupportFragmentManager();
        Fragment page = fragments.getFragments().get(0);
        // its view made again, as on coming back from the back stack
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        // requireView gives the recreated view, whose pager must still hold both tabs, 2 pages in
        // all.
        View again = page.requireView();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}
