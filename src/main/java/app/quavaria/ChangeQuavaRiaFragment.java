/*
 * Lists game-change records that can be redeemed and runs the redeem flow for one of them. The
 * adapter reports a tap through onRedeemClick, which shows a confirm dialog; confirming shows a
 * loading indicator and calls the view model's redemption. The view model's selectedPosition then
 * reports the outcome to onSelectedPositionChanged. That method hides the loading and, on success,
 * refreshes the row, reloads the list and posts a refresh event on RxBus. The adapter and view
 * model are kept in fields when the base class creates them, and the later callbacks read those
 * fields.
 */
package app.quavaria;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import app.dialog.ConfirmDialog;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;

import app.util2.ContextUtils;
import app.util2.ViewUtils;

import exchange2.ChangeGameRecord2;
import exchange2.RefreshMode;

import bus.RxBus;

public final class ChangeQuavaRiaFragment extends BaseListFragment<ChangeGameRecord2, ChangeGameRecord2> implements ChangeQuavaRiaAdapter.OnRedeemClickListener {
    private ChangeQuavaRiaAdapter adapter;
    private ChangeQuavaRiaViewModel viewModel;

    @Override
    public FooterAdapter<ChangeGameRecord2> createListAdapter() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ChangeQuavaRiaAdapter changeQuavaRiaAdapter = new ChangeQuavaRiaAdapter(requireContext, this);
        this.adapter = changeQuavaRiaAdapter;
        return changeQuavaRiaAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reads the viewModel field, which is set only in createViewModel, so createViewModel must
        // run before onViewCreated.
        this.viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), position -> onSelectedPositionChanged(this, position));
    }

    private static final void onSelectedPositionChanged(ChangeQuavaRiaFragment this$0, Integer position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The loading indicator is hidden on every outcome, failure included.
        ViewUtils.hideLoading(this$0);
        // -1 is the failure value written by RedeemCallback.showError; any other position means
        // the redemption at that row succeeded.
        if (position == null || position.intValue() != -1) {
            ChangeQuavaRiaAdapter changeQuavaRiaAdapter = this$0.adapter;
            Intrinsics.checkNotNullExpressionValue(position, "position");
            // RedeemCallback has already marked the record AlreadyRedemption, so rebinding this
            // row shows the redeemed button.
            changeQuavaRiaAdapter.notifyItemChanged(position.intValue());
            // tapRefresh reloads the list, and the RxBus post lets other subscribers to
            // RefreshMode refresh too.
            this$0.viewModel.tapRefresh();
            RxBus.instance.post(RefreshMode.Refresh);
        }
    }

    @Override
    public ChangeQuavaRiaViewModel createViewModel() {
        // The view model is scoped to this fragment through ViewModelProvider, so the same
        // instance survives configuration changes.
        ViewModel model = new ViewModelProvider(this).get(ChangeQuavaRiaViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "if (factory == null) {\n \u2026ry).get(VM::class.java)\n}");
        this.viewModel = (ChangeQuavaRiaViewModel) model;

        return this.viewModel;
    }

    @Override
    public void onRedeemClick(final ChangeGameRecord2 data, final int position) {
        Activity activity;
        Intrinsics.checkNotNullParameter(data, "data");
        Context context = getContext();
        // If there is no attached context or no activity can be found, the tap is ignored and no
        // dialog appears.
        if (context != null && (activity = ContextUtils.findActivity(context)) != null) {
            new ConfirmDialog.Builder()
                .setTitle(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_title))
                .setMessage(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_message, Integer.valueOf(data.getChangeGamePoints())))
                .setConfirmButton(getString(R.string.fragment_change_game_income_redemption_confirm_dialog_btn_confirm_redemption), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Loading is shown before the request is sent, and
                        // onSelectedPositionChanged hides it once the callback reports.
                        ViewUtils.showLoading(ChangeQuavaRiaFragment.this);
                        ChangeQuavaRiaViewModel changeQuavaRiaViewModel = ChangeQuavaRiaFragment.this.viewModel;
                        if (changeQuavaRiaViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            changeQuavaRiaViewModel = null;
                        }
                        changeQuavaRiaViewModel.redemption(data, position);
                        return Unit.INSTANCE;
                    }
                })
                .show(activity);
        }
    }
}
