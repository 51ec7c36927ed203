/*
 * Takes the list of notice texts from the network and opens BuyAccountHintDialog with the content
 * of the first BUYING_READ entry. It passes on the pay callback and fragment it was built with.
 */
package account.trade;

import androidx.fragment.app.Fragment;

import app.model.CopyWritings;
import app.model.ReadTipType;
import app.network2.ErrorHandlingCallback;

import kotlin.jvm.functions.Function0;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class AccountHintsObserver extends ErrorHandlingCallback<List<CopyWritings>> {
   final Function0<Unit> onClickPay;
   final Fragment fragment;

   AccountHintsObserver(Function0<Unit> onClickPay, Fragment fragment) {
      this.onClickPay = onClickPay;
      this.fragment = fragment;
   }

   @Override
   public void handleData(List<CopyWritings> data) {
      // Shows the first text meant for buyers, or an empty one.
      Iterator<CopyWritings> iterator = data.iterator();
      CopyWritings copyWritings = null;
      while (iterator.hasNext()) {
         CopyWritings item = iterator.next();
         // Only the first match counts. Later BUYING_READ entries are ignored, and if none
         // matches, copyWritings stays null.
         if (item.getType() == ReadTipType.BUYING_READ) {
            copyWritings = item;
            break;
         }
      }

      String content = copyWritings != null ? copyWritings.getContent() : null;
      // Null and blank content both become "". For example, "   " gives an empty text, and the
      // dialog still opens.
      String text = content == null || StringsKt.isBlank(content) ? "" : content;
      new BuyAccountHintDialog(text, this.onClickPay).show(this.fragment);
   }
}
