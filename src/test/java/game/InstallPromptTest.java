/*
 * Checks the install-permission guide on the downloads page and the not-installed tip on the main
 * screen. The tip test reuses GameDetailTest.downloadOnItsPage to reach a finished download. It
 * then makes the package manager read that file as the game's package, so the next launch finds an
 * uninstalled game. holds searches a Bundle, nested bundles included, for a value that reads as
 * the given text. App.ready is reset before each test.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.download2.DownloadManager;
import start.AppRunner;

/** The install-permission guide (job 18) and the "downloaded but not installed" tip (job 19). */
@RunWith(start.AppTestRunner.class)
public class InstallPromptTest {

    /** App.ready (set once the guide has shown) lives as long as the process; each test's app is a fresh start. */
    @Before
    public void freshProcess() {
        App.ready = false;
    }

    @Test
    public void theDownloadsPageShowsTheInstallGuideWhoseTapOpensItsArticle() {
        // unknown-source installs are not allowed (the default), so the downloads tab asks for the stub's guide
        Activity page = AppRunner.open(AppRunner.launch(), "intent_download", null);
        // The guide is added after the page opens, so the test polls for its view before reading
        // it.
        AppRunner.await(() -> page.findViewById(R.id.id_install_guide) != null);
        View guide = page.findViewById(R.id.id_install_guide);
        assertEquals("允许安装未知来源应用", ((TextView) guide.findViewById(R.id.tv_install_guide)).getText().toString());

        guide.findViewById(R.id.ll_install_guide).performClick();
        Intent browser = AppRunner.awaitStarted(page);
        // The article link may sit at any depth of the started intent's extras, so holds searches
        // them all.
        assertTrue(String.valueOf(browser.getExtras()), holds(browser.getExtras(), "https://static.app.example/web/entrance/article/install-guide"));
    }

    @Test
    public void aDownloadedGameNotYetInstalledIsOfferedOnTheNextStartAndItsTipInstallsIt() {
        Activity page = GameDetailTest.downloadOnItsPage("g6");
        // the device reads the downloaded file as the game's package (the stub's bytes are no real apk)
        DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId("g6");
        PackageInfo archive = new PackageInfo();
        // Package name and version come from the download entity, so the archive info matches what
        // the app recorded for the download.
        archive.packageName = entity.getPackageName();
        archive.versionName = entity.getVersion();
        // The archive info is keyed by the full file path, which is the entity's directory, its
        // file name and ".apk".
        shadowOf(page.getPackageManager()).setPackageArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk", archive);
        // Empties the queue of started activities. The final wait then sees only intents started
        // by the tip's tap.
        while (shadowOf(page.getApplication()).getNextStartedActivity() != null) {
            // the installer that the finished download opened is left
        }

        // A new launch is the next start, and on it the not-installed check runs.
        Activity main = AppRunner.launch();
        AppRunner.await(() -> main.findViewById(R.id.id_not_install_tips) != null);
        View tips = main.findViewById(R.id.id_not_install_tips);
        assertEquals("消除小镇", ((TextView) tips.findViewById(R.id.tv_game_name)).getText().toString());

        tips.findViewById(R.id.tv_install).performClick();
        AppRunner.await(() -> {
            Intent next = shadowOf(main.getApplication()).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
    }

    @Test
    public void theGuideIsNotShownOnceItHasShownThreeTimes() {
        Activity main = AppRunner.launch();
        // The count is set after launch but before the downloads page opens, so the page reads 3
        // when deciding on the guide.
        guide.InstallGuideCounter.INSTANCE.setCount(3);
        androidx.fragment.app.FragmentActivity page = (androidx.fragment.app.FragmentActivity) AppRunner.open(main, "intent_download", null);
        // DownloadListFragment is a child of one of the activity's fragments, so the search goes
        // one fragment manager down.
        androidx.fragment.app.Fragment list = page.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof app.download.ui.DownloadListFragment).findFirst().get();
        // the guide list has answered, and the page still shows no guide
        AppRunner.await(() -> new androidx.lifecycle.ViewModelProvider(list).get(app.download.ui.DownloadViewModel.class).getConfigLiveData().getValue() != null);
        // Settling lets any work that follows the answer run, so a guide would have been added by
        // now if it were going to be.
        AppRunner.settle();
        org.junit.Assert.assertNull(page.findViewById(R.id.id_install_guide));
    }

    private static boolean holds(Bundle bundle, String text) {
        // A null bundle holds nothing.
        if (bundle == null) return false;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Nested bundles are searched recursively. Other values are compared through
            // String.valueOf, so a null value compares as "null".
            if (value instanceof Bundle ? holds((Bundle) value, text) : text.equals(String.valueOf(value))) return true;
        }
        return false;
    }
}
