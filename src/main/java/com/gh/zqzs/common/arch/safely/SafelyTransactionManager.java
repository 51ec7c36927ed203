/*
 * Keeps one list of deferred fragment actions for its owner and decides from the committer's
 * isCommitAllowed whether to act now or queue: false means act immediately, and true means append
 * a PendingAction. executePending replays the list in insertion order and then empties it; clear
 * drops it without running anything. Every public method synchronizes on the manager, so queueing
 * and flushing never run at the same time.
 */
package com.gh.zqzs.common.arch.safely;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.arch.safely.PendingAction.PendingBackPress;
import com.gh.zqzs.common.arch.safely.PendingAction.PendingDialogAction;
import com.gh.zqzs.common.arch.safely.PendingAction.PendingTransactionCommit;
import com.gh.zqzs.common.arch.safely.PendingAction.PendingTransactionCommitNow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import safecommit.TransactionCommitter;

import app.util2.LogUtils;

final class SafelyTransactionManager {

    private final ArrayList<PendingAction> pendingActions = new ArrayList<>();

    public SafelyTransactionManager() {
    }

    public final synchronized void clear() {
        pendingActions.clear();
    }

    public final synchronized boolean executePending(TransactionCommitter committer) {
        Intrinsics.checkNotNullParameter(committer, "committer");
        // Returns false only when nothing was queued; true means the list was replayed and
        // cleared.
        if (pendingActions.isEmpty()) {
            return false;
        }
        for (PendingAction action : pendingActions) {
            // Asked again for each action, so a state change partway through the flush is picked
            // up. True selects the state-loss variant of commit, commitNow or dismiss.
            boolean isCommitAllowed = committer.isCommitAllowed();
            try {
                if (action instanceof PendingTransactionCommit) {
                    if (!isCommitAllowed) {
                        ((PendingTransactionCommit) action).getTransaction().commit();
                    } else {
                        ((PendingTransactionCommit) action).getTransaction().commitAllowingStateLoss();
                    }
                } else if (action instanceof PendingTransactionCommitNow) {
                    if (!isCommitAllowed) {
                        ((PendingTransactionCommitNow) action).getTransaction().commitNow();
                    } else {
                        ((PendingTransactionCommitNow) action).getTransaction().commitNowAllowingStateLoss();
                    }
                } else if (action instanceof PendingDialogAction) {
                    if (!isCommitAllowed) {
                        ((PendingDialogAction) action).getDialogFragment().dismiss();
                    } else {
                        ((PendingDialogAction) action).getDialogFragment().dismissAllowingStateLoss();
                    }
                } else if (action instanceof PendingBackPress) {
                    SafelyActivity activity = ((PendingBackPress) action).getActivityRef().get();
                    if (activity != null) {
                        activity.finishBackPressed();
                    }
                }
            } catch (Throwable th) {
                // Failures are logged for each action and the loop moves on, so one failing
                // transaction does not stop the rest from running.
                LogUtils.logError(th);
            }
        }
        pendingActions.clear();
        return true;
    }

    public final synchronized boolean commitOrQueue(TransactionCommitter committer, FragmentTransaction transaction) {
        boolean z2;
        Intrinsics.checkNotNullParameter(committer, "committer");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        // Example: after onPause an activity reports true, so the transaction is queued and false
        // is returned. After onResumeFragments it reports false, and executePending commits the
        // transaction normally.
        if (!committer.isCommitAllowed()) {
            // Exceptions from an immediate commit are not caught here and reach the caller.
            transaction.commit();
            z2 = true;
        } else {
            pendingActions.add(new PendingTransactionCommit(transaction));
            z2 = false;
        }
        return z2;
    }

    public final synchronized boolean commitNowOrQueue(TransactionCommitter committer, FragmentTransaction transaction) {
        boolean z2;
        Intrinsics.checkNotNullParameter(committer, "committer");
        Intrinsics.checkNotNullParameter(transaction, "transaction");
        if (!committer.isCommitAllowed()) {
            transaction.commitNow();
            z2 = true;
        } else {
            pendingActions.add(new PendingTransactionCommitNow(transaction));
            z2 = false;
        }
        return z2;
    }

    public final synchronized boolean finishOrQueue(SafelyActivity activity, boolean force) {
        boolean z2;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // force skips the check and finishes at once. A failing finish is logged rather than
        // thrown, and true is returned either way.
        if (force || !activity.isCommitAllowed()) {
            try {
                activity.finishBackPressed();
            } catch (Throwable th) {
                LogUtils.logError(th);
            }
            z2 = true;
        } else {
            pendingActions.add(new PendingBackPress(new WeakReference<>(activity)));
            z2 = false;
        }
        return z2;
    }
}
