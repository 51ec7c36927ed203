/*
 * Opens game search against the stub server under native graphics and checks what a person would
 * see. One test types keywords and checks the found games and the nothing-found text. The other
 * taps the home screen's search button with the channel's hint keyword and checks that an empty
 * box searches that keyword and lays out the found row. Both wait a virtual second after opening,
 * because the page clears its results half a second in.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import app.search2.SearchGameAdapter;
import config.AppConfig;
import start.AppRunner;
import start.AppTestRunner;

/** Game search, opened through the app's router against the stub server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")  // room for the search bar, the hot tabs and a few rows
public class SearchScreensTest {
    /**
     * The found list must replace the hot list, and an unknown game must show the nothing-found
     * text.
     */
    @Test
    public void typingAKeywordListsTheGamesFound() {
        // An empty "key_data" opens the search page with no keyword.
        Activity screen = Screens.open("search", "key_data", "");
        // Waiting for a hot-list entry shows the page loaded its hot searches from the stub.
        Screens.awaitShown(screen, "三国战棋");  // the channel's hot search list
        // Fails here if any view on the search page can't be drawn.
        Screens.draw(screen);
        // Typing before the half-second reset would have the typed results cleared.
        sitAsAPersonWould();
        ((EditText) screen.findViewById(R.id.et_search)).setText("龙城");
        AppRunner.settle();
        List<String> shown = Screens.awaitShown(screen, "龙城传说");
        // The hot-list entry is gone once results show.
        assertFalse(shown.toString(), shown.contains("三国战棋"));
        ((EditText) screen.findViewById(R.id.et_search)).setText("没有这款游戏");
        AppRunner.settle();
        // The empty-result text comes from the app's own resources, so the check holds whatever
        // the language.
        Screens.awaitShown(screen, screen.getString(R.string.found_nothing));
    }

    @Test
    public void searchingWithAnEmptyBoxSearchesTheChannelsHintKeyword() {
        Activity main = AppRunner.launch();
        // The home screen loads the channel's search keyword asynchronously; the button is tapped
        // only once it is there.
        AppRunner.await(() -> !AppConfig.INSTANCE.getSearchKeyword().isEmpty());
        main.findViewById(R.id.ll_btn_search).performClick();
        // The tap starts the search screen rather than opening it, so the intent is captured and
        // checked first.
        Intent next = AppRunner.awaitStarted(main);
        // The hint keyword travels in the intent's extras.
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("星海远征"));  // the hint of search group sg1
        Activity screen = AppRunner.start(next);
        sitAsAPersonWould();
        // The box is still empty, so the search falls back to the hint keyword.
        screen.findViewById(R.id.btn_search).performClick();
        AppRunner.settle();
        // Waits for the found-games list to hold rows.
        androidx.recyclerview.widget.RecyclerView found = Screens.list(screen, SearchGameAdapter.class);
        // The fallback also writes the keyword into the box.
        assertEquals("星海远征", ((EditText) screen.findViewById(R.id.et_search)).getText().toString());
        // the found game's row: its icon, and its words beside it
        android.widget.ImageView icon = found.findViewWithTag(screen.getString(R.string.game_icon_tag));
        // The icon loads asynchronously; its position is read only after a drawable is set.
        AppRunner.await(() -> icon.getDrawable() != null);
        int[] at = new int[2];
        icon.getLocationOnScreen(at);
        // Screen x of the icon's right edge and screen y of its top.
        int iconRight = at[0] + icon.getWidth(), iconTop = at[1];
        Screens.find(found, "驾驶星舰探索未知星域").getLocationOnScreen(at);  // its brief
        // The brief must start at or right of the icon and begin above the icon's bottom, i.e.
        // beside it, not below.
        assertTrue(at[0] >= iconRight && at[1] < iconTop + icon.getHeight());
    }

    /** A person takes longer than the half second after which the opened page clears its result list (resetToHotView). */
    private static void sitAsAPersonWould() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
