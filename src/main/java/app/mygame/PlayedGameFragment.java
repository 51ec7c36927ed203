/*
 * A tab of played games with an edit mode in which the user selects games and removes them from
 * the list after confirming. createViewModel stores a PlayedGameViewModel in a field that
 * createAdapter, onViewCreated and the confirm callback all read, so it must run before them.
 * onDeleteAction collects the ids of the selected games from PlayedGameAdapter and opens a
 * MessageDialog. Confirming sends the ids to deleteGames, and the outcome comes back through
 * successLiveData, which clears the selection and scrolls to the top. Each step also logs an
 * analytics event, and session ids link the button click, the dialog and its answers.
 */
package app.mygame;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.PageTrack;

import app.base.SpacingItemDecoration;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.common.BaseTabFragment;
import app.dialog.MessageDialog;
import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ToastUtils;
import kotlin.text.StringsKt;
import kotlin.TuplesKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayedGameFragment extends BaseTabFragment<MyGamePlayedGame> {

    /**
     * Set only in createViewModel. createAdapter reads it, so if it has not been set yet the
     * adapter receives null.
     */
    private PlayedGameViewModel viewModel;

    @Override
    public FooterAdapter<MyGamePlayedGame> createAdapter() {
        PageTrack pageTrack = getPageTrack();
        return new PlayedGameAdapter(this, viewModel, pageTrack);
    }

    @Override
    public BaseListViewModel<MyGamePlayedGame, MyGamePlayedGame> createViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance for as long as the
        // fragment's ViewModelStore lives.
        viewModel = new ViewModelProvider(this).get(PlayedGameViewModel.class);
        return viewModel;
    }

    @Override
    public void initEmptyView() {
        super.initEmptyView();
        // Clears the base class's empty-state icons so only the text and the button remain.
        getEmptyView().setCompoundDrawables(null, null, null, null);
        getEmptyView().setText(getString(R.string.fragment_me_empty_played_tips));
        String buttonText = getString(R.string.fragment_me_empty_btn_goto_home);
        setEmptyButton(buttonText, this::onGoHomeClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getRecyclerView();
        // Adds spacing of half a dp, converted to pixels for the current screen, between the list
        // rows.
        recyclerView.addItemDecoration(new SpacingItemDecoration(false, true, false, 0, DensityUtils.dpToPx(getContext(), 0.5f), 0, 0, 109, null));
        // This observes with the view lifecycle, so the observer goes away with the view. LiveData
        // sends the current value at once, and the initial false is ignored by onDeleteSuccess.
        viewModel.getSuccessLiveData().observe(getViewLifecycleOwner(), this::onDeleteSuccess);
    }

    private void onDeleteSuccess(Boolean isSuccess) {
        if (isSuccess) {
            FooterAdapter<MyGamePlayedGame> adapter = getAdapter();
            if (adapter instanceof PlayedGameAdapter) {
                PlayedGameAdapter playedGameAdapter = (PlayedGameAdapter) adapter;
                List<MyGamePlayedGame> selectedItems = playedGameAdapter.getSelectedItems();
                // Drops the selection so that ids already removed do not stay selected after the
                // list reloads.
                if (selectedItems != null) {
                    selectedItems.clear();
                }
            }
            // Every row is redrawn, because the refreshed list may differ in both length and
            // order.
            getAdapter().notifyDataSetChanged();
            scrollToPosition(0);
        }
    }

    private void onGoHomeClick(View v) {
        trackEvent(TuplesKt.to("area_name", "去首页按钮"));
        FragmentActivity activity = getActivity();
        // Without an attached activity there is nothing to navigate from, so the tap is only
        // logged.
        if (activity == null) return;
        AppIntents.navigateToHome(activity, "home", "recommend");
    }

    @Override
    public void onDeleteAction() {
        // This id is logged with the click and again with the dialog, which ties the two events
        // together.
        String actionId = Analytics.generateSessionId();
        trackActionEvent(actionId, TuplesKt.to("area_name", "从列表中移除按钮"));

        FooterAdapter<MyGamePlayedGame> adapter = getAdapter();
        if (!(adapter instanceof PlayedGameAdapter)) return;

        PlayedGameAdapter playedGameAdapter = (PlayedGameAdapter) adapter;

        Iterable selectedGames = playedGameAdapter.getSelectedItems();
        List<String> ids = new ArrayList<>();
        // Blank ids are skipped. For example, selected ids "12", " " and "34" produce ["12",
        // "34"].
        for (Iterator iterator = selectedGames.iterator(); iterator.hasNext(); ) {
            MyGamePlayedGame selectedItem = (MyGamePlayedGame) iterator.next();
            String gameId = selectedItem.getGameId();
            String nonBlankId = StringsKt.isBlank(gameId) ? null : gameId;
            if (nonBlankId != null) {
                ids.add(nonBlankId);
            }
        }

        // This covers both an empty selection and a selection whose ids are all blank: the user
        // sees a prompt and no dialog opens.
        if (ids.isEmpty()) {
            String message = CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_toast_please_choose_game);
            ToastUtils.show(message);
            return;
        }

        // A separate id for this popup, shared by the show event and by both button callbacks.
        String popUpsSessionId = Analytics.generateSessionId();
        String title = CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_played_title);
        showConfirmDialog(actionId, popUpsSessionId, title);
        MessageDialog dialog = MessageDialog.Companion.newInstance()
                .setTitle(R.string.fragment_me_cancel_played_title)
                .setMessage(R.string.fragment_me_cancel_played_message)
                .setNegativeButton(R.string.fragment_me_cancel_played_btn_dismiss, new DismissAction(popUpsSessionId))
                .setPositiveButton(R.string.fragment_me_cancel_played_btn_confirm, new ConfirmDeleteAction(popUpsSessionId, ids));
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        dialog.show(activity);
    }

    /**
     * The negative-button callback only logs the dismiss click with the popup's session id. It
     * makes no request, so the selection is unchanged.
     */
    private final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        private final String popUpsSessionId;

        public DismissAction(String popUpsSessionId) {
            super(0);
            this.popUpsSessionId = popUpsSessionId;
        }

        @Override
        public Unit invoke() {
            dismiss();
            return Unit.INSTANCE;
        }

        public final void dismiss() {
            App.Companion app = App.Companion;
            PlayedGameFragment.this.trackDialogClick(popUpsSessionId,
                    CommonExtensionsKt.getString2(app, R.string.fragment_me_cancel_played_title),
                    CommonExtensionsKt.getString2(app, R.string.fragment_me_cancel_played_btn_dismiss));
        }
    }

    /**
     * The positive-button callback holds the ids collected when the dialog was built, so any later
     * change to the selection does not affect what is deleted.
     */
    private final class ConfirmDeleteAction extends Lambda<Unit> implements Function0<Unit> {
        private final String popUpsSessionId;
        private final List<String> selectedIds;

        public ConfirmDeleteAction(String popUpsSessionId, List<String> selectedIds) {
            super(0);
            this.popUpsSessionId = popUpsSessionId;
            this.selectedIds = selectedIds;
        }

        @Override
        public Unit invoke() {
            confirmDelete();
            return Unit.INSTANCE;
        }

        public final void confirmDelete() {
            App.Companion app = App.Companion;
            PlayedGameFragment.this.trackDialogClick(popUpsSessionId,
                    CommonExtensionsKt.getString2(app, R.string.fragment_me_cancel_played_title),
                    CommonExtensionsKt.getString2(app, R.string.fragment_me_cancel_played_btn_confirm));
            // The result comes back later through successLiveData, which is observed in
            // onViewCreated.
            PlayedGameFragment.this.viewModel.deleteGames(selectedIds);
        }
    }

    @Override
    public String getDeleteText() {
        return getString(R.string.fragment_me_btn_delete);
    }

    @Override
    public void setEditMode(boolean editMode) {
        FooterAdapter<MyGamePlayedGame> adapter = getAdapter();
        if (adapter instanceof PlayedGameAdapter) {
            PlayedGameAdapter playedGameAdapter = (PlayedGameAdapter) adapter;
            playedGameAdapter.setEditMode(editMode);
        }

        getAdapter().notifyDataSetChanged();
    }

}
