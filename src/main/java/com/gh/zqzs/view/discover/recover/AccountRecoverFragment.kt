/*
 * Drives a screen where a logged-in user picks one of their sub-accounts and submits it for
 * recycling at a score cost. The pick comes back through onActivityResult, which fills the summary
 * views, computes costScore and stores selectedSubUser. The submit button then opens a
 * confirmation dialog that needs an SMS code before it calls the view model's recycle. Users
 * without a bound mobile go through a bind dialog first; its send-code and confirm steps share
 * mPhoneNumber and mServiceToken with the authResult observer. Tips, floating icons and the state
 * of the recycle request arrive as view model LiveData, all observed in onViewCreated.
 */
package com.gh.zqzs.view.discover.recover

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.account.verify.LoginMethodType
import app.base.HostFragment
import databinding.DialogRecoverSubUserBinding
import app.binding.FragmentAccountRecoverBinding
import app.dialog.CommonDialog
import app.dialog2.BindMobileDialog
import recover.AccountRecoverViewModel
import dialog.RecoverTipsDialog
import app.model.Login
import app.data.RequestStatus
import user.UserManager
import app.util2.AppIntents
import app.util2.DialogHelper
import app.util2.ImageLoader
import app.util2.SpHelper
import app.util2.ToastUtils
import app.util2.getFormattedString
import app.util2.getString2
import app.util2.observeNonNull
import app.webview.HtmlLoader
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout
import com.gh.zqzs.data.JalsaZa
import com.gh.zqzs.view.float_.GlobalFloatView
import com.google.gson.Gson
import kotlin.math.ceil

/**
 * Registered under the route path shown and placed in the toolbar container. The host supplies
 * title, the right menu slot and findViewInHost.
 */
@Route(container = "toolbar_container", path = "intent_recover_account")
class AccountRecoverFragment : HostFragment() {

    /**
     * Set in createLayoutView, so it must not be read before the host inflates the layout.
     */
    lateinit var binding: FragmentAccountRecoverBinding
    /**
     * Assigned in onViewCreated after the click listeners are installed; those listeners only use
     * it once clicked, and by then it is set.
     */
    lateinit var mViewModel: AccountRecoverViewModel

    /**
     * Read by the authResult observer, which closes it unless the response message is "4000377".
     */
    private var recycleDialog: Dialog? = null
    private var smsDialog: BindMobileDialog? = null
    /**
     * Captured when an SMS is requested, then written into the stored user and login once binding
     * reports result code 7.
     */
    private var mPhoneNumber: String? = null
    /**
     * Filled from the result-code-6 response; bind confirmation will not proceed while it is null.
     */
    private var mServiceToken: String? = null
    /**
     * Stays null until a sub-account comes back from the picker, and showRecycleDialog will not
     * open until then.
     */
    private var selectedSubUser: JalsaZa.SubUsers? = null
    /**
     * Score charged for recycling. It is shown in both the main view and the dialog but is not
     * passed to recycle.
     */
    private var costScore = 0

    /**
     * Replaced on every LOADING state and dismissed on SUCCESS or ERROR.
     */
    private var loadingDialog: Dialog? = null

    // 悬浮球相关变量
    private var floatView: GlobalFloatView? = null

    override fun createLayoutView(container: ViewGroup?): View {
        val view = FragmentAccountRecoverBinding
            .inflate(layoutInflater, container, false)
        binding = view
        return view.root
    }

