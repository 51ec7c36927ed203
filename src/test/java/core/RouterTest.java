/*
 * Drives the app's navigation from a starting activity and checks where each route lands: the host
 * activity class, the fragment it shows and the extras it carries, such as intent_type, game_id
 * and key_data. Most tests follow one order: get an activity from Session.from, fire a route, take
 * the next started intent with AppRunner.awaitStarted, then start it with AppRunner.start and
 * inspect the host. Sign-in state, set through UserManager.logout or Session.signIn, decides
 * whether guarded routes divert to LoginProxyActivity. The last tests check Comment parsing, image
 * compression and TabIndicatorView without any navigation.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.GameJsBridge;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.common.view.FullScreenWebViewFragment;
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.common.view.ToolbarActivity;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.LoginProxyActivity;
import com.gh.zqzs.view.MainActivity;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import com.gh.zqzs.view.me.setting.AboutFragment;

import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.Comment;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.PhotoSelector;
import app.util2.RouteDispatcher;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The router: AppIntents, RouteDispatcher, DeepLinkRouter and RouteManager opening screens in their hosts. */
@RunWith(AppTestRunner.class)
public class RouterTest {
    /**
     * Used on both ToolbarActivity and RouterActivity hosts, which the tests expect to hold their
     * screen under this tag. A host that is not a FragmentActivity fails the cast, and null comes
     * back when nothing was added under the tag.
     */
    private static Fragment shown(Activity host) {
        return ((FragmentActivity) host).getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
    }

    @Test
    public void aboutOpensInTheToolbarHostAndShowsTheServersQq() {
        Activity from = Session.from();
        AppIntents.openAbout(from);
        // openAbout only starts an intent; starting it here creates the host so that its fragment
        // and texts can be inspected.
        Activity host = AppRunner.start(AppRunner.awaitStarted(from));

        assertEquals(ToolbarActivity.class, host.getClass());
        assertTrue(shown(host) instanceof AboutFragment);
        // The text can show up after the host starts, so the visible texts are polled rather than
        // checked once.
        AppRunner.await(() -> AppRunner.texts(host).stream().anyMatch(t -> t.endsWith("123456789")));
    }

    @Test
    public void aRouteThatNeedsLoginGoesToTheLoginProxyWhenSignedOut() {
        // Signed out first, so the login guard on the delete-account route applies.
        UserManager.INSTANCE.logout();
        Activity from = Session.from();
        AppIntents.openDeleteAccount(from);

        Intent next = AppRunner.awaitStarted(from);
        assertEquals(LoginProxyActivity.class.getName(), next.getComponent().getClassName());
        // The requested route travels on to the proxy in intent_type.
        assertEquals("intent_delete_user", next.getStringExtra("intent_type"));
    }

