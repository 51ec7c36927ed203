/*
 * Launches MainActivity and swipes its home channel tabs to check each page. It covers the board
 * feed with its banner and sort popup, the rank tab's topics and header colour, and an unsupported
 * tab that offers the update. One test signs in a user with reserved games and checks the
 * reservation popup's layout and route. It then shows a one-game popup to confirm that closing it
 * marks only that game seen.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.view.MainActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.home3.StartupPopupManager;
import app.lannelia.list.LanneliaListAdapter;
import app.model.Game;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The home tab of MainActivity: its channel tabs and the pages they dispatch to, against the stub server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few feed rows
public class HomeScreensTest {
    @Test
    public void boardChannelTabShowsTheBoardFeed() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "推荐");
        // swipeTo returns the pager, so once the feed loads the current page's title can be
        // checked against the tab.
        ViewPager tabs = Screens.swipeTo(main, "精选");
        // the board's quick entries and its hot topic's games
        List<String> shown = Screens.awaitShown(main, "三国战棋");
        assertTrue(shown.toString(), shown.contains("开服表"));
        assertTrue(shown.toString(), shown.contains("热门推荐"));  // tp-hot's section title over its games
        assertEquals("精选", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        // the board's bottom list (tp-bottom) under its sort header; the header's label opens the sorts
        // found by its id: the hot topic (tp-hot) above it is titled with the same words
        RecyclerView feed = Screens.list(main, LanneliaListAdapter.class);
        TextView bannerGame = feed.getChildAt(0).findViewById(R.id.tv_game_name);  // the banner's page names its game (r1, r2)
        assertTrue(String.valueOf(bannerGame.getText()), java.util.Arrays.asList("星海远征", "龙城传说").contains(String.valueOf(bannerGame.getText())));
        TextView label = null;
        // Scrolls by half the list's height, up to 20 times, until a sort label exists and is
        // visible; if none does, label stays null or hidden and the checks below fail.
        for (int i = 0; i < 20 && ((label = feed.findViewById(R.id.tv_sort_type)) == null || !label.getGlobalVisibleRect(new Rect())); i++) {
            feed.scrollBy(0, feed.getHeight() / 2);
            AppRunner.settle();
        }
        assertEquals(main.getString(R.string.hot_recommend), String.valueOf(label.getText()));  // tp-bottom's sort
        label.performClick();
        AppRunner.settle();
        // The sorts open in a popup window, which Robolectric keeps as the application's latest
        // popup.
        View sorts = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        for (int sort : new int[] {R.string.hot_recommend, R.string.update_newest, R.string.highest_score}) {
            assertNotNull(main.getString(sort), Screens.find(sorts, main.getString(sort)));
        }
        Screens.draw(main);
    }

    @Test
    public void rankChannelTabShowsItsRankTopics() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "推荐");
        Screens.swipeTo(main, "排行");
        List<String> shown = Screens.awaitShown(main, "新游榜");  // the tabs of the rank topics
        assertTrue(shown.toString(), shown.contains("热门榜"));
        Screens.awaitShown(main, "三国战棋");  // on the hot list
        // the tab has no colour of its own: its header takes the app's blue, under the white tab labels
        assertEquals(main.getColor(R.color.colorPrimary), ((android.graphics.drawable.ColorDrawable) main.findViewById(R.id.top_container).getBackground()).getColor());
        Screens.draw(main);
    }

    @Test
    public void reservedGameNowOnlinePopupOpensTheGame() {
        Screens.signIn("player02", "hello2024");  // reserved 像素农场 and 消除小镇, which are out now
        // Logging out in finally keeps the signed-in user from reaching later tests even when an
        // assertion fails.
        try {
            MainActivity main = AppRunner.launch();
            Screens.awaitShown(main, "推荐");
            // the last step of MainActivity's popup flow, which runs by itself unless this is the sandbox's first launch
            if (App.isFirstLaunch) StartupPopupManager.INSTANCE.showLaunchPopups(main);
            // A one-element array lets the await lambda hand back the found view, since a lambda
            // cannot assign a captured local.
            View[] game = new View[1];
            AppRunner.await(() -> ShadowDialog.getLatestDialog() != null
                    && (game[0] = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "像素农场")) != null);
            // Starts from the launch are drained, so awaitStarted below returns the one caused by
            // the game's click.
            while (shadowOf(main).getNextStartedActivity() != null) { }
            TextView gotIt = ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive);  // its one button, inside the window
            assertEquals(main.getString(R.string.dialog_more_dorsania_got_it), String.valueOf(gotIt.getText()));
            welfare.ChangeGameJobsTest.assertWhole(gotIt);
            // The name's screen y must be at or below the icon's bottom; e.g. an icon at y 100
            // that is 64 high needs the name at 164 or more.
            int[] name = new int[2], icon = new int[2];  // the game's name under its icon
            game[0].getLocationOnScreen(name);
            // Climbing from the name text to its first clickable ancestor finds the game's cell,
            // where the icon is looked up by its tag.
            View cell = game[0];
            while (!cell.isClickable()) cell = (View) cell.getParent();
            View image = cell.findViewWithTag(main.getString(R.string.game_icon_tag));
            image.getLocationOnScreen(icon);
            assertTrue(name[1] + " " + icon[1], name[1] >= icon[1] + image.getHeight());
            while (!game[0].isClickable()) game[0] = (View) game[0].getParent();
            // game[0] has been climbed the same way, so the click lands on the cell rather than on
            // the text.
            game[0].performClick();
            Intent next = AppRunner.awaitStarted(main);
            assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
            assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g2"));
            // closing a popup marks seen only the games it showed: a popup of the first pending game alone
            // (as when another reserved game comes out while one is open) leaves the other pending
            List<Game> pending = CommonExtensionsKt.getApiService().getGameReservationPopups().blockingGet();
            // The pending list must hold at least two games: the first is shown alone, and the
            // second must stay pending; the callback returns Unit for Kotlin's function type.
            DialogHelper.showReservationDialog(main, pending.subList(0, 1), () -> kotlin.Unit.INSTANCE);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_negative).performClick();  // 关闭
            List<String> left = new java.util.ArrayList<>();
            // Refetches the server's pending list on each poll, clearing it first, until the first
            // game is gone from it.
            AppRunner.await(() -> {
                left.clear();
                CommonExtensionsKt.getApiService().getGameReservationPopups().blockingGet().forEach(g -> left.add(g.getId()));
                return !left.contains(pending.get(0).getId());
            });
            assertTrue(left.toString(), left.contains(pending.get(1).getId()));
        } finally {
            UserManager.INSTANCE.logout();
        }
    }

    @Test
    public void unsupportedTabOffersTheAppUpdate() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "推荐");
        Screens.swipeTo(main, "社区");  // href type community: no page of this version shows it
        // Starts from the launch are drained, so the awaited intent is the update tip's.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Screens.tap(main, main.getString(R.string.update_tips_to_newest_version));
        Intent next = AppRunner.awaitStarted(main);
        assertEquals("intent_setting", next.getStringExtra("intent_type"));
        // false as the default means a missing key_switch extra fails as well.
        assertTrue(next.getBooleanExtra("key_switch", false));
    }
}
