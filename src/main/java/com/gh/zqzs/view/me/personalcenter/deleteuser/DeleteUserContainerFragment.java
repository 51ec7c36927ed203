/*
 * Hosts the login-required account-deletion flow as a stack of child fragments in one container.
 * On a fresh start onCreate puts the first step, DeleteUserFragment, into the container; later
 * steps call showFragment, which adds each on top and records it on the back stack so Back removes
 * them in turn. onBackPressed hands the key to the topmost child when it implements
 * BackPressHandler.
 */
package com.gh.zqzs.view.me.personalcenter.deleteuser;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import account.security.DeleteUserFragment;
import app.base.HostFragment;
import app.base.LoadingFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;

import java.util.List;

import app.base.BackPressHandler;

@Route(path = "intent_delete_user", container = "toolbar_container", needLogin = true)
public final class DeleteUserContainerFragment extends HostFragment implements BackPressHandler {
    @Override
    protected View createLayoutView(ViewGroup container) {
        return inflateLayout(R.layout.fragment_container);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("申请注销星游账号");
        refreshHost();
        // Runs only on a fresh start; after a restore the child fragment manager brings back the
        // base fragment and any later steps.
        if (savedInstanceState == null) {
            // replace keeps only this base step in the container, and it is not put on the back
            // stack, so popping can never remove it.
            getChildFragmentManager().beginTransaction().replace(R.id.content_container, new DeleteUserFragment()).commit();
        }
    }

    /**
     * add leaves the earlier step underneath instead of replacing it, so popping this entry
     * returns to that step still in place.
     */
    public final void showFragment(LoadingFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "childFragmentManager.beginTransaction()");
        transaction.add(R.id.content_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /** The same, for the steps that callers hold as plain fragments. */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.content_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The last entry of getFragments is taken as the step on top, which holds while steps are only
     * added. Returning false lets the host handle Back when there are no children or the top one
     * is not a BackPressHandler; otherwise the child's answer is returned.
     */
    @Override
    public boolean onBackPressed() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
        Fragment it = (Fragment) CollectionsKt.lastOrNull(fragments);
        if (it == null || !(it instanceof BackPressHandler)) {
            return false;
        }
        return ((BackPressHandler) it).onBackPressed();
    }
}
