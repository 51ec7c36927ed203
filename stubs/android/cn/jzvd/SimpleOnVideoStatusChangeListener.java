package cn.jzvd;

/**
 * Stand-in for the video player fork's per-player status listener (the served jiaozivideoplayer
 * 7.7.0 has none): JZMediaExo calls it when the player it is set on starts or pauses.
 */
public class SimpleOnVideoStatusChangeListener {

    public void onVideoPlaying(boolean fullScreen) {
    }

    public void onVideoPause() {
    }
}
