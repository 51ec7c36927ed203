/*
 * Sends analytics events only after privacy consent; before that, report stores each event in the
 * local log cache database, and uploadCachedLogs later replays every stored entry through
 * Analytics.
 */
package app.stat

import app.util2.Analytics
import app.util2.logMessage
import com.gh.zqzs.common.database.AppDataBase
import com.gh.zqzs.data.LogCache

object EventReporter {
    @JvmField
    val instance = this

    private var logDao = AppDataBase.getDatabase().logCacheDao

    private fun saveLocally(action: String, vararg kv: String) {
        // The key-value varargs are kept as a list so they can be spread back into reportEvent
        // unchanged.
        logDao.insert(LogCache(action = action, kv = arrayListOf(*kv)))
    }

    fun uploadCachedLogs() {
        if (!DeviceIds.isPrivacyAccepted()) {
            logMessage("不要在未同意隐私政策之前上报日志")
            return
        }
        // Entries are read but not removed, so each call replays the whole cache.
        for (cache in logDao.all) {
            Analytics.getInstance().reportEvent(cache.action, *(cache.kv.toTypedArray()))
        }
    }

    fun report(action: String, vararg kv: String) {
        if (DeviceIds.isPrivacyAccepted()) {
            Analytics.getInstance().reportEvent(action, *kv)
        } else {
            saveLocally(action, *kv)
        }
    }

}