    /**
     * Only the host's menu text is handled here; it opens the recycle record screen.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.menu_text -> {
                AppIntents.openRecycleRecord(context)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with result code 1 counts as a sub-account pick, and the intent
        // must then carry a SubUsers extra.
        if (requestCode == 1001 && resultCode == 1) {
            val subUser =
                data!!.getParcelableExtra<Parcelable>("sub_user") as JalsaZa.SubUsers
            with(binding) {
                tvGameName.text = subUser.showName
                totalMoney.text = "${subUser.payAmount}元"
                tvXiaohao.text = subUser.name
                // Members pay 8% and others 5% of the pay amount, scaled by 100 and rounded up.
                val memberRate = if (UserManager.getUserInfo().member?.isMember() == true) {
                    0.08
                } else {
                    0.05
                }
                // For a pay amount of 30, a member costs ceil(3000 × 0.08) = 240 and a non-member
                // costs ceil(3000 × 0.05) = 150.
                costScore = ceil(100 * subUser.payAmount * memberRate).toInt()
                tvCoin.text =
                    getString(R.string.fragment_account_recover_label_cost_score, costScore)
                // Swaps the empty-state hint for the filled content once a sub-account is chosen.
                topHint.visibility = View.GONE
                mainContentView.visibility = View.VISIBLE
            }
            selectedSubUser = subUser
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title = "小号回收"

        setRightIcon(R.layout.layout_menu_text)
        val menuText = findViewInHost<TextView>(R.id.menu_text)
        menuText?.text = "回收记录"

        // 会员状态显示
        val isMember = UserManager.getUserInfo().member?.isMember() == true
        if (isMember) {
            binding.tvVip.visibility = View.VISIBLE
        } else {
            binding.tvVip.visibility = View.GONE
        }

        initClickListeners()

        mViewModel = ViewModelProvider(this)[AccountRecoverViewModel::class.java]

        // The pair's first value picks the branch and the second carries a message, token or code.
        // A null pair falls through to the else branch.
        mViewModel.authResult.observe(viewLifecycleOwner) {
            when (it?.first) {
                4 -> {
                    ToastUtils.showError(it.second)
                }

                // Binding succeeded, so the new number is written into the in-memory user and into
                // the login JSON stored under "key_user". That login is then saved again so the
                // change persists.
                7 -> {
                    ToastUtils.show(it.second)
                    val user = UserManager.getUser()
                    user.mobile = mPhoneNumber!!
                    val loginStr = SpHelper.getString("key_user")
                    val login = Gson().fromJson<Login>(loginStr, Login::class.java)
                    login.user.mobile = mPhoneNumber!!
                    UserManager.saveLogin(login, LoginMethodType.TOKEN)
                    smsDialog?.dismiss()
                    AppIntents.openBindMobile(this, false)
                }

                // The second value is the service token that the confirm step of
                // showBindPhoneDialog requires.
                6 -> {
                    mServiceToken = it.second
                    ToastUtils.show("短信验证码已发送")
                }

                else -> {
                    // An empty username is treated as an expired session: the user is sent to log
                    // in and this activity closes.
                    if (UserManager.getUser().username.isEmpty()) {
                        ToastUtils.show("身份验证过期，请重新登录")
                        AppIntents.openLogin(context)
                        activity?.finish()
                    } else {
                        // Both dialogs stay open when the message is "4000377" and close for any
                        // other message.
                        if (recycleDialog != null && it!!.second != "4000377") {
                            recycleDialog?.dismiss()
                        }

                        if (it!!.second != "4000377") {
                            smsDialog?.dismiss()
                        }
                    }
                }
            }
        }

        mViewModel.tipResult.observe(viewLifecycleOwner) {
            binding.tvTipTitle.visibility = View.VISIBLE
            // The tip content is rendered as HTML into wvTip, and its title becomes visible only
            // once content arrives.
            HtmlLoader.loadHtml(binding.wvTip, it.content, this)
        }

        mViewModel.loadTips()

        mViewModel.tipList.observe(viewLifecycleOwner) {
            // An empty list shows no dialog.
            if (it.isEmpty()) return@observe
            activity?.let { activity ->
                RecoverTipsDialog.show(activity, it, R.string.dialog_account_recover_tips_message)
            }
        }

        mViewModel.loadFloatIcons()

        // LOADING shows a blocking dialog labelled as submitting. SUCCESS opens the record screen
        // and finishes the activity.
        mViewModel.recycleResult.observeNonNull(this) {
            when (it.status) {
                RequestStatus.LOADING -> {
                    loadingDialog = DialogHelper.showLoadingDialog(requireContext())
                    loadingDialog?.findViewById<TextView>(R.id.loading_hint)?.text = "正在提交..."
                }

                RequestStatus.SUCCESS -> {
                    ToastUtils.showError("回收成功")
                    loadingDialog?.dismiss()
                    AppIntents.openRecycleRecord(context)
                    activity?.finish()
                }

                RequestStatus.ERROR -> {
                    loadingDialog?.dismiss()
                    // Error code 4000063 reopens the confirmation dialog so the user can try
                    // again; any other error only closes the loading dialog.
                    if (it.error?.code == 4000063) {
                        showRecycleDialog()
                    }
                }

                else -> {}
            }
        }

        // 悬浮球观察者
        mViewModel.floatIcons.observe(viewLifecycleOwner) {
            // One floating view is reused across emissions. A non-empty list attaches it and adds
            // every icon; an empty list detaches it.
            if (it.isNotEmpty()) {
                if (floatView == null) {
                    floatView = GlobalFloatView(requireContext())
                }
                floatView?.attachToWindow()
                it.forEach { floatIcon ->
                    floatView?.addFloatIcon(floatIcon, pageTrack, title)
                }
            } else {
                floatView?.detachFromWindow()
            }
        }
        // Logs a visit event for this page after all observers are wired.
        mViewModel.track("sub_user_recycle", "", "")
    }


    fun initClickListeners() {
        with(binding) {
            tvSelectAccount.setOnClickListener { checkLoginAndBind() }
            llContainerSelectXiaohao.setOnClickListener { checkLoginAndBind() }
            tvSubmit.setOnClickListener { showRecycleDialog() }
        }
    }

    /**
     * A user who is not logged in goes to login. A logged-in user without a mobile gets the bind
     * prompt; otherwise openBindMobile is called with this fragment.
     */
    private fun checkLoginAndBind() {
        if (UserManager.isLogin()) {
            if (UserManager.getUser().mobile.isEmpty()) {
                showBindMobileDialog()
            } else {
                AppIntents.openBindMobile(this, false)
            }
        } else {
            AppIntents.openLogin(context)
        }
    }

