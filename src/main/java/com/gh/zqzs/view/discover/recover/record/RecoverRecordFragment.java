/*
 * Lists recycled accounts and runs the redeem flow for one tapped record. onRecordClick stores the
 * record and its position, asks the view model for redeem info and shows a processing dialog. The
 * redeem info observer replaces that dialog with a confirmation showing the price and fee.
 * Confirming calls redeem and shows another processing dialog, which the result observer dismisses
 * before marking the row as redeemed and refreshing, or showing a balance prompt. mRecycleAccount,
 * position and dialog are shared by these steps, so only one record is handled at a time.
 */
package com.gh.zqzs.view.discover.recover.record;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.dialog.CommonDialog;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.model.RecycleAccount;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DialogHelper;
import app.util2.ImageLoader;
import app.util2.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import app.recycle.account.RecoverRecordPresenter;
import app.recycle.account.RecoverRecordViewModel;
import app.recycle.account.RecoverResult;

import org.json.JSONObject;

@Route(path = "intent_recover_record", container = "toolbar_container", needLogin = true)
public final class RecoverRecordFragment extends BaseListFragment<RecycleAccount, RecycleAccount> implements RecoverRecordPresenter.RecoverRecordListener {
    /**
     * Set in createViewModel; getViewModel returns null before that runs.
     */
    public RecoverRecordViewModel mViewModel;
    /**
     * The record being redeemed; each new click overwrites it, and both observers read whatever is
     * stored when their response arrives.
     */
    private RecycleAccount mRecycleAccount;
    private int position;
    /**
     * Holds whichever dialog is current (processing, confirmation or alert); each handler
     * dismisses it before showing the next.
     */
    private Dialog dialog;

    /**
     * Static accessors let the dialog lambdas reach private state through the fragment argument.
     */
    public static final RecycleAccount getRecycleAccount(RecoverRecordFragment fragment) {
        return fragment.mRecycleAccount;
    }

    public static final void setDialog(RecoverRecordFragment fragment, Dialog dialog) {
        fragment.dialog = dialog;
    }

    @Override
    public void onRecordClick(RecycleAccount recycleAccount, int position) {
        this.mRecycleAccount = recycleAccount;
        this.position = position;
        this.getViewModel().fetchRedeemInfo(recycleAccount.getId());
        Context context = this.requireContext();
        // The processing dialog is stored so handleRedeemResponse can dismiss it when the redeem
        // info arrives.
        this.dialog = DialogHelper.showProcessingDialog(context);

    }

    @Override
    public FooterAdapter<RecycleAccount> createListAdapter() {
        Context context = this.requireContext();
        // The fragment is passed as listener, so row clicks in this adapter arrive in
        // onRecordClick.
        return new RecoverRecordPresenter(context, this);
    }

    @Override
    public BaseListViewModel<RecycleAccount, RecycleAccount> createViewModel() {
        // The provider is scoped to this fragment, so it returns the same view model instance
        // while the fragment lives; it is stored before returning so getViewModel works
        // afterwards.
        ViewModel viewModel = new ViewModelProvider(this).get(RecoverRecordViewModel.class);
        this.setViewModel((RecoverRecordViewModel)viewModel);
        return this.getViewModel();
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        return inflateLayout(R.layout.fragment_recover_record);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("回收记录");
        RecoverRecordFragment fragment = this;
        // Both observers use the view lifecycle owner, so they stop when the view is destroyed and
        // are registered afresh with each new view.
        this.getViewModel().getRecoverResult().observe(this.getViewLifecycleOwner(), result -> handleRecoverResult(fragment, result));
        this.getViewModel().getRedeemInfo().observe(this.getViewLifecycleOwner(), info -> handleRedeemResponse(fragment, info));
    }

    private static final void handleRecoverResult(RecoverRecordFragment fragment, RecoverResult result) {
        Dialog current = fragment.dialog;
        if (current != null) {
            current.dismiss();
        }

        if (result instanceof RecoverResult.RecoverSuccess) {
            ToastUtils.show("已成功赎回小号");
            RecycleAccount account = fragment.mRecycleAccount;

            // The row is updated locally first and redrawn at the stored position, then refresh
            // reloads the list from the view model.
            account.setStatus("redeem");
            RecyclerView.Adapter<?> adapter = fragment.getRecyclerView().getAdapter();
            if (adapter != null) {
                adapter.notifyItemChanged(fragment.position);
            }

            fragment.getViewModel().refresh();
        } else if (result instanceof RecoverResult.RecoverError && ((RecoverResult.RecoverError)result).getCode() == 4000399) {
            RecycleAccount account = fragment.mRecycleAccount;

            String currencyType = account.getRecycleType();
            // For "coin" an alert offers a recharge page, for "score" a toast is shown, and any
            // other type shows nothing.
            if (Intrinsics.areEqual(currencyType, "coin")) {
                Context context = fragment.requireContext();
                fragment.dialog = DialogHelper.showAlertDialog(context, "指趣币不足", "当前指趣币余额不足（还差" + result + "指趣币），无法赎回小号", "放弃赎回", "充值指趣币", null, () -> {
                    AppIntents.toWebPage(fragment.getContext(), "https://static.shop.example/web/entrance/payCoin");
                    return Unit.INSTANCE;
                });
            } else if (Intrinsics.areEqual(currencyType, "score")) {
                ToastUtils.show(fragment.getString(R.string.fragment_account_recover_toast_balance_not_enough));
            }
        }
    }

