/*
 * Shows the outcome of a point conversion in a one-button dialog. The constructor sets the title,
 * the layout and an OK button that only dismisses; once the content view exists, bindResult fills
 * it from the success and fail counts. show registers the caller's onDismiss callback and displays
 * the dialog.
 */
package ui.exchange;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.binding.DialogCommonBinding;
import app.changegame.ExchangeChangeGamePointResult;
import app.dialog.CommonDialog;
import app.util2.CommonExtensionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import kotlin.Unit;

/**
 * 转游币结果
 *
 */
public final class ExchangeResultDialog {

    private final ExchangeChangeGamePointResult result;
    /**
     * Registered as the dismiss listener in show rather than tied to the OK button.
     */
    private final Function0<Unit> onDismiss;

    private final CommonDialog dialog;

    public ExchangeResultDialog(ExchangeChangeGamePointResult result, Function0<Unit> onDismiss) {
        this.result = result;
        this.onDismiss = onDismiss;

        this.dialog = new CommonDialog();
        this.dialog
                .setTitle(R.string.dialog_exchange_change_game_point_result_title_result)
                .setCustomLayout(R.layout.dialog_exchange_change_game_point_result)
                .setOnViewCreatedListener(new Function1<DialogCommonBinding, Unit>() {
                    @Override
                    public Unit invoke(DialogCommonBinding binding) {
                        // Binding waits for this callback because the result views only exist once
                        // the custom layout is inflated.
                        View contentView = dialog.getContentView();
                        bindResult(contentView);
                        return Unit.INSTANCE;
                    }
                })
                .hideNegativeButton()
                .setPositiveButton(R.string.dialog_exchange_change_game_point_result_btn_ok, DismissAction.INSTANCE);
    }

    /**
     * Picks one of three titles: no successes gives the failed title and the failure block;
     * successes without failures give the success title; a mix gives the neutral result title. For
     * 3 successes and 1 failure the neutral title appears, the sub-account label is formatted with
     * 4, the points line shows "+" and the converted amount, and the failure count line shows 1.
     */
    private void bindResult(View view) {
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        if (result.getSuccessCount() <= 0) { // 失败
            if (tvTitle != null) {
                tvTitle.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_result_title_failed));
            }

            View llExchangeFailed = view.findViewById(R.id.ll_exchange_failed);
            llExchangeFailed.setVisibility(View.VISIBLE);
        } else {
            if (result.getFailCount() <= 0) {
                if (tvTitle != null) {
                    tvTitle.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_result_title_success));
                }
            } else {
                if (tvTitle != null) {
                    tvTitle.setText(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_result_title_result));
                }
            }

            View clExchangeSucceed = view.findViewById(R.id.cl_exchange_success);
            clExchangeSucceed.setVisibility(View.VISIBLE);

            TextView tvSubAccount = view.findViewById(R.id.tv_sub_account);
            // The count shown covers all processed accounts, successes plus failures.
            tvSubAccount.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_change_game_point_result_label_sub_account, result.getSuccessCount() + result.getFailCount()));

            TextView tvChangeGamePointCount = view.findViewById(R.id.tv_change_game_point_number);
            tvChangeGamePointCount.setText("+" + result.getChangeGamePoint());
        }

        // Checked separately from the branch above, so the failure count line also appears in the
        // all-failed case.
        if (result.getFailCount() > 0) { // 转游币失败数量
            TextView tvExchangeFailedCount = view.findViewById(R.id.tv_exchange_failed_count);
            if (tvExchangeFailedCount != null) {
                tvExchangeFailedCount.setVisibility(View.VISIBLE);
            }

            if (tvExchangeFailedCount != null) {
                tvExchangeFailedCount.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_change_game_point_result_label_exchange_failed_count, result.getFailCount()));
            }
        }
    }

    /**
     * The dismiss listener and both cancel flags are set before createDialog is called; a null
     * result shows nothing.
     */
    public void show(Context context) {
        Dialog androidDialog = this.dialog.setOnDismissListener(this.onDismiss).setCancelable(false, false).createDialog(context);
        if (androidDialog != null) {
            androidDialog.show();
        }
    }
}
