package game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import start.AppRunner;

/** Comment detail (job 4), opened through the app's router against the stub's comments. */
@RunWith(start.AppTestRunner.class)
public class CommentTest {

    @Test
    public void commentDetailShowsTheCommentAndItsReplies() {
        Bundle args = new Bundle();
        args.putString("comment_id", "cm2");
        Activity page = AppRunner.open(GameDetailTest.host(), "intent_comment_detail", args);
        List<String> texts = AppRunner.texts(page);
        assertTrue(texts.toString(), texts.contains("剧情不错，就是前期有点肝。"));
        assertTrue(texts.toString(), texts.contains("同意，前期资源不够用。"));
    }
}
