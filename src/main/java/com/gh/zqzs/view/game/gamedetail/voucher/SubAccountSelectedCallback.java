/*
 * Pick action for the sub-account picker shown when a voucher request fails: it stores the chosen
 * sub-account as the default, scrolls the list to the top and calls tapRefresh. It mirrors the
 * picker callback inside GameVoucherListFragment but has no extra dismiss action, and reaches the
 * private fields through the fragment's static accessors.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import app.base2.BaseListViewModel;
import app.binding.GameVoucherListBinding;
import app.search.GameVoucherViewModel;

import com.gh.zqzs.view.game.rebate.SubAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SubAccountSelectedCallback extends Lambda implements Function1 {
   final GameVoucherListFragment fragment;

   SubAccountSelectedCallback(GameVoucherListFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   /**
    * The account is stored before tapRefresh is called, so the reload follows the new choice; the
    * binding must still exist or the accessor check throws.
    */
   public final void onSubAccountSelected(SubAccount it) {
      Intrinsics.checkNotNullParameter(it, "it");
      GameVoucherViewModel model = GameVoucherListFragment.access$getViewModel$p(this.fragment);
      BaseListViewModel refreshModel = null;
      if (model == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
         model = null;
      }

      model.setDefaultSubAccount(it);
      GameVoucherListBinding listBinding = GameVoucherListFragment.access$getBinding$p(this.fragment);
      if (listBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         listBinding = null;
      }

      listBinding.recyclerView.scrollToPosition(0);
      BaseListViewModel currentModel = GameVoucherListFragment.access$getViewModel$p(this.fragment);
      if (currentModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
      } else {
         refreshModel = currentModel;
      }

      refreshModel.tapRefresh();
   }

   /**
    * Casts the argument to SubAccount, so a value of any other type fails with a
    * ClassCastException.
    */
   @Override
   public Object invoke(Object o) {
      this.onSubAccountSelected((SubAccount) o);
      return Unit.INSTANCE;
   }
}
