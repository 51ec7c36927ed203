/*
 * Robolectric tests that open topic and article screens with Screens.open, passing a route name
 * and extra key/value pairs, on a 360dp by 1000dp screen. Each test waits for texts from the stub
 * server's data with Screens.awaitShown, or taps a row or view. It then checks what the screen
 * shows, or the Intent it started as returned by AppRunner.awaitStarted. The tests share no
 * fields, and each builds its own screen.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import app.iconlist.IconAdapter;
import start.AppRunner;
import start.AppTestRunner;

/** The topic and article screens (article centre, article detail), opened through the app's router against the stub server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few list rows
public class TopicScreensTest {
    /**
     * The game id is checked only as a substring of the extras' string form, so the test holds
     * whichever extra key carries it; the same string is the failure message.
     */
    @Test
    public void topicGameOpensTheGamePage() {
        Activity screen = Screens.open("topic_container", "topic_id", "tp-hot");
        Screens.tap(screen, "三国战棋");
        // awaitStarted hands back the Intent the tapped row started from this screen, and its
        // intent_type extra names the target screen.
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g5"));
    }

    @Test
    public void tabbedTopicOpensOnTheTabOfItsSortType() {
        Activity screen = Screens.open("topic_container", "topic_id", "tp-tab");  // sort_type updated
        // The returned list is in on-screen order. If 星海远征 were missing its indexOf would be -1,
        // so the comparison fails as well as on a wrong order.
        List<String> shown = Screens.awaitShown(screen, "速度之王");  // online an hour ago
        assertTrue(shown.toString(), shown.indexOf("速度之王") < shown.indexOf("星海远征"));
        ViewPager tabs = screen.findViewById(R.id.view_pager);
        // The pager's current page title must be the update_newest string, so the screen opened on
        // the tab matching the topic's sort type.
        assertEquals(screen.getString(R.string.update_newest), tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
        Screens.draw(screen);
    }

    @Test
    public void iconWallTopicIconOpensItsGame() {
        Activity screen = Screens.open("topic_container", "topic_id", "tp-wall");
        Screens.awaitShown(screen, "像素农场");  // a game row under the wall
        // The wall is found as the RecyclerView whose adapter is an IconAdapter.
        RecyclerView wall = Screens.list(screen, IconAdapter.class);
        View icon = wall.getChildAt(0);  // the first row of the wall: 星海远征
        // The icon must be laid out with a height and be narrower than half the wall. For a 1000
        // px wall it must be under 500 px wide.
        assertTrue(icon.getWidth() + "x" + icon.getHeight(), icon.getHeight() > 0 && icon.getWidth() < wall.getWidth() / 2);
        icon.performClick();
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g1"));
    }

    @Test
    public void iconWallsLastRowShowsTheTopicsLastIcon() {
        Activity screen = Screens.open("topic_container", "topic_id", "tp-wall");
        Screens.awaitShown(screen, "像素农场");
        // The first wall list's parent holds the wall's row lists, and child 2 is the third of
        // them.
        ViewGroup rows = (ViewGroup) Screens.list(screen, IconAdapter.class).getParent();
        RecyclerView last = (RecyclerView) rows.getChildAt(2);  // the last third of g1, g5, g4, g7
        StringBuilder opened = new StringBuilder();
        // Each icon in the last row is clicked in turn. awaitStarted is called once per click, so
        // every icon must start a screen, and each one's extras are joined for the final check.
        for (int i = 0; i < last.getChildCount(); i++) {
            last.getChildAt(i).performClick();
            opened.append(AppRunner.awaitStarted(screen).getExtras());
        }
        assertTrue(opened.toString(), opened.toString().contains("g7"));
    }

    @Test
    public void articleDetailGameBarOpensTheGamePage() throws java.io.IOException {
        Activity screen = Screens.open("article_detail", "article_id", "ar1");
        Screens.awaitShown(screen, "星海远征");
        // The WebView shadow only records the URL it was asked to load; the page is fetched
        // separately below to check its content.
        String page = shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(AppRunner.server().webUrl + "entrance/article/ar1", page);  // the article's page, from the stub
        // The test reads the same URL over HTTP from the stub server and decodes the bytes as
        // UTF-8 before looking for ar1's title and body.
        String html = new String(new java.net.URL(page).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("新版本「暗影回廊」上线") && html.contains("暗影回廊已开放。"));  // what the page shows: ar1's title and text
        // game_container is the game bar under the article; clicking it must open ar1's game.
        screen.findViewById(R.id.game_container).performClick();
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g1"));
    }

    @Test
    public void articleDetailThatFailsToLoadOffersARetry() {
        // The stub knows no article with this id, so the load fails and the screen must show the
        // click_retry text.
        Activity screen = Screens.open("article_detail", "article_id", "no-such-article");
        Screens.awaitShown(screen, screen.getString(R.string.click_retry));
    }

    @Test
    public void articleCentreClassifyTabShowsItsArticles() {
        // key_id carries the game id, and game_show_name is the name the article centre shows for
        // it.
        Activity screen = Screens.open("article", "key_id", "g1", "game_show_name", "星海远征");
        // The centre is swiped to its 攻略 tab before the guide is awaited, so the check applies to
        // that tab's list.
        Screens.swipeTo(screen, "攻略");
        List<String> shown = Screens.awaitShown(screen, "新手舰队搭配攻略");
        assertFalse(shown.toString(), shown.contains("周末双倍经验活动"));  // an event, not a guide
    }
}
