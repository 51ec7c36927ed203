/*
 * Shows the user's reserved games in a tab list and lets the user select several and cancel those
 * reservations together. createViewModel gets the CancelReservedViewModel and stores it in
 * mViewModel. createAdapter, onViewCreated and the confirm path read that field and throw if
 * createViewModel has not run yet. The bottom button collects reservation ids from the adapter's
 * selected games, asks for confirmation in a dialog and passes the ids to the view model.
 * onViewCreated observes the view model's cancelSuccess value, and a true value clears the
 * selection and resets the selected count to zero. Click, popup-show and popup-click analytics
 * events are logged along the way.
 */
package app.reservation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import app.base.SpacingItemDecoration;
import app.dialog.MessageDialog;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.model.Game;
import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.common.BaseTabFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CancelReservedFragment extends BaseTabFragment<Game> {
    /**
     * Set only in createViewModel. Each reader throws an uninitialized-property error while it is
     * still null.
     */
    private CancelReservedViewModel mViewModel;

    @Override
    public FooterAdapter<Game> createAdapter() {
        CancelReservedViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        // The adapter keeps the selection that onBottomButtonClick reads and onCancelResult
        // clears.
        return new ReservationGameAdapter(this, viewModel, getPageTrack());
    }

    @Override
    public BaseListViewModel<Game, Game> createViewModel() {
        // Scoped to this fragment, so the same instance is returned across configuration changes
        // for as long as the fragment lives.
        ViewModel viewModel = new ViewModelProvider(this).get(CancelReservedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…ameViewModel::class.java)");
        this.mViewModel = (CancelReservedViewModel) viewModel;
        if (viewModel != null) {
            return (BaseListViewModel) viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // Clears all four compound drawables of the empty text, so the empty state shows only the
        // hint text and the button.
        getEmptyTextView().setCompoundDrawables(null, null, null, null);
        getEmptyTextView().setText(getString(R.string.fragment_me_empty_reserved_tips));
        String string = getString(R.string.fragment_me_empty_btn_goto_new_game);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fragm…_empty_btn_goto_new_game)");
        // The empty-state button logs its click and then opens the new-game page.
        setEmptyButton(string, view -> onFindNewGameClick(this, view));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registers an item decoration built with 0.5 dp converted to pixels for the current
        // screen density.
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, true, false, 0, DensityUtils.dp2px(getContext(), 0.5f), 0, 0, 109, null));
        CancelReservedViewModel cancelReservedViewModel = this.mViewModel;
        if (cancelReservedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            cancelReservedViewModel = null;
        }
        // Observed with the view lifecycle, so each new view gets its own observer. LiveData hands
        // the observer the current value when it becomes active, and that value is false at first,
        // which onCancelResult ignores.
        cancelReservedViewModel.getCancelSuccess().observe(getViewLifecycleOwner(), isSuccess -> onCancelResult(this, isSuccess));
    }

    /**
     * Acts only on true: it clears the adapter's selected list in place, redraws every row and
     * reports a count of zero. False is the initial value and the value after a failed request,
     * and it changes nothing, so the selection survives a failed cancel and can be sent again.
     */
    private static final void onCancelResult(CancelReservedFragment this$0, Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess.booleanValue()) {
            FooterAdapter<Game> adapter = this$0.getAdapter();
            // Only a ReservationGameAdapter carries a selection. Any other adapter skips the clear
            // but is still redrawn.
            ReservationGameAdapter gameAdapter = adapter instanceof ReservationGameAdapter ? (ReservationGameAdapter) adapter : null;
            if (gameAdapter != null) {
                List<Game> selectedList = gameAdapter.getSelectedList();
                if (selectedList != null) {
                    selectedList.clear();
                }
            }
            this$0.getAdapter().notifyDataSetChanged();
            this$0.updateSelectedCount(0);
        }
    }

    private static final void onFindNewGameClick(CancelReservedFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Logs the click with its area label before leaving for the new-game page.
        this$0.trackClick(TuplesKt.to("area_name", "找新游按钮"));
        AppIntents.openNewGamePage(this$0.getContext(), null, this$0.getPageTrack());
    }

    @Override
    public void onBottomButtonClick() {
        // actionId ties this button press to the popup-show event logged further down for the same
        // press.
        String actionId = Analytics.newSessionId();
        Intrinsics.checkNotNullExpressionValue(actionId, "actionId");
        trackActionClick(actionId, TuplesKt.to("area_name", "取消预约按钮"));
        FooterAdapter<Game> adapter = getAdapter();
        ReservationGameAdapter gameAdapter = adapter instanceof ReservationGameAdapter ? (ReservationGameAdapter) adapter : null;
        if (gameAdapter == null) {
            return;
        }
        Iterable selectedItems = gameAdapter.getSelectedList();
        ArrayList<String> reservationIds = new ArrayList<>();
        // Keeps only non-blank reservation ids, in selection order. For selected games with ids
        // "12", null and "  ", the list becomes ["12"].
        Iterator iterator = selectedItems.iterator();
        while (iterator.hasNext()) {
            String reservationId = ((Game) iterator.next()).getReservationId();
            String validId = null;
            if (!(reservationId == null || StringsKt.isBlank(reservationId))) {
                validId = reservationId;
            }
            if (validId != null) {
                reservationIds.add(validId);
            }
        }
        // If no usable id remains, including when every selected game has a blank id, a toast asks
        // the user to choose a game and no dialog or request follows.
        if (reservationIds.isEmpty()) {
            ToastUtils.show(CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_toast_please_choose_game));
        } else {
            // A second session id links the popup-show event to whichever dialog button is pressed
            // later.
            String popUpsSessionId = Analytics.newSessionId();
            Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
            trackPopupShow(actionId, popUpsSessionId, CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_cancel_reserved_title));
            // Both buttons log their click, and only the positive button sends the captured ids to
            // the view model.
            MessageDialog dialog = MessageDialog.Factory.create().setTitle(R.string.fragment_me_cancel_reserved_title).setMessage(R.string.fragment_me_cancel_reserved_message).setNegativeButton(R.string.fragment_me_cancel_reserved_btn_dismiss, () -> {
                onCancelDialogDismiss(this, popUpsSessionId);
                return Unit.INSTANCE;
            }).setPositiveButton(R.string.fragment_me_cancel_reserved_btn_confirm, () -> {
                onCancelDialogConfirm(this, popUpsSessionId, reservationIds);
                return Unit.INSTANCE;
            });
            FragmentActivity activity = getActivity();
            // With no host activity, as when the fragment is detached, the method returns without
            // showing the dialog.
            if (activity == null) {
                return;
            }
            dialog.show(activity);
        }
    }

    /**
     * Logs the click under the popup session, then asks the view model to cancel the captured ids.
     * The result arrives later through cancelSuccess, which onCancelResult observes.
     */
    private static final void onCancelDialogConfirm(CancelReservedFragment this$0, String popUpsSessionId, List<String> reservationIds) {
        Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
        this$0.trackPopupClick(popUpsSessionId, CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_cancel_reserved_title), CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_cancel_played_btn_confirm));
        CancelReservedViewModel cancelReservedViewModel = this$0.mViewModel;
        if (cancelReservedViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            cancelReservedViewModel = null;
        }
        cancelReservedViewModel.cancelReservations(reservationIds);
    }

    @Override
    public void onEditModeChanged(boolean editMode) {
        FooterAdapter<Game> adapter = getAdapter();
        ReservationGameAdapter gameAdapter = adapter instanceof ReservationGameAdapter ? (ReservationGameAdapter) adapter : null;
        if (gameAdapter != null) {
            gameAdapter.setEditMode(editMode);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Only logs the click under the popup session id; no reservation is cancelled.
     */
    private static final void onCancelDialogDismiss(CancelReservedFragment this$0, String popUpsSessionId) {
        Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
        this$0.trackPopupClick(popUpsSessionId, CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_cancel_reserved_title), CommonExtensionsKt.getString(App.Companion, R.string.fragment_me_cancel_reserved_btn_dismiss));
    }

    @Override
    public String getBottomButtonText() {
        String string = getString(R.string.fragment_me_btn_cancel_reserved);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.fragm…t_me_btn_cancel_reserved)");
        return string;
    }
}
