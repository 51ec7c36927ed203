/*
 * Robolectric tests that open the game page, its gift list and its download button through the
 * app's router, from a start launched by AppRunner. The static helpers are shared with the other
 * test classes of the package. gameArgs and openGame build and open a game page. onWifi,
 * freshInstallRoots and runDownloadService prepare and run a download. find searches a view tree,
 * draw renders a window, and assertCentred and assertBeside measure tab layout. downloadOnItsPage
 * calls these in a fixed order (network, storage stats, provider roots, click, service, wait), and
 * the signOut after each test returns the shared user state to signed out.
 */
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

/** The game page (job 1) with its detail tab (job 2), screenshots (job 27), download button (jobs 15, 16) and install (job 17) and gift list (job 8), opened through the app's router. */
@RunWith(start.AppTestRunner.class)
public class GameDetailTest {

    /** Tests that sign in leave the shared sandbox signed out again (other classes launch signed out). */
    @org.junit.After
    public void signOut() {
        user.UserManager.INSTANCE.logout();
    }

    /** The app's start (launcher, privacy dialog, MainActivity), from which the router opens the screens. */
    static Activity host() {
        return AppRunner.launch();
    }

    /**
     * The router reads the game's id under "game_id". The gift test adds "game_name" to the same
     * bundle before opening its screen.
     */
    static Bundle gameArgs(String gameId) {
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        return args;
    }

    static Activity openGame(String gameId) {
        // Each call runs host() again, so every game page opens from a newly launched start rather
        // than from an earlier test's activity.
        return AppRunner.open(host(), "intent_game_detail", gameArgs(gameId));
    }

    /** The device is on Wi-Fi. */
    static void onWifi(Activity activity) {
        // The shadow ConnectivityManager reports this connected Wi-Fi NetworkInfo as the active
        // network to code that asks this context's connectivity service.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    /** FileProvider caches the roots of the first app of the run (a static map); this test's app has its own files dir. */
    static void freshInstallRoots() {
        try {
            // sCache is a private static field, so it is reached by reflection. Clearing it makes
            // FileProvider rebuild its path roots from the current app the next time it is used.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test at once, rather than letting the
            // install step run on roots from an earlier app.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the download service that the app started with a DownloadAction, as Android would. Once an
     * earlier test of the run has started it, DownloadManager (static) hands commands straight on and
     * starts none.
     */
    static void runDownloadService(Activity activity) {
        // getNextStartedService removes each intent from the queue as it reads it, so the skipped
        // services are consumed. The loop stops at the first intent carrying "DownloadAction", or
        // when the queue is empty.
        android.content.Intent service;
        do {  // the start also starts services without an action
            service = org.robolectric.Shadows.shadowOf(activity.getApplication()).getNextStartedService();
        } while (service != null && !service.hasExtra("DownloadAction"));
        // No such intent means no start was queued in this test, so there is nothing to run.
        if (service == null) return;
        // Builds FileDownloadService with the found intent, then runs create and startCommand
        // (flags 0, start id 1), which delivers the command the way the system would.
        org.robolectric.Robolectric.buildService(com.gh.zqzs.common.download_refactor.FileDownloadService.class, service).create().startCommand(0, 1);
    }

    /** The first view of the tree that the condition takes. */
    static android.view.View find(android.view.View view, java.util.function.Predicate<android.view.View> condition) {
        // The search is depth-first and pre-order: a view is tested before its children, and the
        // children in index order. Null means nothing matched, and callers that cast or click the
        // result fail on it directly.
        if (condition.test(view)) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = find(group.getChildAt(i), condition);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailTabShowsTheIntroAndAScreenshotOpensTheViewer() {
        Activity page = openGame("g1");
        // Polls until the intro text is shown, which means the game's data has arrived before the
        // screenshots are searched.
        AppRunner.await(() -> AppRunner.texts(page).contains("一款太空题材的角色扮演游戏，组建舰队，探索星域，与好友协作攻占要塞。"));
        // The screenshot list is found by its adapter type, because other RecyclerViews on the
        // page would also match a plain class check.
        androidx.recyclerview.widget.RecyclerView shots = (androidx.recyclerview.widget.RecyclerView) find(page.getWindow().getDecorView(),
                v -> v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof app.gamedetail2.ScreenshotAdapter);
        // The first child is the first screenshot. Clicking it only queues the viewer's intent,
        // which awaitStarted takes and start turns into a running activity.
        shots.getChildAt(0).performClick();
        Activity viewer = AppRunner.start(AppRunner.awaitStarted(page));
        assertEquals("com.gh.zqzs.view.imageviewer.ImageViewerActivity", viewer.getClass().getName());
        // "1/2" shows that the viewer opened at the first of two pictures.
        assertTrue(AppRunner.texts(viewer).toString(), AppRunner.texts(viewer).contains("1/2"));
        // the photo pager and the counter get the screen, not the empty background
        assertTrue(viewer.findViewById(R.id.vp_screenshot).getHeight() > 0 && viewer.findViewById(R.id.tv_indicator).getHeight() > 0);
    }

    @Test
    public void detailTabShowsItsRowsOnEveryOpening() {
        // One host serves all ten openings, so each page is routed from the same signed-in main
        // activity.
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        for (int i = 0; i < 10; i++) {
            Activity page = AppRunner.open(main, "intent_game_detail", gameArgs("g1"));
            com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabLayout);
            // Polls for both tabs, then settles so that any pending rebuild of the tabs has run
            // before the pager is checked.
            AppRunner.await(() -> tabs.getTabCount() == 2);
            AppRunner.settle();
            // one set of tabs an opening: the 详情 tab the pager holds is the one shown (a second answer for the
            // game built new tabs, and the list shown kept no adapter), and its list has its rows
            androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewPager);
            // Item 0 of the pager's adapter is the 详情 fragment. isAdded confirms that this
            // instance, and not one from a rebuilt set of tabs, is attached.
            assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).isAdded());
            // Passes once a shown recycler_view inside the pager has at least one row view.
            AppRunner.await(() -> {
                android.view.View list = find(pager, v -> v.getId() == R.id.recycler_view && v.isShown());
                return list != null && ((androidx.recyclerview.widget.RecyclerView) list).getChildCount() > 0;
            });
        }
    }

