/*
 * Wraps the inflated rebate recharge history layout and holds its two column-title text views,
 * looked up once when the binding is built so callers read them as fields instead of searching the
 * view tree each time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

/**
 * View binding of fragment_rebate_recharge_history: the column titles (time, money) over the
 * list (piece_list).
 */
public final class RebateRechargeHistoryBinding {
  private final LinearLayout rootView;

  public final TextView tvTime;

  public final TextView tvMoney;

  private RebateRechargeHistoryBinding(LinearLayout rootView) {
    this.rootView = rootView;
    // The casts assume the views under these ids are TextViews; any other widget type fails here
    // with a ClassCastException.
    this.tvTime = (TextView) ViewFinder.findChildView(rootView, R.id.tv_time);
    this.tvMoney = (TextView) ViewFinder.findChildView(rootView, R.id.tv_money);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RebateRechargeHistoryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until whoever
    // adds it supplies them.
    return new RebateRechargeHistoryBinding(
        (LinearLayout) inflater.inflate(R.layout.fragment_rebate_recharge_history, null, false));
  }
}
