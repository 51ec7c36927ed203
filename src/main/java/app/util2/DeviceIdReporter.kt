/*
 * Fires one request on the IO scheduler. A success is ignored and a failure is only logged, so
 * nothing waits on the request or retries it.
 */
package app.util2

import app.network2.ApiClient
import io.reactivex.schedulers.Schedulers

/**
 * Once the privacy policy is accepted, tells the server that the app was opened (apps:open); the
 * device's ids travel in the request's headers.
 */
object DeviceIdReporter {

    fun init() {
        ApiClient.instance.appService.openApp()
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { LogUtils.debug("apps:open failed: $it") })
    }
}