    private static final void handleRedeemResponse(RecoverRecordFragment fragment, JSONObject info) {
        try {
            Dialog current = fragment.dialog;
            if (current != null) {
                current.dismiss();
            }

            // Throws NullPointerException on null info, which the catch below rethrows unchanged.
            Intrinsics.checkNotNull(info);

            // An "error" value of 0 ends the handler with only the dismissal done; any other value
            // goes on to build the confirmation dialog. getInt throws if the field is absent.
            if (info.getInt("error") == 0) {
                return;
            }

            // optInt gives 0 for a missing amount, while getString for "redeem_type" throws if it
            // is absent.
            int redeemCoin = info.optInt("redeem_coin");
            int systemFeeCoin = info.optInt("system_fee_coin");
            int redeemScore = info.optInt("redeem_score");
            int systemFeeScore = info.optInt("system_fee_score");
            String redeemType = info.getString("redeem_type");

            CommonDialog commonDialog = CommonDialog.setNegativeButton$default((new CommonDialog()).setTitle(R.string.dialog_recover_account_title).setCustomLayout(R.layout.dialog_recover_account), R.string.dialog_recover_account_give_up_recover, null, 2, null)
                    .setPositiveButton(R.string.dialog_recover_account_sure_to_recover, arg -> {
                        CommonDialog confirmDialog = (CommonDialog) arg;
                        RecoverRecordViewModel viewModel = fragment.getViewModel();
                        RecycleAccount account = RecoverRecordFragment.getRecycleAccount(fragment);
                        viewModel.redeem(account.getId());
                        confirmDialog.dismissDialog();
                        Context confirmContext = fragment.getContext();
                        if (confirmContext == null) {
                            return Unit.INSTANCE;
                        }

                        RecoverRecordFragment.setDialog(fragment, DialogHelper.showProcessingDialog(confirmContext));
                        return Unit.INSTANCE;
                    })
                    .setCancelable(false, false);

            // With the fragment detached there is no context, so the handler stops with no dialog
            // shown, the processing dialog already gone.
            Context context = fragment.getContext();
            if (context == null) {
                return;
            }

            Dialog createdDialog = commonDialog.createDialog(context);
            fragment.dialog = createdDialog;
            if (createdDialog != null) {
                createdDialog.show();
            }

            Dialog shownDialog = fragment.dialog;
            if (shownDialog != null) {
                LinearLayout container = (LinearLayout) shownDialog.findViewById(R.id.ll_container);
                // The details container is hidden and the price rows are shown by the final
                // setVisibility(View.VISIBLE).
                container.setVisibility(View.GONE);
                TextView hintView = (TextView) shownDialog.findViewById(R.id.redeem_hint);
                SpannableBuilder prefix = SpannableBuilder.appendResource$default(SpannableBuilder.Companion.create(), R.string.fragment_account_recover_label_confirm_pay_message_prefix, null, null, 6, null);

                String cost;
                if (Intrinsics.areEqual(redeemType, "coin")) {
                    // The headline cost is price plus fee: redeemCoin 30 and systemFeeCoin 3 give
                    // 33. The rows further down show the two parts separately.
                    cost = fragment.getString(R.string.fragment_account_recover_label_cost_coin, Integer.valueOf(redeemCoin + systemFeeCoin));
                } else {
                    cost = fragment.getString(R.string.fragment_account_recover_label_cost_score, Integer.valueOf(redeemScore + systemFeeScore));
                }

                // Only the colour argument is set; the default-mask helper fills the other style
                // fields.
                HtmlTextStyle costStyle = new HtmlTextStyle(Integer.valueOf(CommonExtensionsKt.getColorCompat(R.color.color_ff8a50)), false, false, false, false, null, null, 126, null);
                // The hint reads prefix, then the coloured cost, then the suffix.
                SpannableBuilder hint = SpannableBuilder.appendText$default(prefix, cost, costStyle, null, 4, null);
                hint = SpannableBuilder.appendResource$default(hint, R.string.fragment_account_recover_label_confirm_pay_message_suffix, null, null, 6, null);
                hintView.setText(hint.build());
                Context dialogContext = shownDialog.getContext();
                RecycleAccount account = fragment.mRecycleAccount;

                ImageLoader.loadImage(dialogContext, account.getGameIcon(), (ImageView) shownDialog.findViewById(R.id.iv_icon));
                ((TextView) shownDialog.findViewById(R.id.tv_name)).setText(fragment.mRecycleAccount.getGameName());
                ((TextView) shownDialog.findViewById(R.id.tv_mini_account)).setText(fragment.mRecycleAccount.getSubUserName());
                ((TextView) shownDialog.findViewById(R.id.tv_pay_amount)).setText((new StringBuilder()).append(fragment.mRecycleAccount.getAmount()).append('元').toString());
                ((TextView) shownDialog.findViewById(R.id.recovery_price_tv)).setText(Intrinsics.areEqual(redeemType, "coin") ? fragment.getString(R.string.fragment_account_recover_label_cost_coin, redeemCoin) : fragment.getString(R.string.fragment_account_recover_label_cost_score, redeemScore));
                ((TextView) shownDialog.findViewById(R.id.service_charge_tv)).setText(Intrinsics.areEqual(redeemType, "coin") ? fragment.getString(R.string.fragment_account_recover_label_cost_coin, systemFeeCoin) : fragment.getString(R.string.fragment_account_recover_label_cost_score, systemFeeScore));
                ((LinearLayout) shownDialog.findViewById(R.id.recovery_price_container)).setVisibility(View.VISIBLE);
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception, including a checked JSONException from getInt or
            // getString, so a malformed response is not swallowed.
            throw sneakyThrow(thrown);
        }
    }

    public final RecoverRecordViewModel getViewModel() {
        return this.mViewModel;
    }

    public final void setViewModel(RecoverRecordViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    // Rethrows any throwable, including checked JSON exceptions, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is and
        // the method never returns normally.
        throw (T) thrown;
    }
}
