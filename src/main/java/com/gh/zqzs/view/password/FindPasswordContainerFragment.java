package com.gh.zqzs.view.password;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import java.util.List;

import app.account.password.FindPasswordFragment;
import app.base.BackPressHandler;
import app.base.HostFragment;
import app.base.LoadingFragment;
import kotlin.collections.CollectionsKt;

/**
 * Hosts the forgotten-password steps: FindPasswordFragment is the base page, and each later step
 * is stacked on top with showFragment.
 */
@Route(path = "intent_find_password", container = "toolbar_container")
public final class FindPasswordContainerFragment extends HostFragment implements BackPressHandler {
    @Override
    protected View createLayoutView(ViewGroup container) {
        return inflateLayout(R.layout.fragment_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("找回密码");
        refreshHost();
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.content_container, new FindPasswordFragment()).commit();
        }
    }

    public final void showFragment(LoadingFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /** Takes a step off without going back to it later. */
    public final void removeFragment(Fragment fragment) {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public boolean onBackPressed() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Fragment last = CollectionsKt.lastOrNull(fragments);
        return last instanceof BackPressHandler && ((BackPressHandler) last).onBackPressed();
    }
}
