package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import start.AppRunner;
import start.AppTestRunner;

/** The topic and article screens, opened through the app's router against the stub server. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few list rows
public class TopicScreensTest {
    @Test
    public void topicGameOpensTheGamePage() {
        Activity screen = Screens.open("topic_container", "topic_id", "tp-hot");
        Screens.tap(screen, "三国战棋");
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g5"));
    }

    @Test
    public void articleDetailGameBarOpensTheGamePage() {
        Activity screen = Screens.open("article_detail", "article_id", "ar1");
        Screens.awaitShown(screen, "星海远征");
        screen.findViewById(R.id.game_container).performClick();
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g1"));
    }
}
