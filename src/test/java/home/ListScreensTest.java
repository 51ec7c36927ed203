package home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import start.AppRunner;
import start.AppTestRunner;

/** Home's list screens, opened through the app's router in their host activity, against the stub server. */
@RunWith(AppTestRunner.class)
public class ListScreensTest {
    private static List<String> open(String route, String... args) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        return AppRunner.texts(AppRunner.open(from, route, bundle));
    }

    @Test
    public void leaderboardShowsARankTabPerRankTopic() {
        List<String> texts = open("leader_board");
        assertTrue(texts.toString(), texts.containsAll(List.of("热门榜", "新游榜")));
    }

    @Test
    public void atlasDetailShowsTheAtlas() {
        List<String> texts = open("atlas_detail", "atlas_id", "a1");
        assertTrue(texts.toString(), texts.contains("精彩专辑"));
    }

    @Test
    public void serverTableOpensOnTheOpeningTab() {
        List<String> texts = open("servers");
        assertTrue(texts.toString(), texts.containsAll(List.of("正在开服", "已经开服", "开服预告")));
    }
}
