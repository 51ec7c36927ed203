/*
 * Keeps ten views and an included tag binding for one row. Each gets a second name, and three get
 * a third, so the same objects are reached under up to three fields. Which name maps to which view
 * is fixed only in the constructor, and the MyTradeBuyin to show goes through the abstract
 * setBuyin.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.MyTradeBuyin;

/**
 * Data-binding base for a bought-trade row; the concrete subclass fills the views from the
 * MyTradeBuyin held in buyin.
 */
public abstract class TradeBuyinBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final TagItemBinding includedTag;

  @NonNull
  public final TextView tvCreatedTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoleNote;

  @NonNull
  public final TextView tvRoleServer;

  @NonNull
  public final TextView tvRoleTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTradeNo;

  /**
   * Two MyTradeBuyin slots exist; getBuyin returns buyin, and neither slot is assigned here.
   */
  protected MyTradeBuyin mBuyin;

  /** The views and variable under the names TradeBuyinBinding2 and the purchase list use. */
  protected MyTradeBuyin buyin;
  public final TextView timeText;
  public final RelativeLayout gameIconLayout;
  public final TagItemBinding gameIcon;
  public final TextView statusAction;
  public final TextView priceText;
  public final TextView sellerNotesText;
  public final TextView statusText;
  public final TextView titleText;
  public final TextView statusLabel;
  public final TextView unprocessedTag;
  /** The pay button, the action button (cancel, delete, how to log in) and the pay countdown. */
  public final TextView tvPay;
  public final TextView tvAction;
  public final TextView tvCountdown;

  protected TradeBuyinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCreatedTime, RelativeLayout layoutContent, TagItemBinding includedTag,
      TextView tvPayType, TextView tvPrice, TextView tvRoleNote, TextView tvRoleServer,
      TextView tvRoleTitle, TextView tvStatus, TextView tvTradeNo, RelativeLayout layoutBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.layoutContent = layoutContent;
    this.includedTag = includedTag;
    this.tvCreatedTime = tvCreatedTime;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvRoleNote = tvRoleNote;
    this.tvRoleServer = tvRoleServer;
    this.tvRoleTitle = tvRoleTitle;
    this.tvStatus = tvStatus;
    this.tvTradeNo = tvTradeNo;
    // Second names: timeText is tvCreatedTime, statusAction is tvPayType, statusText is
    // tvRoleServer, titleText is tvRoleTitle, statusLabel is tvStatus and unprocessedTag is
    // tvTradeNo. layoutBottom has none.
    this.timeText = tvCreatedTime;
    this.gameIconLayout = layoutContent;
    this.gameIcon = includedTag;
    this.statusAction = tvPayType;
    this.priceText = tvPrice;
    this.sellerNotesText = tvRoleNote;
    this.statusText = tvRoleServer;
    this.titleText = tvRoleTitle;
    this.statusLabel = tvStatus;
    this.unprocessedTag = tvTradeNo;
    // These three read fields assigned just above, so they must stay after them. tvPay ends up as
    // tvRoleServer, tvAction as tvPayType and tvCountdown as tvTradeNo.
    this.tvPay = statusText;
    this.tvAction = statusAction;
    this.tvCountdown = unprocessedTag;
  }

  public abstract void setBuyin(@Nullable MyTradeBuyin buyin);

    public MyTradeBuyin getBuyin() {
        return buyin;
    }
}
