/*
 * Shows the confirmation dialog after a voucher exchange succeeds, filled from the Voucher the
 * server returned. showSuccessDialog builds a CommonDialog with a custom layout. Once that
 * layout's view exists, the first child of its container is bound and filled by fillDialogView.
 * The only button closes the dialog and runs the openGameDetailPage callback passed to the
 * constructor.
 */
package app.changegame.voucher;

import android.app.Dialog;
import android.content.Context;

import app.binding.DialogCommonBinding;
import app.binding.DialogExchangeVoucherSuccessBinding;
import app.dialog.CommonDialog;
import app.model.Voucher;
import app.util2.CommonExtensionsKt;
import app.util2.StringUtils;
import app.util2.TimeFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import kotlin.Unit;

public final class ExchangeVoucherSuccessDialog {

    public ExchangeVoucherSuccessDialog(Voucher voucher, Function0<Unit> openGameDetailPage) {
        this.voucher = voucher;
        this.openGameDetailPage = openGameDetailPage;
    }

    /**
     * The usage line shows the formatted usage limit only when usageMoney is above 0; otherwise it
     * shows a zero hint. The expiry uses invalidTime when that is positive and falls back to
     * endTime, so with invalidTime at 0 the dialog shows endTime.
     */
    private void fillDialogView(DialogExchangeVoucherSuccessBinding binding) {
        binding.priceText.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_voucher_success_label_price, voucher.getDiscountMoney()));
        binding.usageText.setText(voucher.getUsageMoney() > 0 ? CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_voucher_success_label_usage_limit,
                StringUtils.floatToString(voucher.getUsageMoney())) : CommonExtensionsKt.getString(App.Companion, R.string.dialog_exchange_voucher_success_label_zero_hint));
        binding.nameText.setText(voucher.getVoucherName());
        long expireTime = voucher.getInvalidTime() > 0 ? voucher.getInvalidTime() : voucher.getEndTime();
        binding.expiryText.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_exchange_voucher_success_label_expiry_date,
                TimeFormatter.INSTANCE.formatDayMinuteDot(expireTime)));
    }

    public final void showSuccessDialog(Context context) {
        Function1<CommonDialog, Unit> GoToGameListener = new Function1<CommonDialog, Unit>() {
            @Override
            public Unit invoke(CommonDialog commonDialog) {
                onGoToGameClicked(commonDialog);
                return Unit.INSTANCE;
            }

            // Dismisses the dialog first and only then runs the callback that opens the game
            // detail page.
            private void onGoToGameClicked(CommonDialog dialog) {
                dialog.dismissDialog();
                openGameDetailPage.invoke();
            }
        };
        CommonDialog commonDialog = new CommonDialog()
                .setTitle(R.string.dialog_exchange_voucher_success_title)
                .setCustomLayout(R.layout.dialog_exchange_voucher_success)
                .setOnViewCreatedListener(new Function1<DialogCommonBinding, Unit>() {
                    @Override
                    public Unit invoke(DialogCommonBinding dialogCommonBinding) {
                        onLayoutBound(dialogCommonBinding);
                        return Unit.INSTANCE;
                    }

                    private void onLayoutBound(DialogCommonBinding dialogBinding) {
                        // Reads child 0 of flCommonContainer as the success layout, which relies
                        // on the custom layout sitting first in that container.
                        DialogExchangeVoucherSuccessBinding binding = DialogExchangeVoucherSuccessBinding.bind(dialogBinding.flCommonContainer.getChildAt(0));
                        fillDialogView(binding);
                    }
                })
                .hideNegativeButton()
                .setPositiveButton(R.string.dialog_exchange_voucher_success_btn_goto_game, GoToGameListener);
        // createDialog may return null, and in that case nothing is shown.
        Dialog dialog = commonDialog.createDialog(context);
        if (dialog != null) {
            dialog.show();
        }
    }

    private final Voucher voucher;

    private final Function0<Unit> openGameDetailPage;
}
