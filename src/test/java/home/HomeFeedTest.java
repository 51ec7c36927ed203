package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import app.home.AmwayWallHolder;
import app.homepage.HomeAdapter;

import start.AppRunner;
import start.AppTestRunner;

/** The home tab's 推荐 page: the recommend feed drawn by HomeAdapter, from the app's start. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few feed rows
public class HomeFeedTest {
    @Test
    public void recommendFeedRowsShowAndTheStripRoutes() {
        Activity main = AppRunner.launch();
        List<String> shown = Screens.awaitShown(main, "开服表");  // the recommend strip (rc1)
        assertTrue(shown.toString(), shown.contains("星海远征"));  // first game row of tp-hot
        assertTrue(shown.toString(), shown.contains("热门推荐"));  // tp-hot's header shows the topic's name
        assertTrue(shown.toString(), shown.contains("单机·角色扮演"));  // 星海远征's theme tag, then its play tag
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Screens.tap(main, "开服表");
        Intent next = AppRunner.awaitStarted(main);
        assertEquals("intent_servers", next.getStringExtra("intent_type"));
        // further down, the horizontal topic and the time axis: each a row of its games
        Screens.scrollTo(main, HomeAdapter.class, "新游时间轴");
        Screens.awaitShown(main, "剑影江湖");
        Screens.draw(main);
    }

    @Test
    public void amwayWallRowShowsItsCardsAndOpensTheWall() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "开服表");
        // at the feed's end, tp-amway: the amway comments as a row of cards under its 查看全部
        Screens.scrollTo(main, HomeAdapter.class, "剧情不错，就是前期有点肝。");
        RecyclerView cards = Screens.list(main, AmwayWallHolder.HorizontalListAdapter.class);
        assertEquals(2, cards.getAdapter().getItemCount());  // cm2 and cm4
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Screens.tapInRow(main, "剧情不错，就是前期有点肝。", main.getString(R.string.show_all));
        Intent next = AppRunner.awaitStarted(main);
        assertEquals("intent_amway_wall", next.getStringExtra("intent_type"));
        Screens.draw(main);
    }

    @Test
    public void backgroundTopicRowOpensItsTopic() {
        Activity main = AppRunner.launch();
        Screens.awaitShown(main, "开服表");
        Screens.scrollTo(main, HomeAdapter.class, "精品推荐");  // tp-bg, a horizontal topic on a background picture
        while (shadowOf(main).getNextStartedActivity() != null) { }
        Screens.tapInRow(main, "精品推荐", main.getString(R.string.show_all));
        Intent next = AppRunner.awaitStarted(main);
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("tp-hot"));
    }
}
