/*
 * Configures the clause part of the buyer notice dialog by attaching a CheckBoxChangeHandler. The
 * same BooleanRef, dialog and context are passed along, so checkbox changes reach both the confirm
 * handler and the button colour.
 */
package account.trade;

import android.content.Context;

import app.dialog.CommonDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class CheckBoxInitializer extends Lambda implements Function1 {
   final BooleanRef clauseChecked;
   final CommonDialog commonDialog;
   final Context context;

   CheckBoxInitializer(BooleanRef clauseChecked, CommonDialog commonDialog, Context context) {
      super(1);
      this.clauseChecked = clauseChecked;
      this.commonDialog = commonDialog;
      this.context = context;
   }

   @Override
   public Object invoke(Object p1) {
      // CommonDialog calls this with its ClauseBuilder; an argument of any other type fails the
      // cast.
      this.configureCheckBox((CommonDialog.ClauseBuilder) p1);
      return Unit.INSTANCE;
   }

   public final void configureCheckBox(CommonDialog.ClauseBuilder builder) {
      builder.setOnCheckChangedListener(
          new CheckBoxChangeHandler(this.clauseChecked, this.commonDialog, this.context)
      );
   }
}
