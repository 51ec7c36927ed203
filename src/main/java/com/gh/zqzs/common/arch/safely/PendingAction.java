/*
 * Holds the kinds of deferred work that SafelyTransactionManager queues while commits must wait: a
 * transaction to commit, a transaction to commit now, a dialog to dismiss, or a back press to
 * finish. Each subclass only carries the object that executePending later acts on.
 */
package com.gh.zqzs.common.arch.safely;

import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

abstract class PendingAction {

    private PendingAction() {

    }

    /**
     * The only reachable constructor; it ignores the marker argument, which only keeps this
     * signature apart from the private one.
     */
    public PendingAction(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PendingTransactionCommit extends PendingAction {

        private final FragmentTransaction transaction;

        public PendingTransactionCommit(FragmentTransaction transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            this.transaction = transaction;
        }

        public final FragmentTransaction getTransaction() {
            return transaction;
        }
    }


    public static final class PendingTransactionCommitNow extends PendingAction {

        private final FragmentTransaction transaction;

        public PendingTransactionCommitNow(FragmentTransaction transaction) {
            Intrinsics.checkNotNullParameter(transaction, "transaction");
            this.transaction = transaction;
        }

        public final FragmentTransaction getTransaction() {
            return transaction;
        }
    }


    public static final class PendingDialogAction extends PendingAction {

        private androidx.fragment.app.DialogFragment dialogFragment;

        /**
         * Read by executePending, which dismisses this dialog, allowing state loss when the
         * committer's isCommitAllowed returns true.
         */
        public final androidx.fragment.app.DialogFragment getDialogFragment() {
            return this.dialogFragment;
        }

        protected PendingDialogAction() {
        }
    }

    public static final class PendingBackPress extends PendingAction {

        /**
         * Held weakly so a queued back press does not keep the activity in memory; executePending
         * skips the entry once the reference is cleared.
         */
        private final WeakReference<SafelyActivity> activityRef;

        public PendingBackPress(WeakReference<SafelyActivity> activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            this.activityRef = activity;
        }

        public final WeakReference<SafelyActivity> getActivityRef() {
            return activityRef;
        }
    }

}
