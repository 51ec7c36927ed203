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

    /** The app's start (launcher, privacy dialog, MainActivity), from which the router opens the screens. */
    static Activity host() {
        return AppRunner.launch();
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
        // A device on Wi-Fi with free space in the download folder.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) page.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        java.io.File dir = app.storage.StorageHelper.getDownloadDir();
        dir.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);
        page.findViewById(R.id.progress_view).performClick();
        android.content.Intent service;
        do {  // the start also starts services without an action
            service = org.robolectric.Shadows.shadowOf(page.getApplication()).getNextStartedService();
        } while (!service.hasExtra("DownloadAction"));
        org.robolectric.Robolectric.buildService(com.gh.zqzs.common.download_refactor.FileDownloadService.class, service).create().startCommand(0, 1);
        // The service runs the action, fetching the stub's apk file.
        AppRunner.await(() -> {
            DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId("g2");
            return entity != null && entity.getStatus() == app.download.DownloadStatus.DOWNLOADED;
        });
    }
}
