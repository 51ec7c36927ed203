/*
 * Opens the game-management page through the intent_download route and checks its two tabs against
 * the device's packages and DownloadManager's entities. Device state is arranged through
 * Robolectric's package-manager shadow: an installed package for the installed tab, and archive
 * info for a downloaded file for the downloads tab. Downloads are started with GameDetailTest
 * helpers on a game page. The tests then change a status through DownloadManager,
 * DownloadListenerRegistry or the page's own button, and wait for the UI or the download event bus
 * to follow.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.download2.DownloadManager;
import start.AppRunner;

/** The game-management page (job 12) with its downloads (job 13) and installed/updates (job 14) tabs, opened through the app's router. */
@RunWith(start.AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadManagerTest {

    /** The device has the stub's 星海远征 (com.example.starsea) installed, at an older version; the game-management page opens from the given screen on its 已安装 tab. */
    private static Activity openInstalledTabWithStarSea(Activity from) {
        android.content.pm.PackageInfo installed = new android.content.pm.PackageInfo();
        installed.packageName = "com.example.starsea";
        installed.versionName = "1.0.0";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        // The ApplicationInfo carries the same package name as the PackageInfo it belongs to.
        installed.applicationInfo.packageName = installed.packageName;
        org.robolectric.Shadows.shadowOf(from.getPackageManager()).installPackage(installed);
        Activity page = AppRunner.open(from, "intent_download", null);
        View tab = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof TextView && "已安装".contentEquals(((TextView) v).getText()));
        ((View) tab.getParent()).performClick();
        return page;
    }

    @Test
    public void theInstalledTabShowsTheServersGameOfAnInstalledPackage() {
        Activity page = openInstalledTabWithStarSea(AppRunner.launch());
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.findViewById(R.id.fragment_view_pager);
        // Item 1 is the installed tab; the wait covers both the page switch and the stub's game
        // name appearing.
        AppRunner.await(() -> pager.getCurrentItem() == 1 && AppRunner.texts(page).stream().anyMatch(t -> t.contains("星海远征")));
    }

    @Test
    public void aGamePageKeepsFollowingItsGameWhileTheInstalledTabRedrawsItsRow() {
        Activity game = GameDetailTest.openGame("g1");
        com.gh.zqzs.common.widget.ProgressView button = game.findViewById(R.id.progress_view);
        // The button's text before any change, compared later to see that the page reacted.
        CharSequence before = button.getText();

        // Opened from the game page, so that page stays alive beneath the management page.
        Activity page = openInstalledTabWithStarSea(game);
        AppRunner.await(() -> AppRunner.texts(page).contains("星海远征"));
        View row = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof TextView && "星海远征".contentEquals(((TextView) v).getText()));
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) row.getParent();
        for (int i = 0; i < 5; i++) {  // each change of the list redraws its rows
            list.getAdapter().notifyDataSetChanged();
            AppRunner.settle();
        }
        // A status change for g1 after the redraws; the game page's button must still change,
        // showing that its listener survived the rows rebinding.
        app.download2.DownloadListenerRegistry.INSTANCE.notifyStatus("g1", app.download.DownloadStatus.PAUSED);
        AppRunner.await(() -> !before.toString().contentEquals(button.getText()));
    }

    @Test
    public void theDownloadsTabListsADownloadedGameAndDeletesItAfterConfirming() throws ReflectiveOperationException {
        Activity game = GameDetailTest.downloadOnItsPage("g4");
        // the device reads the downloaded file as the game's package (the stub's bytes are no real apk)
        com.gh.zqzs.common.download.DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId("g4");
        android.content.pm.PackageInfo archive = new android.content.pm.PackageInfo();
        archive.packageName = entity.getPackageName();
        archive.versionName = entity.getVersion();
        // Archive info is registered at dirPath plus fileName plus .apk, the path the downloads
        // tab is expected to read.
        org.robolectric.Shadows.shadowOf(game.getPackageManager()).setPackageArchiveInfo(entity.getDirPath() + entity.getFileName() + ".apk", archive);

        Activity page = AppRunner.open(game, "intent_download", null);
        // Waits for both the game name and the version line built from the archive info.
        AppRunner.await(() -> AppRunner.texts(page).containsAll(java.util.List.of("速度之王", "版本：1.0.0")));
        GameDetailTest.draw(page);
        // 下载管理 and its count of tasks stand together in the middle of the chosen tab, in another colour than 已安装, itself in the middle of its tab
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.fragment_tab_layout);
        TextView downloads = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab);
        TextView count = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_red_dot);
        TextView installed = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab);
        GameDetailTest.assertBeside(downloads, count);
        GameDetailTest.assertCentred(tabs.getTabAt(0).view, downloads, count);
        // Tab 1 has only its label, so it is passed as both ends of the centred span.
        GameDetailTest.assertCentred(tabs.getTabAt(1).view, installed, installed);
        org.junit.Assert.assertNotEquals(downloads.getCurrentTextColor(), installed.getCurrentTextColor());
        View version = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof TextView && "版本：1.0.0".contentEquals(((TextView) v).getText()));
        View row = version;
        while (row.findViewById(R.id.icon) == null) row = (View) row.getParent();
        // the finished row offers installing in words its button holds whole, beside the game's icon
        com.gh.zqzs.common.widget.ProgressView install = row.findViewById(R.id.progress_view);
        assertEquals(page.getString(R.string.download_install), install.getText());
        // textPaint is private and is read by reflection to measure the label the way it is drawn.
        java.lang.reflect.Field paint = com.gh.zqzs.common.widget.ProgressView.class.getDeclaredField("textPaint");
        paint.setAccessible(true);
        float words = ((android.graphics.Paint) paint.get(install)).measureText(install.getText());
        // On failure, the message gives the text width and the button width.
        assertTrue(words + " in " + install.getWidth(), words <= install.getWidth());
        android.widget.ImageView icon = row.findViewWithTag(page.getString(R.string.game_icon_tag));
        // Waits for the icon to load before clicking it.
        AppRunner.await(() -> icon.getDrawable() != null);
        row.findViewById(R.id.icon).performClick();
        // Clicking the icon opens a dialog whose 删除 option removes the task.
        Dialog dialog = ShadowDialog.getLatestDialog();
        GameDetailTest.find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && "删除".contentEquals(((TextView) v).getText())).performClick();
        // Deletion is checked in two places: the manager no longer holds the entity, and the row
        // is gone.
        AppRunner.await(() -> DownloadManager.INSTANCE.getEntityByGameId("g4") == null && !AppRunner.texts(page).contains("版本：1.0.0"));
        assertNull(DownloadManager.INSTANCE.getEntityByGameId("g4"));
    }

    @Test
    public void resumingAPausedDownloadReachesTheDownloadEventBus() {
        Activity game = GameDetailTest.downloadOnItsPage("g7");
        // A copy-on-write list, since the subscriber may add events on another thread while the
        // polling lambda reads them.
        java.util.List<app.download3.DownloadEvents> events = new java.util.concurrent.CopyOnWriteArrayList<>();
        io.reactivex.disposables.Disposable watch = app.download3.EventBus.observe().subscribe(events::add);
        // Marked paused directly, so the row's button offers to resume.
        DownloadManager.INSTANCE.updateStatus("g7", app.download.DownloadStatus.PAUSED);

        Activity page = AppRunner.open(game, "intent_download", null);
        AppRunner.await(() -> AppRunner.texts(page).contains("末日求生"));
        View name = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof TextView && "末日求生".contentEquals(((TextView) v).getText()));
        View row = name;
        while (row.findViewById(R.id.progress_view) == null) row = (View) row.getParent();
        row.findViewById(R.id.progress_view).performClick();
        // Runs the download service, so the resume requested by the click is carried out and
        // reaches the bus.
        GameDetailTest.runDownloadService(page);
        AppRunner.await(() -> events.stream().anyMatch(e -> e instanceof app.download3.DownloadEvents.Resumed && "g7".equals(e.getEntity().getGameId())));
        // Disposed, so this subscription does not outlive the test.
        watch.dispose();
        AppRunner.settle();  // the rows' status listeners run before the next test's app
    }
}
