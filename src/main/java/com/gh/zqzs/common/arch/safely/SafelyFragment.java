/*
 * Gives a fragment the same commit-or-queue behaviour as SafelyActivity, backed by its own
 * SafelyTransactionManager. isCommitAllowed returns true while the fragment is not resumed or its
 * state is saved, and the manager queues whenever it gets that answer. onResume flushes the queue
 * and onDestroy discards it. The lazy helper wraps the child fragment manager, not the activity's.
 */
package com.gh.zqzs.common.arch.safely;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import safecommit.SafeFragmentManager;
import safecommit.TransactionCommitter;

public class SafelyFragment extends Fragment implements TransactionCommitter {

    private final Lazy transactionManager = LazyKt.lazy(SafelyFragmentManagerFactory.INSTANCE);

    private final Lazy transactionHelper = LazyKt.lazy(new HelperFactory(this));

    private final SafelyTransactionManager getTransactionManager() {
        return (SafelyTransactionManager) transactionManager.getValue();
    }

    /**
     * Returns true when the transaction is committed at once and false when it is queued until the
     * next onResume.
     */
    @Override
    public boolean commit(FragmentTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        return getTransactionManager().commitOrQueue(this, transaction);
    }

    @Override
    public boolean isCommitAllowed() {
        //noinspection SimplifiableIfStatement
        if (isResumed()) {
            // Reached only while the fragment is resumed; the manager commits directly when this
            // returns false.
            return super.isStateSaved();
        }
        return true;
    }

    @Override
    public boolean commitNow(FragmentTransaction transaction) {
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        return getTransactionManager().commitNowOrQueue(this, transaction);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getTransactionManager().clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, when isResumed is true, so queued commits take the plain
        // commit branch unless state was saved.
        getTransactionManager().executePending(this);
    }

    private static final class HelperFactory extends Lambda<SafeFragmentManager> implements Function0<SafeFragmentManager> {

        final SafelyFragment fragment;

        HelperFactory(SafelyFragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final SafeFragmentManager invoke() {
            SafelyFragment owner = this.fragment;
            FragmentManager childFragmentManager = owner.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            return new SafeFragmentManager(owner, childFragmentManager);
        }
    }
}
