/*
 * Holds the state of a "me" screen in LiveData fields, fed by RxBus events and API calls. A login
 * event marks the user as signed in and starts requests for user info, red points, sign history
 * and the task list. A logout event clears those fields and hides the bottom-bar red point.
 * loadSignInfo chains two voucher requests and, when needed, a fetch of today's sign status, and
 * signIn then uses that status to replay a cached award, refuse, or call the sign endpoint. Every
 * subscription goes through addDisposable and is observed on the main thread, so most handlers set
 * values directly.
 */
package app.me

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.event.AnalyticsEvents.LoginEvent
import app.event.AnalyticsEvents.LogoutEvent
import app.event.AnalyticsEvents.UserInfoEvent
import bus.RxBus
import rxbus.RxBusEvent
import app.error.ErrorHelper
import app.model.SaveMoneyCard
import app.model.UserInfo
import app.network2.ApiClient
import app.network2.sign
import app.sign.SignAwardResult
import user.UserManager
import app.util2.EventTracker.trackEvent
import app.util2.LogUtils
import app.util2.SingleEventLiveData
import app.util2.TimeFormatter
import app.util2.ToastUtils
import app.util2.getString2
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.device.Manufacturer
import com.gh.zqzs.common.util.subscribeShowError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MeViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Starts false. signIn counts only true as already signed, and loadSignInfo refetches today's
     * status whenever this is false.
     */
    val signed = MutableLiveData<Boolean>(false)
    val canSign = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()
    val totalCount = MutableLiveData<String>()
    val taskList = MutableLiveData<SaveMoneyCard>()
    val tipEnabled = MutableLiveData<Boolean>()
    val voucherLiveData = MutableLiveData<TipsData>()
    val redDotVisible = MutableLiveData<Boolean>()
    val signStatus = MutableLiveData<SignState>()
    val signResultPair = MutableLiveData<Pair<SignAwardResult, String>>()
    val loggedIn = MutableLiveData<Boolean>(false)
    val signRequesting = MutableLiveData<Boolean>()
    val messageEvent = SingleEventLiveData<Any>()
    /**
     * True only when there is an unread notify point but no unread message point; written by both
     * loadNoticeState and applyNoticeState.
     */
    var hasNotice = false

    /**
     * One shared instance that is mutated and republished. The count from user info and the tip
     * from the voucher-list headers build up on the same object.
     */
    private var voucher = TipsData()
    /**
     * Starts at construction time, so an isSameDay check made before any status fetch compares
     * against the day this ViewModel was created.
     */
    private var lastSignTime = System.currentTimeMillis()
    /**
     * The cached award from today's status or from the last successful sign; signIn replays it to
     * signResultPair.
     */
    private var signData: SignAwardResult? = null

    init {
        // Errors from the bus subscriptions go to empty handlers, so a failure is dropped
        // silently.
        addDisposable(RxBus.toObservable(LoginEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLoginEvent, ::ignoreRxBusError))

        addDisposable(RxBus.toObservable(LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onLogoutEvent, ::ignoreRefreshError))

        addDisposable(RxBus.toObservable(RxBusEvent.Action.ACTION_UPDATE_NOTICE_SIZE, RxBusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onNoticeSizeUpdate, ::ignoreNoticeError))

        addDisposable(RxBus.toObservable(UserInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onUserInfoUpdated))
    }

    /**
     * The LiveData updates use postValue, so they are queued to the main thread, while hasNotice
     * changes at once.
     */
    private fun applyNoticeState(redDot: Boolean, notice: Boolean, loading: Boolean) {
        redDotVisible.postValue(redDot)
        isLoading.postValue(loading)
        hasNotice = notice
    }

    private fun onLoginEvent(event: LoginEvent) {
        // The state carries no UserInfo until loadSignInfo returns and replaces it with
        // SignState(true, info).
        signStatus.value = SignState(true)
        loadSignInfo()
        loadNoticeState()
        loadSignHistory()
        trackEvent("my", "", "")
        loadTaskList()
    }

    private fun onLogoutEvent(event: LogoutEvent) {
        signStatus.value = SignState(false)
        applyNoticeState(false, false, false)
        // The shared voucher is reset before it is published, so observers see a count of 0 and no
        // tip.
        voucher.count = 0
        voucher.tip = null
        voucherLiveData.value = voucher
        totalCount.value = ""
        canSign.value = false
        tipEnabled.value = false
        redDotVisible.value = false
        signed.value = false
        loggedIn.value = false
        RxBus.post(RxBusEvent.Action.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, false)
        trackEvent("my", "", "")
        // The task list reloads on both login and logout, since it does not depend on the session.
        loadTaskList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun onNoticeSizeUpdate(event: RxBusEvent) {
        // The data is expected to be the Boolean pair that loadNoticeState posts; a different type
        // throws here, and RxJava routes that to ignoreNoticeError.
        val pair = event.data as Pair<Boolean, Boolean>
        // The current loading flag is kept, defaulting to false if it was never set.
        applyNoticeState(pair.first, pair.second, isLoading.value ?: false)
    }

    private fun onUserInfoUpdated(e: UserInfoEvent) {
        loggedIn.value = true
    }

    private fun onPointsResponse(response: Any) {
    }

    private fun onSignHistoryResponse(response: Any) {
    }

    private fun ignoreRxBusError(e: Throwable) {
    }

    private fun ignoreRefreshError(e: Throwable) {
    }

    private fun ignoreNoticeError(e: Throwable) {
    }

    private fun ignoreTaskError(e: Throwable) {
    }

    private fun ignoreSignInfoError(e: Throwable) {
    }

    /**
     * Emitted through signStatus; info stays null on login and logout and is filled only from the
     * user-info response.
     */
    class SignState(
            val signed: Boolean,
            val info: UserInfo? = null)

    fun loadPoints() {
        addDisposable(ApiClient.appService.getUserActivityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onPointsResponse, ::ignoreTaskError))
    }

    fun loadSignHistory() {
        addDisposable(ApiClient.appService.getSignUpStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onSignHistoryResponse, ::ignoreSignInfoError))
    }

    fun loadTaskList() {
        addDisposable(ApiClient.appService.getSaveMoneyLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeShowError({
                    taskList.value = it
                }))
    }

    fun loadNoticeState() {
        // This only upgrades: once loggedIn is true it stays true, otherwise it follows whether
        // App holds user info.
        if (loggedIn.value != true) {
            loggedIn.value = App.getUserInfo() != null
        }

        addDisposable(ApiClient.appService.getRedPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeShowError {
                    // Example: message false, notify true, rebate false gives showRedPoint true
                    // and hasNotice true, and posts Pair(true, true). With message also true,
                    // hasNotice is false and the pair is (true, false).
                    val showRedPoint = it.isMessageReadPoint || it.isNotifyReadPoint || it.isRebateReadPoint

                    // canSign mirrors any red point, and startSignIn is gated on it.
                    canSign.value = showRedPoint
                    isLoading.value = it.isRebateReadPoint
                    hasNotice = it.isNotifyReadPoint && !it.isMessageReadPoint
                    // This same ViewModel also receives the post in onNoticeSizeUpdate, which sets
                    // redDotVisible and hasNotice again.
                    RxBus.post(RxBusEvent.Action.ACTION_UPDATE_NOTICE_SIZE,
                            // first 表示是否有新消息，second 表示是否有新通知
                            Pair(it.isMessageReadPoint || it.isNotifyReadPoint, hasNotice))
                    // 底部菜单显示红色小点
                    RxBus.post(RxBusEvent.Action.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, showRedPoint)
                }
        )
    }

    fun loadSignInfo() {
        addDisposable(ApiClient.appService.getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeShowError {
                    signStatus.value = SignState(true, it)
                    UserManager.saveUser(it)
                    voucher.count = it.expireScore
                    voucherLiveData.setValue(voucher)
                    // Both follow-up requests start only after user info succeeds and run
                    // independently, so their completion order is not fixed.
                    addDisposable(ApiClient.appService.getUserVoucherList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeShowError {
                                // A missing header yields null, which is written to totalCount and
                                // the tip as is.
                                totalCount.value = it.headers()["X-Total-Count"]
                                voucher.tip = it.headers()["X-Voucher-Tip"]
                                voucherLiveData.setValue(voucher)
                            }
                    )
                    addDisposable(ApiClient.appService.getMemberVoucherReceiveStatus()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeShowError {
                                // Only the exact string "on" enables the tip; any other value
                                // disables it.
                                tipEnabled.value = it == "on"
                            }
                    )
                    // Example: signed is true from a fetch at 23:59 and it is now 00:05, so the
                    // days differ and the status is fetched again.
                    if (signed.value == false || !TimeFormatter.isSameDay(lastSignTime, System.currentTimeMillis())) {
                        loadUserInfo()
                    }
                })
    }

    /**
     * Fetches today's sign status, records when it was fetched, and caches the award for replay.
     */
    private fun loadUserInfo() {
        addDisposable(ApiClient.appService.getTodaySignUp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeShowError {
                    signed.value = it.isStatus
                    lastSignTime = System.currentTimeMillis()
                    signData = it.toSignUpResult()
                }
        )
    }

    fun startSignIn() {
        // A null canSign, meaning red points were never loaded, is allowed through; only an
        // explicit false returns.
        if (canSign.value == false) {
            return
        }
        // The rebate flag is cleared locally first; onSignComplete then reloads the notice state
        // to resync with the server.
        isLoading.value = false
        addDisposable(ApiClient.appService.rebateNotifyRead()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onSignComplete(it)
                }, {
                    logError(it)
                }))
    }

    private fun onSignComplete(unit: Unit) {
        loadNoticeState()
    }

    fun signIn(actionId: String) {
        if (signed.value == true) {
            // A signed flag left over from a previous day is not trusted: the user gets a toast
            // and the status is fetched again instead of replaying the award.
            if (!TimeFormatter.isSameDay(lastSignTime, System.currentTimeMillis())) {
                ToastUtils.showToast(App.getStringCompat(R.string.fragment_me_toast_today_not_sign))
                loadUserInfo()
            } else if (signData != null) {
                signResultPair.value = Pair(signData!!, actionId)
            }
        } else if (Manufacturer.current() == Manufacturer.Emulator) {
            // 模拟器不让签到
            ToastUtils.showToast(App.getStringCompat(R.string.fragment_me_toast_sign_not_support_emulator))
        } else {
            // doOnSubscribe and doFinally toggle signRequesting around the request; doFinally runs
            // on success, on error and on dispose.
            addDisposable(ApiClient.instance.sign()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        onSignStart(it)
                    }
                    .doFinally {
                        onSignFinish()
                    }
                    .subscribe({
                        onSignSucceeded(actionId, it)
                    }, {
                        onSignError(it)
                    })
            )
        }
    }

    private fun logError(it: Throwable) {
        LogUtils.logError(Log.getStackTraceString(it))
    }

    private fun onSignStart(disposable: Disposable) {
        signRequesting.value = true
    }

    private fun onSignFinish() {
        signRequesting.value = false
    }

    private fun onSignSucceeded(actionId: String, result: SignAwardResult) {
        // The result is published before the flags are updated, and signData is stored so a repeat
        // tap the same day replays it without a request.
        signResultPair.value = Pair(result, actionId)
        signed.value = true
        lastSignTime = System.currentTimeMillis()
        signData = result
    }

    private fun onSignError(it: Throwable) {
        // For this error code the pending message event is cleared instead of the error being
        // logged.
        if (ErrorHelper.parseError(it).code == 4000098) {
            messageEvent.clearValue()
        } else {
            ErrorHelper.logError(it)
        }
    }
}
