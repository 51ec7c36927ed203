/*
 * Plays a game page's header video and checks the first event on VideoEventBus. The subscription
 * is made before the page opens, so it catches that first event. The start tap and a surface
 * handed in by hand make the player begin. The event must carry StartPlay with g8's id and name.
 */
package game;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.SurfaceTexture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.GameVideo;
import cn.jzvd.JzvdStd;
import com.gh.zqzs.common.util.media.VideoEventBus;
import com.gh.zqzs.common.util.media.VideoPlayerEvent;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import start.AppRunner;

/** Game-video playback events (job 29): the game page's video header, played, reaches the video tracker's bus with its game. */
@RunWith(start.AppTestRunner.class)
public class VideoEventsTest {

    /**
     * The media info provider answers every source with a 30000 ms duration and no preparation
     * delay, so the shadow player can prepare the page's video url.
     */
    @Test
    public void playingTheGamePagesVideoTellsTheBusWhichGameItShows() {
        // the device can play the stub's video url
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        // A copy-on-write list, because the bus may add events on another thread while the await
        // reads them.
        List<Pair<VideoPlayerEvent, GameVideo>> events = new CopyOnWriteArrayList<>();
        Disposable subscription = VideoEventBus.getEvents().subscribe(events::add);
        try {
            Activity page = GameDetailTest.openGame("g8");
            GameDetailTest.onWifi(page);
            JzvdStd player = (JzvdStd) GameDetailTest.find(page.getWindow().getDecorView(), v -> v instanceof JzvdStd);
            player.startButton.performClick();
            // the player's surface becomes available, as the window would make it
            player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
            AppRunner.await(() -> !events.isEmpty());
            assertEquals(VideoPlayerEvent.StartPlay, events.get(0).getFirst());  // a tap, not an auto play
            assertEquals("g8", events.get(0).getSecond().getGameId());
            assertEquals("剑影江湖", events.get(0).getSecond().getGameName());
        } finally {
            // The subscription is disposed and Jzvd's static players are released in finally, even
            // on failure, so neither reaches later tests.
            subscription.dispose();
            cn.jzvd.Jzvd.releaseAllVideos();
        }
    }
}
