/*
 * Binds the item_change_game_v8_exchange_voucher row, which holds five text views: the point cost,
 * the exchange action, the price, the price unit and the use condition. inflate always inflates
 * detached, adds the root to the parent on request, and calls bind. bind checks each of the five
 * ids in turn and throws a NullPointerException naming the first missing one. Four second names
 * refer to the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class ExchangeVoucherItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConsumeChangeGamePoint;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvUseCondition;

  /** The same views under the names the V8 exchange's voucher adapter uses. */
  public final TextView exchangeButton;

  public final TextView discountText;

  public final TextView conditionText;

  public final TextView pointsText;

  private ExchangeVoucherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConsumeChangeGamePoint, @NonNull TextView tvExchange,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvUseCondition) {
    this.rootView = rootView;
    this.tvConsumeChangeGamePoint = tvConsumeChangeGamePoint;
    this.tvExchange = tvExchange;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvUseCondition = tvUseCondition;
    // exchangeButton, discountText, conditionText and pointsText hold the same objects as
    // tvExchange, tvPrice, tvUseCondition and tvConsumeChangeGamePoint; tvPriceUnit has no second
    // name.
    this.exchangeButton = tvExchange;
    this.discountText = tvPrice;
    this.conditionText = tvUseCondition;
    this.pointsText = tvConsumeChangeGamePoint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself. It is added below only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_change_game_v8_exchange_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeVoucherItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and the first null breaks out. id then names that view in the
    // error, and later views are not searched.
    missingId: {
      id = R.id.tv_consume_change_game_point;
      TextView tvConsumeChangeGamePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeChangeGamePoint == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_use_condition;
      TextView tvUseCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCondition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must use one as its top-level view or
      // a ClassCastException follows.
      return new ExchangeVoucherItemBinding((ConstraintLayout) rootView, tvConsumeChangeGamePoint,
          tvExchange, tvPrice, tvPriceUnit, tvUseCondition);
    }
    // The resource name of the failing id, in package:type/name form, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
