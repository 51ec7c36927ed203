package welfare;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import start.AppTestRunner;

/** Account trading and recycling, each opened by its route from the started app. */
@RunWith(AppTestRunner.class)
public class TradeJobsTest {
    private Activity main;

    @Before
    public void start() {
        main = Jobs.signedIn();
    }

    private static void assertShows(List<String> texts, String text) {
        assertTrue(text + " not in " + texts, texts.stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void accountTradeListsAccountsForSale() {
        assertShows(Jobs.open(main, "account_trade"), "满V三国号");
    }

    @Test
    public void goodsDetailShowsTheListing() {
        assertShows(Jobs.open(main, "goods_detail", "sell_id", "sa1", "game_id", "g5"), "满V三国号");
    }

    @Test
    public void myTradesSellTabListsOwnListing() {
        assertShows(Jobs.open(main, "my_trade", "page", "sell"), "星海远征 新手号");
    }

    @Test
    public void recoverAccountOffersOwnSubAccounts() {
        assertShows(Jobs.open(main, "recover_account"), "末日求生");
    }
}
