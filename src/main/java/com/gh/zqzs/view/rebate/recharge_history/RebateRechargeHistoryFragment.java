/*
 * Shows the recharge records of one rebate activity as a list. onCreate copies the rebate id, game
 * id, sub-account id and activity type from the fragment arguments into fields. createViewModel
 * hands the three ids to the list view model, and createListAdapter hands the type to the adapter.
 * createLayoutView keeps the inflated binding, and onViewCreated uses it to label the two columns
 * according to the type.
 */
package com.gh.zqzs.view.rebate.recharge_history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import base.BaseListAdapter;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.binding.RebateRechargeHistoryBinding;
import rebate.RebateType;
import app.model.Recharge;
import rebate.RebateRechargeHistoryAdapter;
import rebate.RebateRechargeHistoryViewModel;
import util.ResourceUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

@Route(path = "intent_game_rebate_recharge_history", container = "toolbar_container")
public final class RebateRechargeHistoryFragment
        extends BaseListFragment<Recharge, Recharge> {
    /**
     * Set only in createLayoutView and read in onViewCreated, so it relies on the layout being
     * inflated first.
     */
    private RebateRechargeHistoryBinding binding;
    private String rebateId = "";
    private String gameId = "";
    private String subAccountId = "";
    /**
     * Stays Unknown until onCreate converts the type argument.
     */
    private RebateType activityType = RebateType.Unknown;

    @Override
    protected View createLayoutView(ViewGroup container) {
        RebateRechargeHistoryBinding inflated =
                RebateRechargeHistoryBinding.inflate(this.getLayoutInflater());
        this.binding = inflated;

        return inflated.getRoot();
    }

    @Override
    public BaseListAdapter<Recharge> createListAdapter() {
        return new RebateRechargeHistoryAdapter(this.activityType);
    }

    @Override
    public BaseListViewModel<Recharge, Recharge> createViewModel() {
        // Each id is passed as a non-null string that may be empty, because onCreate turns missing
        // arguments into "".
        RebateRechargeHistoryViewModel historyViewModel =
                new RebateRechargeHistoryViewModel(ResourceUtils.getApp());
        historyViewModel.setRebateId(this.rebateId);
        historyViewModel.setGameId(this.gameId);
        historyViewModel.setSubAccountId(this.subAccountId);
        return historyViewModel;
    }

    @Override
    public void showNoContentState() {
        super.showNoContentState();
        // Runs after super so the no-content text replaces whatever the base state put in the
        // error view.
        this.getErrorTv().setText(this.getString(R.string.fragment_recharge_history_label_no_content));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing bundle or a missing key gives an empty string; for example, a bundle holding
        // only rebate_id leaves gameId and subAccountId as "".
        Bundle arguments = this.getArguments();
        String argument;
        if (arguments != null) {
            argument = arguments.getString("rebate_id");
        } else {
            argument = null;
        }

        String fallback = "";
        if (argument == null) {
            argument = "";
        }

        this.rebateId = argument;
        arguments = this.getArguments();
        if (arguments != null) {
            argument = arguments.getString("game_id");
        } else {
            argument = null;
        }

        if (argument == null) {
            argument = "";
        }

        this.gameId = argument;
        arguments = this.getArguments();
        if (arguments != null) {
            argument = arguments.getString("sub_account_id");
        } else {
            argument = null;
        }

        if (argument != null) {
            fallback = argument;
        }

        this.subAccountId = fallback;
        RebateType.Companion companion = RebateType.Companion;
        arguments = this.getArguments();
        // -1 is used only when there is no bundle at all; when a bundle lacks the key,
        // Bundle.getInt returns 0, so fromIndex receives 0 in that case.
        int typeValue = -1;
        if (arguments != null) {
            typeValue = arguments.getInt("rebate_activite_type");
        }

        this.activityType = companion.fromIndex(typeValue);

        // without a rebate id there is nothing to show
        if (this.rebateId.length() == 0) {
            Activity activity = this.getActivity();
            if (activity != null) {
                activity.finish();
            }
            // The host activity is finished, yet super.onCreate is still called, as Android
            // requires of every Fragment.onCreate override.
            super.onCreate(savedInstanceState);
            return;
        }

        // All fields are filled before this call; createViewModel and createListAdapter read them,
        // so they must hold the argument values by the time the base class builds the model and
        // adapter.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitle(this.getString(R.string.fragment_recharge_history_title, this.activityType.getLabel()));
        // Single-day single recharges get the plain time column and the single-amount heading;
        // single-day totals and every other type, Unknown included, get the per-day time and
        // total-amount headings.
        switch (this.activityType) {
            case SingleDaySingleRecharge:
                this.binding.tvTime.setText(R.string.fragment_recharge_history_label_column_time);
                this.binding.tvMoney.setText(R.string.fragment_recharge_history_label_column_money_single);
                break;
            case SingleDayTotalRecharge:
                this.binding.tvTime.setText(R.string.fragment_recharge_history_label_column_time_day);
                this.binding.tvMoney.setText(R.string.fragment_recharge_history_label_column_money);
                break;
            default:
                this.binding.tvTime.setText(R.string.fragment_recharge_history_label_column_time_day);
                this.binding.tvMoney.setText(R.string.fragment_recharge_history_label_column_money);
                break;
        }

        // Pull-to-refresh is switched off, so the list has no swipe gesture to reload it.
        this.getSwipeRefreshLayout().setEnabled(false);
    }
}
