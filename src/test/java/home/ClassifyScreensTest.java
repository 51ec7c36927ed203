package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import start.AppRunner;
import start.AppTestRunner;

/** The classify and tag screens, opened through the app's router against the stub server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few list rows
public class ClassifyScreensTest {
    @Test
    public void classifyContainerTagShowsItsGames() {
        Activity screen = Screens.open("new_classify", "category_id", "c0");
        Screens.awaitShown(screen, "三国战棋");  // on the choice page's hot topic
        Screens.tap(screen, "类型");
        List<String> shown = Screens.awaitShown(screen, "龙城传说");  // 角色扮演, the first tag of 类型
        assertFalse(shown.toString(), shown.contains("三国战棋"));
        Screens.tap(screen, "全部");  // the whole tag grid, its groups under their titles
        View grid = Screens.list(screen, app.classify2.CategoryAdapter.class);
        assertTrue(Screens.find(grid, "类型") != null && Screens.find(grid, "题材") != null);
    }

    @Test
    public void categoryGridSortsAndFiltersAboveItsGames() {
        Activity screen = Screens.open("new_classify", "category_id", "c0");
        Screens.tap(screen, "题材");
        Screens.awaitShown(screen, "龙城传说");
        Screens.tap(screen, screen.getString(R.string.defaul_sort));  // the sort row opens its options, in words
        List<String> shown = Screens.shown(screen);
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.newest)) && shown.contains(screen.getString(R.string.score)));
        Rect options = new Rect(), game = new Rect();
        Screens.find(screen.getWindow().getDecorView(), screen.getString(R.string.score)).getGlobalVisibleRect(options);
        Screens.find(screen.getWindow().getDecorView(), "龙城传说").getGlobalVisibleRect(game);
        assertTrue(options + " " + game, game.top >= options.bottom);  // the games come below the options
        Screens.tap(screen, screen.getString(R.string.newest));
        shown = Screens.awaitShown(screen, "剑影江湖");
        assertTrue(shown.toString(), shown.indexOf("剑影江湖") < shown.indexOf("龙城传说"));  // the newer one first
        Screens.tap(screen, screen.getString(R.string.filter));
        View label = Screens.find(screen.getWindow().getDecorView(), "预约");  // a filter option, its word inside the screen
        int[] at = new int[2];
        label.getLocationInWindow(at);
        assertTrue(at[0] + "+" + label.getWidth(), at[0] + label.getWidth() <= screen.getWindow().getDecorView().getWidth());
    }

    @Test
    public void gameTabCategoryShowsItsGames() {
        Activity main = AppRunner.launch();
        Screens.tap(main, "游戏");
        Screens.tap(main, "题材");  // the grid's home variant, with its filter mask (mask_view2)
        Screens.awaitShown(main, "龙城传说");
        androidx.recyclerview.widget.RecyclerView games = Screens.list(main, app.classify2.GameListAdapter.class);
        AppRunner.await(() -> games.getChildCount() > 0 && hasImage(games.getChildAt(0)));  // its icon, from the game's image
    }

    private static boolean hasImage(View view) {
        if (view instanceof com.google.android.material.imageview.ShapeableImageView) return ((android.widget.ImageView) view).getDrawable() != null;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasImage(((android.view.ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void tagListNewestSortPutsTheLatestGameFirst() {
        Activity screen = Screens.open("tag", "tag_id", "t1", "tag_name", "角色扮演");
        Screens.awaitShown(screen, "星海远征");
        screen.findViewById(R.id.filter_last).performClick();
        AppRunner.settle();
        List<String> shown = Screens.awaitShown(screen, "龙城传说");
        assertTrue(shown.toString(), shown.indexOf("龙城传说") < shown.indexOf("星海远征"));  // online in two days
    }

    @Test
    public void tagListShowsTheSortItKeepsOnANewView() {
        Activity screen = Screens.open("tag", "tag_id", "t1", "tag_name", "角色扮演");
        Screens.awaitShown(screen, "星海远征");
        screen.findViewById(R.id.filter_last).performClick();  // newest
        AppRunner.settle();
        androidx.fragment.app.Fragment page = page(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager(),
                com.gh.zqzs.view.game.classify.tag.TagGameListFragment.class);
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();  // as on leaving for the back stack
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();  // the list reloads, still newest first
        List<String> shown = Screens.awaitShown(screen, "龙城传说");
        assertTrue(shown.toString(), shown.indexOf("龙城传说") < shown.indexOf("星海远征"));
        android.widget.TextView newest = screen.findViewById(R.id.filter_last);
        assertEquals(android.graphics.Color.WHITE, newest.getCurrentTextColor());  // the picked tab's white text
    }

    @Test
    public void classifyPageTagNarrowsTheGames() {
        Activity screen = Screens.open("classify_page");
        List<String> tags = Screens.awaitShown(screen, "星海远征");
        assertEquals(tags.toString(), 1, Collections.frequency(tags, "武侠"));  // the tag rows show once
        Screens.tap(screen, "武侠");  // 题材 group: only 龙城传说 and 剑影江湖 carry it
        List<String> shown = Screens.awaitShown(screen, "剑影江湖");
        assertFalse(shown.toString(), shown.contains("星海远征"));
    }

    @Test
    public void classifyPageTagsStartOverOnANewView() {
        Activity screen = Screens.open("classify_page");
        Screens.awaitShown(screen, "星海远征");
        Screens.tap(screen, "武侠");
        Screens.awaitShown(screen, "剑影江湖");
        androidx.fragment.app.Fragment page = page(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager());
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();  // as on leaving for the back stack
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();  // its tags show 全部 again
        Screens.tap(screen, "角色扮演");  // 星海远征 and 龙城传说, not narrowed by the earlier 武侠
        Screens.awaitShown(screen, "星海远征");
    }

    @Test
    public void classifyPageShowsTheSortItKeepsOnANewView() {
        Activity screen = Screens.open("classify_page");
        Screens.awaitShown(screen, "星海远征");
        screen.findViewById(R.id.sort_new).performClick();
        AppRunner.settle();
        androidx.fragment.app.Fragment page = page(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager());
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();  // as on leaving for the back stack
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();  // the list is still the newest first
        android.widget.TextView newest = screen.findViewById(R.id.sort_new), hottest = screen.findViewById(R.id.sort_hot);
        assertEquals(android.graphics.Color.WHITE, newest.getCurrentTextColor());  // the picked tab's white text
        assertFalse(hottest.getCurrentTextColor() == android.graphics.Color.WHITE);
    }

    private static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentManager manager) {
        return page(manager, com.gh.zqzs.view.game.classify.normal.ClassifyGameListFragment.class);
    }

    private static androidx.fragment.app.Fragment page(androidx.fragment.app.FragmentManager manager, Class<?> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return f;
            androidx.fragment.app.Fragment inner = page(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    @Test
    public void selectedClassifyImageOpensItsTagGames() {
        Activity screen = Screens.open("game_classify", "classify_id", "c0");
        Screens.awaitShown(screen, "2款");  // the count of games under each tag
        Screens.tap(screen, "休闲");  // sc2 links to the tag t2
        Activity tag = AppRunner.start(AppRunner.awaitStarted(screen));
        Screens.awaitShown(tag, "消除小镇");
    }
}
