/*
 * Base binding for the share dialog layout. It holds six views and exposes five of them again
 * under second names. Its inflate helpers build the dialog_go_to_share layout without attaching it
 * to any parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class ShareDialogBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final TextView titleView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView subtitleView;

  public final TextView actionView;

  public final ImageView closeButton;

  public final ImageView iconView;

  public final TextView goShareText;

  public final TextView titleText;

  public final LinearLayout goShareButton;

  protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleView, ImageView leftIcon, ImageView rightIcon,
      TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
    // Each alias is the same object as the field it copies: closeButton is leftIcon, iconView is
    // rightIcon, goShareText is actionView, titleText is subtitleView and goShareButton is
    // rootLayout.
    this.closeButton = leftIcon;
    this.iconView = rightIcon;
    this.goShareText = actionView;
    this.titleText = subtitleView;
    this.goShareButton = rootLayout;
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ShareDialogBinding inflate(LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // window or dialog itself. No parent layout params are applied.
    return (ShareDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_go_to_share,
    null, false, component);
  }
}
