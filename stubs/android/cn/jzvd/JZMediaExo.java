package cn.jzvd;

import android.media.MediaPlayer;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the video player fork's media engine (ExoPlayer there, which no registry serves):
 * plays through the served JZMediaSystem (the framework MediaPlayer), keeps the shared mute flag
 * and tells the player's SimpleOnVideoStatusChangeListener and the global listener when playback
 * starts, pauses and ends.
 */
public class JZMediaExo extends JZMediaSystem {

    /** Feed videos start muted; the sound icon clears it. */
    public static Boolean isMute = Boolean.TRUE;

    public static OnGlobalVideoStatusChangeListener onGlobalVideoStatusChangeListener;

    static final Map<Jzvd, SimpleOnVideoStatusChangeListener> listeners = new WeakHashMap<>();

    /** Players whose next start is an auto play (startVideo(true)), not a tap. */
    static final Map<Jzvd, Boolean> autoStarts = new WeakHashMap<>();

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        super.start();
        if (Boolean.TRUE.equals(isMute)) {
            setVolume(0f, 0f);
        }
        SimpleOnVideoStatusChangeListener listener = listeners.get(jzvd);
        if (listener != null) {
            listener.onVideoPlaying(jzvd.screen == Jzvd.SCREEN_FULLSCREEN);
        }
        if (onGlobalVideoStatusChangeListener != null) {
            onGlobalVideoStatusChangeListener.onVideoPlaying(jzvd.state != Jzvd.STATE_PAUSE && Boolean.TRUE.equals(autoStarts.remove(jzvd)));
        }
    }

    @Override
    public void pause() {
        super.pause();
        SimpleOnVideoStatusChangeListener listener = listeners.get(jzvd);
        if (listener != null) {
            listener.onVideoPause();
        }
        if (onGlobalVideoStatusChangeListener != null) {
            onGlobalVideoStatusChangeListener.onVideoPause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        super.onCompletion(mediaPlayer);
        if (onGlobalVideoStatusChangeListener != null) {
            onGlobalVideoStatusChangeListener.onVideoPlayEnd();
        }
    }
}
