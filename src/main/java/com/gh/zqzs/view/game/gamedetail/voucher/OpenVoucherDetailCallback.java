/*
 * Close action for the sub-account picker shown when a voucher request fails with the special
 * error code: it opens the voucher detail page for the fragment's game, passing the fragment's
 * page track.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import android.content.Context;

import app.search.GameVoucherViewModel;
import app.util2.AppIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenVoucherDetailCallback extends Lambda implements Function0 {
   final GameVoucherListFragment fragment;

   OpenVoucherDetailCallback(GameVoucherListFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   /**
    * The context may be null when the fragment is detached; it is passed on unchecked.
    */
   public final void openVoucherDetail() {
      Context context = this.fragment.getContext();
      GameVoucherViewModel model = GameVoucherListFragment.access$getViewModel$p(this.fragment);
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
         model = null;
      }

      AppIntents.openVoucherDetail(context, model.getGameId(), this.fragment.getPageTrack());
   }

   @Override
   public Object invoke() {
      this.openVoucherDetail();
      return Unit.INSTANCE;
   }
}
