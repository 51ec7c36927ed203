/*
 * Fills a RecyclerView list of Dorsania items, binding each item to a data-bound row whose title
 * TextView also works as the row's action button. createItemViewHolder inflates the row.
 * bindItemViewHolder stores the item on the binding, opens the game gift page when the row is
 * tapped, and then calls bindGift. bindGift picks the button's label, background, text color and
 * click action from the item's status string. For receivable statuses, setReceiveClick wires up a
 * network request whose success and error paths restyle the same button in place, and some error
 * paths also write a new status back onto the item. Both bindGift and setReceiveClick read the
 * item from binding.dorsania rather than from a parameter, so the binding must be set before
 * either runs.
 */
package app.dorsania.ui

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.DorsaniaDetailBinding
import bus.RxBus
import rxbus.RxBusEvent
import app.util2.LogUtils
import app.network2.ErrorHandlingCallback
import app.network2.RetrofitHelper
import app.rebate.SubAccountDialog
import user.UserManager
import app.util2.Analytics
import app.util2.AppIntents
import app.util2.ClipboardUtils
import app.util2.DialogHelper
import app.util2.EventTracker
import app.util2.ToastUtils
import app.util2.getAppString
import app.util2.runIfLoggedIn
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.util.disposeOnDestroy
import com.gh.zqzs.data.Dorsania
import dorsania.DorsaniaListFragment
import tracking.TrackingPages

/**
 * The fragment is used for lifecycle-bound disposal through disposeOnDestroy, for its pageTrack
 * and for navigation. The view model supplies a disposable container and the call that clears the
 * default sub-account.
 */
