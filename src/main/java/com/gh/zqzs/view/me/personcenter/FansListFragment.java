/*
 * Lists either a user's fans or the users they follow, chosen by the key_switch argument, for the
 * user whose id is in key_id. createViewModel must run before createListAdapter, since the adapter
 * is built from the stored view model and getViewModel throws until it is set. createViewModel
 * also records the mode and id that showNoContentState and onViewCreated read later. The view
 * model receives the user id and whether to load following only, and the base list fragment drives
 * loading through it.
 */
package com.gh.zqzs.view.me.personcenter;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.SpacingItemDecoration;
import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.community.FansAdapter;
import app.community.FansViewModel;
import app.model.Fans;
import app.util2.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import user.UserManager;

@Route(path = "intent_fans", container = "toolbar_container")
public final class FansListFragment extends BaseListFragment<Fans, Fans> {
    public FansAdapter adapter;
    /**
     * False until createViewModel reads key_switch; true means the fans list is shown.
     */
    private boolean isFansList;
    /**
     * Stays empty if key_id is missing; compared with the signed-in user's id to pick the
     * empty-state text.
     */
    private String userId = "";
    public FansViewModel viewModel;

    public final FansAdapter getAdapter() {
        FansAdapter fansAdapter = this.adapter;
        if (fansAdapter != null) {
            return fansAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        return null;
    }

    public final void setAdapter(FansAdapter fansAdapter) {
        Intrinsics.checkNotNullParameter(fansAdapter, "<set-?>");
        this.adapter = fansAdapter;
    }

    public final FansViewModel getViewModel() {
        FansViewModel fansViewModel = this.viewModel;
        if (fansViewModel != null) {
            return fansViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        return null;
    }

    public final void setViewModel(FansViewModel fansViewModel) {
        Intrinsics.checkNotNullParameter(fansViewModel, "<set-?>");
        this.viewModel = fansViewModel;
    }

    @Override
    public FooterAdapter<Fans> createListAdapter() {
        setAdapter(new FansAdapter(this, getViewModel(), getPageTrack()));
        return getAdapter();
    }

    @Override
    public BaseListViewModel<Fans, Fans> createViewModel() {
        boolean showsFans;
        boolean fansSwitch;
        // A missing key_switch reads as false, so the default mode is the following list.
        if (requireArguments().getBoolean("key_switch")) {
            fansSwitch = true;
        } else {
            fansSwitch = false;
        }
        this.isFansList = fansSwitch;
        // Scoped to this fragment, so the same FansViewModel instance is returned after a
        // configuration change instead of a new one.
        ViewModel viewModel2 = new ViewModelProvider(this).get(FansViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel2, "ViewModelProvider(this)[…istViewModel::class.java]");
        setViewModel((FansViewModel) viewModel2);
        String string = requireArguments().getString("key_id");
        if (string == null) {
            string = "";
        }
        this.userId = string;
        getViewModel().setUserId(this.userId);
        FansViewModel fansViewModel = getViewModel();
        if (this.isFansList) {
            showsFans = true;
        } else {
            showsFans = false;
        }
        // The fans list is not the following list.
        fansViewModel.setFollowingOnly(!showsFans);
        return getViewModel();
    }

    @Override
    public void showNoContentState() {
        if (this.isFansList) {
            // Example: an empty fans list for your own id shows no_fans, while for another user's
            // id it shows no_fans_he; the following list below works the same way with no_follow
            // and no_follow_he.
            if (Intrinsics.areEqual(this.userId, UserManager.INSTANCE.getUserInfo().getUserId())) {
                getErrorTv().setText(getText(R.string.no_fans));
                return;
            } else {
                getErrorTv().setText(getText(R.string.no_fans_he));
                return;
            }
        }
        if (Intrinsics.areEqual(this.userId, UserManager.INSTANCE.getUserInfo().getUserId())) {
            getErrorTv().setText(getText(R.string.no_follow));
        } else {
            getErrorTv().setText(getText(R.string.no_follow_he));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // 110 is the mask of arguments left at their defaults
        getRecyclerView().addItemDecoration(new SpacingItemDecoration(true, false, false, 0, DensityUtils.dpToPx(10.0f), 0, 0, 110, null));
        // The key_data text is put in front of the title suffix; when it is missing the title is
        // only the suffix, such as 的粉丝 for the fans list.
        String it = requireArguments().getString("key_data");
        if (it == null) {
            it = "";
        }
        if (this.isFansList) {
            setTitle(Intrinsics.stringPlus(it, "的粉丝"));
        } else {
            setTitle(Intrinsics.stringPlus(it, "的关注"));
        }
    }
}
