/*
 * Shows a vertical list of game voucher groups, where each row holds a horizontal list of that
 * game's vouchers with a claim button and an expiry countdown. VoucherCenterAdapter binds each
 * VoucherCenter row and hands its vouchers to a new VoucherListAdapter, whose item holders draw
 * each voucher by its status and, for some statuses, its type. Tapping a claimable voucher first
 * checks for a default sub-account and then posts the claim. The voucher's status is then
 * rewritten locally from the response or error code, and the list is redrawn. Network
 * subscriptions and countdown tickers are tied to the shared VoucherViewModel's disposables, and
 * each ticker is also kept in the end-time view's tag so a later bind can stop it.
 */
package app.voucher

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemVoucherCenterBinding
import app.binding.VoucherCenterItemBinding
import app.model.Voucher
import app.model.VoucherCenter
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import app.rebate.SubAccountDialog
import app.util2.Analytics
import app.util2.AppIntents
import app.util2.StringUtils
import app.util2.ToastUtils
import app.util2.dpToPx
import app.util2.getAppString
import com.beieryouxi.zqyxh.mcff4.R
import app.util2.LogUtils
import bus.RxBus
import user.UserManager
import com.gh.zqzs.common.util.addToViewModel
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.rebate.SubAccount
import com.zhiqu.sdk.util.TimeUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import tracking.TrackingPages
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * The outer adapter over VoucherCenter groups, which creates and binds the group rows. The view
 * model and page track given here are handed to every row and its inner voucher adapter.
 */
