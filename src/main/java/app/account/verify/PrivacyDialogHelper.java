/*
 * Singleton that shows the privacy consent dialog and runs the caller's action once the user
 * agrees. The message joins a prefix, a clickable user-agreement label, a separator and a
 * clickable privacy-policy label; the two links open the matching pages from the dialog's
 * activity. Agreeing records acceptance through DeviceIds, closes the dialog and then runs
 * onConfirm. Disagreeing, pressing back or tapping outside only closes it.
 */
package app.account.verify;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import app.activity.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.binding.PrivacyPolicyConfirmBinding;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.stat.DeviceIds;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;

public final class PrivacyDialogHelper {
    public static final PrivacyDialogHelper instance = new PrivacyDialogHelper();
    /** The same object, under the name Kotlin-style callers use. */
    public static final PrivacyDialogHelper INSTANCE = instance;

    private PrivacyDialogHelper() {
    }

    /**
     * Acceptance is recorded before onConfirm runs, so whatever onConfirm starts happens after
     * acceptance is stored.
     */
    private static final void onConfirmClick(Dialog dialog, Function0<Unit> retryAction, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(retryAction, "$onConfirm");
        DeviceIds.instance.acceptPrivacy();
        dialog.dismiss();
        retryAction.invoke();
    }

    private static final void onCancelClick(Dialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    /**
     * Builds, shows and returns the dialog. A null activity means the activity ActivityStack
     * reports as current hosts it, and also opens the links.
     */
    public final Dialog showPrivacyDialog(Activity activity, boolean toLogin, Function0<Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        Activity dialogActivity = activity == null ? ActivityStack.getInstance().currentActivity() : activity;
        Dialog dialog = new Dialog(dialogActivity, R.style.TransparentDialog);

        PrivacyPolicyConfirmBinding binding = PrivacyPolicyConfirmBinding.inflate(dialog.getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(dialog.layoutInflater, null, false)");

        TextView textView = binding.tvMessage;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMessage");
        // Both links share one style built from color_219bfd, and each click opens its page from
        // dialogActivity rather than from the widget.
        TextBinder.bind(textView, SpannableBuilder.text(SpannableBuilder.text(SpannableBuilder.INSTANCE.create(), R.string.dialog_privacy_policy_confirm_label_please_read, null, null, 6, null).clickable(R.string.dialog_privacy_policy_confirm_label_agreement, new HtmlTextStyle(Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_219bfd)), false, false, false, false, null, null, 126, null), (widget, text) -> {
            AppIntents.openUserAgreement(dialogActivity);
            return Unit.INSTANCE;
        }), R.string.dialog_privacy_policy_confirm_label_split_char, null, null, 6, null).clickable(R.string.dialog_privacy_policy_confirm_label_privacy, new HtmlTextStyle(Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_219bfd)), false, false, false, false, null, null, 126, null), (widget, text) -> {
            AppIntents.openPrivacyPolicy(dialogActivity);
            return Unit.INSTANCE;
        }));

        binding.agreeButton.setOnClickListener(view -> onConfirmClick(dialog, onConfirm, view));
        binding.disagreeButton.setOnClickListener(view -> onCancelClick(dialog, view));

        if (toLogin) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND, so with toLogin set the
                // screen behind the dialog is not dimmed.
                window.clearFlags(2);
            }
        }

        // 1 is Window.FEATURE_NO_TITLE; a window feature must be requested before setContentView,
        // hence this order.
        dialog.requestWindowFeature(1);
        dialog.setContentView(binding.getRoot());
        // Cancelling by an outside tap or by back closes the dialog without running onConfirm, the
        // same as disagreeing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        return dialog;
    }

    /**
     * The Kotlin default-arguments form that callers use: bit 1 of the mask leaves the activity
     * at null (the current one hosts the dialog), bit 2 leaves toLogin at true.
     */
    public static Dialog showPrivacyDialog$default(PrivacyDialogHelper helper, Activity activity, boolean toLogin, Function0<Unit> onConfirm, int mask, Object marker) {
        return helper.showPrivacyDialog((mask & 1) != 0 ? null : activity, (mask & 2) != 0 || toLogin, onConfirm);
    }
}
