/*
 * Wraps an inflated voucher-result dialog layout and exposes its four text views so the dialog
 * code can fill them. bind looks each child up by id once and keeps the references for the life of
 * the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

/**
 * View binding of dialog_exchange_voucher_success: the voucher got for change-game points (its
 * name, value, usage limit and expiry).
 */
public final class DialogExchangeVoucherSuccessBinding {
  private final LinearLayout rootView;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView usageText;

  public final TextView expiryText;

  private DialogExchangeVoucherSuccessBinding(LinearLayout rootView, TextView nameText, TextView priceText,
      TextView usageText, TextView expiryText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.usageText = usageText;
    this.expiryText = expiryText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the LinearLayout root of the layout, or the cast throws ClassCastException.
   * The four lookups run only here, in name, price, usage, expiry order, so callers keep one
   * binding rather than calling bind for each update.
   */
  public static DialogExchangeVoucherSuccessBinding bind(View rootView) {
    return new DialogExchangeVoucherSuccessBinding((LinearLayout) rootView,
        (TextView) ViewFinder.findChildView(rootView, R.id.tv_name),
        (TextView) ViewFinder.findChildView(rootView, R.id.tv_price),
        (TextView) ViewFinder.findChildView(rootView, R.id.tv_usage),
        (TextView) ViewFinder.findChildView(rootView, R.id.tv_expiry));
  }
}
