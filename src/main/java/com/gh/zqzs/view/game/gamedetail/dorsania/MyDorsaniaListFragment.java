/*
 * Shows the signed-in user's Dorsania items as a paged list, with the title "My gift packs". The
 * base list fragment is given a DorsaniaAdapter2, built with the page track, and a
 * DorsaniaListViewModel to drive the list.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.Dorsania;

import app.dorsania.DorsaniaAdapter2;
import app.dorsania.DorsaniaListViewModel;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.ToastUtils;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;

@Route(container = "toolbar_container", path = "intent_my_dorsania")
public final class MyDorsaniaListFragment extends BaseListFragment<Dorsania, Dorsania> {

    @Override
    public FooterAdapter<Dorsania> createListAdapter() {
        return new DorsaniaAdapter2(getPageTrack());
    }

    @Override
    public BaseListViewModel<Dorsania, Dorsania> createViewModel() {
        // Scoped to this fragment, so the list state is not shared with other screens.
        ViewModel viewModel = new ViewModelProvider(this).get(DorsaniaListViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…istViewModel::class.java)");
        // The cast relies on DorsaniaListViewModel being a BaseListViewModel<Dorsania, Dorsania>.
        return (BaseListViewModel) viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-out user gets a toast and the login screen, but this fragment still finishes
        // its own creation.
        if (!UserManager.INSTANCE.isLoggedIn()) {
            ToastUtils.show(this.getString(R.string.need_login));
            AppIntents.toLogin(this.getContext());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated, once the base fragment has set up its view.
        setToolbarTitle("我的礼包");
    }
}
