package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import app.download2.DownloadManager;
import com.gh.zqzs.common.download.DownloadEntity;
import start.AppRunner;

/** The game page (job 1) and its download button (jobs 15, 16), opened through the app's router. */
@RunWith(start.AppTestRunner.class)
public class GameDetailTest {

    /** The host the router starts from; AppRunner.launch() waits on the start's privacy dialog. */
    static Activity host() {
        AppRunner.server();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static Activity openGame(String gameId) {
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        return AppRunner.open(host(), "intent_game_detail", args);
    }

    @Test
    public void gamePageShowsTheServersGame() {
        List<String> texts = AppRunner.texts(openGame("g1"));
        assertTrue(texts.toString(), texts.contains("星海远征"));
        assertTrue(texts.toString(), texts.contains("角色扮演"));
    }

    @Test
    public void downloadButtonFetchesTheStubsApk() {
        Activity page = openGame("g2");
        page.findViewById(R.id.progress_view).performClick();
        AppRunner.await(() -> {
            DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId("g2");
            return entity != null && entity.getStatus() == app.download.DownloadStatus.DOWNLOADED;
        });
        System.out.println("TEXTS " + AppRunner.texts(page));
    }
}
