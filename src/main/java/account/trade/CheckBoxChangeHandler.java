/*
 * Reacts to the clause checkbox. It stores the new state in the BooleanRef shared with
 * ConfirmClickHandler and recolours the dialog's confirm button to match.
 */
package account.trade;

import android.content.Context;

import androidx.core.content.ContextCompat;

import app.dialog.CommonDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;

final class CheckBoxChangeHandler extends Lambda implements Function1 {
   final BooleanRef clauseChecked;
   final CommonDialog commonDialog;
   final Context context;

   CheckBoxChangeHandler(BooleanRef clauseChecked, CommonDialog commonDialog, Context context) {
      super(1);
      this.clauseChecked = clauseChecked;
      this.commonDialog = commonDialog;
      this.context = context;
   }

   public final void onCheckChanged(boolean it) {
      this.clauseChecked.element = it;
      // Checked gives colorBlueTheme and unchecked gives colorCountDown, the same rule used when
      // the dialog is first built.
      this.commonDialog.setPositiveColor(ContextCompat.getColor(this.context,
          this.clauseChecked.element ? cn.jzvd.R.color.colorBlueTheme : R.color.colorCountDown));
   }

   @Override
   public Object invoke(Object p1) {
      // The argument is unboxed to boolean, so a null value would throw.
      this.onCheckChanged((Boolean) p1);
      return Unit.INSTANCE;
   }
}
