package game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.AppRunner;

/** The game-management page (job 12) with its downloads (job 13) and installed/updates (job 14) tabs, opened through the app's router. */
@RunWith(start.AppTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void theDownloadsTabIsEmptyAndTheInstalledTabShowsNoGameKnownToTheServer() {
        Activity page = AppRunner.open(AppRunner.launch(), "intent_download", null);
        assertTrue(AppRunner.texts(page).toString(), AppRunner.texts(page).contains("当前没有进行中的任务"));

        View tab = GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof TextView && "Tab installed".contentEquals(((TextView) v).getText()));
        ((View) tab.getParent()).performClick();
        androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.fragment_view_pager);
        AppRunner.await(() -> pager.getCurrentItem() == 1 && AppRunner.texts(page).contains("暂无已安装的游戏"));
    }
}
