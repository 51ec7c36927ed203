/*
 * Wraps the switch account dialog's root together with the nested binding of the stored account
 * block inside it. bind resolves that block by id before building this object, and inflate only
 * inflates the layout and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of switch_account_dialog: the stored account (piece_login_history_account_content)
 * with close, cancel and confirm buttons, which the dialog finds by id.
 */
public final class SwitchAccountDialogBinding {

    public final PieceLoginHistoryAccountContentBinding pieceLoginHistoryAccountContent;

    private final LinearLayout rootView;

    private SwitchAccountDialogBinding(LinearLayout rootView, PieceLoginHistoryAccountContentBinding content) {
        this.rootView = rootView;
        this.pieceLoginHistoryAccountContent = content;
    }

    public static SwitchAccountDialogBinding bind(View view) {
        // The included block is found by its id and wrapped in its own binding, so its views are
        // reached through pieceLoginHistoryAccountContent.
        View content = view.findViewById(R.id.piece_login_history_account_content);
        return new SwitchAccountDialogBinding((LinearLayout) view, PieceLoginHistoryAccountContentBinding.bind(content));
    }

    public static SwitchAccountDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no layout params from a parent.
        return bind(inflater.inflate(R.layout.switch_account_dialog, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
