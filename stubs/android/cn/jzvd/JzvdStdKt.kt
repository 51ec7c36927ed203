@file:JvmName("JzvdStdKt")

package cn.jzvd

// Stand-ins for the members the video player fork adds to Jzvd/JzvdStd (the served 7.7.0 lacks
// them): the status listener (reached through JZMediaExo), the sound icon as the player's volume,
// and leaving full screen.

fun Jzvd.setListener(listener: SimpleOnVideoStatusChangeListener?) {
    if (listener == null) JZMediaExo.listeners.remove(this) else JZMediaExo.listeners[this] = listener
}

fun JzvdStd.setSoundIconMute() {
    mediaInterface?.setVolume(0f, 0f)
    JZMediaExo.onGlobalVideoStatusChangeListener?.onVolumeDisable()
}

fun JzvdStd.setSoundIconNotMute() {
    mediaInterface?.setVolume(1f, 1f)
    JZMediaExo.onGlobalVideoStatusChangeListener?.onVolumeEnable()
}

fun Jzvd.gotoScreenNormal() {
    if (screen == Jzvd.SCREEN_FULLSCREEN) {
        gotoNormalScreen()
        JZMediaExo.onGlobalVideoStatusChangeListener?.onFullscreenClose()
    }
}

// The fork's start that says whether the play began by itself (auto play) or by a tap.
fun Jzvd.startVideo(autoPlay: Boolean) {
    JZMediaExo.autoStarts[this] = autoPlay
    startVideo()
}
