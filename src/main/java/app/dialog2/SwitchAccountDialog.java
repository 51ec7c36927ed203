/*
 * Shows a bottom-anchored confirmation sheet for switching to a saved account. Companion.show
 * stores the UserAccount in the fragment arguments. onCreateView reads it back, fills the account
 * row through LoginHistoryViewHolder and wires the buttons, and onStart sizes the window. Confirm
 * shows a progress dialog and posts a token renewal request. The SwitchAccountCallback for that
 * request later closes both this sheet and the progress dialog.
 */
package app.dialog2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.activity.ActivityStack;
import app.base.BaseDialogFragment;
import app.binding.SwitchAccountDialogBinding;
import app.login.history.LoginHistoryViewHolder;
import app.model.UserAccount;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class SwitchAccountDialog extends BaseDialogFragment {

    /**
     * Assigned in onCreateView and null before the view has been created.
     */
    private SwitchAccountDialogBinding binding;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * A FragmentActivity is needed to reach a FragmentManager. If the given activity is not
         * one, the top of ActivityStack is tried. If that fails too, an error is reported and
         * nothing is shown.
         */
        public final void show(Activity activity, UserAccount accountInfo) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(accountInfo, "accountInfo");
            FragmentActivity fragmentActivity;
            if (activity instanceof FragmentActivity) {
                fragmentActivity = (FragmentActivity) activity;
            } else {
                Activity topActivity = ActivityStack.getInstance().currentActivity();
                if (!(topActivity instanceof FragmentActivity)) {
                    CommonExtensionsKt.showError$default("activity must be FragmentActivity", false, 2, null);
                    return;
                }
                fragmentActivity = (FragmentActivity) topActivity;
            }
            SwitchAccountDialog dialog = new SwitchAccountDialog();
            Bundle args = new Bundle();
            // This key must match the one read in onCreateView; the account travels through the
            // Bundle as a Serializable.
            args.putSerializable("EXTRA_ACCOUNT_INFO", accountInfo);
            dialog.setArguments(args);
            // Any Throwable from show is caught and printed, so a failed show leaves no dialog and
            // nothing reaches the caller.
            try {
                dialog.show(fragmentActivity.getSupportFragmentManager(), SwitchAccountDialog.class.getName());
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Touching outside the sheet cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object argAccount;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle args = getArguments();
        if (args != null) {
            argAccount = args.getSerializable("EXTRA_ACCOUNT_INFO");
        } else {
            argAccount = null;
        }
        // A missing argument, or one of the wrong type, gives null. That leads to a toast, a
        // dismiss and no view.
        UserAccount accountInfo = argAccount instanceof UserAccount ? (UserAccount) argAccount : null;
        if (accountInfo == null) {
            ToastUtils.showToast(getString(R.string.switch_account_dialog_toast_invalid_account));
            dismiss();
            return null;
        }

        SwitchAccountDialogBinding inflate = SwitchAccountDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        // Each of these ids must exist in the inflated layout, since the results are used below
        // without a null check.
        View confirm = root.findViewById(R.id.confirm);
        View cancel = root.findViewById(R.id.cancel);
        View closeBtn = root.findViewById(R.id.close_btn);

        // Close and cancel both just dismiss. Confirm captures the account read above and passes
        // it on with the clicked view.
        closeBtn.setOnClickListener(v -> onCloseClick(this, v));
        cancel.setOnClickListener(v -> onCancelClick(this, v));
        confirm.setOnClickListener(v -> onConfirmClick(this, accountInfo, v));

        LoginHistoryViewHolder.Companion companion = LoginHistoryViewHolder.companion;
        SwitchAccountDialogBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        ImageView iconView = binding.pieceLoginHistoryAccountContent.icon;
        Intrinsics.checkNotNullExpressionValue(iconView, "binding.pieceLoginHistoryAccountContent.icon");
        SwitchAccountDialogBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        TextView phoneView = binding3.pieceLoginHistoryAccountContent.phone;
        Intrinsics.checkNotNullExpressionValue(phoneView, "binding.pieceLoginHistoryAccountContent.phone");
        SwitchAccountDialogBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        TextView lastGameView = binding4.pieceLoginHistoryAccountContent.lastGame;
        Intrinsics.checkNotNullExpressionValue(lastGameView, "binding.pieceLoginHistoryAccountContent.lastGame");
        SwitchAccountDialogBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        TextView nickNameView = binding5.pieceLoginHistoryAccountContent.nickName;
        Intrinsics.checkNotNullExpressionValue(nickNameView, "binding.pieceLoginHistoryAccountContent.nickName");
        SwitchAccountDialogBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding6 = null;
        }
        ImageView zhiyueLevel = binding6.pieceLoginHistoryAccountContent.zhiyueLevel;
        Intrinsics.checkNotNullExpressionValue(zhiyueLevel, "binding.pieceLoginHistor\u2026ccountContent.zhiyueLevel");
        // Fills the icon, phone, last game, nickname and level views from the account.
        companion.bindAccountInfo(iconView, phoneView, lastGameView, nickNameView, zhiyueLevel, accountInfo);
        SwitchAccountDialogBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        // Hidden after binding, so whatever bindAccountInfo put in the last-game view is not shown
        // in this sheet.
        binding7.pieceLoginHistoryAccountContent.lastGame.setVisibility(View.GONE);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        // The width is the full screen width in pixels; the height wraps the content.
        int width = getResources().getDisplayMetrics().widthPixels;
        if (window != null) {
            // Together with zero decor padding, full width and bottom gravity, this makes the
            // dialog a full-width sheet at the bottom of the screen. These calls come after
            // super.onStart, and each one is skipped when there is no window.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                decorView.setPadding(0, 0, 0, 0);
            }
        }
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        if (window != null) {
            window.setWindowAnimations(R.style.switch_login_animation);
        }
    }

    /**
     * The listeners receive the fragment explicitly; the check throws if it is ever null.
     */
    private static void onCloseClick(SwitchAccountDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static void onCancelClick(SwitchAccountDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    private static void onConfirmClick(SwitchAccountDialog this$0, UserAccount accountInfo, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The clicked view's context is used to open the progress dialog.
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        this$0.loginWithAccount(context, accountInfo);
    }

    @SuppressLint("CheckResult")
    private final void fetchUserInfo() {
        // Sends the SDK logout request on the io scheduler and observes on the main thread.
        // Nothing is done with its response or error.
        ApiClient.instance.getSdkService()
                .logout()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> onUserInfoLoaded(response), error -> onUserInfoError(error));
    }

    private static final void onUserInfoLoaded(ResponseBody response) {
    }

    private static final void onUserInfoError(Throwable throwable) {
    }

    @SuppressLint("CheckResult")
    private final void loginWithAccount(Context context, UserAccount mSdkUserEntity) {
        Dialog loggingDialog = DialogHelper.showProcessingDialog(context);
        fetchUserInfo();
        Map<String, Object> params = new HashMap<>();
        String token = mSdkUserEntity.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "mSdkUserEntity.token");
        params.put("refresh_token", token);
        params.put("action", "login");
        String account = mSdkUserEntity.getAccount();
        if (account == null) account = "";
        params.put("username", account);
        String phone = mSdkUserEntity.getPhone();
        if (phone == null) phone = "";
        params.put("mobile", phone);
        JSONObject json = new JSONObject(params);
        // The two-argument okhttp3 RequestBody.create sends the JSON text with the type
        // application/json.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // The request runs on the io scheduler, and its callback runs on the main thread, where it
        // can dismiss the dialogs.
        ApiClient.instance.getSdkService()
                .renewUser(body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new SwitchAccountCallback(loggingDialog, this, mSdkUserEntity));
    }
}
