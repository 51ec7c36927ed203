/*
 * Binds a user score layout by view id: bind looks up six required child views under a
 * ConstraintLayout root and returns a holder of direct references to them. If a view is not found,
 * it throws an exception naming the first missing id. Callers reach the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class UserScoreBinding {
    /**
     * Private and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvScoreAmount;

    @NonNull
    public final TextView tvScoreAmountName;

    @NonNull
    public final TextView tvScoreDetailBtn;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivZhiyueLevel;

    private UserScoreBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TextView tvNickName, @NonNull final TextView tvScoreAmount,
            @NonNull final TextView tvScoreAmountName, @NonNull final TextView tvScoreDetailBtn,
            @NonNull final ImageView ivUserIcon, @NonNull final ImageView ivZhiyueLevel) {
        this.rootView = rootView;
        this.tvNickName = tvNickName;
        this.tvScoreAmount = tvScoreAmount;
        this.tvScoreAmountName = tvScoreAmountName;
        this.tvScoreDetailBtn = tvScoreDetailBtn;
        this.ivUserIcon = ivUserIcon;
        this.ivZhiyueLevel = ivZhiyueLevel;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Before each lookup the id is stored in id, so on failure id holds the first missing view and
     * later lookups are skipped.
     */
    @NonNull
    public static UserScoreBinding bind(@NonNull final View rootView) {
        int id;
        // Each break leaves the labeled block for the error path below. Only the innermost success
        // case returns.
        missingId: {
            id = R.id.nick_name;
            final TextView tvNickName = ViewBindings.findChildViewById(rootView, R.id.nick_name);
            if (tvNickName != null) {
                id = R.id.score_amount;
                final TextView tvScoreAmount = ViewBindings.findChildViewById(rootView, R.id.score_amount);
                if (tvScoreAmount != null) {
                    id = R.id.score_amount_name;
                    final TextView tvScoreAmountName = ViewBindings.findChildViewById(rootView, R.id.score_amount_name);
                    if (tvScoreAmountName != null) {
                        id = R.id.score_detail_btn;
                        final TextView tvScoreDetailBtn = ViewBindings.findChildViewById(rootView, R.id.score_detail_btn);
                        if (tvScoreDetailBtn != null) {
                            id = R.id.user_icon;
                            final ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, R.id.user_icon);
                            if (ivUserIcon != null) {
                                id = R.id.zhiyue_level;
                                final ImageView ivZhiyueLevel = ViewBindings.findChildViewById(rootView, R.id.zhiyue_level);
                                if (ivZhiyueLevel != null) {
                                    // The cast requires the root view to be a ConstraintLayout;
                                    // any other root type throws ClassCastException here.
                                    return new UserScoreBinding((ConstraintLayout) rootView, tvNickName, tvScoreAmount, tvScoreAmountName, tvScoreDetailBtn, ivUserIcon, ivZhiyueLevel);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Turns the numeric id into its resource name, so the message names the missing view
        // instead of a raw number.
        final String missingId2 = rootView.getResources().getResourceName((int) id);
        // Reports a required view missing from the given root as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
