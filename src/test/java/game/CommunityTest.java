package game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import app.model.Comment;
import app.network2.ApiClient;
import start.AppRunner;

/** Writing a comment (job 5), picking a game for an amway (job 6), a user's homepage (job 10) and fans list (job 11). */
@RunWith(start.AppTestRunner.class)
public class CommunityTest {

    @After
    public void signOut() {
        user.UserManager.INSTANCE.logout();
    }

    /** Whether the user's comments on the stub hold one with this text. */
    static boolean hasComment(String userId, String content) {
        List<Comment> comments = ApiClient.instance.getAppService().getUserComments(userId, 1, 100).blockingGet();
        for (Comment comment : comments) if (content.equals(comment.getContent())) return true;
        return false;
    }

    @Test
    public void scorePagePostsTheComment() {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        Bundle args = new Bundle();
        args.putString("game_id", "g7");
        args.putString("game_name", "末日求生");
        args.putString("comment_status", "show");
        Activity score = AppRunner.open(main, "intent_score", args);
        ((EditText) score.findViewById(R.id.et_comment)).setText("丧尸围城很刺激");
        score.findViewById(R.id.tv_right_toolbar).performClick();
        AppRunner.await(() -> hasComment("u1", "丧尸围城很刺激"));
        AppRunner.await(score::isFinishing);
    }
}