    @Test
    public void aLoginRouteWhoseArgumentsNameAnotherTypeStillResumesItselfAfterLogin() {
        UserManager.INSTANCE.logout();
        Activity from = Session.from();
        Bundle args = new Bundle();
        args.putString("intent_type", "intent_main"); // the arguments of the screen it was opened from
        // The bundle's own intent_type of intent_main must not replace the route named in the
        // second argument; the proxy still receives intent_delete_user.
        CommonExtensionsKt.startIntentActivity(from, "intent_delete_user", args);

        Intent next = AppRunner.awaitStarted(from);
        assertEquals(LoginProxyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("intent_delete_user", next.getStringExtra("intent_type"));
    }

    @Test
    public void aServerGameLinkOpensTheGameInTheRouterHost() {
        Activity from = Session.from();
        // Only the type and the id g1 are filled in; the four empty strings leave the other route
        // parameters blank.
        RouteDispatcher.route(from, "game", "g1", "", "", "", "", new PageTrack("test"));
        Activity host = AppRunner.start(AppRunner.awaitStarted(from));

        assertEquals(RouterActivity.class, host.getClass());
        assertTrue(shown(host) instanceof GameDetailFragment);
        // The name comes from the stub's record for g1, which shows the detail page loaded the
        // game by its id.
        AppRunner.await(() -> AppRunner.texts(host).contains("星海远征"));
    }

    @Test
    public void aDeepLinkPageGivenToMainOpensThatGame() {
        // Main reads key_data as a page name and key_id as its argument, and is expected to
        // forward to the game detail route.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("key_data", "game_info_page");
        intent.putExtra("key_id", "g1");
        Activity main = AppRunner.start(intent);

        Intent next = AppRunner.awaitStarted(main);
        assertEquals("intent_game_detail", next.getStringExtra("intent_type"));
        assertEquals("g1", next.getStringExtra("game_id"));
    }

    @Test
    public void aDeepLinkPageThatNeedsTheUserGoesToLoginWhenSignedOut() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppRunner.settle();
        // Logout happens after setup and settling, so the page request reaches an already running
        // main through newIntent.
        UserManager.INSTANCE.logout();
        main.newIntent(new Intent().putExtra("key_data", "message_center_page"));

        assertEquals("intent_login", AppRunner.awaitStarted(main.get()).getStringExtra("intent_type"));
        // Besides redirecting to login, the guard shows the need_login toast.
        assertEquals(main.get().getString(R.string.need_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebShortcutOpensFullScreenWithTheUsersTokens() {
        // The signed-in user's access token, which must show up in the URL of the opened page.
        String access = Session.signIn().getToken().getAccess().getValue();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("intent_type", "intent_h5_shortcut");
        intent.putExtra("key_data", AppIntents.WEB_BASE + "game.html?id=g1");
        Activity main = AppRunner.start(intent);
        Activity host = AppRunner.start(AppRunner.awaitStarted(main));

        assertEquals(FullScreenActivity.class, host.getClass());
        // The token must sit between other query parameters, since the check needs an ampersand on
        // both sides of it.
        assertTrue(host.getIntent().getStringExtra("key_data").contains("&access_token=" + access + "&"));
        assertTrue(((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.view_placeholder) instanceof FullScreenWebViewFragment);
    }

    @Test
    public void anSdkH5GameFromAWebPageGetsTheUsersTokensOnlyOnTheAppsOwnHost() {
        String access = Session.signIn().getToken().getAccess().getValue();
        // A bare FragmentActivity with an empty fragment is enough of a host for GameJsBridge,
        // which is built from that fragment.
        FragmentActivity page = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment web = new Fragment();
        page.getSupportFragmentManager().beginTransaction().add(web, "web").commitNow();
        GameJsBridge bridge = new GameJsBridge(web);

        // The same game is started twice, first on the app's web base and then on a foreign host.
        // Only the first URL gets the token, and each start is read from the next intent started
        // by the page.
        bridge.startH5GamePage(sdkH5Game(AppIntents.WEB_BASE + "game.html"));
        assertTrue(AppRunner.awaitStarted(page).getStringExtra("key_data").contains("&access_token=" + access + "&"));
        bridge.startH5GamePage(sdkH5Game("https://h5.elsewhere.example/game.html"));
        String elsewhere = AppRunner.awaitStarted(page).getStringExtra("key_data");
        // The foreign URL still gets game_id as its first query parameter, with more parameters
        // after it, but no token of any kind.
        assertTrue(elsewhere.startsWith("https://h5.elsewhere.example/game.html?game_id=g1&"));
        assertFalse(elsewhere.contains("token"));
    }

    private static String sdkH5Game(String url) {
        // The URL is inserted without escaping, so it must not contain a quote or a backslash.
        return "{\"_id\":\"g1\",\"name\":\"星海远征\",\"h5_method\":\"sdk\",\"h5_url\":\"" + url + "\"}";
    }

    @Test
    public void switchingToAGameAccountThatIsNotStoredLeavesNoSpinner() {
        Session.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("key_data", "main_page");
        // key_user_name names a game account that is not stored, as the test name says.
        intent.putExtra("key_user_name", "nobody");
        AppRunner.start(intent);
        // The switch dialog appears asynchronously, so the test polls until its button is found.
        AppRunner.await(() -> shownButton("切换账号") != null);
        // Dialog count before the click. An equal count afterwards means no further dialog, such
        // as a spinner, was shown.
        int shown = ShadowDialog.getShownDialogs().size();
        shownButton("切换账号").performClick();
        AppRunner.settle();

        assertEquals("无效的账号", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    private static View shownButton(String text) {
        // findViewsWithText matches case-insensitively and by substring, so each hit is checked
        // again for exact equality. Dialogs no longer showing are skipped. The cast assumes each
        // hit is a TextView, and null means no dialog holds the text.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            if (dialog.isShowing()) dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (text.contentEquals(((TextView) view).getText())) return view;
            }
        }
        return null;
    }

    @Test
    public void aCommentWhoseOfficialFlagIsANumberKeepsItsOtherFields() {
        // official arrives as the number 1; parsing must not fail, and the nickname must still be
        // read.
        Comment comment = new Gson().fromJson("{\"official\":1,\"nickname\":\"阿明\"}", Comment.class);
        assertEquals("阿明", comment.getNickname());
    }

    @Test
    public void compressingAFileThatIsNoImageLeavesItAsItWas() throws Exception {
        File file = File.createTempFile("avatar", ".jpg");
        Files.write(file.toPath(), "not an image".getBytes());
        // Bounds of 1024 by 1024; a file that cannot be decoded must keep its bytes, and the call
        // must not throw.
        new PhotoSelector().compressImage(file.getPath(), 1024, 1024);
        assertEquals("not an image", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void aTabIndicatorWithoutAColourDrawsNothing() {
        // Built with no attribute set, so no colour is given; the test passes if drawing on a 10
        // by 10 bitmap throws nothing.
        TabIndicatorView indicator = new TabIndicatorView(RuntimeEnvironment.getApplication(), null);
        indicator.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void mainWithTheRankPageOpensTheLeaderBoardInstead() {
        Activity from = Session.from();
        Bundle args = new Bundle();
        args.putString("page", "rank");
        // intent_main with page set to rank is expected to start a ToolbarActivity on the leader
        // board route instead of main.
        CommonExtensionsKt.startIntentActivity(from, "intent_main", args);

        Intent next = AppRunner.awaitStarted(from);
        assertEquals(ToolbarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("intent_leader_board", next.getStringExtra("intent_type"));
    }
}
