package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;

import start.AppRunner;

/** A game's history versions (job 23), opened through the app's router. */
@RunWith(start.AppTestRunner.class)
public class HistoryVersionTest {

    @Test
    public void historyVersionsListTheStubsOlderVersionsOfTheGame() {
        Bundle args = new Bundle();
        args.putString("key_id", "g1");
        Activity page = AppRunner.open(AppRunner.launch(), "intent_history_version", args);
        AppRunner.await(() -> Collections.frequency(AppRunner.texts(page), "4.0KB") == 2);
        assertEquals(AppRunner.texts(page).toString(), 2, Collections.frequency(AppRunner.texts(page), "星海远征"));
        // each row's version, date (30 days ago for 1.1.0) and update notes
        String date = app.util2.TimeFormatter.INSTANCE.formatDay(System.currentTimeMillis() / 1000 - 2592000);
        assertTrue(AppRunner.texts(page).toString(), AppRunner.texts(page).containsAll(java.util.List.of("1.1.0", date, "新增舰队编成", "首发版本")));
    }
}