class VoucherCenterAdapter(
    private val mViewModel: VoucherViewModel,
    private val mPageTrack: PageTrack,
    private val mPageName: String
) : FooterAdapter<VoucherCenter>() {

    /**
     * Two groups count as the same content when the game id and voucher count match. A voucher
     * whose status changed inside a list of the same size is therefore not reported as changed by
     * this check.
     */
    override fun areContentsTheSame(oldItem: VoucherCenter, newItem: VoucherCenter): Boolean {
        return oldItem.gameId == newItem.gameId && oldItem.vouchers?.size == newItem.vouchers?.size
    }

    /**
     * Only VoucherGroupHolder rows are bound here, and any other holder passes through untouched.
     * The whole row opens the game's detail page, and the voucher count is shown only when the
     * view model's voucherType is "all".
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: VoucherCenter, position: Int) {
        if(holder is VoucherGroupHolder) {
            holder.binding.setVoucher(item)
            holder.binding.background.setOnClickListener {
                AppIntents.openGameDetail(holder.binding.root.context, item.gameId, mPageTrack)
            }
            if (mViewModel.voucherType != "all") {
                holder.binding.tvVoucherCount.visibility = View.GONE
            } else {
                holder.binding.tvVoucherCount.visibility = View.VISIBLE
            }
            // Rebuilds the inner horizontal list on every bind, so a recycled row shows this
            // group's vouchers and not those of its previous group.
            holder.bindData(item, mViewModel, item.gameId, mPageTrack)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the Activity's layout inflater requires the parent's context to be an
        // Activity; any other context makes this cast throw.
        val binding = ItemVoucherCenterBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return VoucherGroupHolder(mViewModel, binding)
    }

    /**
     * Holder for one game's group row. The binding is public so the outer adapter can set the
     * group, the click handler and the count visibility directly.
     */
    class VoucherGroupHolder(private val viewModel: VoucherViewModel, val binding: ItemVoucherCenterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(voucherCenter: VoucherCenter, viewModel: VoucherViewModel, gameId: String, mPageTrack: PageTrack) {
            val voucherList = voucherCenter.vouchers
            // A new horizontal LayoutManager and a new VoucherListAdapter are created on each
            // call. The same view model is passed as both mViewModel and viewModel of the inner
            // adapter.
            binding.voucherList.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            // The cast requires vouchers to be a non-null ArrayList; a null list or another List
            // type throws here.
            binding.voucherList.adapter = VoucherListAdapter(viewModel, voucherCenter, voucherList as ArrayList<Voucher>, viewModel, gameId, mPageTrack)
        }

        /**
         * Inner adapter over one game's vouchers. It changes voucherList and the Voucher objects
         * in place, both when a claim result changes a status and when a countdown moves an ended
         * voucher, and then notifies itself so rows redraw.
         */
        class VoucherListAdapter(
                private val mViewModel: VoucherViewModel,
                private val voucherCenter: VoucherCenter,
                val voucherList: ArrayList<Voucher>,
                val viewModel: VoucherViewModel,
                private val gameId: String,
                val mPageTrack: PageTrack) : RecyclerView.Adapter<VoucherListAdapter.VoucherItemHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VoucherItemHolder {
                val binding = VoucherCenterItemBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
                return VoucherItemHolder(binding)
            }

            /**
             * Runs when a row is recycled and hands off to the holder's dispose2.
             */
            override fun onViewRecycled(holder: VoucherItemHolder) {
                holder.dispose2()
            }

            override fun getItemCount(): Int {
                return voucherList.size
            }

            /**
             * Binds one voucher in a fixed order. It sets the margin and acquire tips first, then
             * the countdown, then the action button. The button's text, background and click
             * handler are chosen by status and, for "unable", also by type.
             */
            override fun onBindViewHolder(holder: VoucherItemHolder, position: Int) {
                val binding = holder.binding
                val voucher = voucherList.get(position)
                binding.setData(voucher)
                binding.clLeftInfo.let { view ->

                    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The 20dp left margin is applied only when there is an acquire
                        // description, the same condition that shows the tips view below. Writing
                        // layoutParams back makes the view apply the change.
                        leftMargin = if (voucher.acquireDescription.isNotEmpty()) {
                            20.dpToPx()
                        } else {
                            0
                        }
                        view.layoutParams = this
                    }
                }
                binding.tvVoucherGetTips.visibility = if (voucher.acquireDescription.isNotEmpty()) View.VISIBLE else View.GONE
                // Each token returned by splitTokens goes on its own line of the tips text.
                binding.tvVoucherGetTips.text = TokenizerKt.splitTokens(voucher.acquireDescription).joinToString("\n")
                // Runs before the status branches, so any branch below that writes tvEndTime
                // replaces the text bindCountdown set during this call.
                holder.bindCountdown(voucher)
                binding.contentLayout.apply {
                        when (voucher.status) {
                            "unclaimed" -> {
                                // Claimable voucher. A logged-in tap records analytics and then
                                // goes through the sub-account check before the claim. A
                                // logged-out tap shows the need-login message and opens login
                                // instead.
                                binding.amountView.text = getAppString(R.string.item_daily_mission_receive)
                                setBackgroundResource(R.drawable.selector_receive_voucher)
                                setOnClickListener {
                                    if (UserManager.instance.isLogin()) {
                                        Analytics.getInstance().trackEvent("center_get_voucher",
                                            "game_id",voucherCenter.gameId,
                                            "game_name",voucherCenter.name,
                                            "voucher_id", voucher.id,
                                            "voucher_name", voucher.name)

                                        // Both events carry the game and voucher ids and names;
                                        // this second one also adds a fixed source page value.
                                        Analytics.getInstance().trackEvent("app_get_voucher", "source_page", "领券中心", "game_id",
                                            voucherCenter.gameId,"game_name",voucherCenter.name,"voucher_id",voucher.id,"voucher_name",voucher.name)
                                        checkSubAccountAndClaim(voucher, gameId, mViewModel, binding.root.context)
                                    } else {
                                        ToastUtils.showToast(getAppString(R.string.need_login))
                                        AppIntents.openLogin(binding.root.context)
                                    }
                                }
                            }
                            "claimed" -> {
                                // Already claimed: a tap opens the game detail page instead of
                                // claiming again.
                                binding.amountView.text = getAppString(R.string.piece_sign_item_received)
                                setBackgroundResource(R.drawable.seletor_already_receive_voucher)
                                setOnClickListener {
                                    AppIntents.openGameDetail(binding.root.context, gameId, mPageTrack)
                                }

                            }
                            "unable" -> {
                                // For vouchers that cannot be claimed yet, the type decides the
                                // hint text and what a tap does. Every case here sets the button
                                // text size to 10sp.
                                when (voucher.type) {
                                    "game_pay", "real_pay" -> {
                                        binding.amountView.textSize = 10f
                                        // Recharge-based types show the recharge amount needed. A
                                        // logged-in tap toasts the current against the total
                                        // amount, so the user sees their progress.
                                        binding.amountView.text = String.format(getAppString(R.string.total_recharge_can_receive), StringUtils.floatToString(voucher.rechargeMoney))
                                        setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                        setOnClickListener {
                                            if (UserManager.instance.isLogin()) {
                                                ToastUtils.showToast(String.format(getAppString(R.string.did_not_make_it), StringUtils.floatToString(voucher.currentAmount), StringUtils.floatToString(voucher.totalAmount)))
                                            } else {
                                                AppIntents.openLogin(binding.root.context)
                                            }
                                        }
                                    }
                                    "total_login" -> {
                                        binding.amountView.textSize = 10f
                                        // The login-count type shows the number of login days
                                        // needed; its toast reuses currentAmount and totalAmount
                                        // as the progress.
                                        binding.amountView.text = String.format(getAppString(R.string.total_login_day_can_receive), voucher.totalLoginDay)
                                        setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                        setOnClickListener {
                                            if (UserManager.instance.isLogin()) {
                                                ToastUtils.showToast(String.format(getAppString(R.string.no_satisfy_total_login), StringUtils.floatToString(voucher.currentAmount), StringUtils.floatToString(voucher.totalAmount)))
                                            } else {
                                                AppIntents.openLogin(binding.root.context)
                                            }
                                        }
                                    }
                                    "first_login" -> {
                                        binding.amountView.textSize = 10f
                                        binding.amountView.text = getAppString(R.string.not_up_to_standard)
                                        setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                        setOnClickListener {
                                            // A first_login voucher goes through the same
                                            // sub-account check and claim as an unclaimed one, so
                                            // the server decides the outcome. Error 4000473 in
                                            // claimVoucher puts a voucher into this state.
                                            checkSubAccountAndClaim(voucher, gameId, mViewModel, binding.root.context)
                                        }
                                    }
                                    "limited_login" -> {
                                        binding.amountView.textSize = 10f
                                        binding.amountView.text = getAppString(R.string.not_up_to_standard)
                                        setBackgroundResource(R.drawable.ic_already_receive_voucher)
                                        setOnClickListener {
                                            // Posts the game id to the view model's statusData for
                                            // its observers; error 4000474 in claimVoucher does
                                            // the same.
                                            mViewModel.statusData.value = gameId
                                        }
                                    }
                                    else -> {
                                        // Any other type, including the "finish" type set when a
                                        // countdown ends, shows the finished label on both the
                                        // button and the end time.
                                        binding.amountView.textSize = 10f
                                        binding.amountView.text = getAppString(R.string.already_finish)
                                        binding.tvEndTime.text = getAppString(R.string.already_finish)
                                        setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                        setOnClickListener { ToastUtils.showToast(getAppString(R.string.voucher_already_finish_please_refresh)) }
                                    }
                                }
                            }
                            "expired" -> {
                                // Expired: shows the finished label, and a tap toasts that the
                                // collection time has passed. claimVoucher sets this status for
                                // error 4000353.
                                binding.amountView.textSize = 10f
                                binding.amountView.text = getAppString(R.string.already_finish)
                                setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                setOnClickListener { ToastUtils.showToast(getAppString(R.string.collection_time_has_passed)) }
                            }
                            "timeout-unclaimed" -> {
                                // Both timeout statuses show the same label and toast, whether or
                                // not the voucher was claimed.
                                binding.amountView.textSize = 10f
                                binding.amountView.text = getAppString(R.string.voucher_status_timeout)
                                setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                setOnClickListener {
                                    ToastUtils.showToast(getAppString(R.string.collection_time_has_passed))
                                }

                            }
                            "timeout-claimed" -> {
                                binding.amountView.textSize = 10f
                                binding.amountView.text = getAppString(R.string.voucher_status_timeout)
                                setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                setOnClickListener {
                                    ToastUtils.showToast(getAppString(R.string.collection_time_has_passed))
                                }
                            }
                            else -> {
                                // An unrecognised status shows a label followed by the raw status
                                // string and gets an empty click handler, so a tap does nothing.
                                binding.amountView.textSize = 10f
                                binding.amountView.text = "未知状态:" + voucher.status
                                binding.tvEndTime.text = getAppString(R.string.already_finish)
                                setBackgroundResource(R.drawable.ic_voucher_already_finish)
                                setOnClickListener {
                                }
                            }
                        }
                    }
            }

            /**
             * Looks up the game's default sub-account off the main thread and claims only when its
             * subUserNote is non-empty. A failed lookup becomes an empty SubAccount, so errors
             * lead to the sub-account dialog instead of the error callback. The dialog's first
             * callback opens the game's detail page, and the subscription is attached to the view
             * model through addToViewModel.
             */
            private fun checkSubAccountAndClaim(voucher: Voucher, gameId: String, viewModel: VoucherViewModel, context: Context) {
                ApiClient.instance.appService.getDefaultSubAccount(gameId)
                        .onErrorReturnItem(SubAccount(null, null))
                        .map { subAccount ->
                            !subAccount.subUserNote.isNullOrEmpty()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : ErrorHandlingCallback<Boolean>() {
                            override fun handleData(t: Boolean) {
                                if (t) {
                                    claimVoucher(voucher, gameId, viewModel, context)
                                } else {
                                    SubAccountDialog.show(context, gameId, null,{
                                        AppIntents.openGameDetail(context, gameId, mPageTrack)
                                    }, { })
                                }
                            }
                        }).addToViewModel(viewModel)
            }

            /**
             * Sends the claim as a JSON body holding voucher_id and game_id. On success it tracks
             * the award, shows a toast and updates the voucher locally without reloading. On
             * failure it maps the parsed error code to a local state change, a dialog or an event;
             * codes with no branch below change nothing.
             */
            private fun claimVoucher(voucher: Voucher, gameId: String, viewModel: VoucherViewModel, context: Context) {
                val jsonObject = JSONObject()
                jsonObject.put("voucher_id", voucher.id)
                jsonObject.put("game_id", gameId)
                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
                viewModel.disposables.add(ApiClient.instance.appService.getCurrencyVoucherWithSubUser(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // When the voucher has no game, the tracked game name falls back
                                // to the voucher's range and game_id is sent as null.
                                val game = voucher.game
                                val name = game?.name ?: voucher.range

                                TrackingPages.INSTANCE.trackEvent(
                                    "app_receive_award",
                                    mapOf(
                                        "award_type" to "代金券",
                                        "award_name" to voucher.name,
                                        "award_id" to voucher.id,
                                        "game_name" to name,
                                        "game_id" to game?.id
                                    ) + TrackingPages.INSTANCE.extraParams
                                )
                                // Picks one of two success messages from the response counts. For
                                // voucherCount 3 and userCount 1 the difference is 2, so the
                                // repeat message shows. For 1 and 1 it is 0, so the other message
                                // shows. A voucherCount of 0 also gives the repeat message.
                                if (it.voucherCount == 0 || it.voucherCount - it.userCount > 0) {
                                    ToastUtils.showToast(getAppString(R.string.voucher_received_successfully_repeat))
                                } else {
                                    ToastUtils.showToast(getAppString(R.string.dialog_dorsania_receive_received_successfully))
                                }

                                // Updates the voucher locally so the row redraws as claimed, with
                                // getCount lowered by one. indexOf finds the row by equality,
                                // which relies on the voucher still being in voucherList.
                                voucher.status = "claimed"
                                voucher.getCount = voucher.getCount - 1
                                notifyItemChanged(voucherList.indexOf(voucher))
                            },
                                {
                            // Codes 4000534, 4000473 and 4000474 are handled without logging.
                            // Every other code is logged, including codes with no branch below.
                            val code = LogUtils.parseError(it).code
                            if(code != 4000534 && code != 4000473 && code != 4000474){
                                LogUtils.logError(it)
                            }
                            when (code) {
                                // Code 4000526 opens the same sub-account dialog as the check
                                // before the claim.
                                4000526 -> {
                                    SubAccountDialog.show(context, gameId, null,{
                                        AppIntents.openGameDetail(context, gameId, mPageTrack)
                                        }, { })
                                }
                                4000478 -> {
                                    // Sets the status to "over" and redraws every row of this
                                    // inner list.
                                    voucher.status = "over"
                                    notifyDataSetChanged()
                                }
                                // Setting endTime to 0 makes bindCountdown find no time left and
                                // show the finished text, while the expired status picks the
                                // matching button branch.
                                4000353 -> {
                                    voucher.status = "expired"
                                    voucher.endTime = 0
                                    notifyDataSetChanged()
                                }
                                // Shows a warning and posts a refresh event on RxBus; the voucher
                                // itself is left unchanged.
                                4000534 -> {
                                    ToastUtils.showWarning(getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                                    RxBus.post(RefreshEvent.Refresh)
                                }
                                4000474 -> {
                                    viewModel.statusData.value = gameId
                                }
                                // Turns the voucher into unable with type first_login, so it shows
                                // the not-up-to-standard label and a tap tries the claim again.
                                4000473 -> {
                                    ToastUtils.showToast(getAppString(R.string.receive_only_new_user))
                                    voucher.status = "unable"
                                    voucher.type = "first_login"
                                    notifyDataSetChanged()
                                }
                                // Marks the voucher claimed locally without changing getCount,
                                // unlike the success path.
                                4000541 -> {
                                    voucher.status = "claimed"
                                    notifyDataSetChanged()
                                }
                            }
                          })
                )
            }

            /**
             * An inner class, so the countdown can change the enclosing adapter's voucherList and
             * call its notify methods.
             */
            inner class VoucherItemHolder(val binding: VoucherCenterItemBinding) : RecyclerView.ViewHolder(binding.root) {

                private var countDownDisposable: Disposable? = null

                /**
                 * Shows the time left until endTime, treating the difference as seconds. If less
                 * than 24 hours (86400 s) is left, a one-second ticker counts it down. If 24 hours
                 * or more is left, the text is formatted once. If no time is left, the finished
                 * text shows. A ticker stored in tvEndTime's tag by an earlier bind is disposed
                 * first, so a reused view is not updated by two timers.
                 */
                fun bindCountdown(voucher: Voucher) {
                    val binding = this.binding
                    var diff = voucher.endTime - TimeUtils.getTime()
                    if (diff > 0) {

                        val oldTag = binding.tvEndTime.tag
                        if (oldTag != null) {
                            val oldTD = oldTag as Disposable
                            oldTD.dispose()
                        }
                        if (diff < 24 * 60 * 60) {
                            // intervalRange emits diff values, the first at once and then one per
                            // second, and each emission lowers diff by one, so the last emission
                            // brings it to 0. For diff 3, ticks at 0 s, 1 s and 2 s leave 2, 1 and
                            // 0.
                            val timerDisposable = Observable.intervalRange(0, diff, 0, 1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        diff--
                                        if (diff == 0L) {
                                            // Countdown ended: mark the voucher finished and move it behind the last claimable one
                                            this@VoucherListAdapter.voucherList.remove(voucher)
                                            // The range runs from the last index down to -1.
                                            // The voucher has already been removed, so it is
                                            // re-inserted just after the last "unused" or
                                            // "unclaimed" entry. If no such entry exists, the
                                            // loop reaches -1, which has no entry, and the
                                            // voucher goes back in at the front.
                                            for (i in this@VoucherListAdapter.voucherList.size - 1 downTo -1) {
                                                val group = this@VoucherListAdapter.voucherList.getOrNull(i)
                                                if (group == null || group.status == "unused" || group.status == "unclaimed") {
                                                    // Status unable with type finish sends the moved
                                                    // voucher to the finished branch of onBindViewHolder
                                                    // when it is redrawn.
                                                    voucher.status = "unable"
                                                    voucher.type = "finish"
                                                    this@VoucherListAdapter.voucherList.add(i + 1, voucher)
                                                    notifyDataSetChanged()
                                                    break
                                                }
                                            }
                                        }
                                        // Runs on every tick, including the last one, where diff 0
                                        // writes the finished text.
                                        formatCountdown(diff, binding.tvEndTime)
                                    }
                            // The ticker is kept in the view's tag for the next bind to dispose,
                            // and it is also added to the view model's disposables.
                            binding.tvEndTime.tag = timerDisposable
                            viewModel.disposables.add(timerDisposable)
                        } else {
                            formatCountdown(diff, binding.tvEndTime)
                        }

                    } else {
                        binding.tvEndTime.text = getAppString(R.string.finished)
                    }
                }

                /**
                 * Turns seconds into a label. Whole days show as days below 31, as months (days/30
                 * rounded) from 31 to 365, and as years (days/365 rounded) above that. Less than a
                 * day shows h:mm:s, m:s or s, with hours and minutes padded to two digits, and
                 * then the after-time suffix is added. For 3725 s: 0 days, 1 hour, 125 s left, 2
                 * minutes and 5 seconds give 01:02:5. For 45 days, 1.5 rounds to 2 months.
                 */
                private fun formatCountdown(secondsLeft: Long, view: TextView) {
                    var time = ""
                    if (secondsLeft > 0) {
                        val days = ((secondsLeft / 3600) / 24).toInt()
                        val remainderDays = secondsLeft - days * 24 * 3600
                        val hours = ((remainderDays) / 3600).toInt()
                        val remainder = remainderDays - hours * 3600
                        val mins = ((remainder) / 60).toInt()
                        val sec = (remainder - mins * 60).toInt()
                        var hourStr = hours.toString()
                        var minStr = mins.toString()
                        if (hours < 10) {
                            hourStr = "0$hourStr"
                        }
                        if (mins < 10) {
                            minStr = "0$minStr"
                        }
                        time = if (days > 0) {
                            when {
                                days < 31 -> {
                                    String.format("%d天", days)
                                }
                                days in 31..365 -> {
                                    String.format("%d个月", (days / 30f).roundToInt())
                                }
                                else -> {
                                    String.format("%d年", (days / 365f).roundToInt())
                                }
                            }
                        } else if (hours > 0) {
                            String.format("%s:%s:%d", hourStr, minStr, sec)
                        } else if (mins > 0) {
                            String.format("%s:%d", minStr, sec)
                        } else {
                            String.format("%d", sec)
                        }
                        time += getAppString(R.string.after_time_finish)

                    } else {
                        // Zero or a negative input shows only the finished text, without the
                        // suffix.
                        time = getAppString(R.string.finished)
                    }
                    view.text = time
                }

                /**
                 * Called from onViewRecycled; disposes countDownDisposable when it is non-null.
                 */
                fun dispose2() {
                    countDownDisposable?.dispose()
                }
            }
        }
    }
}
