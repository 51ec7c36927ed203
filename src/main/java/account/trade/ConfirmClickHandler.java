/*
 * Handles the confirm button of the buyer notice dialog. Payment goes ahead only when the clause
 * checkbox has been ticked.
 */
package account.trade;

import app.dialog.CommonDialog;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;

final class ConfirmClickHandler extends Lambda implements Function1 {
   final BooleanRef clauseChecked;
   final BuyAccountHintDialog hintDialog;
   final CommonDialog commonDialog;

   ConfirmClickHandler(BooleanRef clauseChecked, BuyAccountHintDialog hintDialog, CommonDialog commonDialog) {
      super(1);
      this.clauseChecked = clauseChecked;
      this.hintDialog = hintDialog;
      this.commonDialog = commonDialog;
   }

   @Override
   public Object invoke(Object p1) {
      this.onConfirm((CommonDialog) p1);
      return Unit.INSTANCE;
   }

   /**
    * The argument is not used; the captured commonDialog is the one dismissed. The pay callback
    * runs first, then the dialog closes.
    */
   public final void onConfirm(CommonDialog it) {
      if (this.clauseChecked.element) {
         BuyAccountHintDialog.getOnClickPay(this.hintDialog).invoke();
         this.commonDialog.dismissDialog();
      } else {
         // With the clause unchecked, a toast asks for confirmation and the dialog stays open.
         ToastUtils.showShortToast(CommonExtensionsKt.getAppString(R.string.buy_account_hint_label_please_confirm));
      }

   }
}
