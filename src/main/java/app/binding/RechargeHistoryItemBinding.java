/*
 * View lookup for a recharge history row without data binding. bind treats the given root as the
 * row's LinearLayout and finds the money and time text views by id. It throws a
 * NullPointerException naming the first id it could not resolve. inflate creates the row from
 * item_recharge_history, optionally adds it to the parent, and then binds it. llRoot and the
 * private rootLayout hold the same view, which getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class RechargeHistoryItemBinding {
    private final LinearLayout rootLayout;

    public final LinearLayout llRoot;

    public final TextView tvMoney;

    public final TextView tvTime;

    private RechargeHistoryItemBinding(LinearLayout rootLayout, LinearLayout llRoot, TextView tvMoney, TextView tvTime) {
        this.rootLayout = rootLayout;
        this.llRoot = llRoot;
        this.tvMoney = tvMoney;
        this.tvTime = tvTime;
    }

    /**
     * The root is cast to LinearLayout without a check, so a root of another type fails with
     * ClassCastException before any lookup.
     */
    public static RechargeHistoryItemBinding bind(View root) {
        LinearLayout rootLayout = (LinearLayout) root;
        // id tracks the lookup in progress, so if tv_time comes back null the error names tv_time
        // rather than tv_money.
        int id = R.id.tv_money;
        TextView tvMoney = (TextView) ViewFinder.findRequiredView(root, R.id.tv_money);
        // A null result from ViewFinder.findRequiredView is treated as a missing view.
        if (tvMoney != null) {
            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewFinder.findRequiredView(root, R.id.tv_time);
            if (tvTime != null) {
                return new RechargeHistoryItemBinding(rootLayout, rootLayout, tvMoney, tvTime);
            }
        }
        // getResourceName returns the full package:type/name form, which is appended to the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RechargeHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean location) {
        // Inflating with attachToRoot false still uses parent for the layout params, and
        // attachment is then left to the location flag.
        View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
        // When location is true the parent must be non-null, since addView is called on it
        // directly.
        if (location) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

}
