/*
 * Stores only the offset between the two clocks, so reads follow the device clock. E.g. syncing at
 * server second 1000 while the device reads 999500 ms gives an offset of 500.
 */
package app.time

/**
 * The server's clock, as last synced (util.AppInitializer): its time in milliseconds, or 0 while
 * it is not known yet.
 */
class ServerTimeHelper {
    companion object {
        /** Server time minus device time, in milliseconds; null until synced. */
        private var offset: Long? = null

        fun sync(serverSeconds: Long) {
            offset = serverSeconds * 1000 - System.currentTimeMillis()
        }

        fun getServerTime(): Long = offset?.let { System.currentTimeMillis() + it } ?: 0L
    }
}
