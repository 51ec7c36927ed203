package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beieryouxi.zqyxh.mcff4.R;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppRunner;
import start.AppTestRunner;

/** The home tab of MainActivity: its channel tabs and the pages they dispatch to, against the stub server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few feed rows
public class HomeScreensTest {
    @Test
    public void boardChannelTabShowsTheBoardFeed() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "推荐");
        ViewPager tabs = Screens.swipeTo(main, "精选");
        // the board's quick entries and its hot topic's games
        List<String> shown = Screens.awaitShown(main, "三国战棋");
        assertTrue(shown.toString(), shown.contains("开服表"));
        assertEquals("精选", tabs.getAdapter().getPageTitle(tabs.getCurrentItem()));
    }

    @Test
    public void unsupportedTabOffersTheAppUpdate() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "推荐");
        Screens.swipeTo(main, "社区");  // href type community: no page of this version shows it
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Screens.tap(main, main.getString(R.string.update_newest));
        Intent next = AppRunner.awaitStarted(main);
        assertEquals("intent_setting", next.getStringExtra("intent_type"));
        assertTrue(next.getBooleanExtra("key_switch", false));
    }
}
