/*
 * Shows the score mission list to a logged-in user, together with a floating entry and popup ads
 * for the mission slot. createViewModel obtains the fragment-scoped list and float view models and
 * creates the float manager. onCreate then subscribes to their events and turns each into a list
 * refresh, an adapter update, a bind-phone dialog, a sign award dialog or a float window.
 * needRefresh is set on the first stop and makes every later start reload the list; the float
 * manager follows visibility changes and is released on destroy.
 */
package com.gh.zqzs.view.score;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.base2.FooterAdapter;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.dialog.ConfirmDialog;
import app.welfare.ExchangeAdapter;
import app.welfare.FloatEntryViewModel;
import score.mission.ScoreMissionAdapter;
import score.mission.ScoreMissionViewModel;
import app.model.PopUp;
import app.model.ScoreMission;
import app.model.ScoreMissionItemData;
import app.sign.SignAwardDialog;
import app.sign.SignAwardResult;
import app.util2.AppIntents;
import app.util2.DialogHelper;
import util.ResourceUtils;
import app.util2.RouteDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;

import java.util.List;

@Route(path = "intent_score_mission", container = "toolbar_container", needLogin = true)
public final class ScoreMissionFragment extends
        BaseListFragment<ScoreMission, ScoreMissionItemData> {
    private ScoreMissionViewModel viewModel;

    /**
     * Created in createViewModel right after floatViewModel, so a non-null manager means the float
     * view model is set too; each use checks it for null.
     */
    private ExchangeAdapter floatWindowManager;

    private FloatEntryViewModel floatViewModel;

    // 悬浮类型
    private final FloatEntryViewModel.FloatType floatType =
            FloatEntryViewModel.FloatType.MISSION;

    /**
     * False until the first onStop and never cleared afterwards.
     */
    private boolean needRefresh;

    @Override
    public FooterAdapter<ScoreMissionItemData> createListAdapter() {
        // Receives this.viewModel, which is assigned only in createViewModel, so the model must
        // exist before the adapter is built or the adapter gets null.
        return new ScoreMissionAdapter(this, this.viewModel);
    }

    @Override
    public BaseListViewModel<ScoreMission, ScoreMissionItemData> createViewModel() {
        // Both models come from a ViewModelProvider on this fragment, so repeated calls during the
        // fragment's life return the same instances.
        this.viewModel = new ViewModelProvider(this).get(ScoreMissionViewModel.class);
        this.floatViewModel = new ViewModelProvider(this).get(FloatEntryViewModel.class);

        this.floatViewModel.setFloatType(this.floatType);
        this.floatWindowManager = new ExchangeAdapter();

        return this.viewModel;
    }

    /**
     * Reloads the list whenever the view model fires its refresh event; the payload is ignored.
     */
    private static final void onRefreshRequested$lambda_0(ScoreMissionFragment fragment, Object it) {
        fragment.refreshList();
    }

    /**
     * Redraws every row without reloading data, in answer to the notify event.
     */
    private static final void notifyAdapterChanged$lambda_2(ScoreMissionFragment fragment, Object it) {
        fragment.getListAdapter().notifyDataSetChanged();
    }

    /**
     * The confirm button opens the bind-phone screen from the fragment's context.
     */
    private static final void showBindPhoneDialog$lambda_4(ScoreMissionFragment fragment, Object it) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
        App.Companion app = App.Companion;
        // the second argument of the negative button keeps its default
        ConfirmDialog.Builder dialogBuilder = ConfirmDialog.Builder.setNegativeButton$default(
                builder.setMessage(ResourceUtils.getString2(app,
                        R.string.dialog_sign_need_bind_phone_message)),
                ResourceUtils.getString2(app,
                        R.string.dialog_sign_need_bind_phone_btn_cancel), null,
                2, null)
                .setPositiveButton(ResourceUtils.getString2(app,
                        R.string.dialog_sign_need_bind_phone_btn_confirm), () -> {
                    AppIntents.startBindPhone(fragment.getContext());
                    return Unit.INSTANCE;
                });
        // The dialog is built first but shown only while the fragment has a context; otherwise the
        // event is dropped.
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }

        dialogBuilder.show(context);
    }

    /**
     * Shows the award on the hosting activity; a detached fragment shows nothing.
     */
    private static final void showSignAward$lambda_5(ScoreMissionFragment fragment, SignAwardResult signAward) {
        SignAwardDialog dialog = (new SignAwardDialog()).setSignAward(signAward);
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        dialog.show(activity);
    }

    /**
     * Forwards the float list along with the activity, the current visibility hint and the page
     * track.
     */
    private static final void showFloatWindow$lambda_7(ScoreMissionFragment fragment, List it) {
        ExchangeAdapter manager = fragment.floatWindowManager;
        if (null != manager) {
            manager.showFloat(fragment.getActivity(), fragment.getUserVisibleHint(), fragment.getPageTrack(), it);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The observers need viewModel and floatViewModel, which exist only after createViewModel
        // has run, so they are attached after super.onCreate; each is bound to this fragment's
        // lifecycle.
        super.onCreate(savedInstanceState);
        this.viewModel.getRefreshEvent().observe(this,
                it -> onRefreshRequested$lambda_0(this, it));
        this.viewModel.getNotifyEvent().observe(this,
                it -> notifyAdapterChanged$lambda_2(this, it));
        this.viewModel.getBindPhoneEvent().observe(this,
                it -> showBindPhoneDialog$lambda_4(this, it));
        this.viewModel.getSignAwardEvent().observe(this,
                signAward -> showSignAward$lambda_5(this, signAward));
        this.floatViewModel.getFloatData().observe(this,
                list -> showFloatWindow$lambda_7(this, list));
    }

    @Override
    public void onDestroy() {
        // The float manager is released against the activity before the base class tears down.
        ExchangeAdapter manager = this.floatWindowManager;
        if (null != manager) {
            manager.release(this.getActivity());
        }

        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped on the first start; after any stop, each return to the screen reloads the
        // missions, for example when coming back from the bind-phone screen.
        if (this.needRefresh) {
            this.viewModel.refresh();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        this.needRefresh = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setToolbarTitleRes(R.string.score_mission_page_name);
        this.setupToolbar();
        this.getRecyclerView().setBackgroundColor(ContextCompat.getColor(this.requireContext(),
                R.color.color_fff6ed));
        FragmentActivity activity = this.requireActivity();
        // Popup ads for the "mission" slot are requested on every view creation; tapping one
        // routes to its target with the page track extended by a fixed suffix.
        DialogHelper.showPopupAds(activity, null, new Function1<PopUp, Unit>() {
            @Override
            public Unit invoke(PopUp it) {
                ScoreMissionFragment fragment = ScoreMissionFragment.this;
                Context context = fragment.requireContext();
                RouteDispatcher.route(context, it.getType(), it.getLink(),
                        it.getTitle(), it.getExtra(), it.getLink(), it.getTitle(),
                        fragment.getPageTrack().append("-\u9875\u9762\u5f39\u7a97"));
                return Unit.INSTANCE;
            }
        }, "mission");
    }

    /**
     * Below the title: the float entry of the page's "mission" slot, which the float manager shows
     * once it arrives.
     */
    private void setupToolbar() {
        // The response comes back through the getFloatData observer registered in onCreate.
        this.floatViewModel.loadFloatByType(this.floatType);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ExchangeAdapter manager = this.floatWindowManager;
        if (null != manager) {
            // Visibility changes are forwarded with the float view model and type; before
            // createViewModel runs, the manager is null and the change is ignored.
            manager.onUserVisibleHintChanged(isVisibleToUser, this.floatViewModel, this.floatType);
        }

    }

}
