/*
 * Looks up and holds the five child views of the item_exchange_change_game_dorsania layout under
 * its ConstraintLayout root. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and delegates to bind. bind resolves each view by ID, stops at the first missing one
 * and throws an exception naming it. The value text is stored in two fields, which both refer to
 * one TextView.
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
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

/**
 * View binding for a gift exchange row, inflated from the item_exchange_change_game_dorsania layout.
 */
public final class ItemExchangeDorsaniaBinding {

  /**
   * Private and returned only through getRoot; bind casts the bound view to ConstraintLayout
   * before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView dorsaniaContentText;

  @NonNull
  public final CustomPainSizeTextView dorsaniaTitleText;

  @NonNull
  public final TextView valueText;

  /** The value text under the name the exchange list's adapter uses. */
  public final TextView tvValue;

  @NonNull
  public final View divider;

  /**
   * Every argument comes from a non-null lookup in bind, so all fields are set on return.
   */
  private ItemExchangeDorsaniaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exchangeText, @NonNull TextView dorsaniaContentText,
      @NonNull CustomPainSizeTextView dorsaniaTitleText, @NonNull TextView valueText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.exchangeText = exchangeText;
    this.dorsaniaContentText = dorsaniaContentText;
    this.dorsaniaTitleText = dorsaniaTitleText;
    this.valueText = valueText;
    // Same object as valueText, so setting text through either field changes the one view.
    this.tvValue = valueText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeDorsaniaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, parent must be non-null
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_exchange_change_game_dorsania, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeDorsaniaBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still holding the missing ID; only a full set of views
    // reaches the constructor call.
    missingId: {
      id = R.id.tv_exchange;
      TextView exchangeText = ViewBindings.findChildViewById(rootView, id);
      if (exchangeText == null) {
        break missingId;
      }

      id = R.id.tv_dorsania_content;
      TextView dorsaniaContentText = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaContentText == null) {
        break missingId;
      }

      id = R.id.tv_dorsania_title;
      CustomPainSizeTextView dorsaniaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemExchangeDorsaniaBinding((ConstraintLayout) rootView, exchangeText,
          dorsaniaContentText, dorsaniaTitleText, valueText, divider);
    }
    // getResourceName converts the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
