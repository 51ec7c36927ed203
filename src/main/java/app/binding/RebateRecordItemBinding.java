/*
 * Holds the views of one rebate record row: the root layout and two text views for money and time.
 * bind treats the root as the row layout and looks up the two texts by ID, throwing with the
 * resource name of the first one missing. inflate creates the row and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;

public final class RebateRecordItemBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; both are cast from the view passed to bind.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvTime;

    private RebateRecordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvMoney, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateRecordItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The row layout is the root itself, so it can never be reported missing; a root that
            // is not a LinearLayout throws ClassCastException here.
            LinearLayout rootLayout = (LinearLayout) rootView;
            id = R.id.tv_money;
            TextView tvMoney = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new RebateRecordItemBinding((LinearLayout) rootView, rootLayout, tvMoney, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RebateRecordItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_rebate_recharge_record_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
