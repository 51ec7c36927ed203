/*
 * Fills the buyer notice dialog's web view once the dialog's views exist. It loads the notice text
 * held by BuyAccountHintDialog through HtmlLoader, together with the fragment.
 */
package account.trade;

import androidx.fragment.app.Fragment;

import app.binding.DialogCommonBinding;
import app.dialog.CommonDialog;
import app.webview.HtmlLoader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;

import kotlin.Unit;

final class ShowDescriptionAction extends Lambda implements Function1 {
   final CommonDialog commonDialog;
   final BuyAccountHintDialog hintDialog;
   final Fragment fragment;

   ShowDescriptionAction(CommonDialog commonDialog, BuyAccountHintDialog hintDialog, Fragment fragment) {
      super(1);
      this.commonDialog = commonDialog;
      this.hintDialog = hintDialog;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object p1) {
      this.showDescription((DialogCommonBinding) p1);
      return Unit.INSTANCE;
   }

   public final void showDescription(DialogCommonBinding it) {
      // The view is looked up on the dialog, and the binding argument is not used. If no
      // webview_desc view is found, nothing is loaded.
      DWebView webView = (DWebView)this.commonDialog.findViewById2(R.id.webview_desc);
      if (webView != null) {
         // The text is "" when AccountHintsObserver found no buyer notice.
         HtmlLoader.loadHtml(webView, BuyAccountHintDialog.getCopyWritings(this.hintDialog), this.fragment);
      }

   }
}
