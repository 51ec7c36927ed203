/*
 * Gives subclasses one call to close the dialog. Because it uses dismissAllowingStateLoss, the
 * dismissal can be lost if the state is later restored.
 */
package app.base;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * Dismisses even after the state was saved; does nothing while not added to a fragment
     * manager.
     */
    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
