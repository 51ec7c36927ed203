package util

import app.network2.ApiClient
import app.time.ServerTimeHelper
import app.util2.LogUtils
import io.reactivex.schedulers.Schedulers

/**
 * Work the main screen starts once it is up: syncs the server's clock (SdkApi time), which the
 * requests that send the time read from ServerTimeHelper.
 */
object AppInitializer {

    fun init() {
        ApiClient.instance.sdkService.getServerTime()
            .subscribeOn(Schedulers.io())
            .subscribe({ ServerTimeHelper.sync(it.current) }, { LogUtils.debug("time sync failed: $it") })
    }
}
