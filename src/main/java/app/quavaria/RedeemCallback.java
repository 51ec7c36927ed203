/*
 * Handles the result of one redemption request and reports it through the view model's
 * selectedPosition: the row position on success, -1 on failure. It holds the record, view model
 * and position captured when ChangeQuavaRiaViewModel.redemption starts the request.
 */
package app.quavaria;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import app.network2.ErrorHandlingCallback;

import org.json.JSONException;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import app.model.NetworkError;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

public final class RedeemCallback extends ErrorHandlingCallback<Unit> {
    final ChangeGameRecord2 incomeOutlay;
    final ChangeQuavaRiaViewModel viewModel;
    final int position;

    RedeemCallback(ChangeGameRecord2 incomeOutlay, ChangeQuavaRiaViewModel viewModel, int position) {
        this.incomeOutlay = incomeOutlay;
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public void showError(NetworkError error) throws JSONException {
        Intrinsics.checkNotNullParameter(error, "error");
        // -1 is set before any toast, so the fragment hides its loading on every failure.
        this.viewModel.getSelectedPosition().setValue(-1);
        // Two server codes get their own toasts; every other error falls back to the base class's
        // display.
        if (error.getCode() == 4000539) {
            ToastUtils.show(CommonExtensionsKt.getAppString(R.string.fragment_change_game_income_redemption_toast_change_game_point_not_enough));
        } else if (error.getCode() == 4000540) {
            ToastUtils.show(CommonExtensionsKt.getAppString(R.string.fragment_change_game_income_redemption_toast_sub_account_overdue));
        } else {
            super.showError(error);
        }
    }

    @Override
    public void handleData(Unit data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The record is marked redeemed before the position is published, because setValue
        // notifies the fragment at once and the fragment then rebinds the row.
        this.incomeOutlay.setKind(ExchangeKind.AlreadyRedemption);
        this.viewModel.getSelectedPosition().setValue(Integer.valueOf(this.position));
    }
}
