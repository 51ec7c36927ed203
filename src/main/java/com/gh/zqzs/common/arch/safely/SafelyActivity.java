/*
 * Sends fragment commits and back presses through a per-activity SafelyTransactionManager, which
 * runs them at once or queues them. The volatile active flag becomes false in onPause and true in
 * onCreate and onResumeFragments. isCommitAllowed combines that flag with the fragment manager's
 * saved-state flag, and the manager decides from its answer. onResumeFragments flushes the queue
 * and onDestroy drops whatever is left. getSupportFragmentManager returns a SafeFragmentManager
 * that is built lazily over the activity's own manager.
 */
package com.gh.zqzs.common.arch.safely;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import safecommit.SafeFragmentManager;
import safecommit.TransactionCommitter;

public abstract class SafelyActivity extends AppCompatActivity implements TransactionCommitter {

    private volatile boolean active;

    /**
     * Created on first use; each activity gets its own queue, because the factory builds a new
     * manager on every call.
     */
    private final Lazy transactionManager = LazyKt.lazy(SafelyActivityManagerFactory.INSTANCE);

    private final Lazy transactionHelper = LazyKt.lazy(new HelperFactory(this));

    // Gives the helper factory the activity's original fragment manager, bypassing the override below
    public static final FragmentManager getSuperSupportFragmentManager(SafelyActivity activity) {
        return activity.superGetSupportFragmentManager();
    }

    private final SafelyTransactionManager getTransactionManager() {
        return (SafelyTransactionManager) transactionManager.getValue();
    }

    private final SafeFragmentManager getTransactionHelper() {
        return (SafeFragmentManager) transactionHelper.getValue();
    }

    /**
     * Applies a default for force: when the lowest bit of mask is set, force becomes false, and a
     * non-null marker throws. For example, onBackPressed passes (false, 1, null), so
     * safeOnBackPressed(false) runs.
     */
    public static void safeOnBackPressedDefault(SafelyActivity activity, boolean force, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: safeOnBackPressed");
        }
        activity.safeOnBackPressed((mask & 1) != 0 ? false : force);
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getTransactionHelper();
    }

    @Override
    public boolean commit(FragmentTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        return getTransactionManager().commitOrQueue(this, transaction);
    }

    /**
     * Returns true while the activity is inactive (after onPause and before onResumeFragments) or
     * its fragment state is saved. SafelyTransactionManager queues on true and commits directly on
     * false.
     */
    @Override
    public boolean isCommitAllowed() {
        //noinspection SimplifiableIfStatement
        if (active) {
            return getTransactionHelper().isStateSaved();
        }
        return true;
    }

    @Override
    public boolean commitNow(FragmentTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        return getTransactionManager().commitNowOrQueue(this, transaction);
    }

    @Override
    public void onBackPressed() {
        safeOnBackPressedDefault(this, false, 1, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        active = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued actions that never ran are discarded together with the activity.
        getTransactionManager().clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are consumed without reaching super whenever isCommitAllowed returns true,
        // for example between onPause and onResumeFragments.
        if (isCommitAllowed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (isCommitAllowed()) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        active = false;
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Set before executePending so the flush sees the resumed state; otherwise isCommitAllowed
        // would return true and every queued action would take the state-loss branch.
        active = true;
        getTransactionManager().executePending(this);
    }

    public void safeOnBackPressed(boolean force) {
        getTransactionManager().finishOrQueue(this, force);
    }

    /**
     * Calls the framework's back handling directly; going through onBackPressed instead would send
     * the call back into safeOnBackPressed and the manager without end.
     */
    public final void finishBackPressed() {
        super.onBackPressed();
    }

    private FragmentManager superGetSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    private static final class HelperFactory extends Lambda<SafeFragmentManager> implements Function0<SafeFragmentManager> {

        final SafelyActivity activity;

        HelperFactory(SafelyActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final SafeFragmentManager invoke() {
            SafelyActivity owner = this.activity;
            // Calling the overridden getSupportFragmentManager here would ask this lazy value for
            // itself while it is still being built.
            FragmentManager supportFragmentManager = SafelyActivity.getSuperSupportFragmentManager(owner);
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "super.getSupportFragmentManager()");
            return new SafeFragmentManager(owner, supportFragmentManager);
        }
    }
}
