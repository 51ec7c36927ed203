/*
 * Starts ROM version detection through RomDetector when init is called.
 */
package app.init

import android.content.Context
import app.util2.RomDetector

/**
 * Fills the values the event reports carry about the device (SessionStore: the IMEI and the ROM
 * version); runs once the privacy policy is accepted.
 */
object ReporterInitializer {

    fun init(context: Context) {
        RomDetector.instance.detectRomVersion()
    }
}
