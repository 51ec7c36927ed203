package welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welfare.Jobs.assertShows;

import android.app.Activity;
import android.os.Bundle;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.google.gson.Gson;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.network2.ApiClient;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The change-game centre, points exchanges and their records, each opened by its route from the started app, signed in. */
@RunWith(AppTestRunner.class)
public class ChangeGameJobsTest {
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
    public void centreListsTheGamesToExchangeFor() {
        List<String> texts = Jobs.open(main, "change_game_center");
        assertShows(texts, "星海远征");
        assertShows(texts, "三国战棋");
    }

    @Test
    public void exchangeRulesPageShowsTheStubsFullRule() {
        Activity rules = Jobs.screen(main, "change_game_point_exchange_rule");
        String page = shadowOf(Jobs.webView(rules)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("换游积分可兑换礼包和代金券。"));
    }

    @Test
    public void subAccountExchangeListsOwnSubAccounts() {
        assertShows(Jobs.open(main, "exchange_change_game_point"), "末日求生");
    }

    @Test
    public void v8VoucherExchangeSpendsThePoints() {
        int before = ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint();
        Activity screen = Jobs.screen(main, "change_game_center_v8_exchange");
        assertShows(AppRunner.texts(screen), "50换游点");
        Jobs.click(screen, "兑换");
        Jobs.click(screen, "确认兑换");
        assertEquals(before - 50, ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint());
    }

    @Test
    public void recordsListTheGamesExchangedAndOpenTheirDetail() {
        Activity records = Jobs.screen(main, "change_game_record");
        assertShows(AppRunner.texts(records), "末日求生");
        Jobs.click(records, "末日求生");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(records));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "末日求生");
    }

    @Test
    public void aGameGiftExchangedForPointsShowsItsCode() {
        Bundle args = new Bundle();
        args.putParcelable("game_info", new Gson().fromJson("{\"_id\": \"g1\", \"name\": \"星海远征\"}", GameInfo.class));
        Activity screen = AppRunner.open(main, "exchange_change_game_dorsania", args);
        Jobs.settle();
        assertShows(AppRunner.texts(screen), "星海兑换礼包");
        Jobs.click(screen, "30换游点兑换");
        Jobs.click(screen, "兑换");
        assertShows(AppRunner.texts(screen), "XH-EX-");
    }
}
