/*
 * bind looks up the dialog's eight required children by id into an array and hands it to the
 * constructor, which casts each slot to its field's type. There is no inflate, so the caller
 * passes an already-inflated root, which must be a LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

/**
 * View binding for the recycle confirm dialog's content (dialog_recover_sub_user): the chosen
 * sub-account with what it paid and the points it costs, and the SMS code input.
 */
public final class DialogRecoverSubUserBinding {
    private final LinearLayout rootView;
    public final LinearLayout llContainer;
    public final ImageView ivIcon;
    public final TextView tvShowName;
    public final TextView tvGameVersionSuffix;
    public final TextView tvName;
    public final TextView tvTotalMoney;
    public final TextView tvCostScore;
    public final VerifyLayout verifyLayout;

    /**
     * Slot 0 is the root, and slots 1 to 8 follow the order of the ids array in bind. Reordering
     * one side without the other puts views into fields of the wrong type and throws
     * ClassCastException.
     */
    private DialogRecoverSubUserBinding(View[] views) {
        this.rootView = (LinearLayout) views[0];
        this.llContainer = (LinearLayout) views[1];
        this.ivIcon = (ImageView) views[2];
        this.tvShowName = (TextView) views[3];
        this.tvGameVersionSuffix = (TextView) views[4];
        this.tvName = (TextView) views[5];
        this.tvTotalMoney = (TextView) views[6];
        this.tvCostScore = (TextView) views[7];
        this.verifyLayout = (VerifyLayout) views[8];
    }

    public static DialogRecoverSubUserBinding bind(View view) {
        int[] ids = {R.id.ll_container, R.id.iv_icon, R.id.tv_show_name, R.id.tv_game_version_suffix, R.id.tv_name,
                R.id.tv_total_money, R.id.tv_cost_score, R.id.verify_layout};
        // One extra slot at index 0 holds the root, so ids[i] lands in views[i + 1]. The loop
        // stops with a NullPointerException at the first id that has no view.
        View[] views = new View[ids.length + 1];
        views[0] = view;
        for (int i = 0; i < ids.length; i++) {
            views[i + 1] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i + 1] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogRecoverSubUserBinding(views);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
