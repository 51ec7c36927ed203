/*
 * Builds a JSON body holding the channel and the version name, and posts it on the IO scheduler. A
 * success is ignored and a failure is only logged.
 */
package app.util2

import app.network2.ApiClient
import app.channel.ChannelManager
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Records each start of the app with the SDK server (users:record-start): the channel and the
 * version it runs. Nothing waits on the answer.
 */
object StartupHelper {

    fun start() {
        val json = JSONObject()
        json.put("channel", ChannelManager.INSTANCE.channel)
        // getCurrentVersionName gives an empty string when the version can't be read, so the field
        // is always present.
        json.put("version", PackageUtils.getCurrentVersionName())
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        ApiClient.instance.sdkService.recordStart(body)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { LogUtils.debug("record-start failed: $it") })
    }
}
