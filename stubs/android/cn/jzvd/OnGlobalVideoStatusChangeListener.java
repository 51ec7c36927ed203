package cn.jzvd;

/**
 * Stand-in for the video player fork's global status listener (Jzvd.OnGlobalVideoStatusChangeListener
 * there): told of every player's state changes that JZMediaExo and the sound-icon calls see.
 */
public interface OnGlobalVideoStatusChangeListener {

    void onFullscreenClose();

    void onFullscreenStart();

    void onVideoPause();

    void onVideoPlayEnd();

    void onVideoPlaying(boolean autoStart);

    void onVolumeDisable();

    void onVolumeEnable();
}
