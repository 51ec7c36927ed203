/*
 * Holds the state behind a user's profile page and runs its network calls: loading the profile,
 * following and unfollowing, uploading a picture and saving a background. Each call subscribes on
 * the IO scheduler, delivers on the main thread and is added to disposables. Results are exposed
 * as LiveData. Outcomes that are neither profile data nor follow state go into messageState as a
 * pair of an integer code and a payload, so observers tell operations apart by the code. A bus
 * subscription set up at construction keeps the notice status in step with events raised
 * elsewhere.
 */
package app.community

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.ApiError
import bus.RxBus
import rxbus.RxBusEvent
import app.model.NetworkError
import app.model.UploadResult
import app.model.UserInfo
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import app.network2.FileRequestBody
import app.base.BaseViewModel
import java.io.File
import java.math.BigDecimal
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

class UserProfileViewModel(application: Application) : BaseViewModel(application) {
    init {
        // The payload is cast unchecked to a pair of booleans, so senders of this action must
        // supply that shape. Property initializers below run after this block, so the handler
        // relies on events arriving only after construction has finished.
        disposables.add(RxBus.toObservable(RxBusEvent.Action.ACTION_UPDATE_NOTICE_SIZE, RxBusEvent::class.java).subscribe { event ->
            applyNoticeResult(event.data as Pair<Boolean, Boolean>)
        })
    }

    val userInfo = MutableLiveData<UserInfo>()
    val followStatus = MutableLiveData<Boolean>()
    /**
     * Codes written here: 2 when loading the profile fails with error code 4000056; 1 and 10 for
     * background-update success and failure; 9 carrying the uploaded URL; and 3 carrying an upload
     * error description.
     */
    var messageState = MutableLiveData<Pair<Int, *>>()
        private set
    var noticeStatus = MutableLiveData<Boolean>()
        private set
    /**
     * Written by the bus handler and read through isNoticeEnabled. It stays false until an event
     * arrives.
     */
    private var noticeEnabled = false

    fun loadUserInfo(userId: String) {
        disposables.add(ApiClient.appService.getUserSocial(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<UserInfo>() {
            override fun showError(error: NetworkError) {
                super.showError(error)
                // Nothing is published when isActive() is false. The one listed error code gets
                // its own message, and every other failure goes to errorState, which is
                // networkState.
                if (isActive()) {
                    if (error.code == 4000056) {
                        messageState.setValue(Pair(2, "Admin Reset"))
                    } else {
                        // postValue is used here, unlike the setValue calls elsewhere. It delivers
                        // to observers on the main thread, but asynchronously.
                        errorState.postValue(ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN))
                    }
                }
            }

            override fun handleData(data: UserInfo) {
                userInfo.setValue(data)
            }
        }))
    }

    /**
     * Sends a JSON body holding only the background_picture key, set to url. Success emits code 1
     * with payload 1, and failure emits code 10 with the error description.
     */
    fun updateBackground(url: String) {
        val json = JSONObject()
        json.put("background_picture", url)
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        disposables.add(
            ApiClient.appService.updateUserSocials(body).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                override fun showError(error: NetworkError) {
                    super.showError(error)
                    messageState.setValue(Pair(10, error.desc))
                }

                override fun handleData(data: ResponseBody) {
                    messageState.setValue(Pair(1, 1))
                }
            })
        )

    }

    fun uploadPicture(imgPath: String, uploadChannel: String) {
        disposables.add(
            io.reactivex.Single.just(imgPath).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap {
                val file = File(imgPath)
                val body = FileRequestBody(file)
                // The part is sent under the form field name file with the file's own name, and
                // uploadChannel goes alongside it to the upload service.
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                ApiClient.appUploadService.uploadAvatar(part, uploadChannel)
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<UploadResult>() {
                override fun showError(error: NetworkError) {
                    super.showError(error)
                    messageState.setValue(Pair(3, error.desc))
                }

                override fun handleData(data: UploadResult) {
                    messageState.setValue(Pair(9, data.url))
                }
            }))
    }

    fun followUser(userId: String) {
        // followStatus reports the resulting relationship either way: true after a successful
        // follow, and false if the follow failed.
        disposables.add(ApiClient.appService.followUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
            override fun showError(error: NetworkError) {
                super.showError(error)
                followStatus.setValue(false)
            }

            override fun handleData(data: ResponseBody) {
                followStatus.setValue(true)
            }
        }))
    }

    fun unfollowUser(userId: String) {
        // Mirrors followUser: false after a successful unfollow, and true if it failed, so
        // observers fall back to the followed state.
        disposables.add(ApiClient.appService.unfollowUser(userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
            override fun showError(error: NetworkError) {
                super.showError(error)
                followStatus.setValue(true)
            }

            override fun handleData(data: ResponseBody) {
                followStatus.setValue(false)
            }
        }))
    }

    /**
     * first drives noticeStatus, and second is kept for isNoticeEnabled. postValue works from any
     * thread, and the bus subscription has no observeOn.
     */
    private fun applyNoticeResult(result: Pair<Boolean, Boolean>) {
        noticeStatus.postValue(result.first)
        noticeEnabled = result.second
    }

    fun isNoticeEnabled(): Boolean = noticeEnabled

    fun formatCount(i: Int): String {
        // Zero and negative counts take the first two branches, so -5 shows as -5.
        return if (i == 0) {
            "0"
        } else if (i < 10000) {
            i.toString()
        } else {
            // Larger counts are divided by 10000, rounded half up to one decimal and suffixed with
            // w. For example, 12345 gives 1.2345, rounded to 1.2, so 1.2w. 20000 gives 2.0, and
            // the trailing .0 is dropped to give 2w. 99960 rounds up to 10.0 and shows as 10w.
            val number = BigDecimal(i / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).toDouble()
            if (number.toString().last() == '0' && number.toString().contains(".")) {
                "${number.toString().split(".")[0]}w"
            } else {
                "${number}w"
            }
        }
    }

    // Members the user homepage names in its own words.
    val networkState = MutableLiveData<ApiError>()

    /**
     * An alias for networkState, so failures posted from loadUserInfo reach observers of
     * networkState.
     */
    private val errorState: MutableLiveData<ApiError>
        get() = networkState

    /**
     * Null until loadUserInfo has delivered data.
     */
    val profile: UserInfo?
        get() = userInfo.value

    /**
     * The same call as followUser, under the name the homepage uses.
     */
    fun follow(userId: String) = followUser(userId)

    fun unfollow(userId: String) = unfollowUser(userId)
}