    @Test
    public void giftListShowsTheGamesPacks() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        Bundle args = gameArgs("g5");
        args.putString("game_name", "三国志·群英");
        Activity gifts = AppRunner.open(main, "intent_game_gift", args);
        // Settles instead of polling, so the sub-account and the pack list must both be shown once
        // pending work has run.
        AppRunner.settle();
        List<String> texts = AppRunner.texts(gifts);
        // the stub's sub-account of player01 in g5 is picked, and the game's packs are listed by type
        assertTrue(texts.toString(), texts.contains("当前小号：小号1"));
        assertTrue(texts.toString(), texts.contains("新手礼包") && texts.contains("充值礼包"));
    }

    @Test
    public void gamePageShowsTheServersGame() {
        Activity page = openGame("g1");
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.contains("星海远征"));
        assertTrue(texts.toString(), texts.contains("角色扮演"));
        // the 开服 row: the next server to open (the stub's s2, two hours on) with its time, opening the game's server list
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("(\\d\\d-\\d\\d )?\\d\\d:\\d\\d 双线2服 破晓")));
        page.findViewById(R.id.container_vellevan_time).performClick();
        android.content.Intent servers = AppRunner.awaitStarted(page);
        // Both extras are joined into one string, so a single assertion checks the route and the
        // game id together.
        assertEquals("intent_game_server_time g1", servers.getStringExtra("intent_type") + " " + servers.getStringExtra("key_id"));
        // the game's icon is the stub's /files/img/g1.png, decoded by Glide
        android.widget.ImageView icon = (android.widget.ImageView) find(page.getWindow().getDecorView(),
                v -> v instanceof android.widget.ImageView && page.getString(R.string.game_icon_tag).equals(v.getTag()));
        AppRunner.await(() -> icon.getDrawable() != null);
        // a second answer for the game (a refresh, or the page's two first calls arriving apart) keeps one set of tabs
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabLayout);
        AppRunner.await(() -> tabs.getTabCount() == 2);
        // 详情 stands in the middle of its tab, 评价 with its count of comments (set 200 ms after it comes) beside it, the chosen label in its own colour
        android.widget.TextView detail = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_text);
        android.widget.TextView comments = tabs.getTabAt(1).getCustomView().findViewById(R.id.tab_item_text);
        android.widget.TextView count = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_amount);
        // Each poll advances the main looper by 200 ms, which lets the count, set after a delay,
        // arrive while the test waits.
        AppRunner.await(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return count.length() > 0;
        });
        // detail is passed as both first and last, so the check takes the centre of that single
        // label.
        assertCentred(tabs.getTabAt(0).view, detail, detail);
        // For the 评价 tab, the span runs from the label's left edge to the count's right edge, and
        // that span must be centred.
        assertCentred(tabs.getTabAt(1).view, comments, count);
        assertBeside(comments, count);
        org.junit.Assert.assertNotEquals(detail.getCurrentTextColor(), comments.getCurrentTextColor());
        ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.gh.zqzs.view.game.gamedetail.GameDetailFragment)
                .map(f -> (com.gh.zqzs.view.game.gamedetail.GameDetailFragment) f).findFirst().get().tapRefresh();
        AppRunner.settle();
        AppRunner.settle();
        assertEquals(2, tabs.getTabCount());
    }

    private static int[] at(android.view.View view) {
        // getLocationInWindow fills index 0 with the left x and index 1 with the top y, in window
        // pixels.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** The views from first to last stand together in the middle of the tab (within 2dp). */
    public static void assertCentred(android.view.View tab, android.view.View first, android.view.View last) {
        // Example: first at x 100, last at x 180 with width 40, gives a middle of (100 + 180 + 40)
        // / 2 = 160.
        float middle = (at(first)[0] + at(last)[0] + last.getWidth()) / 2f;
        // The tolerance is 2 dp converted to pixels, so at density 3 the centres may differ by up
        // to 6 px.
        assertEquals(at(tab)[0] + tab.getWidth() / 2f, middle, 2 * tab.getResources().getDisplayMetrics().density);
    }

    /** The mark (a count or dot) is shown right of the label, within the label's height. */
    public static void assertBeside(android.view.View label, android.view.View mark) {
        assertTrue(mark.getWidth() + "x" + mark.getHeight(), mark.isShown() && mark.getWidth() > 0 && mark.getHeight() > 0);
        // The vertical middle of the mark. With the label at y 50 and 20 px high, it must fall
        // strictly between 50 and 70.
        float middle = at(mark)[1] + mark.getHeight() / 2f;
        // The mark's left edge must be at or beyond the label's right edge, so an overlap or a
        // mark placed left of the label fails.
        assertTrue(at(mark)[0] >= at(label)[0] + label.getWidth() && middle > at(label)[1] && middle < at(label)[1] + label.getHeight());
    }

    /** The reserve button (job 16) of a game player01 reserved on the server reads 已预约; signed out, it offers the reservation again. */
    @Test
    public void reservedGamesButtonFollowsTheSignedInUser() {
        // Signing in before the page opens makes its first load carry player01's reservations.
        CommentTest.signIn();
        Activity page = openGame("g8");
        // Both button states contain 预约, so this only waits for the button. The next line decides
        // which state it is in.
        AppRunner.await(() -> AppRunner.texts(page).stream().anyMatch(t -> t.contains("预约")));
        assertTrue(AppRunner.texts(page).toString(), AppRunner.texts(page).stream().anyMatch(t -> t.startsWith("已预约")));
        // The second page is opened after logout, so its load runs signed out.
        user.UserManager.INSTANCE.logout();
        Activity signedOut = openGame("g8");
        AppRunner.await(() -> AppRunner.texts(signedOut).stream().anyMatch(t -> t.contains("预约")));
        assertTrue(AppRunner.texts(signedOut).toString(), AppRunner.texts(signedOut).contains("预约《剑影江湖》"));
    }

    /** Draws the activity's window as a phone would draw its frame (the test class runs native graphics). */
    static void draw(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // createBitmap throws for a zero width or height, so the window must already be laid out
        // when this runs.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // The bitmap is thrown away. Running every view's drawing code is the check, and any
        // exception while drawing fails the test.
        root.draw(new android.graphics.Canvas(bitmap));
    }

    /** Opens the game's page on a device on Wi-Fi with free space and taps download until the service has fetched the stub's apk. */
    static Activity downloadOnItsPage(String gameId) {
        Activity page = openGame(gameId);
        // The order matters: network, storage and provider roots are all set before the click that
        // starts the download.
        onWifi(page);
        java.io.File dir = app.storage.StorageHelper.getDownloadDir();
        dir.mkdirs();
        // Registers 100,000 total, free and available blocks for the download directory, so any
        // free-space check on it sees room.
        org.robolectric.shadows.ShadowStatFs.registerStats(dir, 100_000, 100_000, 100_000);
        freshInstallRoots();
        // progress_view is the download button. The click queues the service start, and
        // runDownloadService then runs it.
        page.findViewById(R.id.progress_view).performClick();
        runDownloadService(page);
        // The entity is looked up by game id and polled until its status is DOWNLOADED.
        AppRunner.await(() -> {
            DownloadEntity entity = DownloadManager.INSTANCE.getEntityByGameId(gameId);
            return entity != null && entity.getStatus() == app.download.DownloadStatus.DOWNLOADED;
        });
        return page;
    }

    @Test
    public void downloadButtonFetchesTheStubsApkThenInstallsIt() {
        Activity page = downloadOnItsPage("g2");
        // The button now installs the file (job 17): the package installer gets it through the FileProvider.
        page.findViewById(R.id.progress_view).performClick();
        // Each poll takes the next started activity off the queue, so intents that are not
        // ACTION_VIEW are skipped until the installer's view intent appears.
        AppRunner.await(() -> {
            android.content.Intent next = org.robolectric.Shadows.shadowOf(page.getApplication()).getNextStartedActivity();
            return next != null && android.content.Intent.ACTION_VIEW.equals(next.getAction());
        });
    }
}
