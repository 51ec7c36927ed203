package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import app.atlas.AtlasAdapter;
import app.model.VelleVan;
import app.network2.ApiClient;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** Home's list screens, opened through the app's router in their host activity, against the stub server. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")  // room for the toolbar, tabs and a few list rows
public class ListScreensTest {
    @Test
    public void leaderboardTabShowsThatRankTopicsGames() {
        Activity screen = Screens.open("leader_board");
        Screens.swipeTo(screen, 1);  // 新游榜
        List<String> shown = Screens.awaitShown(screen, "速度之王");
        assertFalse(shown.toString(), shown.contains("三国战棋"));  // only on the hot list
        Screens.draw(screen);
    }

    @Test
    public void atlasItemOpensItsGame() {
        Activity screen = Screens.open("atlas_detail", "atlas_id", "a1");
        Screens.awaitShown(screen, "驾驶星舰，探索未知星域");  // the caption of 太空冒险合集, the heavier item
        ImageView image = Screens.list(screen, AtlasAdapter.class).getChildAt(0).findViewById(R.id.iv_avatar);
        AppRunner.await(() -> image.getDrawable() != null && image.getWidth() > 0 && image.getHeight() > 0);  // its picture
        Screens.tapRow(screen, 0);
        Intent next = AppRunner.awaitStarted(screen);
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g1"));
    }

    @Test
    public void atlasWhoseSettingFailsStillLoadsItsList() {
        Activity screen = Screens.open("atlas_detail", "atlas_id", "a-gone");  // no such atlas: its setting answers 404
        Screens.awaitShown(screen, screen.getString(R.string.no_content));  // the list's own (empty) answer
    }

    @Test
    public void serverTableTabsAndDayLabelsFollowChinaTime() {
        Activity screen = Screens.open("servers");
        Screens.swipeTo(screen, 1);  // 已经开服: 群雄逐鹿 opened an hour ago, today in China but from 00:00 to 01:00 GMT+8
        List<String> opened = Screens.awaitShown(screen, "群雄逐鹿");
        chinaDays(opened);
        boolean today = opened.get(opened.indexOf("群雄逐鹿") + 1).startsWith(AppRunner.chinaTime("yyyy年MM月dd日", System.currentTimeMillis()));
        Screens.swipeTo(screen, 0);  // 正在开服: the servers of the China day
        List<String> shown = Screens.awaitShown(screen, today ? "群雄逐鹿" : "双线2服 破晓");  // 破晓 opens in two hours
        assertEquals(shown.toString(), today, shown.contains("群雄逐鹿"));
        assertTrue(shown.toString(), chinaDays(shown).stream().allMatch(d -> d == 0));
        Screens.swipeTo(screen, 2);  // 开服预告: later days
        List<String> soon = Screens.awaitShown(screen, "赤壁之战");
        assertTrue(soon.toString(), chinaDays(soon).stream().allMatch(d -> d > 0));
        assertFalse(soon.toString(), soon.contains("废土1区"));  // opened a week ago
        Screens.draw(screen);
    }

