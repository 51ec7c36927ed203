package network2

import app.network2.ApiClient
import app.network2.ApiService
import app.network2.SdkApi

/**
 * Another name for ApiClient's services: hands on to them.
 */
object RetrofitClient {
    val appService: ApiService
        get() = ApiClient.instance.appService

    val sdkService: SdkApi
        get() = ApiClient.instance.sdkService
}
