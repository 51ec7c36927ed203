/*
 * Drives the comment screens against the stub server. Each test launches the main activity, signs
 * in as player01 with signIn, opens a screen through AppRunner.open with an intent type and a
 * Bundle of arguments, then acts on its views. Results are checked both on screen and by asking
 * the app service directly with blockingGet. The After hook logs out so the next test starts
 * signed out.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Comment;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import user.UserManager;

/** The game page's comment tab with its like button (job 3) and a comment's detail with its reply box (job 4). */
@RunWith(start.AppTestRunner.class)
public class CommentTest {

    /** Tests that sign in leave the shared sandbox signed out again (other classes launch signed out). */
    @org.junit.After
    public void signOut() {
        user.UserManager.INSTANCE.logout();
    }

    /** Signs in as the stub's player01 through the app's own SdkApi and UserManager. */
    static void signIn() {
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // blockingGet completes the login on the test thread before saveLogin stores the result.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
    }

    @Test
    public void commentTabLikesAComment() {
        Activity main = AppRunner.launch();
        // Sign-in comes after launch, so the main screen's first start still runs signed out.
        signIn();
        Activity page = AppRunner.open(main, "intent_game_detail", GameDetailTest.gameArgs("g1"));
        com.google.android.material.tabs.TabLayout tabs = page.findViewById(R.id.tabLayout);
        // Tab index 1 holds the comment list; settle lets its rows load and lay out.
        tabs.getTabAt(1).select();
        AppRunner.settle();
        // The comment list is found by its adapter type rather than by a view id.
        View list = GameDetailTest.find(page.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof app.comment.GameCommentAdapter);
        // the first comment row's like count (the list starts with the rules header)
        TextView like = (TextView) GameDetailTest.find(list, v -> v.getId() == R.id.tv_like && v.getVisibility() == View.VISIBLE);
        // Reads the count shown before the tap; a label that is not a number would throw
        // NumberFormatException here.
        int before = Integer.parseInt(like.getText().toString());
        like.performClick();
        AppRunner.settle();
        assertEquals(String.valueOf(before), like.getText().toString());
        // that row is cm1, which player01 already likes: the second like keeps it, counted once
        Comment liked = ApiClient.instance.getAppService().getCommentDetail("cm1").blockingGet();
        // The message carries the actual flag and count, so a failure shows what the server holds.
        assertTrue(liked.getIsLike() + " " + liked.getLike(), liked.getIsLike() && liked.getLike() == before);
    }

    @Test
    public void commentDetailKeepsTheLikeCountOfAnAlreadyLikedComment() {
        Activity main = AppRunner.launch();
        signIn();
        Bundle args = new Bundle();
        args.putString("comment_id", "cm1");
        Activity detail = AppRunner.open(main, "intent_comment_detail", args);
        // the header's like count of cm1, which player01 already likes: tapping it again changes nothing
        AppRunner.await(() -> AppRunner.texts(detail).contains("13"));
        TextView like = (TextView) GameDetailTest.find(detail.getWindow().getDecorView(),
                v -> v instanceof TextView && "13".contentEquals(((TextView) v).getText()));
        like.performClick();
        AppRunner.settle();
        assertEquals("13", like.getText().toString());
    }

    @Test
    public void replyBoxPostsAReplyToTheComment() {
        Activity main = AppRunner.launch();
        signIn();
        GameDetailTest.onWifi(main);
        Bundle args = new Bundle();
        args.putString("comment_id", "cm1");
        Activity detail = AppRunner.open(main, "intent_comment_detail", args);
        // the comment's game row
        assertTrue(AppRunner.texts(detail).toString(), AppRunner.texts(detail).contains("星海远征"));
        ((EditText) detail.findViewById(R.id.et_reply_input)).setText("舰队战斗确实好玩");
        detail.findViewById(R.id.tv_send).performClick();
        // Posting is asynchronous, so the test polls the first page of 20 replies to cm1 until one
        // carries the posted text.
        AppRunner.await(() -> {
            List<Comment> replies = ApiClient.instance.getAppService().getCommentReplyComments("cm1", 1, 20, "-1").blockingGet();
            for (Comment reply : replies) if ("舰队战斗确实好玩".equals(reply.getContent())) return true;
            return false;
        });
    }
}
