/*
 * Exercises community screens against the app's stubbed service: posting and drafting a game
 * comment, picking a game for an amway post, a user's homepage and the fans list. Screens are
 * opened from a launched main activity through AppRunner.open, with an intent_type and a bundle.
 * Outcomes are read back from ApiClient's service with blocking calls, through hasComment and
 * follows, not only from the UI. Each UI test signs in after launch and signOut runs after every
 * test; follow tests read the current state first and wait for it to change, so they pass from
 * either starting state.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.model.Comment;
import app.network2.ApiClient;
import start.AppRunner;

/** Writing a comment (job 5), picking a game for an amway (job 6), a user's homepage (job 10) and fans list (job 11). */
@RunWith(start.AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommunityTest {

    @After
    public void signOut() {
        // Runs after every test, so the next one starts signed out.
        user.UserManager.INSTANCE.logout();
    }

    /** Whether the user's comments on the stub hold one with this text. */
    static boolean hasComment(String userId, String content) {
        // Makes one blocking request with the arguments 1 and 100 and matches on exact content; a
        // comment that request does not return is not found.
        List<Comment> comments = ApiClient.instance.getAppService().getUserComments(userId, 1, 100).blockingGet();
        for (Comment comment : comments) if (content.equals(comment.getContent())) return true;
        return false;
    }

    /** A value in the bundle or the bundles it holds. */
    static Object find(Bundle bundle, String key) {
        if (bundle == null) return null;
        // A key at this level wins over nested ones. Otherwise each Bundle value is searched
        // depth-first in key-set order and the first non-null hit returns, so a key mapped to null
        // reads the same as a missing key.
        if (bundle.containsKey(key)) return bundle.get(key);
        for (String k : bundle.keySet()) {
            Object found = bundle.get(k) instanceof Bundle ? find((Bundle) bundle.get(k), key) : null;
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void scorePagePostsTheComment() {
        Activity main = AppRunner.launch();
        // Signed in after launch, before the score page opens, since posting needs a user.
        CommentTest.signIn();
        Bundle args = scoreArgs("g7", "末日求生");
        Activity score = AppRunner.open(main, "intent_score", args);
        ((EditText) score.findViewById(R.id.et_comment)).setText("丧尸围城很刺激");
        score.findViewById(R.id.tv_right_toolbar).performClick();
        // The post is first confirmed on the stub, then the page is expected to close itself.
        AppRunner.await(() -> hasComment("u1", "丧尸围城很刺激"));
        AppRunner.await(score::isFinishing);
    }

    @Test
    public void backingOutKeepsTheTextAsADraftForTheNextOpen() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        Bundle args = scoreArgs("g8", "剑影江湖");
        Activity score = AppRunner.open(main, "intent_score", args);
        ((EditText) score.findViewById(R.id.et_comment)).setText("轻功系统很流畅");
        // Leaving by back rather than the post button sends nothing; the text is expected to
        // survive as a draft.
        score.onBackPressed();
        AppRunner.settle();
        // Reopened with the same bundle, and so the same game id, the new page must show the draft
        // text.
        Activity again = AppRunner.open(main, "intent_score", args);
        assertEquals("轻功系统很流畅", ((EditText) again.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void aSecondCommentOnTheSameGameIsRefusedAsARepeat() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        Bundle args = scoreArgs("g4", "速度之王");
        Activity first = AppRunner.open(main, "intent_score", args);
        ((EditText) first.findViewById(R.id.et_comment)).setText("漂移手感不错");
        first.findViewById(R.id.tv_right_toolbar).performClick();
        // The first post is awaited on the stub before the second page opens, so the repeat check
        // can see it.
        AppRunner.await(() -> hasComment("u1", "漂移手感不错"));
        Activity second = AppRunner.open(main, "intent_score", args);
        ((EditText) second.findViewById(R.id.et_comment)).setText("再评一次");
        second.findViewById(R.id.tv_right_toolbar).performClick();
        AppRunner.await(() -> second.getString(R.string.comment_repeat).equals(ShadowToast.getTextOfLatestToast()));
        // A refused repeat shows the comment_repeat toast and leaves the page open.
        assertFalse(second.isFinishing());
    }

    /** Backing out before the keyboard's delayed call (200 ms) leaves that call nothing to fail on. */
    @Test
    public void leavingTheScorePageAtOnceIsSafeForItsDelayedKeyboard() throws Exception {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        // Started by intent rather than through AppRunner.open, so the test drives the page's
        // lifecycle with its own controller.
        app.util2.CommonExtensionsKt.startIntentActivity(main, "intent_score", scoreArgs("g2", "像素农场"));
        android.content.Intent intent = AppRunner.awaitStarted(main);
        // Builds the activity class named in the started intent, with that intent, and runs it up
        // to resumed.
        org.robolectric.android.controller.ActivityController<? extends Activity> score = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        score.get().onBackPressed();
        assertTrue(score.get().isFinishing());
        score.pause().stop().destroy();
        // After the destroy, the main looper runs 300 ms ahead, past the 200 ms delay, so the
        // delayed keyboard call runs on a destroyed page; the test passes if nothing throws.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    @Test
    public void amwayPickerOpensThePublishPageForTheTappedGame() {
        Activity main = AppRunner.launch();
        Activity picker = AppRunner.open(main, "intent_search_game_for_amway", null);
        EditText search = (EditText) GameDetailTest.find(picker.getWindow().getDecorView(), v -> v instanceof EditText);
        search.setText("末日");
        // The search runs on the keyboard's search action, not on text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRunner.await(() -> AppRunner.texts(picker).contains("末日求生"));
        View row = GameDetailTest.find(picker.getWindow().getDecorView(),
                v -> v instanceof TextView && "末日求生".equals(((TextView) v).getText().toString()));
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        // Tapping the row starts the score page; the picker must finish as it does.
        Activity score = AppRunner.start(AppRunner.awaitStarted(picker));
        assertTrue(picker.isFinishing());
        // game_id may sit in a bundle nested in the extras, hence the recursive find; g7 is the
        // stub's id for the game that was searched.
        assertEquals("g7", find(score.getIntent().getExtras(), "game_id"));
        EditText amway = score.findViewById(R.id.et_comment);
        // The picked game opens the score page in amway mode, which shows publish_amway_hint
        // instead of a plain comment hint.
        assertEquals(score.getString(R.string.publish_amway_hint), String.valueOf(amway.getHint()));
    }

    /** The arguments the app opens the score page with for a game whose comments show. */
    private static Bundle scoreArgs(String gameId, String gameName) {
        Bundle args = new Bundle();
        args.putString("game_id", gameId);
        args.putString("game_name", gameName);
        args.putString("comment_status", "show");
        return args;
    }

    /** Whether the stub has the first user following the second. */
    static boolean follows(String userId, String followId) {
        // Scans the first user's follow list from one blocking call, matching on the followed
        // user's id.
        for (app.model.Fans f : ApiClient.instance.getAppService().getUserFollow(userId).blockingGet()) {
            if (followId.equals(f.getUserId())) return true;
        }
        return false;
    }

    @Test
    public void homepageShowsTheUsersCommentsAndFollowsThem() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        // The starting state is read first, so the test works whether u1 already follows u2 or
        // not.
        boolean before = follows("u1", "u2");
        Bundle args = new Bundle();
        args.putString("key_id", "u2");
        Activity home = AppRunner.open(main, "intent_personal_homepage", args);
        // A comment of u2's from the stub shows the homepage has loaded that user's comments.
        AppRunner.await(() -> AppRunner.texts(home).contains("画面很棒，舰队战斗爽快。"));
        // On failure, the message lists every visible text.
        assertTrue(AppRunner.texts(home).toString(), AppRunner.texts(home).contains("像素农夫"));
        // the follow button, with its followed or add-follow text
        String label = home.getString(before ? R.string.followed : R.string.add_follow);
        TextView follow = (TextView) GameDetailTest.find(home.getWindow().getDecorView(),
                v -> v instanceof TextView && label.equals(((TextView) v).getText().toString()));
        follow.performClick();
        // The click must flip the follow on the stub, whichever way it started.
        AppRunner.await(() -> follows("u1", "u2") != before);
    }

    @Test
    public void ownHomepageListsThePlayersGamesWithDownloadButtons() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        Bundle args = new Bundle();
        args.putString("key_id", "u1");
        Activity home = AppRunner.open(main, "intent_personal_homepage", args);
        // the games tab: the stub's games that player01 played, each row with its download button
        RecyclerView games = (RecyclerView) GameDetailTest.find(home.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof app.community.GameTabAdapter);
        // Waits for rows and for one game's tagline from the stub.
        AppRunner.await(() -> games.getChildCount() > 0 && AppRunner.texts(home).contains("轻松三消，装扮小镇"));
        assertTrue(games.getChildAt(0).findViewById(R.id.btn_download) != null);
        GameDetailTest.draw(home);
        // the own cover's popup offers the album, in words
        home.findViewById(R.id.iv_personal_bg).performClick();
        // A one-element array lets the polling lambda keep the view it finds, since a local used
        // in a lambda must be effectively final.
        TextView[] popup = new TextView[1];
        AppRunner.await(() -> {
            android.widget.PopupWindow latest = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Polls the latest popup window until its content holds the select-image text.
            return latest != null && (popup[0] = latest.getContentView().findViewById(R.id.tv_select_image)) != null;
        });
        TextView pick = popup[0];
        // A positive width shows the popup was laid out; its text must be the phone-album option.
        assertTrue(pick.getWidth() > 0 && home.getString(R.string.dialog_select_image_choose_from_phone_album).contentEquals(pick.getText()));
    }

    @Test
    public void fansListAfterItsFirstPageAddsNoRepeats() {
        // Tested on the view model alone, with no screen.
        app.community.FansViewModel model = new app.community.FansViewModel(org.robolectric.RuntimeEnvironment.getApplication());
        model.setUserId("u1");
        // Page 1 holds u1's one fan; page 2 must come back empty rather than repeat page 1.
        assertFalse(model.loadPage(1).blockingGet().isEmpty());  // u2 follows u1
        assertTrue(model.loadPage(2).blockingGet().isEmpty());
    }

    @Test
    public void fansListShowsTheFanAndFollowsThemBack() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        boolean before = follows("u1", "u2");
        Bundle args = new Bundle();
        args.putString("key_id", "u1");
        args.putString("key_data", "星际旅人");
        // Same extras as openFansList: the user id, a name in key_data and key_switch set to true.
        args.putBoolean("key_switch", true);
        Activity fans = AppRunner.open(main, "intent_fans", args);
        AppRunner.await(() -> AppRunner.texts(fans).contains("像素农夫"));
        RecyclerView list = (RecyclerView) GameDetailTest.find(fans.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof app.community.FansAdapter);
        // Row 0 shows u2, the only fan; a click on its title is expected to flip the follow.
        app.community.FansAdapter.FansViewHolder row = (app.community.FansAdapter.FansViewHolder) list.findViewHolderForAdapterPosition(0);
        row.getBinding().title.performClick();
        AppRunner.await(() -> follows("u1", "u2") != before);
    }

    /** Unfollowing a fan, then scrolling so the row shows another fan before the answer comes, leaves that other fan followed. */
    @Test
    public void anUnfollowAnsweredAfterTheRowShowsAnotherFanLeavesThatFanFollowed() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        // Makes sure u1 follows u2 first, so the click below is an unfollow.
        if (!follows("u1", "u2")) ApiClient.instance.getAppService().followUser("u2").blockingGet();
        RecyclerView list = openFansList(main);
        app.community.FansAdapter.FansViewHolder row = (app.community.FansAdapter.FansViewHolder) list.findViewHolderForAdapterPosition(0);
        app.model.Fans fan = row.getBinding().getViewModel();
        // A second fan, u3, marked as followed; the row is rebound to it before the unfollow
        // answer arrives.
        app.model.Fans other = new app.model.Fans("u3", "", "路人", "", true);
        row.getBinding().title.performClick();
        ((app.community.FansAdapter) list.getAdapter()).bindItemViewHolder(row, other, 0);
        // The answer must update the fan that was clicked, while other keeps its followed flag.
        AppRunner.await(() -> !fan.isFollow());
        assertTrue(other.isFollow());
    }

    /** Following a fan, then scrolling so the row shows another fan before the answer comes, leaves that other fan unfollowed. */
    @Test
    public void aFollowAnsweredAfterTheRowShowsAnotherFanLeavesThatFanUnfollowed() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        // Makes sure u1 does not follow u2 first, so the click below is a follow.
        if (follows("u1", "u2")) ApiClient.instance.getAppService().unfollowUser("u2").blockingGet();
        RecyclerView list = openFansList(main);
        app.community.FansAdapter.FansViewHolder row = (app.community.FansAdapter.FansViewHolder) list.findViewHolderForAdapterPosition(0);
        app.model.Fans fan = row.getBinding().getViewModel();
        // other starts unfollowed and must stay so after the answer marks the clicked fan as
        // followed.
        app.model.Fans other = new app.model.Fans("u3", "", "路人", "", false);
        row.getBinding().title.performClick();
        ((app.community.FansAdapter) list.getAdapter()).bindItemViewHolder(row, other, 0);
        AppRunner.await(fan::isFollow);
        assertFalse(other.isFollow());
    }

    /** u1's fans list (u2 follows u1), once its row shows. */
    private static RecyclerView openFansList(Activity main) {
        Bundle args = new Bundle();
        args.putString("key_id", "u1");
        args.putString("key_data", "星际旅人");
        args.putBoolean("key_switch", true);
        Activity fans = AppRunner.open(main, "intent_fans", args);
        // Waiting for the fan's name makes sure row 0 is bound before callers take its holder.
        AppRunner.await(() -> AppRunner.texts(fans).contains("像素农夫"));
        return (RecyclerView) GameDetailTest.find(fans.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof app.community.FansAdapter);
    }
}