    /**
     * The days from today in China of the rows' opening times (printed in GMT+8, as the app always prints them),
     * checking that the label after each says that day: 昨天, 明天, 后天, or hours/minutes on the day itself.
     */
    private static List<Long> chinaDays(List<String> shown) {
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Shanghai"));
        List<Long> days = new ArrayList<>();
        for (int i = 0; i + 1 < shown.size(); i++) {
            if (!shown.get(i).matches("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d")) continue;
            long day = ChronoUnit.DAYS.between(today, LocalDate.parse(shown.get(i), DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")));
            String label = shown.get(i) + shown.get(i + 1);
            assertEquals(label, day == -1, label.endsWith("（昨天）"));
            assertEquals(label, day == 0, label.matches(".*（.*(前|后|刚刚|一分钟内)）"));
            assertEquals(label, day == 1, label.endsWith("（明天）"));
            assertEquals(label, day == 2, label.endsWith("（后天）"));
            days.add(day);
        }
        return days;
    }

    @Test
    public void amwayWallRowOpensItsComment() {
        Activity screen = Screens.open("amway_wall");
        Screens.tap(screen, "三国战棋");  // the row of 策略性很强，推荐！
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_comment_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("cm4"));
    }

    @Test
    public void newGameTableGameOpensTheGamePage() {
        Activity screen = Screens.open("servers_test");
        Screens.awaitShown(screen, "剑影江湖");  // in a private beta that deletes its data, tomorrow
        Screens.tap(screen, screen.getString(R.string.new_game_type_public_beta));  // the type filter
        AppRunner.await(() -> !Screens.shown(screen).contains("剑影江湖"));
        Screens.tap(screen, "龙城传说");  // in public beta in two days
        Intent next = AppRunner.awaitStarted(screen);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertTrue(String.valueOf(next.getExtras()), String.valueOf(next.getExtras()).contains("g3"));
    }

    @Test
    public void gameServerTableShowsTheGamesServers() {
        Activity screen = Screens.open("game_server_time", "key_id", "g1", "game_name", "星海远征");
        Screens.awaitShown(screen, "双线2服 破晓");
        // 群雄逐鹿 (g5) opened an hour ago: its row reads China's clock, with 昨天 only if that was China's day before
        String opened = AppRunner.chinaTime("yyyy-MM-dd HH:mm", ApiClient.instance.getAppService().getVelleVanData("g5", 1, 20).blockingGet().get(0).getTime());
        String today = AppRunner.chinaTime("yyyy-MM-dd HH:mm", System.currentTimeMillis());
        List<String> shown = Screens.awaitShown(Screens.open("game_server_time", "key_id", "g5", "game_name", "三国战棋"), "群雄逐鹿");
        assertTrue(shown.toString(), shown.contains((opened.startsWith(today.substring(0, 10)) ? "" : "昨天 ") + opened.substring(11)));
    }

    @Test
    public void remindOnAGamesComingServerIsKeptByTheServer() {
        Screens.signIn();
        try {
            Activity screen = Screens.open("game_server_time", "key_id", "g1", "game_name", "星海远征");
            Screens.tap(screen, "提醒");  // 双线2服 破晓 opens in two hours; 双线1服 has opened
            Screens.awaitShown(screen, "取消");
            VelleVan coming = ApiClient.instance.getAppService().getVelleVanData("g1", 1, 20).blockingGet().get(1);
            assertEquals("双线2服 破晓", coming.getName());
            assertEquals("on", coming.getSubscribe());
        } finally {
            UserManager.INSTANCE.logout();
        }
    }

    @Test
    public void rowTextsShrinkToTheWidthGivenAfterAnUnlimitedPass() {
        Context context = RuntimeEnvironment.getApplication();
        ShrinkWrapLinearLayout row = new ShrinkWrapLinearLayout(context, null);
        TextView name = new TextView(context), suffix = new TextView(context);
        name.setText("星海远征之银河帝国的崛起与陨落");
        suffix.setText("周年庆典限定版本");
        row.addView(name);
        row.addView(suffix);
        row.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);  // the parent asks its natural width first
        row.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertTrue(name.getMeasuredWidth() + " " + suffix.getMeasuredWidth(), suffix.getMeasuredWidth() > 0
                && name.getMeasuredWidth() + suffix.getMeasuredWidth() <= 200 && name.getLineCount() == 1);
    }

    @Test
    public void rowWhoseTextIsHiddenMeasuresItsOverflowingIcon() {
        Context context = RuntimeEnvironment.getApplication();
        ShrinkWrapLinearLayout row = new ShrinkWrapLinearLayout(context, null);
        TextView name = new TextView(context);
        ImageView badge = new ImageView(context);
        name.setText("星海远征");
        badge.setMinimumWidth(300);  // wider than the row
        row.addView(name);
        row.addView(badge);
        row.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        name.setVisibility(View.GONE);  // the row shown again without its name
        row.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
        assertEquals(300, badge.getMeasuredWidth());
    }
}
