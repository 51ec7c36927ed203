/*
 * Function1 passed to SubAccountDialog as its callback: it stores the selected account through
 * setDefaultSubAccount, which turns a null or empty-id account into null, and then reloads the
 * list with refresh.
 */
package app.search;

import com.gh.zqzs.view.game.rebate.SubAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SubAccountCallback extends Lambda implements Function1 {
    final GameVoucherViewModel viewModel;

    public final void onAccountSelected(SubAccount accountInfo) {
        viewModel.setDefaultSubAccount(accountInfo);
        viewModel.refresh();
    }

    @Override
    public Object invoke(Object a) {
        onAccountSelected((SubAccount) a);
        return Unit.INSTANCE;
    }

    SubAccountCallback(GameVoucherViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
