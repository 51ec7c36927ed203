package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Game;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

/**
 * Base type for a game list item binding. It exposes the root, discount tag, price, tag and info
 * layouts and the name and price texts as final fields, and keeps the bound Game for subclasses
 * that implement setViewModel.
 */
public abstract class GameItemBinding2 extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final DiscountTagView discountTag;

  public final LinearLayout priceLayout;

  public final ShrinkWrapLinearLayout tagLayout;

  public final LinearLayout infoLayout;

  public final CustomPainSizeTextView priceText;

  public final MarqueeTextView nameText;

  public final CustomPainSizeTextView originalPriceText;

  /**
   * Holds the last Game the subclass received in setViewModel. getViewModel returns it, and it is
   * null before that call.
   */
  protected Game mViewModel;

  /**
   * Each view field is assigned once here from arguments the subclass has already cast.
   */
  protected GameItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, DiscountTagView discountTag, LinearLayout priceLayout,
      ShrinkWrapLinearLayout tagLayout, LinearLayout infoLayout, CustomPainSizeTextView priceText,
      MarqueeTextView nameText, CustomPainSizeTextView originalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.discountTag = discountTag;
    this.priceLayout = priceLayout;
    this.tagLayout = tagLayout;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
  }

  public abstract void setViewModel(Game viewModel);

  public Game getViewModel() {
    return mViewModel;
  }
}
