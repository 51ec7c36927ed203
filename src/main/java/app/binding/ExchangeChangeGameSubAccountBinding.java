/*
 * Inflates one sub-account row and keeps its four text views, so a list adapter can fill in the
 * nickname, created-day, pay-amount and point texts. All lookups happen once, at inflate time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

/**
 * View binding of item_exchange_change_game_sub_account, a sub-account that may be exchanged for
 * change-game points: nickname, age, paid amount and the points it is worth.
 */
public final class ExchangeChangeGameSubAccountBinding {
  private final LinearLayout rootView;

  public final TextView tvNickname;

  public final TextView tvCreatedDay;

  public final TextView tvPayAmount;

  public final TextView tvExchangeChangeGamePoint;

  private ExchangeChangeGameSubAccountBinding(LinearLayout rootView, TextView tvNickname, TextView tvCreatedDay,
      TextView tvPayAmount, TextView tvExchangeChangeGamePoint) {
    this.rootView = rootView;
    this.tvNickname = tvNickname;
    this.tvCreatedDay = tvCreatedDay;
    this.tvPayAmount = tvPayAmount;
    this.tvExchangeChangeGamePoint = tvExchangeChangeGamePoint;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated against parent with attach set to false, so its root layout params come
   * from parent, and it is added by hand only when attachToParent is true. parent may be null only
   * when attachToParent is false, since addView would otherwise throw NullPointerException. The
   * root must be a LinearLayout for the cast to pass.
   */
  public static ExchangeChangeGameSubAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exchange_change_game_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ExchangeChangeGameSubAccountBinding((LinearLayout) root,
        (TextView) ViewFinder.findChildView(root, R.id.tv_nickname),
        (TextView) ViewFinder.findChildView(root, R.id.tv_created_day),
        (TextView) ViewFinder.findChildView(root, R.id.tv_pay_amount),
        (TextView) ViewFinder.findChildView(root, R.id.tv_exchange_change_game_point));
  }
}
