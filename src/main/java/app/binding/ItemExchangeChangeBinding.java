/*
 * Declares the data-binding base for an exchange row. It holds twelve views handed in by a
 * subclass, plus two bindable variables: a Game and a click handler. The setters are abstract, so
 * a concrete subclass decides how storing a value leads to rebinding. The getters return whatever
 * was last stored in the protected fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import app.gamedetail2.GameDetailAdapter;
import app.model.Game;

public abstract class ItemExchangeChangeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutDesc;

  @NonNull
  public final LinearLayout layoutValue;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView exchangeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final CustomPainSizeTextView titleText;

  @Bindable
  protected Game gameDetail;

  @Bindable
  protected GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler dorsaniaInfo;

  /**
   * _bindingComponent, _root and _localFieldCount pass unchanged to ViewDataBinding; the views
   * arrive already resolved, and no null check is made on them here.
   */
  protected ItemExchangeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, LinearLayout layoutName, LinearLayout layoutDesc,
      LinearLayout layoutValue, LinearLayout layoutButtons, TextView nameText, TextView contentText,
      TextView valueText, TextView exchangeText, TextView descText, TextView buttonText,
      CustomPainSizeTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutName = layoutName;
    this.layoutDesc = layoutDesc;
    this.layoutValue = layoutValue;
    this.layoutButtons = layoutButtons;
    this.nameText = nameText;
    this.contentText = contentText;
    this.valueText = valueText;
    this.exchangeText = exchangeText;
    this.descText = descText;
    this.buttonText = buttonText;
    this.titleText = titleText;
  }

  public abstract void setGameDetail(@Nullable Game gameDetail);

  public abstract void setDorsaniaInfo(
      @Nullable GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler dorsaniaInfo);

    /**
     * Returns null until a subclass setter has run.
     */
    public Game getGameDetail() {
        return gameDetail;
    }

    /**
     * Returns the stored handler as is, or null if none has been set.
     */
    public GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler getDorsaniaInfo() {
        return dorsaniaInfo;
    }
}
