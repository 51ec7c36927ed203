/*
 * Tests home's server-backed view models directly against the stub server, without opening
 * screens. Most tests build a model on the application, start a load, then poll with
 * AppRunner.await until the model's live data is filled before checking it. The Topic and
 * formatTimeAgo tests need no server: they parse JSON or format times directly.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.gh.zqzs.data.HomeTabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.home2.HomeViewModel;
import app.model.Game;
import app.base2.ApiError;
import com.zhiqu.sdk.util.TimeUtils;
import app.topic.TopicSummaryViewModel;
import app.vellevan.GameNoteViewModel;
import app.vellevan.VellevanListViewModel;
import search.SearchViewModel;
import start.AppRunner;
import start.AppTestRunner;

/** The server side of home's jobs, through the view models the screens use, against the stub server. */
@RunWith(AppTestRunner.class)
public class HomeDataTest {
    /**
     * Set fresh before each test, since every view model here is built on the Application.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void homeTabsAreTheChannelsTabsByWeight() {
        HomeViewModel model = new HomeViewModel(app);
        model.loadHomeTabs();
        // loadHomeTabs answers asynchronously, so the test polls until the live data holds a list
        // rather than reading it at once.
        AppRunner.await(() -> model.getHomeTabsLiveData().getValue() != null);
        List<String> names = new ArrayList<>();
        for (HomeTabs tab : model.getHomeTabsLiveData().getValue()) names.add(tab.getName());
        // The whole list is compared, so both the tab names and their order must match.
        assertEquals(List.of("推荐", "新游", "精选", "排行", "社区"), names);
    }

    @Test
    public void searchHotListIsTheChannelsHotGames() {
        SearchViewModel model = new SearchViewModel(app);
        // An observer is attached before loading, as a screen would attach one, so the list's live
        // data is observed while it fills.
        model.getResultList().observeForever(list -> { });
        model.loadInitial();
        // The wait needs a non-empty list, not just a non-null one, so an early empty value cannot
        // end it.
        AppRunner.await(() -> model.getResultList().getValue() != null && !model.getResultList().getValue().isEmpty());
        List<String> ids = new ArrayList<>();
        for (Game game : model.getResultList().getValue()) ids.add(game.getId() + "/" + game.getName());
        assertEquals(List.of("g1/星海远征", "g5/三国战棋"), ids);
    }

    @Test
    public void serverNoteOfAGame() {
        GameNoteViewModel model = new GameNoteViewModel(app);
        model.loadNote("g1");
        AppRunner.await(() -> model.getNoteResult().getValue() != null);
        assertEquals("开服时间以游戏内公告为准。", model.getNoteResult().getValue().getNote());
    }

    @Test
    public void missingTopicShowsTheServersReason() {
        TopicSummaryViewModel model = new TopicSummaryViewModel(app);
        model.setTopicId("no-such-topic");
        model.loadTopicDetail();
        // A failed load fills the error live data instead of the detail, so the test waits on the
        // error.
        AppRunner.await(() -> model.getError().getValue() != null);
        assertEquals(ApiError.Status.ERROR, model.getError().getValue().getStatus());
        assertEquals("专题不存在", model.getError().getValue().getMessage());
        assertNull(model.getTopicDetail().getValue());
    }

    @Test
    public void aTopicsNameSuffixShowsByItsOwnText() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Only a non-empty name_suffix turns the suffix on; a version_suffix alone leaves it off.
        assertTrue(gson.fromJson("{\"name_suffix\": \"测试服\", \"version_suffix\": \"\"}", app.model.Topic.class).isNameSuffixShowing());
        assertFalse(gson.fromJson("{\"name_suffix\": \"\", \"version_suffix\": \"v2\"}", app.model.Topic.class).isNameSuffixShowing());
    }

    @Test
    public void serverTimesReadAsMinutesOrDays() {
        VellevanListViewModel model = new VellevanListViewModel(app);
        long now = TimeUtils.getTime();
        // Times are in seconds: 30 seconds back reads 刚刚, 600 seconds reads as 10 minutes, and
        // 86400 seconds ahead reads 明天.
        assertEquals("刚刚", model.formatTimeAgo(now - 30));
        assertEquals("10分钟前", model.formatTimeAgo(now - 600));
        assertEquals("10分钟后", model.formatTimeAgo(now + 600));
        assertEquals("明天", model.formatTimeAgo(now + 86400));
    }
}
