package home;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import start.AppRunner;
import start.AppTestRunner;

/** Game search, opened through the app's router against the stub server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the search bar, the hot tabs and a few rows
public class SearchScreensTest {
    @Test
    public void typingAKeywordListsTheGamesFound() {
        Activity screen = Screens.open("search", "key_data", "");
        Screens.awaitShown(screen, "三国战棋");  // the channel's hot search list
        ((EditText) screen.findViewById(R.id.et_search)).setText("龙城");
        AppRunner.settle();
        List<String> shown = Screens.awaitShown(screen, "龙城传说");
        assertFalse(shown.toString(), shown.contains("三国战棋"));
    }
}
