/*
 * Shows the buyer notice dialog that must be accepted before paying for an account. Launcher.show
 * fetches the notice texts while a loading indicator tied to the fragment is shown.
 * AccountHintsObserver then builds an instance from the result and calls show, which assembles a
 * CommonDialog. The dialog's HTML body, clause checkbox and confirm button are wired through
 * ShowDescriptionAction, CheckBoxInitializer and ConfirmClickHandler. Those handlers share one
 * BooleanRef for the clause, and onClickPay runs only once the clause is checked.
 */
package account.trade;

import android.app.Dialog;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.dialog.CommonDialog;
import app.model.CopyWritings;
import app.network2.RetrofitHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

public final class BuyAccountHintDialog {
   /**
    * Static entry point: callers use Companion.show to fetch the texts and then open the dialog.
    */
   public static final Launcher Companion = new Launcher(null);
   private final String copyWritings;
   private final Function0<Unit> onClickPay;

   public BuyAccountHintDialog(String copyWritings, Function0<Unit> onClickPay) {
      this.copyWritings = copyWritings;
      this.onClickPay = onClickPay;
   }

   /**
    * Static reads used by ShowDescriptionAction (the text) and ConfirmClickHandler (the pay
    * callback).
    */
   public static final String getCopyWritings(BuyAccountHintDialog dialog) {
      return dialog.copyWritings;
   }

   public static final Function0 getOnClickPay(BuyAccountHintDialog dialog) {
      return dialog.onClickPay;
   }

   public final void show(Fragment fragment) {
      Context context = fragment.getContext();
      // Nothing is shown when the fragment has no context.
      if (context == null) {
         return;
      }
      CommonDialog commonDialog = new CommonDialog();
      // Starts false, so the clause opens unchecked and the confirm colour starts as
      // colorCountDown. CheckBoxChangeHandler writes this same ref, and ConfirmClickHandler reads
      // it.
      BooleanRef clauseChecked = new BooleanRef();
      Dialog dialog = commonDialog.setTitle(R.string.dialog_buy_account_hint_buyers_must_read).setCustomLayout(R.layout.dialog_buy_account_hint)
            .setOnViewCreatedListener(new ShowDescriptionAction(commonDialog, this, fragment))
            .setClause(R.string.dialog_buy_account_hint_8, clauseChecked.element, new CheckBoxInitializer(clauseChecked, commonDialog, context)).hideNegativeButton()
            .setPositiveColor(ContextCompat.getColor(context, clauseChecked.element ? cn.jzvd.R.color.colorBlueTheme : R.color.colorCountDown))
            .setPositiveButton(R.string.dialog_buy_account_hint_i_know, new ConfirmClickHandler(clauseChecked, this, commonDialog)).setCancelable(true, true).createDialog(context);
      // createDialog can give null here, and then nothing is shown.
      if (dialog != null) {
         dialog.show();
      }
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void show(Fragment fragment, Function0<Unit> onClickPay) {
         // Requests the texts for the "sell" key on the io scheduler and delivers them on the main
         // thread to AccountHintsObserver.
         Single<List<CopyWritings>> single = RetrofitHelper.INSTANCE.getAppService().getCopywritings("sell").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
         Disposable disposable = RxJavaExtensionsKt.withLoadingFragment(single, fragment).subscribeWith(new AccountHintsObserver(onClickPay, fragment));
         RxJavaExtensionsKt.disposeOnDestroy(disposable, fragment);
      }

      /**
       * The marker argument is unused; Companion is built by passing null.
       */
      public Launcher(DefaultConstructorMarker marker) {
         this();
      }
   }
}
