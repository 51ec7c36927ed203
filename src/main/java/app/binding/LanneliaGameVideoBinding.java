/*
 * Declares the views of a game list item with an embedded video player, plus the Game it shows,
 * and leaves setInfo to a subclass. The constructor receives each view already found, including
 * the included header binding and the JzvdStd player, and stores it in a public final field. The
 * inflate overloads create item_lannelia_game_with_video through ViewDataBinding, and getInfo
 * returns the stored game.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import app.model.Game;

public abstract class LanneliaGameVideoBinding extends ViewDataBinding {

  public final LinearLayout rootView;

  public final DiscountTagView discountTag;

  public final TagItemBinding includedHeader;

  public final LinearLayout infoContainer;

  public final ShrinkWrapLinearLayout summaryLayout;

  public final LinearLayout iconLayout;

  public final LinearLayout buttonLayout;

  public final TextView titleView;

  public final CustomPainSizeTextView sizeText;

  public final CardView cardView;

  public final JzvdStd videoPlayer;

  /**
   * getInfo returns this as stored; nothing in this class writes it.
   */
  protected Game gameInfo;

  protected LanneliaGameVideoBinding( final Object dataBindingComponent, final View root,
      final int localFieldCount, final LinearLayout rootView, final DiscountTagView discountTag,
      final TagItemBinding includedHeader, final LinearLayout infoContainer,
      final ShrinkWrapLinearLayout summaryLayout, final LinearLayout iconLayout,
      final LinearLayout buttonLayout, final TextView titleView,
      final CustomPainSizeTextView sizeText, final CardView cardView, final JzvdStd videoPlayer) {
    super(dataBindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.discountTag = discountTag;
    this.includedHeader = includedHeader;
    this.infoContainer = infoContainer;
    this.summaryLayout = summaryLayout;
    this.iconLayout = iconLayout;
    this.buttonLayout = buttonLayout;
    this.titleView = titleView;
    this.sizeText = sizeText;
    this.cardView = cardView;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setInfo(final Game gameInfo);

  public static LanneliaGameVideoBinding inflate( final LayoutInflater inflater,
       final ViewGroup parent,  final boolean attachToParent) {
    // Uses the default binding component registered with DataBindingUtil, which is null when none
    // has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanneliaGameVideoBinding inflate( final LayoutInflater inflater,
       final ViewGroup parent,  final boolean attachToParent,
       final Object dataBindingComponent) {
    // parent and attachToParent are passed straight through, so layout params and attaching follow
    // the usual LayoutInflater rules.
    return ViewDataBinding.<LanneliaGameVideoBinding>inflateInternal(inflater, R.layout.item_lannelia_game_with_video, parent, attachToParent, dataBindingComponent);
  }

  public Game getInfo() {
    return gameInfo;
  }
}
