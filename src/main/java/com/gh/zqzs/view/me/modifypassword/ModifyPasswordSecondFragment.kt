/*
 * Second step of a password change: reads a new password entered twice, validates it locally, and
 * sends it to ChangePasswordViewModel. The boolean argument "key_switch" chooses the request:
 * resetPassword with an account, or changePassword with a phone number, both taken from
 * "key_data". onCreate reads the arguments and builds the view model and timer before
 * onViewCreated wires the click listeners and observers that use them. Each submit locks the
 * confirm button for a three-second countdown and shows a processing dialog. The passwordChanged
 * and errorResult observers dismiss that dialog; on success they also stop the timer and finish
 * the activity.
 */
package com.gh.zqzs.view.me.modifypassword

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.binding.FragmentModifyPasswordSecondBinding
import app.base2.ApiError
import app.util2.DialogHelper
import app.util2.PasswordUtils
import app.util2.ToastUtils
import account.ChangePasswordViewModel
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route

@Route(container = "router_container", path = "intent_modify_password_second")
class ModifyPasswordSecondFragment : LoadingFragment() {

    private lateinit var binding: FragmentModifyPasswordSecondBinding
    private lateinit var viewModel: ChangePasswordViewModel
    private lateinit var countDownTimer: CountDownTimer
    private lateinit var processingDialog: Dialog
    /**
     * With the 1000 ms tick passed to the timer, the button stays locked for 3 seconds; onTick
     * does nothing.
     */
    private val COUNTDOWN_MILLIS = 3000
    /**
     * Only one of userAccount and phoneNumber is filled, depending on isFromSwitch; the other
     * stays "".
     */
    private var userAccount: String = ""
    private var phoneNumber: String = ""
    private var isFromSwitch: Boolean = false

    override fun createLayoutView(container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_modify_password_second,
            null,
            false
        )
        return binding.root
    }

    fun bindClickListeners() {
        binding.confirmButton.setOnClickListener { v: View? ->
            val newPassword = binding.newPasswordInput.text.toString()
            val confirmPassword = binding.confirmPasswordInput.text.toString()
            // The button is locked only after validation passes, so a rejected entry can be
            // corrected and resent at once.
            if (validatePasswords(newPassword, confirmPassword)) {
                startCountDown()
                if (isFromSwitch) {
                    // The reset request sends both entries; the change request sends only the
                    // confirmation, which validation has already made equal to newPassword.
                    viewModel.resetPassword(userAccount, newPassword, confirmPassword)
                } else {
                    viewModel.changePassword(phoneNumber, confirmPassword)
                }
                // The dialog is created on the first submit and reused afterwards. The observers
                // dismiss it only once it exists, as a result replayed to a recreated screen
                // arrives before any submit.
                if (this::processingDialog.isInitialized) {
                    processingDialog.show()
                } else {
                    processingDialog = DialogHelper.showProcessingDialog(requireContext())
                }
            }
        }

        binding.backButton.setOnClickListener { v: View? ->
            activity?.finish()
        }
    }

    /**
     * Stops at the first failure, shows one toast and returns false. PasswordUtils.password
     * returns a message, and an empty or null message means the password passed. For example, two
     * entries that each pass the rules but differ get past the first three checks and fail the
     * final comparison.
     */
    private fun validatePasswords(newPassword: String, confirmPassword: String): Boolean {
        val invalidMessage = PasswordUtils.password(newPassword)
        if (!TextUtils.isEmpty(invalidMessage)) {
            ToastUtils.show(invalidMessage)
            return false
        }
        // An empty confirmation is checked before the rules, so it gets its own prompt instead of
        // a rule message.
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.show("请再次输入新密码")
            return false
        }
        val confirmInvalidMessage = PasswordUtils.password(confirmPassword)
        if (!TextUtils.isEmpty(confirmInvalidMessage)) {
            ToastUtils.show(confirmInvalidMessage)
            return false
        }
        if (newPassword != confirmPassword) {
            ToastUtils.show("两次输入不一致")
            return false
        } else {
            return true
        }
    }

    private fun startCountDown() {
        countDownTimer.start()
        binding.confirmButton.isEnabled = false
        // The countdown colour stays until onFinish puts back the selector_bt drawable.
        binding.confirmButton.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorCountDown
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments and "key_data" are required here; if either is missing, the non-null
        // assertions throw while the fragment is being created.
        isFromSwitch = arguments!!.getBoolean("key_switch")
        if (isFromSwitch) {
            userAccount = arguments!!.getString("key_data")!!
        } else {
            phoneNumber = arguments!!.getString("key_data")!!
        }
        viewModel = ViewModelProvider(this).get(
            ChangePasswordViewModel::class.java
        )
        countDownTimer = object : CountDownTimer(COUNTDOWN_MILLIS.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The timer can finish after the fragment is detached; in that case the button is
                // not restored.
                if (context != null) {
                    binding.confirmButton.isEnabled = true
                    binding.confirmButton.background = ContextCompat.getDrawable(
                        (requireContext()),
                        R.drawable.selector_bt
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onFinish from firing after the fragment is destroyed.
        countDownTimer.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed, and a
        // recreated view registers fresh ones.
        viewModel.passwordChanged.observe(viewLifecycleOwner) { isSuccess: Boolean ->
            if (this::processingDialog.isInitialized) {
                processingDialog.dismiss()
            }
            if (isSuccess) {
                // The activity is finishing, so the timer is stopped and the button is left
                // locked.
                countDownTimer.cancel()
                ToastUtils.show("密码重置成功")
                (context as Activity).finish()
            }
        }
        // On error the button stays locked until the countdown ends, so a retry can come no sooner
        // than three seconds after the submit.
        viewModel.errorResult.observe(viewLifecycleOwner) { it: ApiError? ->
            if (this::processingDialog.isInitialized) {
                processingDialog.dismiss()
            }
            ToastUtils.show(it?.message)
        }
    }
}
