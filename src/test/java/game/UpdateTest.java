/*
 * Drives the settings screen's update check from start to finish. Tapping check-update shows the
 * server's update rule in a dialog. The dialog's positive button downloads the apk until an
 * ACTION_VIEW intent reaches the installer, and its negative button fetches the same apk file in
 * the background. A third test marks a downloaded game installed and waits for App's update-games
 * list to fill on launch.
 */
package game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import start.AppRunner;

/** The app's update check from settings (job 25), its update dialog (job 24) and the quiet pre-download when it is put off (job 26). */
@RunWith(start.AppTestRunner.class)
public class UpdateTest {

    @Test
    public void checkUpdateShowsTheServersNewVersionAndDownloadsItForTheInstaller() {
        Activity main = AppRunner.launch();
        Activity settings = AppRunner.open(main, "intent_setting", new Bundle());
        settings.findViewById(R.id.item_check_update).performClick();
        // The check is asynchronous, so the texts are read only after its response has had a
        // chance to reach the dialog.
        AppRunner.settle();
        List<String> texts = AppRunner.texts(settings);
        // the stub's setting-scope rule 9.9.9 and its introduction, in the update dialog
        assertTrue(texts.toString(), texts.contains("修复已知问题，提升稳定性。"));

        // its download button fetches the stub's 9.9.9 apk, with progress in the dialog, then hands it to the installer
        GameDetailTest.onWifi(settings);
        // The download directory and the install roots are prepared before the click, so the
        // download has a place to write once it begins.
        app.storage.StorageHelper.getDownloadDir().mkdirs();
        GameDetailTest.freshInstallRoots();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_common_positive).performClick();
        GameDetailTest.runDownloadService(settings);
        // Robolectric's getNextStartedActivity removes each intent it returns, so each poll
        // consumes unrelated starts until an ACTION_VIEW one arrives.
        AppRunner.await(() -> {
            Intent next = Shadows.shadowOf(settings.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
    }

    @Test
    public void puttingTheUpdateOffFetchesItsApkQuietly() {
        Activity settings = AppRunner.open(AppRunner.launch(), "intent_setting", new Bundle());
        // Unlike the first test, Wi-Fi is set before the check, so the network is already in place
        // when the negative button starts the quiet download.
        GameDetailTest.onWifi(settings);
        settings.findViewById(R.id.item_check_update).performClick();
        AppRunner.settle();
        // The SettingFragment is looked up so that its view model comes from the same
        // ViewModelProvider scope, giving the NewApp the dialog was built from.
        androidx.fragment.app.Fragment fragment = ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.gh.zqzs.view.me.setting.SettingFragment).findFirst().get();
        app.model.NewApp newApp = new androidx.lifecycle.ViewModelProvider(fragment).get(viewmodel.SettingViewModel.class).getUpdateRules().getValue().getNewApp();
        // Deleting the file first means the length wait below can pass only through a new
        // download.
        java.io.File apk = app.upgrade.ApkUpdater.INSTANCE.getApkFile(newApp);
        apk.delete();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_negative).performClick();
        // The wait ends only at exactly 4096 bytes, so a missing or partial file keeps it polling.
        AppRunner.await(() -> apk.length() == 4096);
    }

    /** The start's update check sends the installed downloads' packages (game-updates) and keeps the server's answer. */
    @Test
    public void theStartKeepsTheServersGamesOfTheInstalledDownloads() {
        // Downloading g5 through its game page leaves a download record that can then be marked
        // installed.
        GameDetailTest.downloadOnItsPage("g5");
        // the downloaded 三国战棋 (com.example.threekingdoms) is now installed
        app.download2.DownloadManager.INSTANCE.updateStatus("g5", app.download.DownloadStatus.INSTALLED);

        // Clearing the shared update-games list first means the wait below can only see what this
        // launch fetches.
        com.gh.zqzs.App.Companion.setUpdateGames(null);
        AppRunner.launch();
        AppRunner.await(() -> com.gh.zqzs.App.Companion.getUpdateGames() != null && !com.gh.zqzs.App.Companion.getUpdateGames().isEmpty());
    }
}
