package util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The kind of network the device is on, as the game page asks before playing a video by itself:
 * "WiFi", "Mobile", or "" without a connection.
 */
object NetworkUtilsHolder {
    @JvmStatic
    fun networkType(context: Context?): String {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return ""
        val info = manager.activeNetworkInfo ?: return ""
        if (!info.isConnected) return ""
        return if (info.type == ConnectivityManager.TYPE_WIFI) "WiFi" else "Mobile"
    }
}
