/*
 * Opens the history-version list of g1 and checks both older versions, with date and notes. It
 * then downloads the first-release row's version and confirms that 下载管理 shows it under the game's
 * name. The download is cancelled at the end because the sandbox's download list is shared. Wi-Fi,
 * storage stats, provider roots and service running are borrowed from GameDetailTest and called in
 * the same order as its download.
 */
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
        // Two rows showing "4.0KB" means both versions have loaded. Only then is the game name
        // counted twice.
        AppRunner.await(() -> Collections.frequency(AppRunner.texts(page), "4.0KB") == 2);
        assertEquals(AppRunner.texts(page).toString(), 2, Collections.frequency(AppRunner.texts(page), "星海远征"));
        // each row's version, date (30 days ago for 1.1.0) and update notes
        String date = app.util2.TimeFormatter.INSTANCE.formatDay(System.currentTimeMillis() / 1000 - 2592000);
        assertTrue(AppRunner.texts(page).toString(), AppRunner.texts(page).containsAll(java.util.List.of("1.1.0", date, "新增舰队编成", "首发版本")));
        // downloading the older version: its row in 下载管理 names the game
        GameDetailTest.onWifi(page);
        java.io.File dir = app.storage.StorageHelper.getDownloadDir();
        dir.mkdirs();
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);
        GameDetailTest.freshInstallRoots();
        android.view.View row = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && "首发版本".contentEquals(((android.widget.TextView) v).getText()));
        while (row.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.btn_download) == null) row = (android.view.View) row.getParent();
        row.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.btn_download).performClick();
        GameDetailTest.runDownloadService(page);
        // The download is keyed by the version's id, hv2, not by the game's id g1.
        AppRunner.await(() -> app.download2.DownloadManager.INSTANCE.getEntityByGameId("hv2") != null);
        Activity downloads = AppRunner.open(page, "intent_download", null);
        AppRunner.await(() -> AppRunner.texts(downloads).contains("版本：1.0.0"));
        assertTrue(AppRunner.texts(downloads).toString(), AppRunner.texts(downloads).contains("星海远征"));
        // the sandbox's download list is shared: the version's download goes again
        app.download2.DownloadManager.cancel("hv2", true);
        GameDetailTest.runDownloadService(downloads);
        AppRunner.await(() -> app.download2.DownloadManager.INSTANCE.getEntityByGameId("hv2") == null);
    }
}
