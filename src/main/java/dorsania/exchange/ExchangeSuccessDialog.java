/*
 * Shows a dialog after a successful exchange with the game's icon and name, the redemption code,
 * the reward text and a copy button. show builds a CommonDialog around a custom layout and binds
 * that layout through bindView once its view exists. The single button runs the caller's onConfirm
 * callback and then dismisses the dialog, and the dialog can also be cancelled.
 */
package dorsania.exchange;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.binding.GiftCodeItemBinding;
import app.dialog.CommonDialog;
import app.util2.ClipboardUtils;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExchangeSuccessDialog {
    private final GameInfo game;
    private final String dorsaniaCode;
    private final Function0<Unit> onConfirm;
    private final String rewardContent;
    private final String title;

    public ExchangeSuccessDialog(String title, GameInfo game, String dorsaniaCode, String rewardContent, Function0<Unit> onConfirm) {
        this.title = title;
        this.game = game;
        this.dorsaniaCode = dorsaniaCode;
        this.rewardContent = rewardContent;
        this.onConfirm = onConfirm;
    }

    private final void bindView(GiftCodeItemBinding giftCodeItemBinding) {
        giftCodeItemBinding.gameIconContainer.setIcon(this.game.getIcon(), this.game.getOriginalIcon());
        giftCodeItemBinding.tvGameName.setText(this.game.getShowName());
        giftCodeItemBinding.tvGameNameVersionSuffix.setText(this.game.getVersionSuffix());
        View textView = giftCodeItemBinding.tvGameNameVersionSuffix;
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty suffix takes no space.
        textView.setVisibility(this.game.getVersionSuffix().length() > 0 ? 0 : 8);
        giftCodeItemBinding.tvDorsaniaCode.setText(this.dorsaniaCode);
        giftCodeItemBinding.tvReward.setText(this.rewardContent);
        giftCodeItemBinding.tvCopyDorsaniaCode.setOnClickListener(v -> onCopyClick(ExchangeSuccessDialog.this, v));
    }

    private static final void onCopyClick(ExchangeSuccessDialog exchangeSuccessDialog, View view) {
        // The toast shows the copied-message text followed by the code, and the code itself goes
        // to the clipboard.
        ToastUtils.show(CommonExtensionsKt.getAppString(R.string.already_copy_code) + exchangeSuccessDialog.dorsaniaCode);
        ClipboardUtils.copy("Label", exchangeSuccessDialog.dorsaniaCode);
    }

    public final void show(Context context) {
        Dialog createDialog = new CommonDialog().setTitle(this.title).setCustomLayout(R.layout.dialog_exchange_dorsania_success).setOnViewCreatedListener(it -> {
            // The custom layout is the first child of the common container, so it is bound from
            // there rather than inflated again.
            GiftCodeItemBinding bind = GiftCodeItemBinding.bind(it.flCommonContainer.getChildAt(0));
            bindView(bind);
            return Unit.INSTANCE;
        }).hideNegativeButton().setPositiveButton(R.string.dialog_exchange_dorsania_btn_goto_game, dialog -> {
            onConfirm.invoke();
            dialog.dismissDialog();
            return Unit.INSTANCE;
        }).setCancelable(true, true).createDialog(context);
        // The dialog is shown only when createDialog returned one.
        if (createDialog != null) {
            createDialog.show();
        }
    }
}
