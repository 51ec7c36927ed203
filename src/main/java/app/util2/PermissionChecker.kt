/*
 * Answers through a callback but runs synchronously, calling it exactly once before check returns.
 * The callback aliases and the check aliases differ only in name. calculateRemainingTime is a
 * separate helper for the download progress text.
 */
package app.util2

import android.content.Context

/**
 * Before a download starts or resumes: tells the caller whether it would run over mobile data
 * (connected, but not on Wi-Fi), so the caller can ask before using it or keep waiting for Wi-Fi.
 */
object PermissionChecker {

    interface Callback {
        fun onResult(mobile: Boolean)
    }

    /** The callback under the names some callers give it. */
    interface PermissionCallback : Callback

    interface PermissionResultListener : Callback

    fun check(context: Context, callback: Callback) {
        // True only when a network is connected and it is not Wi-Fi; with no connection at all,
        // the answer is false.
        callback.onResult(MacUtils.isNetworkConnected(context) && !MacUtils.isWifiConnected(context))
    }

    fun requestPermission(context: Context, callback: Callback) = check(context, callback)

    fun checkPermission(context: Context, callback: Callback) = check(context, callback)

    /** Time left at [speed] bytes a second, as m:ss or h:mm:ss; "--" while the speed is 0. */
    fun calculateRemainingTime(total: Long, downloaded: Long, speed: Long): String {
        if (speed <= 0) return "--"
        // Example: a total of 10,000,000 bytes with 2,000,000 done at 1,000 bytes a second leaves
        // 8,000 seconds, which is 2 h, 13 m and 20 s, shown as 2:13:20; more downloaded than the
        // total gives 0:00.
        val seconds = (total - downloaded).coerceAtLeast(0) / speed
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
    }
}
