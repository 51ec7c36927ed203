/*
 * Abstract data-binding holder for the privacy policy dialog, exposing its title, subtitle, close
 * button, confirm text and a web view for the policy content. The static inflate methods build it
 * from dialog_privacy_policy, optionally attaching it to the given root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;

public abstract class PrivacyPolicyDialogBinding extends ViewDataBinding {
  public final TextView tvTitle;

  public final TextView tvSubtitle;

  public final ImageView ivClose;

  public final TextView tvConfirm;

  /**
   * A web view subclass from the app's common JS package, used here for the policy content.
   */
  public final DWebView webView;

  protected PrivacyPolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, TextView tvSubtitle, ImageView ivClose, TextView tvConfirm,
      DWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  public static PrivacyPolicyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root; with false root only
    // supplies layout parameters.
    return ViewDataBinding.<PrivacyPolicyDialogBinding>inflateInternal(inflater, R.layout.dialog_privacy_policy, root, attachToRoot, component);
  }
}
