/*
 * Screen for binding a real name and ID number to the logged-in user. If the user already has
 * both, it shows masked, read-only values with a grey button and stops there. Otherwise text
 * watchers restyle the submit button as the fields change, and submit validates the input, calls
 * RealNameViewModel.verifyIdentity and shows a processing dialog. The view model's result LiveData
 * then drives the outcome: code 0 stores the values in memory and in the saved login and shows
 * success or processing, while code 10 shows failure with a retry that restores the input form.
 */
package com.gh.zqzs.view.me.bindidcard;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.view.WebViewFragment;
import com.google.gson.Gson;

import identity.RealNameViewModel;

import app.base.HostFragment;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import user.UserManager;

import app.util2.DialogHelper;
import app.util2.ToastUtils;
import app.util2.EventTracker;
import app.util2.SpHelper;

import app.model.Login;

import databinding.BindIdCardBinding;

import app.base.BackPressHandler;

import app.account.verify.LoginMethodType;

import java.util.Objects;

@Route(container = "toolbar_container", path = "intent_bind_id_card", needLogin = true)
public final class BindIdCardFragment extends HostFragment implements BackPressHandler {

    /**
     * Created in createLayoutView, so it is only usable from onViewCreated onward.
     */
    private BindIdCardBinding mBinding;

    public RealNameViewModel mViewModel;

    /**
     * Set when submit is tapped and dismissed by the result observer once an outcome arrives.
     */
    public Dialog mDialog;

