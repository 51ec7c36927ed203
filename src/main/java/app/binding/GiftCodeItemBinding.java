/*
 * Holds the views of one gift-code row: a game icon, the game name with its version suffix, the
 * dorsania code and its label, a copy control, and the reward with its label, grouped in an inner
 * info container. Instances come only from bind, which takes a row view the caller has already
 * inflated. bind looks up all nine required children by ID in a fixed order and throws
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class GiftCodeItemBinding {

    /**
     * Root of the row, cast from the view passed to bind, so that view must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An inner container distinct from the root; it is found by ID rather than taken from the
     * root.
     */
    @NonNull
    public final ConstraintLayout clDorsaniaInfo;

    @NonNull
    public final GameIconView gameIconContainer;

    @NonNull
    public final TextView tvCopyDorsaniaCode;

    @NonNull
    public final CustomPainSizeTextView tvGameName;

    @NonNull
    public final SuperTextView tvGameNameVersionSuffix;

    @NonNull
    public final TextView tvDorsaniaCode;

    @NonNull
    public final TextView tvDorsaniaCodeLabel;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvRewardLabel;

    /**
     * Stores each view once; no field here is a second name for another.
     */
    private GiftCodeItemBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout clDorsaniaInfo,
                                @NonNull GameIconView gameIconContainer,
                                @NonNull TextView tvCopyDorsaniaCode,
                                @NonNull CustomPainSizeTextView tvGameName,
                                @NonNull SuperTextView tvGameNameVersionSuffix,
                                @NonNull TextView tvDorsaniaCode,
                                @NonNull TextView tvDorsaniaCodeLabel,
                                @NonNull TextView tvReward,
                                @NonNull TextView tvRewardLabel) {
        this.rootView = rootView;
        this.clDorsaniaInfo = clDorsaniaInfo;
        this.gameIconContainer = gameIconContainer;
        this.tvCopyDorsaniaCode = tvCopyDorsaniaCode;
        this.tvGameName = tvGameName;
        this.tvGameNameVersionSuffix = tvGameNameVersionSuffix;
        this.tvDorsaniaCode = tvDorsaniaCode;
        this.tvDorsaniaCodeLabel = tvDorsaniaCodeLabel;
        this.tvReward = tvReward;
        this.tvRewardLabel = tvRewardLabel;
    }

    @NonNull
    public static GiftCodeItemBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the error path reports exactly the view that
        // failed.
        int id;
        missingId: {
            // Lookups run in field order, and only the first missing view is reported, even when
            // later ones are missing too.
            id = R.id.cl_dorsania_info;
            ConstraintLayout clDorsaniaInfo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clDorsaniaInfo == null) {
                break missingId;
            }

            id = R.id.game_icon_container;
            GameIconView gameIconContainer = (GameIconView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gameIconContainer == null) {
                break missingId;
            }

            id = R.id.tv_copy_dorsania_code;
            TextView tvCopyDorsaniaCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvCopyDorsaniaCode == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            // A view found under this ID but of another type fails at the cast with
            // ClassCastException, not with the missing-view message.
            CustomPainSizeTextView tvGameName = (CustomPainSizeTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_name_version_suffix;
            SuperTextView tvGameNameVersionSuffix = (SuperTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvGameNameVersionSuffix == null) {
                break missingId;
            }

            id = R.id.tv_dorsania_code;
            TextView tvDorsaniaCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDorsaniaCode == null) {
                break missingId;
            }

            id = R.id.tv_dorsania_code_label;
            TextView tvDorsaniaCodeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDorsaniaCodeLabel == null) {
                break missingId;
            }

            id = R.id.tv_reward;
            TextView tvReward = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvReward == null) {
                break missingId;
            }

            id = R.id.tv_reward_label;
            TextView tvRewardLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvRewardLabel == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed.
            return new GiftCodeItemBinding((ConstraintLayout) rootView, clDorsaniaInfo, gameIconContainer,
                    tvCopyDorsaniaCode, tvGameName, tvGameNameVersionSuffix, tvDorsaniaCode, tvDorsaniaCodeLabel,
                    tvReward, tvRewardLabel);
        }
        // Example: with tv_reward absent, the first seven lookups pass, id is R.id.tv_reward, and
        // its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
