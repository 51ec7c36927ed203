package game;

import static org.junit.Assert.assertEquals;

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
    }
}
