package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.MainActivity;

import android.os.SystemClock;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: first launch through the privacy dialog, the bottom tabs, and a deep link. */
@RunWith(AppTestRunner.class)
public class StartTest {
    @Test
    public void firstLaunchAcceptsThePrivacyDialogThenTheGameTabSwitchesThePager() {
        MainActivity main = AppRunner.launch();
        // the home tabs come from the stub's channel; 首页 is the bottom bar's home tab
        AppRunner.await(() -> AppRunner.texts(main).contains("推荐"));
        assertTrue(AppRunner.texts(main).contains("首页"));
        ViewPager pager = main.findViewById(R.id.viewpager);
        View gameTab = main.findViewById(R.id.checkable_container_game);
        gameTab.performClick();
        AppRunner.settle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aChannelTheServerMarksTurnsTheMinorProtectSwitchOn() throws Exception {
        // the channel App.onCreate read from the apk's META-INF/channel_ entry; the stub's data marks minor-guard
        java.lang.reflect.Field channel = com.gh.zqzs.App.class.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(null, "minor-guard");
        AppRunner.launch();
        AppRunner.await(() -> app.util2.SpHelper.getBoolean("sp_key_minor_protect_switch", false));
    }

    @Test
    public void theStartKeepsTheServersImageFormatsEachUnderItsOwnKey() {
        app.util2.SpHelper.remove("sp_key_jpeg_set");
        AppRunner.launch();
        AppRunner.await(() -> app.util2.SpHelper.getString("sp_key_jpeg_set", null) != null);
        assertEquals("?x-oss-process=image/format,webp", app.util2.SpHelper.getString("sp_key_jpeg_set"));
        assertEquals("", app.util2.SpHelper.getString("sp_key_gif_set"));
    }

    @Test
    public void aDeepLinkOpensItsScreenThroughTheRouter() {
        AppRunner.launch().finish(); // the app was started before: no privacy dialog
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zqzs://game_detail?game_id=g1&source=sdk&source_package=com.example.game"));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        link.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity proxy = AppRunner.start(link);
        Intent opened = AppRunner.awaitStarted(proxy);
        assertEquals("intent_game_detail", opened.getStringExtra("intent_type"));
        assertEquals("g1", opened.getStringExtra("game_id"));
        // from a game's SDK: the screens it reaches show the return bubble
        Activity main = AppRunner.start(AppRunner.awaitStarted(AppRunner.start(opened)));
        android.graphics.Rect bubble = new android.graphics.Rect();
        try {
            assertTrue(main.findViewById(R.id.link_float_icon).getGlobalVisibleRect(bubble) && bubble.height() > 0);
        } finally {
            app.floatview.FloatViewManager.INSTANCE.setTag("");
            main.finish();
        }
    }

    @Test
    public void backTwiceWithinASecondLeavesOnceBackShowsTheHint() {
        MainActivity main = AppRunner.launch();
        // a finished download (an earlier test's) would ask to install instead of leaving
        for (com.gh.zqzs.common.download.DownloadEntity entity : app.download2.DownloadManager.INSTANCE.getEntities()) {
            app.download2.DownloadManager.cancel(entity.getGameId(), false);
        }
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 5_000);  // past the first second of uptime
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);  // at once: the looper's clock moves while it runs
        assertTrue(main.isFinishing());
        AppRunner.settle();
        assertTrue(ShadowToast.showedToast(main.getString(R.string.click_again_then_exit)));
    }
}
