/*
 * Signs in as player01, opens my games on a chosen tab, and removes one row there through edit
 * mode, the bottom button and the confirm dialog. It then asks the server, through the app's
 * ApiService with blocking calls, whether the game is gone. The reserved and collected tests first
 * post a reservation or collection, so the row exists before the tab loads. click looks in a
 * showing dialog before the screen, which is how the confirm button is reached. The class runs
 * native graphics so GameDetailTest.draw can render the played list.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.model.Game;
import app.mygame.MyGamePlayedGame;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.util2.CommonExtensionsKt;
import start.AppRunner;

/**
 * "My games" (route intent_played_game, opened as GameNavigator.openPlayedGamePage opens it): its
 * played (job 20), reserved (job 21) and collected (job 22) tabs, each removing a ticked row after
 * the confirm dialog.
 */
@RunWith(start.AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGamesTest {

    @After
    public void signOut() {
        user.UserManager.INSTANCE.logout();
    }

    private static ApiService api() {
        // The app's own service client is used, so the checks read the same server state the
        // screens changed.
        return ApiClient.instance.getAppService();
    }

    /** The app's start signed in as the stub's player01, then my games on the given page. */
    private static Activity myGames(String page) {
        // Signing in before launching means the main screen and the my-games page both start
        // signed in.
        CommentTest.signIn();
        Activity main = AppRunner.launch();
        Bundle args = new Bundle();
        // "page" picks the tab to open. The tests pass "played", "reserved" or "collected".
        args.putString("page", page);
        return AppRunner.open(main, "intent_played_game", args);
    }

    /** Edit mode from the toolbar, the row holding the text ticked, the tab's bottom button, then the dialog's confirm. */
    private static void removeRow(Activity screen, String rowText, int bottomButton, int confirm) {
        click(screen, "编辑");
        click(screen, rowText);
        // After one row is ticked, the bottom button's text is its label followed by "(1)".
        click(screen, screen.getString(bottomButton) + "(1)");
        click(screen, screen.getString(confirm));
    }

    @Test
    public void playedTabRemovesAConfirmedGame() {
        Activity screen = myGames("played");
        AppRunner.await(() -> AppRunner.texts(screen).contains("消除小镇"));
        // the stub's 600 s of play, rounded up to minutes
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains(
                screen.getString(R.string.fragment_me_label_game_play_duration_minute, 10)));
        // Draws the played list once, so a failure in its row drawing shows up before the removal.
        GameDetailTest.draw(screen);
        removeRow(screen, "消除小镇", R.string.fragment_me_btn_delete, R.string.fragment_me_cancel_played_btn_confirm);
        AppRunner.await(() -> !AppRunner.texts(screen).contains("消除小镇"));
        // One page of 20. g6 gone while g1 remains shows that only the ticked game was removed.
        List<MyGamePlayedGame> played = api().getUserPlayedGames(1, 20).blockingGet();
        assertFalse(played.stream().anyMatch(g -> "g6".equals(g.getGameId())));
        assertTrue(played.stream().anyMatch(g -> "g1".equals(g.getGameId())));
    }

    @Test
    public void reservedTabCancelsAConfirmedReservation() {
        CommentTest.signIn();
        // The reservation is posted before the page opens, so the tab's first load includes 龙城传说.
        api().postGameReservation(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("game_id", "g3"))).blockingGet();
        Activity screen = myGames("reserved");
        AppRunner.await(() -> AppRunner.texts(screen).contains("龙城传说"));
        View state = screen.findViewById(R.id.btn_gray_download);  // the reserved game's state box beside its name
        // Checks that the state box and its container both have width, so the row's download area
        // is actually laid out.
        assertTrue(state.isShown() && state.getWidth() > 0 && screen.findViewById(R.id.container_download).getWidth() > 0);
        removeRow(screen, "龙城传说", R.string.fragment_me_btn_cancel_reserved, R.string.fragment_me_cancel_reserved_btn_confirm);
        AppRunner.await(() -> !AppRunner.texts(screen).contains("龙城传说"));
        List<Game> reserved = api().getUserGameReservations(1, 20).blockingGet();
        assertFalse(reserved.stream().anyMatch(g -> "g3".equals(g.getId())));
    }

    @Test
    public void collectedTabRemovesAConfirmedGame() {
        CommentTest.signIn();
        // The collection is posted before the page opens, so the collected tab's first load
        // includes 速度之王.
        api().postGameCollection(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("game_id", "g4"))).blockingGet();
        Activity screen = myGames("collected");
        AppRunner.await(() -> AppRunner.texts(screen).contains("速度之王"));
        removeRow(screen, "速度之王", R.string.fragment_me_btn_cancel_collected, R.string.fragment_me_cancel_collected_btn_confirm);
        AppRunner.await(() -> !AppRunner.texts(screen).contains("速度之王"));
        List<Game> collected = api().getUserGameCollections(1, 20).blockingGet();
        assertFalse(collected.stream().anyMatch(g -> "g4".equals(g.getId())));
    }

    /** The bottom button with no row ticked asks for a game and opens no confirm dialog. */
    @Test
    public void removingWithNothingTickedAsksToChooseAGame() {
        Activity screen = myGames("collected");
        AppRunner.await(() -> AppRunner.texts(screen).contains("三国战棋"));
        click(screen, "编辑");
        // The latest dialog is recorded before the tap. If the same instance is latest afterwards,
        // no confirm dialog was opened.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, screen.getString(R.string.fragment_me_btn_cancel_collected));
        // The toast text must equal the please-choose-a-game string.
        assertEquals(screen.getString(R.string.fragment_me_toast_please_choose_game), ShadowToast.getTextOfLatestToast());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    /** Clicks the visible view showing the text (or the nearest clickable view holding it), in a showing dialog first. */
    private static void click(Activity screen, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first, because its buttons sit in the dialog's own window,
        // not in the activity's.
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) view = find(screen.getWindow().getDecorView(), text);
        // The error lists the screen's texts, to show what was there instead.
        if (view == null) throw new AssertionError(text + " not in " + AppRunner.texts(screen));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Settling after each click lets the next click find views that this click created, such
        // as the dialog.
        AppRunner.settle();
    }

    private static View find(View root, String text) {
        // Matches only shown TextViews whose trimmed text equals the given text exactly, so longer
        // texts that contain it do not match.
        return GameDetailTest.find(root, v -> v.isShown() && v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim()));
    }
}
