/*
 * Shows a list of rebate activity entries for the signed-in user, built on BaseListFragment, which
 * gets its view model from this fragment's ViewModelProvider and its rows from a RebateAdapter.
 * Login state is checked at several points: when it is missing, creation shows a toast and opens
 * the login screen, pull-to-refresh is turned off on each resume, and the empty state offers a
 * login button.
 */
package com.gh.zqzs.view.rebate;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.view.game.rebate.RebateApplyHistory;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;

import app.base.SpacingItemDecoration;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import app.rebate2.RebateActivitesViewModel;
import app.rebate2.RebateAdapter;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

@Route(path = "intent_rebate_list", container = "toolbar_container", needLogin = true)
public final class RebateListFragment extends BaseListFragment<RebateApplyHistory, RebateActiviteInfo> {
    /**
     * Click target for the empty-state login button set in showNoContentState; the clicked view is
     * ignored.
     */
    private void onLoginClick(View view){
        AppIntents.toLogin(getActivity());
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        return inflateLayout(R.layout.fragment_rebate_list);
    }

    @Override
    public BaseListViewModel<RebateApplyHistory,RebateActiviteInfo> createViewModel() {
        // Scoped to this fragment, so the same RebateActivitesViewModel is returned for as long as
        // the fragment's ViewModelStore lives.
        return new ViewModelProvider(this).get(RebateActivitesViewModel.class);
    }

    @Override
    public FooterAdapter<RebateActiviteInfo> createListAdapter() {
        return new RebateAdapter(this);
    }

    @Override
    public void showNoContentState() {
        super.showNoContentState();
        // Only signed-out users get the login button; signed-in users see the base empty state
        // unchanged.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            String loginText = getString(R.string.fragment_rebate_list_btn_login);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(loginText, "getString(R.string.fragment_rebate_list_btn_login)");
            RebateListFragment fragment = this;
            setErrorButton(loginText, view -> fragment.onLoginClick(view));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is not finished here; it stays behind the login screen, and onResume checks
        // the login state again afterwards.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            ToastUtils.show(getString(R.string.need_login));
            AppIntents.toLogin(getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on every resume, so refresh becomes available once the user comes back
        // signed in.
        getSwipeRefreshLayout().setEnabled(UserManager.INSTANCE.isLoggedIn());
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.fragment_rebate_list_title));
        getRecyclerView().setBackgroundResource(R.color.color_f8f9fa);
        // The only nonzero spacing value is 12dp converted to pixels for this context; the
        // remaining arguments are passed as given.
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(false, false, false, 0,
                DensityUtils.dp2px(getContext(), 12f), 0, 0, 111, null));
    }
}
