/*
 * Thin persisted state over SpHelper: each property and accessor reads or writes one key on every
 * call, with no caching, so values written on one launch are read on the next. showRecyclingTab is
 * the one value not stored here; it is recomputed from Settings on each read.
 */
package launch

import app.config.Settings
import app.util2.SpHelper

/**
 * What the main screen remembers across launches: when the app was first started, and when and
 * how often it has asked for the startup permissions; and whether this run shows the recycling tab.
 */
object LaunchStats {
    private const val KEY_INSTALL_TIME = "sp_key_install_time"
    private const val KEY_PERMISSION_ASK_TIME = "sp_key_permission_ask_time"
    private const val KEY_PERMISSION_ASK_COUNT = "sp_key_permission_ask_count"

    /** Seconds; 0 until the first start has stored it. */
    var installTime: Long
        get() = SpHelper.getLong(KEY_INSTALL_TIME)
        set(value) = SpHelper.putLong(KEY_INSTALL_TIME, value)

    /** The recycling/trade tab shows when the server's page controls (or the settings) turn it on. */
    val showRecyclingTab: Boolean
        get() = Settings.showRecycling || Settings.showTradeTab

    fun getLastPermissionTime(): Long = SpHelper.getLong(KEY_PERMISSION_ASK_TIME)

    fun setPermissionAskTime(time: Long) = SpHelper.putLong(KEY_PERMISSION_ASK_TIME, time)

    /**
     * Reads 0 until setPermissionAskCount has stored a value; nothing in this object increments
     * it.
     */
    fun getPermissionAskCount(): Int = SpHelper.getInt(KEY_PERMISSION_ASK_COUNT, 0)

    fun setPermissionAskCount(count: Int) = SpHelper.putInt(KEY_PERMISSION_ASK_COUNT, count)
}
