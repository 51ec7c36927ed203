/*
 * Builds a confirmation dialog for converting the selected sub-accounts' points, showing how many
 * accounts were picked and their summed points, with an agreement checkbox and a link to the
 * protocol page. The constructor wires every listener on one CommonDialog; show then creates and
 * displays it. The checked flag is shared state: the checkbox listener writes it, the
 * positive-button color follows it, and the confirm button reads it, so onConfirm runs only after
 * the box has been ticked.
 */
package ui.exchange;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.binding.DialogCommonBinding;
import app.changegame.ChangeGameSubAccount;
import app.dialog.CommonDialog;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import java.util.List;

import kotlin.Unit;

/**
 * 转游币确认
 *
 */
public final class ExchangeConfirmDialog {

    /**
     * Accounts whose count and summed points are shown; the list is held by reference, not copied.
     */
    private final List<ChangeGameSubAccount> subAccounts;
    /**
     * Called on each confirm made while the box is ticked, before the dialog is dismissed.
     */
    private final Function0<Unit> onConfirm;

    private final CommonDialog dialog;

    /**
     * Starts false, so the dialog opens with the box unticked and the confirm button in the
     * lighter color.
     */
    private boolean checked; // checkBox状态

    public ExchangeConfirmDialog(List<ChangeGameSubAccount> selectedSubAccounts, Function0<Unit> onConfirm) {
        this.subAccounts = selectedSubAccounts;
        this.onConfirm = onConfirm;

        this.dialog = new CommonDialog();
        dialog
                .setTitle(R.string.dialog_exchange_change_game_point_confirm_title)
                .setCustomLayout(R.layout.dialog_exchange_change_game_point_confirm)
                .setOnViewCreatedListener(new Function1<DialogCommonBinding, Unit>() {
                    @Override
                    public Unit invoke(DialogCommonBinding binding) {
                        // The message view comes from the custom layout; if it is absent the
                        // summary is simply not shown.
                        TextView tvSelectedSubAccount = (TextView) dialog.findViewById2(R.id.tv_message);
                        if (tvSelectedSubAccount != null) {
                            // Sum of each account's points; for three accounts holding 10, 20 and
                            // 5 this gives 35, and the text reads the resource pieces around "3"
                            // and "35", both numbers in the same highlighted style.
                            int totalGamePoint = 0;
                            for (ChangeGameSubAccount account : subAccounts) {
                                totalGamePoint += account.getChangeGamePoint();
                            }
                            TextBinder.bind(tvSelectedSubAccount, SpannableBuilder.Companion
                                    .create()
                                    .appendResource(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_1)
                                    .appendText(String.valueOf(subAccounts.size()),
                                            new HtmlTextStyle(
                                                    CommonExtensionsKt.getColorCompat(R.color.color_009988),
                                                    false,
                                                    false,
                                                    false,
                                                    true,
                                                    null,
                                                    DensityUtils.dpToPx(16f))
                                    )
                                    .appendResource(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_2)
                                    .appendText(String.valueOf(totalGamePoint), new HtmlTextStyle(
                                            CommonExtensionsKt.getColorCompat(R.color.color_009988),
                                            false,
                                            false,
                                            false,
                                            true,
                                            null,
                                            DensityUtils.dpToPx(16f)))
                                    .appendResource(R.string.dialog_exchange_change_game_point_confirm_label_selected_sub_account_3)
                            );
                        }
                        return Unit.INSTANCE;
                    }
                })
                .setClause(R.string.dialog_exchange_change_game_point_confirm_label_check_box_protocol_1, checked,
                        new Function1<CommonDialog.ClauseBuilder, Unit>() {
                            @Override
                            public Unit invoke(CommonDialog.ClauseBuilder builder) {
                                builder.setLinkText(R.string.dialog_exchange_change_game_point_confirm_label_check_box_protocol_2,
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                // The protocol page needs an Activity, so the link
                                                // does nothing if the dialog has no context or the
                                                // context does not resolve to one.
                                                Context context = dialog.getContext();
                                                if (context != null) {
                                                    Activity activity = ContextUtils.getActivity(context);
                                                    if (activity != null) {
                                                        AppIntents.openProtocolPage(activity);
                                                    }
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        });

                                builder.setOnCheckChangedListener(new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean isChecked) {
                                        // Keep the field in step with the box and recolor the
                                        // confirm button: the darker color when ticked, the
                                        // lighter one otherwise.
                                        checked = isChecked;
                                        dialog.setPositiveColor(checked ?
                                                CommonExtensionsKt.getColor2(App.Companion, R.color.color_219bfd) :
                                                CommonExtensionsKt.getColor2(App.Companion, R.color.color_90ccff));
                                        return Unit.INSTANCE;
                                    }
                                });

                                return Unit.INSTANCE;
                            }
                        })
                .setPositiveColor(checked ?
                        CommonExtensionsKt.getColor2(App.Companion, R.color.color_219bfd) :
                        CommonExtensionsKt.getColor2(App.Companion, R.color.color_90ccff))
                .setPositiveButton(R.string.dialog_exchange_change_game_point_confirm_btn_confirm_exchange, new Function1<CommonDialog, Unit>() {
                    @Override
                    public Unit invoke(CommonDialog dialog) {
                        // Without agreement a toast asks the user to read the protocol and the
                        // dialog stays open; otherwise onConfirm runs first and then the dialog is
                        // closed.
                        if (!checked) {
                            String toastMessage = CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_confirm_toast_please_read_protocol);
                            ToastUtils.showToast(toastMessage);
                        } else {
                            onConfirm.invoke();
                            dialog.dismissDialog();
                        }
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * Creates the platform dialog with both cancel flags passed as false and shows it; when
     * createDialog returns null, nothing is shown.
     */
    public void show(Context context) {
        Dialog androidDialog = this.dialog.setCancelable(false, false).createDialog(context);
        if (androidDialog != null) {
            androidDialog.show();
        }
    }
}
