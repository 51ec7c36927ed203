/*
 * Each property is read again through ApiClient.instance on every access, so callers get the
 * client's current services and this object keeps no state of its own.
 */
package app.network2

/**
 * Another name for ApiClient's services: hands on to them.
 */
object RetrofitHelper {
    val appService: ApiService
        get() = ApiClient.instance.appService

    val appUploadService: ApiService
        get() = ApiClient.instance.appUploadService

    val sdkService: SdkApi
        get() = ApiClient.instance.sdkService
}
