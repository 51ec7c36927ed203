/*
 * Verifies a user before a password change, either by their current password or by a phone number
 * plus a four-digit SMS code, and opens the reset page once verification succeeds. A click on the
 * title view runs submitFirstNumber, which asks the view model either to check the password or to
 * send a code. The observers registered in onViewCreated take the replies: a sent code reveals the
 * digit boxes, the number keyboard, the input watchers and the countdown, and the fourth digit's
 * watcher submits the joined code. mIsBindPhone, mFirstNumber and the lazily created
 * mProcessingDialog are shared across these steps. onCreate must run before onViewCreated, because
 * the observers read mViewModel and onCodeSentResult starts mCountDownTimer.
 */
package com.gh.zqzs.view.me.modifypassword

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import account.ModifyPasswordFirstViewModel
import app.base.LoadingFragment
import app.base2.ApiError
import app.binding.PasswordKeyboardBinding
import com.beieryouxi.zqyxh.mcff4.R
import app.util2.AppIntents
import app.util2.ClipboardUtils
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.NumberKeyboardController
import app.util2.ToastUtils
import com.gh.zqzs.common.annotation.Route
import java.util.regex.Pattern

/**
 * 验证密码
 */
@Route(container = "router_container", path = "intent_modify_password_first")
class ModifyPasswordFirstFragment:LoadingFragment(),View.OnLongClickListener {
    /**
     * Inflates with a null parent, so layout params from the container are not applied to the
     * root; mBinding is assigned here and read by every later view step.
     */
    override fun createLayoutView(container: ViewGroup?): View? {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_modify_password_first,null,false)
        return mBinding.root
    }
    private lateinit var  mBinding:PasswordKeyboardBinding
    private lateinit var mViewModel: ModifyPasswordFirstViewModel
    /**
     * Chooses the mode: true means phone number plus SMS code, false means current password. It is
     * seeded from arguments in onCreate and flipped by onToggleModeClick.
     */
    private var mIsBindPhone = false
    /**
     * Holds the trimmed text of passwordInput1 from the last submit. It is read by
     * FourthDigitWatcher and onNavigateResult, so it must be set before a code is entered or a
     * result arrives.
     */
    private lateinit var mFirstNumber: String
    private lateinit var mKeyBoardUtil: NumberKeyboardController

    /**
     * Sixty seconds in milliseconds; the timer below ticks once per 1000 ms over this span.
     */
    private val mCountDownMillis: Int = 60 * 1000
    private lateinit var mCountDownTimer: CountDownTimer
    /**
     * Created on first need and then reused, so each show() is paired with a dismiss() in
     * whichever result callback fires.
     */
    private lateinit var mProcessingDialog: Dialog
    /**
     * The title view submits and the cancel view resends; both go through submitFirstNumber. The
     * message view toggles the mode and the back button finishes the host activity.
     */
    fun bindClickListeners(){
        val fragment = this
        mBinding.titleView.setOnClickListener {
            onSubmitClick(this)
        }
        mBinding.cancelView.setOnClickListener { onResendClick(fragment) }
        mBinding.messageView.setOnClickListener { onToggleModeClick(fragment) }
        mBinding.backButton.setOnClickListener { onBackClick(fragment) }
    }
    /**
     * The first three watchers form a chain: once a box holds a character, it is disabled and the
     * next box is enabled and focused. Digits are therefore entered strictly left to right.
     */
    private class FirstDigitWatcher(private val binding: PasswordKeyboardBinding): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etOne.clearFocus()
                binding.etOne.isEnabled = false
                binding.etTwo.isEnabled = true
                binding.etTwo.requestFocus()
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    private class SecondDigitWatcher(private val binding: PasswordKeyboardBinding): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etTwo.clearFocus()
                binding.etTwo.isEnabled = false
                binding.etThree.isEnabled = true
                binding.etThree.requestFocus()
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    private class ThirdDigitWatcher(private val binding: PasswordKeyboardBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                binding.etThree.clearFocus()
                binding.etThree.isEnabled = false
                binding.etFour.isEnabled = true
                binding.etFour.requestFocus()
            }
        }
        override fun afterTextChanged(s: Editable?) {}
    }
    private class FourthDigitWatcher(private val binding: PasswordKeyboardBinding, private val fragment: ModifyPasswordFirstFragment): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * When the last box fills, the four box texts are joined into one code, for example
         * "1","2","3","4" giving "1234". The keyboard is then hidden, the processing dialog is
         * shown and the code is sent with the stored phone number.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isNotEmpty()) {
                var code = ""
                code += binding.etOne.text
                code += binding.etTwo.text
                code += binding.etThree.text
                code += binding.etFour.text
                fragment.mKeyBoardUtil.hide()
                if (fragment::mProcessingDialog.isInitialized) {
                    fragment.mProcessingDialog.show()
                } else {
                    fragment.mProcessingDialog = DialogHelper.showProcessingDialog(fragment.requireContext())
                }
                fragment.mViewModel.loginByCode(fragment.mFirstNumber, code)
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }
    /**
     * Records which binding already carries the watchers, so bindInputWatchers runs its body once
     * per binding.
     */
    private var mWatchedBinding: PasswordKeyboardBinding? = null

    /**
     * Called from onCodeSentResult on every successful send; watchers and long-click listeners
     * are added only once per binding, so a resend reuses the existing ones.
     */
    private fun bindInputWatchers(){
        val binding = mBinding
        // onCodeSentResult calls this on every successful send. Without this guard, each resend
        // would stack another set of watchers, and a filled fourth box would call loginByCode
        // several times.
        if (mWatchedBinding === binding) return
        mWatchedBinding = binding
        binding.etOne.addTextChangedListener(FirstDigitWatcher(binding))
        binding.etTwo.addTextChangedListener(SecondDigitWatcher(binding))
        binding.etThree.addTextChangedListener(ThirdDigitWatcher(binding))
        binding.etFour.addTextChangedListener(FourthDigitWatcher(binding, this))
        binding.etOne.setOnLongClickListener(this)
        binding.etTwo.setOnLongClickListener(this)
        binding.etThree.setOnLongClickListener(this)
        binding.etFour.setOnLongClickListener(this)
    }

    /**
     * Reconfigures the first input for the current mode. Phone mode takes numbers only, capped at
     * 11 characters, and shows the message view. Password mode takes text, capped at 18
     * characters, and hides it.
     */
    private fun updateInputHints() {
        if (mIsBindPhone) {
            mBinding.passwordInput1.let {
                it.hint = "请输入绑定的手机号码"
                it.inputType = InputType.TYPE_CLASS_NUMBER
                it.filters = arrayOf(InputFilter.LengthFilter(11))
            }
            mBinding.messageView.visibility = View.VISIBLE
        } else {
            mBinding.passwordInput1.let {
                it.hint = "请输入当前密码"
                it.inputType = InputType.TYPE_CLASS_TEXT
                it.filters = arrayOf(InputFilter.LengthFilter(18))
            }
            mBinding.messageView.visibility = View.GONE
        }
    }

    /**
     * Accepts an optional leading + or - followed only by digits. The whole string must match, not
     * a prefix.
     */
    private fun isDigitsOnly(str: String): Boolean {
        val regex = "^[-+]?[\\d]*$"
        val pattern = Pattern.compile(regex)
        return pattern.matcher(str).matches()
    }

    /**
     * Phone mode sends a code, hides the soft keyboard and greys out the resend view until the
     * countdown ends. Password mode asks the view model to check the password. In both modes the
     * title view is disabled until a result callback restores it.
     */
    private fun submitFirstNumber() {
        val binding = mBinding
        mFirstNumber = binding.passwordInput1.text.toString().trim()
        if (mIsBindPhone) {
            mViewModel.sendCode(mFirstNumber)
            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
            mBinding.cancelView.let {
                it.isClickable = false
                it.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
            }
            if (this::mProcessingDialog.isInitialized) {
                mProcessingDialog.show()
            } else {
                mProcessingDialog = DialogHelper.showProcessingDialog(requireContext())
            }
        } else {
            mViewModel.loginByPassword(mFirstNumber)
        }
        mBinding.titleView.let {
            it.isClickable = false
            it.background = ContextCompat.getDrawable(it.context, R.color.colorCountDown)
        }

    }

    /**
     * Only the first four characters are used, so "123456" fills 1, 2, 3 and 4. Setting each box
     * fires its watcher, and filling the fourth box submits the code.
     */
    private fun fillCodeDigits(code: String) {
        if (code.length < 4) {
            ToastUtils.showShortToast("请复制正确的４位数验证码")
            return
        }
        val chars = code.toCharArray()
        mBinding.etOne.setText(chars[0].toString())
        mBinding.etTwo.setText(chars[1].toString())
        mBinding.etThree.setText(chars[2].toString())
        mBinding.etFour.setText(chars[3].toString())
        // Index 3 is the fourth box, so the keyboard controller continues from the last position.
        mKeyBoardUtil.setCurrentIndex(3)
    }

    /**
     * Re-enables and focuses the first box before the controller is created over all four boxes.
     * FourthDigitWatcher calls hide() on this controller, so it must exist before any code is
     * entered.
     */
    private fun setupKeyboard(){
        mBinding.etOne.let {
            it.isEnabled = true
            it.isFocusable = true
            it.isFocusableInTouchMode = true
            it.requestFocus()
        }
        mKeyBoardUtil = NumberKeyboardController(mBinding.keyboard,
                arrayOf(mBinding.etOne,mBinding.etTwo,mBinding.etThree,mBinding.etFour))
        mKeyBoardUtil.show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(ModifyPasswordFirstViewModel::class.java)
        // Requires arguments that include key_switch; if arguments are absent, the !! throws.
        mIsBindPhone = arguments?.getBoolean("key_switch")!!

        // Each tick rewrites the resend label with whole seconds left; 59990 ms remaining shows
        // 59. onFinish makes the view clickable again with the resend text and the blue colour.
        mCountDownTimer = object : CountDownTimer(mCountDownMillis.toLong(), 1000) {
            override fun onFinish() {
                mBinding.cancelView.let {
                    it.isClickable = true
                    it.text = "重新获取验证码"
                    it.setTextColor(ContextCompat.getColor(this@ModifyPasswordFirstFragment.requireContext(), R.color.colorBlueTheme))
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                mBinding.cancelView.text = "${(millisUntilFinished / 1000).toInt()}秒后重新获取验证码"
            }
        }
    }

    /**
     * The timer is cancelled only here and in onVerifyResult. The isInitialized check covers a
     * destroy that happens before onCreate assigned it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::mCountDownTimer.isInitialized) {
            mCountDownTimer.cancel()
        }
    }

    /**
     * The four boxes open a paste dialog. Setting lp.y to minus a third of the screen height, for
     * example -640 on a 1920-pixel screen, moves the dialog up from its default position. This
     * always returns true, so the long-click is consumed for any view this listener is attached
     * to.
     */
    override fun onLongClick(v: View?): Boolean {
        val binding = mBinding
        val handled = v == binding.etOne || v == binding.etTwo || v == binding.etThree || v == binding.etFour
        if (handled) {
            val dialog = Dialog(requireContext())
            val dialogWindow = dialog.window!!
            val lp = dialogWindow.attributes
            val screenHeight = DensityUtils.getScreenHeight(context)
            lp.y = -screenHeight / 3
            dialogWindow.attributes = lp
            val dialogView = layoutInflater.inflate(R.layout.dialog_paste, null)
            dialog.setContentView(dialogView)
            dialog.show()
            dialogView.setOnClickListener { onPasteDialogClick(dialog) }
        }
        return true
    }
    /**
     * The observers are bound to viewLifecycleOwner, so they detach with the view.
     * updateInputHints runs last so the input matches the mode from the arguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        mViewModel.loginResult.observe(viewLifecycleOwner, Observer { success -> onNavigateResult(success) })
        mViewModel.codeSent.observe(viewLifecycleOwner, Observer { success -> onCodeSentResult(success) })
        mViewModel.toastMessage.observe(viewLifecycleOwner, Observer { message -> onVerifyResult(message) })
        mViewModel.error.observe(viewLifecycleOwner, Observer { error -> onErrorResult(error) })
        updateInputHints()
    }

    private fun onSubmitClick(fragment: ModifyPasswordFirstFragment) {
        fragment.submitFirstNumber()
    }

    private fun onResendClick(fragment: ModifyPasswordFirstFragment) {
        fragment.submitFirstNumber()
    }

    /**
     * Only the hints and limits change; any text already typed stays in the field.
     */
    private fun onToggleModeClick(fragment: ModifyPasswordFirstFragment) {
        fragment.mIsBindPhone = !fragment.mIsBindPhone
        fragment.updateInputHints()
    }

    private fun onBackClick(fragment: ModifyPasswordFirstFragment) {
        fragment.activity?.finish()
    }

    /**
     * The dialog closes before the clipboard is read. Only text that passes isDigitsOnly reaches
     * fillCodeDigits; anything else, including an empty clipboard, shows a toast.
     */
    private fun onPasteDialogClick(dialog: Dialog) {
        dialog.dismiss()
        val code = ClipboardUtils.getClipText(context)
        if (code != null && isDigitsOnly(code)) {
            fillCodeDigits(code)
        } else {
            ToastUtils.showToast("请先复制验证码")
        }
    }

    /**
     * The title view is re-enabled whatever the outcome. On success it opens the reset page with
     * the mode and mFirstNumber and finishes the host activity, which is assumed to be the
     * context.
     */
    private fun onNavigateResult(success: Boolean) {
        mBinding.titleView.let {
            it.isClickable = true
            it.background = ContextCompat.getDrawable(it.context, R.drawable.selector_bt)
        }
        if (success) {
            AppIntents.openResetPage(context, mIsBindPhone, mFirstNumber)
            (context as Activity).finish()
        }
    }

    /**
     * Every reply closes the processing dialog. Success switches from the first-step container to
     * the code input, then calls setupKeyboard before bindInputWatchers and starts the 60-second
     * countdown. Failure only restores the title view, so the user can submit again.
     */
    private fun onCodeSentResult(success: Boolean) {
        if (this::mProcessingDialog.isInitialized) mProcessingDialog.dismiss()
        if (success) {
            mBinding.confirmView.text = "验证码已发送至 " + mBinding.passwordInput1.text
            mBinding.keyboardContainer.setVisibility(View.GONE)
            mBinding.inputContainer.setVisibility(View.VISIBLE)
            setupKeyboard()
            bindInputWatchers()
            mBinding.cancelView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
            mCountDownTimer.start()
        } else {
            mBinding.titleView.isClickable = true
            mBinding.titleView.background = ContextCompat.getDrawable(mBinding.titleView.context, R.drawable.selector_bt)
        }
    }

    /**
     * A message equal to that literal shows the forget-password view. Any other message stops the
     * countdown, is passed to the reset page in place of the phone number, and finishes the
     * activity.
     */
    private fun onVerifyResult(message: String) {
        if (this::mProcessingDialog.isInitialized) mProcessingDialog.dismiss()
        if ("4000377" == message) {
            mBinding.forgetPasswordView.setVisibility(View.VISIBLE)
        } else {
            mCountDownTimer.cancel()
            AppIntents.openResetPage(context, mIsBindPhone, message)
            (context as Activity).finish()
        }
    }

    /**
     * Every error dismisses the processing dialog if one has been created.
     */
    private fun onErrorResult(error: ApiError?) {
        if (this::mProcessingDialog.isInitialized) mProcessingDialog.dismiss()
        ToastUtils.showToast(error?.message)
    }
}