    /**
     * Confirming the prompt opens the phone binding dialog; the null listener means declining does
     * nothing else.
     */
    private fun showBindMobileDialog() {
        DialogHelper.showMessageDialog(
            requireContext(),
            "提示",
            "为了保障您的账号安全，请先绑定手机",
            "立即绑定",
            "放弃",
            object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    showBindPhoneDialog()
                }
            },
            null
        )
    }

    /**
     * Sending a code stores the phone number and asks the view model for an SMS. Confirm checks
     * phone, code and service token in that order, so a user who never sent an SMS is stopped at
     * the third check.
     */
    private fun showBindPhoneDialog() {
        smsDialog = BindMobileDialog()
            .setOnConfirm { phoneStr, verifyCodeStr ->
                if (phoneStr.isBlank()) {
                    ToastUtils.showError(App.getStringCompat(R.string.dialog_bind_mobile_toast_please_input_phone))
                    return@setOnConfirm
                }
                if (verifyCodeStr.isBlank()) {
                    ToastUtils.showError(App.getStringCompat(R.string.dialog_bind_mobile_toast_please_input_verify_code))
                    return@setOnConfirm
                }
                if (mServiceToken == null) {
                    ToastUtils.showError(App.getStringCompat(R.string.dialog_bind_mobile_toast_please_send_sms))
                    return@setOnConfirm
                }
                mViewModel.bindMobile(mServiceToken!!, verifyCodeStr)
            }
            .setOnSendSms {
                mPhoneNumber = it
                mViewModel.sendSms(it)
            }
        // Without a context the method returns and nothing is shown, although smsDialog has
        // already been replaced.
        smsDialog?.show(context ?: return)

    }

    /**
     * The lambdas capture the current selectedSubUser, so a later pick does not change a dialog
     * that is already open.
     */
    private fun showRecycleDialog() {
        val subUser = selectedSubUser
        if (subUser == null) {
            ToastUtils.showError("请选择要回收的小号")
            return
        }
        recycleDialog = CommonDialog()
            .setTitle(R.string.dialog_recover_account_trumpet_recycling)
            .setCustomLayout(R.layout.dialog_recover_sub_user)
            .setOnViewCreatedListener {
                val recoverSubUserBinding =
                    DialogRecoverSubUserBinding.bind(it.containerLayout.getChildAt(0))
                val context = context
                val subUserDetail = subUser
                ImageLoader.loadImageIfNotEmpty(
                    context,
                    subUserDetail.icon,
                    recoverSubUserBinding.ivIcon
                )
                recoverSubUserBinding.tvShowName.text = subUserDetail.showName
                recoverSubUserBinding.tvGameVersionSuffix.text = subUserDetail.versionSuffix
                recoverSubUserBinding.tvGameVersionSuffix.visibility =
                    if (subUserDetail.versionSuffix.isBlank()) View.GONE else View.VISIBLE
                recoverSubUserBinding.tvName.text = subUserDetail.name
                // Reuses the amount text already placed on the main view by onActivityResult.
                recoverSubUserBinding.tvTotalMoney.text = binding.totalMoney.text
                recoverSubUserBinding.tvCostScore.text = App.getFormattedString(
                    R.string.fragment_account_recover_label_cost_score,
                    costScore
                )
                recoverSubUserBinding.llContainer.visibility = View.VISIBLE
                // The send-code callback gets true right after the request is issued, without
                // waiting for any view model result.
                recoverSubUserBinding.verifyLayout.setOnSendSms { sendCallback ->
                    mViewModel.sendSmsCode()
                    sendCallback(true)
                }
            }
            .setNegativeButton(R.string.dialog_recover_account_give_up_recycling)
            .setPositiveButton(R.string.dialog_recover_account_sure_to_recycle) {
                // A missing view or text yields an empty string, which the blank check below
                // catches.
                val smsCode =
                    it.findViewById<VerifyLayout>(R.id.verify_layout)?.getEditText()?.text?.toString()
                        ?: ""
                // Returning here keeps the dialog open so the user can enter a code.
                if (smsCode.isBlank()) {
                    ToastUtils.showError("请输入验证码")
                    return@setPositiveButton
                }
                mViewModel.recycle(
                    subUser.gameId,
                    subUser.subUserId,
                    subUser.number.toString(),
                    smsCode,
                    subUser.type
                )
                // Closed right after the request is issued; progress is then reported through
                // recycleResult.
                it.dismissDialog()
            }.createDialog(context ?: return)
        recycleDialog?.show()
    }
}