class DorsaniaListAdapter(private val fragment: DorsaniaListFragment, private val viewModel: DorsaniaViewModel) :
    FooterAdapter<Dorsania>() {

    /**
     * The click listener closes over position and records it with fragment.setClickedPosition
     * before navigating. It reads the game and gift ids from binding.dorsania when the click
     * happens, not when the row is bound, so a reused holder opens whichever item is bound to it
     * at that moment.
     */
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is DorsaniaViewHolder) {
            val binding = holder.binding
            val dorsania = item
            binding.dorsania = dorsania
            // Applies any pending layout-expression values now, before bindGift sets the button
            // state on top of them.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                fragment.setClickedPosition(position)
                AppIntents.openGameGift(fragment, binding.dorsania?.gameId, binding.dorsania?.giftId)
            }
            // Must come after binding.dorsania is assigned above, because bindGift reads the item
            // only from the binding.
            holder.bindGift(fragment, viewModel)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Requires the RecyclerView's context to be an Activity, since the inflater is taken from
        // the cast Activity.
        val inflater: LayoutInflater = (parent.context as Activity).layoutInflater
        // attachToParent is false because RecyclerView attaches item views itself when it lays
        // them out.
        val binding = DataBindingUtil.inflate<DorsaniaDetailBinding>(
            inflater,
            R.layout.item_time_dorsania,
            parent,
            false)
        return DorsaniaViewHolder(binding)
    }

    /**
     * The binding is public so the adapter can assign the item to it. binding.tvTitle serves as
     * the action button in every status branch.
     */
    class DorsaniaViewHolder(val binding: DorsaniaDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindGift(fragment: DorsaniaListFragment, viewModel: DorsaniaViewModel) {
            val dorsania = binding.dorsania
            val dorsaniaBtn: TextView = binding.tvTitle
            // A null item gives a null status, which matches none of the branches. In that case
            // only the logged-out check after this block can change the button.
            when (dorsania?.status) {
                "processing" -> {
                    // Both labels share the same blue styling and the same receive click; only the
                    // text depends on whether the source is "app".
                    if (dorsania.source == "app") {
                        dorsaniaBtn.text = getAppString(R.string.exclusive_receive)
                    } else {
                        dorsaniaBtn.text = getAppString(R.string.item_daily_mission_receive)
                    }
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    setReceiveClick(dorsaniaBtn, fragment, viewModel)
                }

                "more" -> {
                    // A "more" item can be received again. It uses the same receive click, but
                    // setReceiveClick sends the "more" plus "normal" mode combination to the info
                    // dialog instead of the request.
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    dorsaniaBtn.text = getAppString(R.string.receive_again)
                    setReceiveClick(dorsaniaBtn, fragment, viewModel)
                }

                "used" -> {
                    dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    // Fetches the user's existing code for this gift, copies it to the clipboard
                    // and shows it in a success toast. The subscription is disposed when the
                    // fragment is destroyed.
                    dorsaniaBtn.setOnClickListener { view ->
                        RetrofitHelper.appService.getUserDorsania(dorsania.giftId)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(object : ErrorHandlingCallback<Dorsania>() {
                                override fun handleData(data: Dorsania) {
                                    ClipboardUtils.copy("Label", data.code)
                                    ToastUtils.showSuccessToast(
                                        getAppString(R.string.already_copy_code) + data.code)
                                }
                            })
                            .disposeOnDestroy(fragment)
                    }
                }

                "not_finish" -> {
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    // A "manual" item opens the gift detail page. An "auto" item is restyled with
                    // a lighter background and only explains in a toast why it cannot be received
                    // yet.
                    if (dorsania.mode == "manual") {
                        dorsaniaBtn.text = getAppString(R.string.see)
                        dorsaniaBtn.setOnClickListener {
                            AppIntents.openGiftDetail(dorsaniaBtn.context, dorsania.gameId, dorsania.giftId)
                        }
                    }
                    if (dorsania.mode == "auto") {
                        dorsaniaBtn.text = getAppString(R.string.not_up_to_standard)
                        dorsaniaBtn.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp)
                        dorsaniaBtn.setTextColor(Color.WHITE)
                        dorsaniaBtn.setOnClickListener {
                            // A zhiyue_member item formats requiredAmount, converted with toInt,
                            // into the not_meet_the_conditions text. Every other type shows a
                            // fixed recharge message.
                            if (dorsania.type == "zhiyue_member") {
                                ToastUtils.showToast(
                                    String.format(getAppString(R.string.not_meet_the_conditions),
                                        dorsania.requiredAmount.toInt()))
                            } else {
                                ToastUtils.showToast(getAppString(R.string.recharge_not_up_to_standard))
                            }
                        }
                    }
                }

                "over" -> {
                    dorsaniaBtn.text = getAppString(R.string.already_finish)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        // The toast appears only when runIfLoggedIn lets the block run for a
                        // logged-in user.
                        it.context.runIfLoggedIn {
                            ToastUtils.showToast(getAppString(R.string.activity_already_finish))
                        }
                    }
                }

                "only_sdk" -> {
                    dorsaniaBtn.text = getAppString(R.string.get_in_sdk)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                    dorsaniaBtn.setOnClickListener {
                        // Sends ACTION_DOWNLOAD_GAME on RxBus first, then opens the download page
                        // with the fragment's pageTrack.
                        RxBus.send(RxBusEvent.Action.ACTION_DOWNLOAD_GAME)
                        AppIntents.openDownload(fragment.requireContext(), fragment.pageTrack)
                    }
                }

                "complete" -> {
                    dorsaniaBtn.text = getAppString(R.string.no_more)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        ToastUtils.showToast(getAppString(R.string.the_gift_bag_no_more))
                    }
                }

                "not_started" -> {
                    dorsaniaBtn.text = getAppString(R.string.not_start)
                    dorsaniaBtn.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp)
                    dorsaniaBtn.setTextColor(Color.WHITE)
                    dorsaniaBtn.setOnClickListener {
                        it.context.runIfLoggedIn {
                            ToastUtils.showToast(getAppString(R.string.gift_package_not_started))
                        }
                    }
                }
            }
            // Logged-out users get a plain receive button that leads to the login page
            if (!UserManager.isLoggedIn() && dorsania?.status != "not_started" && dorsania?.status != "over") {
                // This block runs after the when above, so it overrides whatever that branch set
                // for every status except not_started and over. That includes a null item. For
                // example, a "used" item seen while logged out shows the receive label and leads
                // to login instead of copying a code.
                dorsaniaBtn.text = getAppString(R.string.item_daily_mission_receive)
                dorsaniaBtn.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
                dorsaniaBtn.setTextColor(Color.WHITE)
                dorsaniaBtn.setOnClickListener {
                    ToastUtils.showToast(getAppString(R.string.need_login))
                    AppIntents.openLogin(dorsaniaBtn.context)
                }
            }
        }

        /**
         * Sets the receive action on the button. It is also called again from the "more" response
         * handler to re-arm the same button for another receive.
         */
        private fun setReceiveClick(dorsaniaBtn: TextView, fragment: DorsaniaListFragment, viewModel: DorsaniaViewModel) {
            // The non-null assertion means this must only be called after bindGift has set
            // binding.dorsania; the status branches that call it already dereference dorsania.
            val dorsania = binding.dorsania!!
            // The analytics events fire before the login check, so taps by logged-out users are
            // recorded too.
            dorsaniaBtn.setOnClickListener { view: View ->
                EventTracker.onEvent("game_detail_page_click", "领取礼包", dorsania.gameName)
                Analytics.getInstance().track("center_get_gift", "game_id", dorsania.gameId, "game_name", dorsania.gameName, "gift_id", dorsania.giftId, "gift_name", dorsania.giftName)
                Analytics.getInstance().track("app_get_gift", "source_page", "礼包中心", "game_id", dorsania.gameId, "game_name", dorsania.gameName, "gift_id", dorsania.giftId, "gift_name", dorsania.giftName)
                // Login is checked again at click time because the user's login state can change
                // after the row was bound.
                if (!UserManager.isLoggedIn()) {
                    AppIntents.openLogin(dorsaniaBtn.context)
                    return@setOnClickListener
                }
                // Only the "more" status with "normal" mode shows the dialog. A "more" item in any
                // other mode goes on to request a new code.
                if (dorsania.status == "more" && dorsania.mode == "normal") {
                    showMoreDorsaniaDialog()
                    return@setOnClickListener
                }
                // On success the request yields the gift code as a String. The tracking map is
                // merged with extraParams using Map.plus, so a key present in both takes the value
                // from extraParams.
                RetrofitHelper.appService.dorsaniaCodeLing(dorsania.giftId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ giftCode: String ->
                        TrackingPages.INSTANCE.trackEvent("app_receive_award",
                            mapOf("award_type" to "礼包",
                                "award_name" to dorsania.giftName,
                                "award_id" to dorsania.giftId,
                                "game_name" to dorsania.gameName,
                                "game_id" to dorsania.gameId) + TrackingPages.INSTANCE.extraParams)
                        // The package name falls back to an empty string when gameInfo or its apk
                        // is null.
                        DialogHelper.showDorsaniaDialog(dorsaniaBtn.context!!,
                            giftCode,
                            dorsania.title,
                            dorsania.giftName,
                            dorsania.gameInfo?.apk?.packageName
                                ?: "",
                            dorsania.gameId,
                            fragment.pageTrack)
                        // A once_a_day gift turns straight into a copy button that refetches the
                        // code and shows the dialog again. Any other limitType asks the server for
                        // the item's new state before restyling the button.
                        if (dorsania.limitType == "once_a_day") {
                            dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                            dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                            dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context, R.color.colorBlueTheme))
                            dorsaniaBtn.setOnClickListener {
                                RetrofitHelper.appService.getUserDorsania(dorsania.giftId)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeWith(object : ErrorHandlingCallback<Dorsania>() {
                                        override fun handleData(data: Dorsania) {
                                            DialogHelper.showDorsaniaDialog(dorsaniaBtn.context!!,
                                                data.code,
                                                dorsania.title,
                                                dorsania.giftName,
                                                dorsania.gameInfo?.apk?.packageName ?: "",
                                                dorsania.gameId,
                                                fragment.pageTrack)
                                        }
                                    }).disposeOnDestroy(fragment)
                            }
                        } else {
                            // This subscription goes into viewModel.disposables rather than
                            // disposeOnDestroy, so its lifetime follows that container instead of
                            // the fragment.
                            viewModel.disposables.add(RetrofitHelper.appService.getUserDorsaniaByGame(dorsania.gameId,
                                dorsania.giftId)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribeWith(object : ErrorHandlingCallback<Dorsania>() {
                                    override fun handleData(response: Dorsania) {
                                        // A "more" response re-arms the button to receive again
                                        // and a "used" response turns it into a copy button. Any
                                        // other status leaves the button as it was before the
                                        // request.
                                        if (response.status == "more") {
                                            dorsaniaBtn.text = getAppString(R.string.receive_again)
                                            dorsaniaBtn.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                                            dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context,
                                                R.color.colorBlueTheme))
                                            dorsaniaBtn.setOnClickListener {
                                                // The choice uses the fresh response's mode, not the
                                                // mode of the item captured when the button was
                                                // bound.
                                                if (response.mode == "normal") {
                                                    showMoreDorsaniaDialog()
                                                } else {
                                                    // setReceiveClick reads binding.dorsania again, which
                                                    // by then may belong to a different item if the
                                                    // holder has been recycled.
                                                    setReceiveClick(dorsaniaBtn, fragment, viewModel)
                                                }
                                            }
                                        } else if (response.status == "used") {
                                            dorsaniaBtn.text = getAppString(R.string.dialog_copy_copy)
                                            dorsaniaBtn.setBackgroundResource(
                                                R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                                            dorsaniaBtn.setTextColor(ContextCompat.getColor(dorsaniaBtn.context,
                                                R.color.colorBlueTheme))
                                            dorsaniaBtn.setOnClickListener {
                                                RetrofitHelper.appService.getUserDorsania(dorsania.giftId)
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribeWith(object : ErrorHandlingCallback<Dorsania>() {
                                                        override fun handleData(data: Dorsania) {
                                                            ClipboardUtils.copy("Label", data.code)
                                                            ToastUtils.showSuccessToast(
                                                                getAppString(
                                                                    R.string.already_copy_code) + data.code)
                                                        }
                                                    })
                                                    .disposeOnDestroy(fragment)
                                            }
                                        }
                                    }
                                }))
                        }
                    }) { error: Throwable ->
                        // Server error codes of the receive request
                        val apiError = LogUtils.parseError(error)
                        // Each branch below handles one server error code on the receive request.
                        // Codes without a branch are only logged.
                        when (apiError.code) {
                            // The item's status is set to "complete" as well as the button being
                            // restyled. A later rebind of this item therefore goes through
                            // bindGift's "complete" branch, which shows the no_more label in place
                            // of the text set here.
                            4000381 -> {
                                LogUtils.logError(error)
                                dorsania.status = "complete"
                                dorsaniaBtn.text = getAppString(R.string.item_dorsania_for_game_detail_status_without)
                                dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                                dorsaniaBtn.setTextColor(Color.WHITE)
                                dorsaniaBtn.setOnClickListener {
                                    ToastUtils.showToast(getAppString(R.string.the_gift_bag_no_more))
                                }
                            }

                            // This branch also sets the status to "complete", so after a rebind
                            // the label and toast set here give way to the generic "complete" ones
                            // from bindGift.
                            4000168 -> {
                                LogUtils.logError(error)
                                dorsania.status = "complete"
                                dorsaniaBtn.text = getAppString(R.string.item_dorsania_for_game_detail_status_have_receive)
                                dorsaniaBtn.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                                dorsaniaBtn.setTextColor(Color.WHITE)
                                dorsaniaBtn.setOnClickListener {
                                    ToastUtils.showToast(getAppString(R.string.already_receive))
                                }
                            }

                            // Opens the sub-account dialog for this game. Its first callback opens
                            // the game detail page with the fragment's pageTrack, and its second
                            // callback does nothing.
                            4000526 -> {
                                SubAccountDialog.show(dorsaniaBtn.context ?: return@subscribe,
                                    dorsania.gameId,
                                    null,
                                    {
                                        AppIntents.openGameDetail(dorsaniaBtn.context,
                                            dorsania.gameId,
                                            fragment.pageTrack)
                                    },
                                    {

                                    })
                            }

                            // Shows a toast and asks the view model to clear the default
                            // sub-account. The button itself is left unchanged.
                            4000534 -> {
                                ToastUtils.showSuccessToast(getAppString(R.string.dialog_select_sub_account_toast_no_default_sub_account))
                                viewModel.clearDefaultSubAccount()
                            }

                            else -> LogUtils.logError(error)
                        }
                    }
                    .disposeOnDestroy(fragment)
            }
        }

        /**
         * Builds an AlertDialog from dialog_more_dorsania, using the row's context.
         */
        private fun showMoreDorsaniaDialog() {
            val dialogContainer: View = LayoutInflater.from(itemView.context)
                .inflate(R.layout.dialog_more_dorsania, null)
            val dialog = AlertDialog.Builder(itemView.context)
                .setView(dialogContainer)
                .create()
            // btn_ensure is the only view wired up, and its click just dismisses the dialog.
            val dismiss = dialogContainer.findViewById<TextView>(R.id.btn_ensure)
            dismiss.setOnClickListener {
                dialog.dismiss()
            }
            // Turning off both back-button cancel and cancel-on-outside-touch leaves btn_ensure as
            // the only way to close the dialog.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

}
