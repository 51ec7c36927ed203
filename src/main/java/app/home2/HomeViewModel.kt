/*
 * Holds the home screen's state in LiveData: the tab list, signals that the download and notice
 * counts changed, and a load-error state. On creation it subscribes to three RxBus streams, all
 * added to compositeDisposable, so bus events post to downloadSizeLiveData or noticeSizeLiveData
 * and update the update-notice flag. loadHomeTabs first fetches channel info, then requests the
 * tabs for that channel's tab group, sending success to homeTabsLiveData and failure to
 * stateLiveData.
 */
package app.home2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.ApiError
import app.model.NetworkError
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import app.event.AnalyticsEvents
import bus.RxBus
import rxbus.RxBusEvent
import app.base.BaseViewModel
import com.gh.zqzs.data.HomeTabs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set only by updateNotice from the second element of the event pair; read back through
     * isUpdateNoticeShown and getMessageEntry.
     */
    private var updateNoticeShown = false
    val homeTabsLiveData = MutableLiveData<List<HomeTabs>>()
    /**
     * Only ever posted true, so each emission acts as a ping rather than a state.
     */
    var downloadSizeLiveData = MutableLiveData<Boolean>()
        private set
    var noticeSizeLiveData = MutableLiveData<Boolean>()
        private set
    /** The tabs' load state (BaseViewModel keeps none): an ERROR ApiError when loading the tabs fails. */
    val stateLiveData = MutableLiveData<ApiError>()

    fun getErrorLiveData(): MutableLiveData<ApiError> = stateLiveData

    init {
        compositeDisposable.add(RxBus.observe(RxBusEvent.Action.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent::class.java).subscribe {
            notifyDownloadSize()
        })
        compositeDisposable.add(RxBus.observe(RxBusEvent.Action.ACTION_UPDATE_NOTICE_SIZE, RxBusEvent::class.java).subscribe {
            // The event's data is cast to Pair<Boolean, Boolean>: first goes to
            // noticeSizeLiveData, second to updateNoticeShown.
            updateNotice(it.data as Pair<Boolean, Boolean>)
        })
        compositeDisposable.add(RxBus.observe(AnalyticsEvents.AccountReset::class.java).subscribe {
            // An account reset clears both values, as if a (false, false) notice event had
            // arrived.
            updateNotice(Pair(false, false))
        })
    }

    private fun notifyDownloadSize() {
        // postValue lets this run on whatever thread the bus delivers on.
        downloadSizeLiveData.postValue(true)
    }

    private fun updateNotice(listenerPair: Pair<Boolean, Boolean>) {
        noticeSizeLiveData.postValue(listenerPair.first)
        updateNoticeShown = listenerPair.second
    }

    /** What the message center opens with: whether an update notice is shown. */
    fun getMessageEntry(): Boolean = isUpdateNoticeShown()

    fun isUpdateNoticeShown(): Boolean {
        return updateNoticeShown
    }

    fun loadHomeTabs() {
        // isActive is checked before subscribing and again in showError, so no request starts and
        // no error is posted while it reports false.
        if (isActive()) {
            compositeDisposable.add(HomeChannelRepository.instance.fetchHomeChannelInfo()
                    .flatMap {
                        // A null tab group id becomes an empty string instead of skipping the
                        // request.
                        ApiClient.appService.getHomeTabs(it.homepageTabGroupId ?: "")
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : ErrorHandlingCallback<List<HomeTabs>>() {
                        override fun showError(error: NetworkError) {
                            super.showError(error)
                            if (isActive()) {

                                // Error code 7777 is posted as CONNECT_TIMEOUT and every other
                                // code as UNKNOWN, both with an empty message.
                                if (error.code == 7777) {
                                    stateLiveData.postValue(ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.CONNECT_TIMEOUT))
                                } else {
                                    stateLiveData.postValue(ApiError(ApiError.Status.ERROR, "", ApiError.ErrorType.UNKNOWN))
                                }
                            }
                        }

                        override fun handleData(data: List<HomeTabs>) {
                            // observeOn delivers this on the main thread, so the value is set
                            // directly instead of posted.
                            homeTabsLiveData.value = data
                        }
                    }))
        }
    }
}
