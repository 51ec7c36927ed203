/*
 * Declares the data-binding base for a detail screen driven by a SellingAccountDetail plus loading
 * and empty flags. A concrete subclass implements setData, setLoading and setEmpty. The getters
 * read back mData, mLoading and mEmpty, which stay null unless a subclass assigns them. The
 * constructor stores each view it receives in a named field, then stores many of the same view
 * objects again under a second set of names read by the goods detail screen. Both names of a pair
 * refer to one view instance, so a change made through either name shows through the other.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.SellingAccountDetail;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.to.aboomy.pager2banner.Banner;

public abstract class GameDetailBinding extends ViewDataBinding {

  /**
   * The detail object returned by getData. It is null until a subclass setter stores one.
   */
  protected SellingAccountDetail mData;

  protected Boolean mLoading;

  protected Boolean mEmpty;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView developerText;

  @NonNull
  public final TextView downloadCountText;

  @NonNull
  public final RelativeLayout footerText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView permissionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final SuperTextView ratingView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView menuIv;

  /** The same views under the names the goods detail screen reads (GoodsDetailFragment). */
  public final TextView tvAction;
  public final ImageView ivAndroid;
  public final ImageView ivBack;
  public final ImageView ivIos;
  public final LinearLayout llTradingTime;
  public final TextView tvBannerIndex;
  public final TextView tvBottomPrice;
  public final RelativeLayout llOtherAccounts;
  public final LinearLayout llAccountContainer;
  public final TextView tvPayAmount;
  public final TextView tvCreatedDays;
  public final TextView tvNetworkError;
  public final TextView tvDownloadGame;
  public final TextView tvMoreAccounts;
  public final TextView tvPlatform;
  public final TextView tvRealPayAmount;
  public final TextView tvTimeLabel;
  public final TextView serverTextView;

  /** The variables as FragmentGoodsDetailBinding keeps them. */
  protected SellingAccountDetail data;
  protected Boolean loadingState;
  protected Boolean emptyState;

  /**
   * A concrete subclass calls this with the views it located. _bindingComponent, _root and
   * _localFieldCount are handed to ViewDataBinding unchanged before any field is assigned.
   */
  protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryText, ImageView back, ImageView shareIv, ImageView menuIv,
      LinearLayout tagLayout, Banner banner, TextView commentCountText, TextView dateText,
      LoadingView loadingView, RelativeLayout footerText, LinearLayout bannerLayout,
      TextView developerText, TextView downloadCountText, TextView languageText,
      SuperTextView ratingView, TextView nameText, TextView notesText, TextView originalPriceText,
      TextView permissionText, TextView priceText, TextView sizeText, TextView versionText,
      TextView introText, TextView headerText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.categoryText = sizeText;
    this.commentCountText = versionText;
    this.dateText = dateText;
    this.developerText = developerText;
    this.downloadCountText = downloadCountText;
    this.footerText = footerText;
    this.languageText = languageText;
    this.nameText = nameText;
    this.notesText = notesText;
    this.originalPriceText = originalPriceText;
    this.permissionText = permissionText;
    this.priceText = priceText;
    this.sizeText = sizeText;
    this.tagLayout = tagLayout;
    this.ratingView = ratingView;
    this.versionText = versionText;
    this.introText = introText;
    this.headerText = headerText;
    this.summaryText = summaryText;
    this.bannerLayout = bannerLayout;
    this.loadingView = loadingView;
    this.back = back;
    this.shareIv = shareIv;
    this.menuIv = menuIv;
    // From here on, each alias field gets a constructor parameter that already backs a field
    // above, so no new views are involved. For instance, tvAction and the view passed in as
    // categoryText are one object.
    this.tvAction = categoryText;
    this.ivAndroid = back;
    this.ivBack = shareIv;
    this.ivIos = menuIv;
    this.llTradingTime = tagLayout;
    this.tvBannerIndex = commentCountText;
    this.tvBottomPrice = dateText;
    this.llOtherAccounts = footerText;
    this.llAccountContainer = bannerLayout;
    this.tvPayAmount = developerText;
    this.tvCreatedDays = languageText;
    this.tvNetworkError = nameText;
    this.tvDownloadGame = originalPriceText;
    this.tvMoreAccounts = permissionText;
    this.tvPlatform = priceText;
    this.tvRealPayAmount = introText;
    this.tvTimeLabel = summaryText;
    this.serverTextView = headerText;
  }

  /** setData, as the goods detail screen calls it. */
  public void setDetail(@Nullable SellingAccountDetail detail) {
    // Delegates to the abstract setData, so what happens, including with a null detail, is decided
    // by the concrete subclass.
    setData(detail);
  }

  /**
   * Abstract because the binding logic lives in the subclass. setDetail routes here, so both names
   * reach one implementation.
   */
  public abstract void setData(@Nullable SellingAccountDetail data);

  /**
   * Both flags accept null. How null affects the loading or empty views is up to the subclass
   * implementation.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  public abstract void setEmpty(@Nullable Boolean empty);

    /**
     * Returns whatever mData holds, not the data field or any alias. It is null before any
     * subclass stores a detail.
     */
    public SellingAccountDetail getData() {
        return mData;
    }

    /**
     * The type is Boolean, not boolean, so a null that was never set stays distinct from an
     * explicit false. The same holds for getEmpty.
     */
    public Boolean getLoading() {
        return mLoading;
    }

    public Boolean getEmpty() {
        return mEmpty;
    }
}
