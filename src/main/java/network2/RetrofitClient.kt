/*
 * Holds nothing of its own: each getter reads ApiClient.instance afresh on every access, so it
 * always returns whatever services that object currently holds.
 */
package network2

import app.network2.ApiClient
import app.network2.ApiService
import app.network2.SdkApi

/**
 * Another name for ApiClient's services: hands on to them.
 */
object RetrofitClient {
    /** The same object, as Java callers name it. */
    @JvmField
    val instance: RetrofitClient = this

    val appService: ApiService
        get() = ApiClient.instance.appService

    val sdkService: SdkApi
        get() = ApiClient.instance.sdkService

    val appUploadService: ApiService
        get() = ApiClient.instance.appUploadService
}