    /**
     * Validity flags written by the two text watchers; refreshSubmitState styles the button as
     * active only when both are true, and isView tracks the ID field.
     */
    private boolean isName = false;
    private boolean isView = false;

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        mBinding = BindIdCardBinding.inflate(getLayoutInflater(), viewGroup, false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created in onCreate, before onViewCreated registers its observer on the result.
        setViewModel(new ViewModelProvider(this).get(RealNameViewModel.class));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setTitleRes(R.string.fragment_bind_idcard_title);

        // Both stored values non-blank means the user is already verified, so the form is shown
        // read-only.
        if (!StringsKt.isBlank(UserManager.INSTANCE.getUser().getReal_name())
                && !StringsKt.isBlank(UserManager.INSTANCE.getUser().getId_card())) {
            // The name is masked as its first character followed by " *" for each remaining
            // character, so a three-character name "ABC" becomes "A * *". The non-blank check
            // guarantees c[0] exists.
            char[] c = UserManager.INSTANCE.getUser().getReal_name().toCharArray();
            String replace = String.valueOf(c[0]);
            for (int i = 0; i < UserManager.INSTANCE.getUser().getReal_name().length() - 1; i++) {
                replace += " *";
            }
            mBinding.realNameEt.setText(replace);
            mBinding.realNameEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown));
            mBinding.realNameEt.setFocusable(false);
            mBinding.realNameEt.setClickable(false);
            StringBuilder id_card = new StringBuilder(UserManager.INSTANCE.getUser().getId_card());
            // Indexes 2 to 14 become twelve asterisks, so an 18-character number keeps its first
            // two and last four characters visible.
            id_card.replace(2, 14, "************");
            mBinding.idCardEt.setText(id_card.toString());
            mBinding.idCardEt.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown));
            mBinding.idCardEt.setFocusable(false);
            mBinding.idCardEt.setClickable(false);
            mBinding.tipTv.setText(getString(R.string.already_complete_authentication));
            mBinding.submitBtn.setText(getString(R.string.authentication_is_successful));
            mBinding.submitBtn.setClickable(false);
            Drawable bg_gray = ContextCompat.getDrawable(mBinding.submitBtn.getContext(), R.drawable.bg_solid_gray_oval_style);
            mBinding.submitBtn.setBackground(bg_gray);

            mBinding.tipContainer.setVisibility(View.GONE);
            // Returning here skips the observer, the watchers and the submit binding, so the grey
            // button has no click handler.
            return;
        }

        mBinding.submitBtn.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_blue_theme_fillet_retangle));
        // The button starts half-transparent until both watchers report valid input.
        mBinding.submitBtn.setAlpha(0.5f);

        mViewModel.getResult().observe(getViewLifecycleOwner(), listenerPair -> {
            // Runs for every result code, including codes with no case below, which change nothing
            // else.
            mBinding.tipContainer.setVisibility(View.GONE);
            switch (listenerPair.getFirst()) {
                case 0: // success
                    // The in-memory user and the login JSON saved under "key_user" both get the
                    // entered name and ID, then saveLogin writes the login back with TOKEN as the
                    // method type.
                    UserManager.INSTANCE.getUser().setId_card(mBinding.idCardEt.getText().toString());
                    UserManager.INSTANCE.getUser().setReal_name(mBinding.realNameEt.getText().toString());
                    mBinding.resultContainer.setVisibility(View.VISIBLE);
                    mBinding.inputContainer.setVisibility(View.GONE);
                    Login oldLogin = new Gson().fromJson(SpHelper.getString("key_user"), Login.class);
                    oldLogin.getUser().setId_card(mBinding.idCardEt.getText().toString());
                    oldLogin.getUser().setReal_name(mBinding.realNameEt.getText().toString());
                    UserManager.INSTANCE.saveLogin(oldLogin, LoginMethodType.TOKEN);
                    JSONObject res = listenerPair.getSecond();
                    // A "success" status shows the success screen; any other status, or a null
                    // payload, shows the processing screen. Both buttons then go back.
                    if (Objects.equals(res != null ? res.optString("status") : null, "success")) {
                        mBinding.resultIv.setImageResource(R.drawable.pic_auth_success);
                        mBinding.resultTv.setText(getString(R.string.id_card_authentication_succeeded));
                        mBinding.submitBtn.setText(getString(R.string.complete));
                        mBinding.submitBtn.setOnClickListener(v -> {
                            ComponentActivity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        });
                    } else {
                        mBinding.resultIv.setImageResource(R.drawable.pic_auth_processing);
                        mBinding.resultTv.setText(getString(R.string.id_card_authentication_ing));
                        mBinding.submitBtn.setText(getString(R.string.back));
                        mBinding.submitBtn.setOnClickListener(v -> {
                            ComponentActivity activity = getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        });
                    }
                    getLoadingDialog().dismiss();
                    break;
                case 10: // error
                    getLoadingDialog().dismiss();
                    mBinding.resultContainer.setVisibility(View.VISIBLE);
                    mBinding.inputContainer.setVisibility(View.GONE);
                    mBinding.resultIv.setImageResource(R.drawable.pic_auth_fail);
                    mBinding.resultTv.setText(getString(R.string.id_card_authentication_fail));
                    mBinding.submitBtn.setText(getString(R.string.fill_in_again));
                    // Retry hides the result view and restores the input and tip, then rebinds
                    // submit because this listener replaced the submit handler.
                    mBinding.submitBtn.setOnClickListener(v -> {
                        mBinding.resultContainer.setVisibility(View.GONE);
                        mBinding.inputContainer.setVisibility(View.VISIBLE);
                        mBinding.tipContainer.setVisibility(View.VISIBLE);
                        bindSubmitButton();
                    });
                    break;
            }
        });

        mBinding.realNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A name counts as valid only with more than one character, matching the length-2
                // check on submit.
                BindIdCardFragment.this.isName = charSequence.length() > 1;
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBinding.idCardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The ID flag needs exactly 18 characters and reads the field's current text
                // rather than the callback argument.
                BindIdCardFragment.this.isView = mBinding.idCardEt.getText().length() == 18;
                refreshSubmitState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        bindSubmitButton();
    }

    /**
     * Restores the submit label and handler; called once at setup and again on each retry after a
     * failure.
     */
    private void bindSubmitButton() {
        mBinding.submitBtn.setText(getString(R.string.fragment_bind_idcard_submit_certification));
        mBinding.submitBtn.setOnClickListener(v -> {
            // Each failed check shows a toast and returns before any request, so the loading
            // dialog is not created.
            if (mBinding.realNameEt.getText().length() < 2) {
                ToastUtils.show(getString(R.string.please_enter_full_name));
                return;
            }
            if (mBinding.idCardEt.getText().length() < 18) {
                ToastUtils.show(getString(R.string.must_use_18_digit_id_number));
                return;
            }
            EventTracker.track("personal_center_click", "实名认证", "实名认证_提交认证");
            // Both values are trimmed before they reach the view model.
            mViewModel.verifyIdentity(StringsKt.trim(mBinding.realNameEt.getText()).toString(), StringsKt.trim(mBinding.idCardEt.getText()).toString());
            // Stored so the result observer can dismiss it when code 0 or 10 arrives.
            setLoadingDialog(DialogHelper.showProcessingDialog(requireContext()));
        });
    }

    /**
     * Changes only background and alpha; clickability stays as is, so an inactive-looking button
     * still runs the submit checks.
     */
    private void refreshSubmitState() {
        if (isName && isView) {
            mBinding.submitBtn.setBackgroundResource(R.drawable.selector_invite_friend_bt_style);
            mBinding.submitBtn.setAlpha(1f);
        } else {
            mBinding.submitBtn.setBackgroundResource(R.drawable.bg_90cdfe_corner_45dp);
            mBinding.submitBtn.setAlpha(0.5f);
        }
    }

    @Override
    public boolean onBackPressed() {
        WebViewFragment.Companion.setSkipReload(false);
        EventTracker.track("personal_center_click", "实名认证", "实名认证_返回icon");
        return false;
    }

    public final Dialog getLoadingDialog() {
        return this.mDialog;
    }

    public final RealNameViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Sets the ID flag directly without calling refreshSubmitState, so the button style is
     * unchanged until the next text edit.
     */
    public final void setView(boolean isView) {
        this.isView = isView;
    }

    public final void setLoadingDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    public final void setViewModel(RealNameViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public final void setName(boolean isName) {
        this.isName = isName;
    }
}
