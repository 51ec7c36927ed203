package safecommit;

import androidx.fragment.app.FragmentTransaction;

/**
 * An owner of fragment transactions that commits them at once, or queues them while its state is
 * saved and commits them when it resumes.
 */
public interface TransactionCommitter {
    boolean commit(FragmentTransaction transaction);

    boolean commitNow(FragmentTransaction transaction);

    /** True while commits must wait for the queue. */
    boolean isCommitAllowed();
}
