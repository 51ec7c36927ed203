/*
 * Passes the current music-stream volume to a callback whenever the observed content changes.
 * Register it with a ContentResolver; onChange reads the level from AudioManager and hands it to
 * the listener.
 */
package app.util2

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler

class VolumeObserver(
    private val handler: Handler,
    private val context: Context,
    private val listener: (Int) -> Unit
) :
    ContentObserver(handler) {
    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun onChange(selfChange: Boolean) {
        // Errors from the volume read or the listener are printed, not thrown, so the base
        // onChange still runs afterwards.
        try {
            listener(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        super.onChange(selfChange)
    }
}
