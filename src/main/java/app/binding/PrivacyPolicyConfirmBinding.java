/*
 * Holds the agree and disagree buttons and the message text of the dialog_privacy_policy_confirm
 * layout, looked up by ID in bind, which inflate also uses. bind checks the three IDs in order and
 * throws a NullPointerException naming the first missing one. Otherwise it returns a holder whose
 * root is the FrameLayout passed in. tvMessage is a second name for messageText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class PrivacyPolicyConfirmBinding {

    public final TextView agreeButton;

    public final TextView disagreeButton;

    private final FrameLayout rootView;

    public final TextView messageText;

    public final TextView tvMessage;

    private PrivacyPolicyConfirmBinding(
            FrameLayout rootView,
            TextView agreeButton,
            TextView disagreeButton,
            TextView messageText) {
        this.rootView = rootView;
        this.agreeButton = agreeButton;
        this.disagreeButton = disagreeButton;
        this.messageText = messageText;
        this.tvMessage = messageText;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static PrivacyPolicyConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added only when attachToParent is true, so parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.dialog_privacy_policy_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyPolicyConfirmBinding bind(View rootView) {

        int id;
        // For example, if btn_disagree is missing, the break leaves id at R.id.btn_disagree,
        // tv_message is never looked up, and the message names btn_disagree.
        missingId: {
            id = R.id.btn_agree;
            TextView agreeButton = ViewFinder.find(rootView, id);
            if (agreeButton == null) {
                break missingId;
            }
            id = R.id.btn_disagree;
            TextView disagreeButton = ViewFinder.find(rootView, id);
            if (disagreeButton == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView messageText = ViewFinder.find(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws.
            return new PrivacyPolicyConfirmBinding((FrameLayout) rootView, agreeButton,
                    disagreeButton, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
