/*
 * Shows the user's favorited games as a tab and lets them select games in edit mode and remove
 * them from favorites. The base tab hooks create the adapter and the view model. `createViewModel`
 * caches the view model in a field that `onViewCreated` and `onDeleteClick` rely on. On delete,
 * the collection ids of the selected games are gathered, the user confirms in a dialog, and
 * `removeCollections` sends them. The view model's `removed` LiveData then reaches
 * `onRemoveResult`, which clears the selection and scrolls to the top. Clicks and dialog events
 * are reported with analytics session ids, and the empty state offers a button to the home tab.
 */
package app.collection;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.SpacingItemDecoration;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.dialog.MessageDialog;
import app.model.Game;
import app.common.BaseTabFragment;
import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

public final class CollectionFragment extends BaseTabFragment<Game> {
    /**
     * Assigned in `createViewModel`, so every use below assumes that hook has already run.
     */
    private CollectionViewModel viewModel;


    @Override
    public FooterAdapter<Game> createAdapter() {
        return new FavoriteGameAdapter(this, getPageTrack());
    }

    @SuppressWarnings(value = "unchecked")
    @Override
    public BaseListViewModel<Game, Game> createViewModel() {
        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes.
        ViewModel model = new ViewModelProvider(this).get(CollectionViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026ameViewModel::class.java)");
        this.viewModel = (CollectionViewModel) model;
        return viewModel;
    }

    @Override
    public void setupEmptyView() {
        super.setupEmptyView();

        // Drops any icons the base empty view sets, leaving only the tip text and the button.
        getEmptyView().setCompoundDrawables(null, null, null, null);
        getEmptyView().setText(getString(R.string.fragment_me_empty_collected_tips));
        String buttonText = getString(R.string.fragment_me_empty_btn_goto_home);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(R.string.fragm\u2026t_me_empty_btn_goto_home)");
        // Logs the click, then opens the recommend page of the main screen's home tab. Nothing
        // opens if the fragment is no longer attached to an activity.
        setEmptyButton(buttonText, (view) -> {
            trackClick(TuplesKt.to("area_name", "去首页按钮"));
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            AppIntents.openMainTab(activity, "home", "recommend");
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Adds 0.5 dp of spacing, converted to pixels for this context, through
        // `SpacingItemDecoration`.
        this.getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, true, false, 0, DensityUtils.dpToPx(this.getContext(), 0.5F), 0, 0, 109, null));
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again on recreation. The initial false value is ignored by `onRemoveResult`.
        viewModel.getRemoved().observe(this.getViewLifecycleOwner(), (isSuccess) -> onRemoveResult(this, isSuccess));
    }

    /**
     * Handles only a successful removal: it clears the selection, redraws every row and returns to
     * the top. The list reload itself was already started by the view model.
     */
    private static final void onRemoveResult(CollectionFragment this$0, Boolean isSuccess) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isSuccess, "isSuccess");
        if (isSuccess) {
            FooterAdapter adapter = this$0.getAdapter();
            FavoriteGameAdapter favoriteAdapter = null;
            if (adapter instanceof FavoriteGameAdapter) favoriteAdapter = (FavoriteGameAdapter) adapter;

            // An `instanceof` test on null is false, so a non-favorite adapter leaves this null
            // and the clear is skipped.
            List selectedGames = favoriteAdapter instanceof FavoriteGameAdapter ? favoriteAdapter.getSelectedGames() : null;
            if (selectedGames != null) selectedGames.clear();

            this$0.getAdapter().notifyDataSetChanged();
            this$0.scrollToPosition(0);
        }

    }

    @Override
    public void onDeleteClick() {
        // This id ties the button click to the dialog-shown event below.
        String actionId = Analytics.newSessionId();
        Intrinsics.checkNotNullExpressionValue(actionId, "actionId");
        trackAction(actionId, TuplesKt.to("area_name", "取消收藏按钮"));
        FooterAdapter adapter = this.getAdapter();
        FavoriteGameAdapter favoriteAdapter = adapter instanceof FavoriteGameAdapter ? (FavoriteGameAdapter) adapter : null;
        if (favoriteAdapter != null) {
            // Despite its name, `gamePackageNames` holds collection ids. Games with a null or
            // blank id are skipped without notice.
            List selectedGames = favoriteAdapter.getSelectedGames();
            List gamePackageNames = new ArrayList();
            Iterator iterator = selectedGames.iterator();

            while (iterator.hasNext()) {
                Game game = (Game) iterator.next();
                String collectionId = game.getCollectionId();
                if (collectionId == null || StringsKt.isBlank(collectionId)) {
                    collectionId = null;
                }

                if (collectionId != null) gamePackageNames.add(collectionId);
            }

            // Covers both an empty selection and a selection in which every id was blank; either
            // way only a toast is shown.
            if (gamePackageNames.isEmpty()) {
                ToastUtils.showLong(CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_toast_please_choose_game));
            } else {
                // A separate session id for the dialog, so both of its buttons report against the
                // same popup.
                String popUpsSessionId = Analytics.newSessionId();
                Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
                trackDialogShow(actionId, popUpsSessionId, CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_collected_title));
                MessageDialog dialog = MessageDialog.Companion.create().setTitle(R.string.fragment_me_cancel_collected_title).setMessage(R.string.fragment_me_cancel_collected_message).setNegativeButton(R.string.fragment_me_cancel_collected_btn_dismiss, () -> {
                    Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
                    trackDialogClick(popUpsSessionId, CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_collected_title), CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_collected_btn_dismiss));
                    return Unit.INSTANCE;
                }).setPositiveButton(R.string.fragment_me_cancel_collected_btn_confirm, () -> {
                    Intrinsics.checkNotNullExpressionValue(popUpsSessionId, "popUpsSessionId");
                    trackDialogClick(popUpsSessionId, CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_collected_title), CommonExtensionsKt.getString2(App.Companion, R.string.fragment_me_cancel_collected_btn_confirm));
                    viewModel.removeCollections(gamePackageNames);
                    return Unit.INSTANCE;
                });
                // The dialog is built first; if the fragment has lost its activity, nothing is
                // shown and no request is made.
                FragmentActivity activity = this.getActivity();
                if (activity == null) {
                    return;
                }

                dialog.show(activity);
            }
        }
    }

    @Override
    public String getDeleteButtonText() {
        String text = this.getString(R.string.fragment_me_btn_cancel_collected);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.fragm\u2026_me_btn_cancel_collected)");
        return text;
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {
        FooterAdapter adapter = this.getAdapter();
        FavoriteGameAdapter favoriteAdapter = adapter instanceof FavoriteGameAdapter ? (FavoriteGameAdapter) adapter : null;
        // Switches the adapter's selection mode, then redraws every row so each one shows or hides
        // its selection controls.
        if (favoriteAdapter != null) favoriteAdapter.setSelectMode(isEditMode);

        this.getAdapter().notifyDataSetChanged();
    }
}
