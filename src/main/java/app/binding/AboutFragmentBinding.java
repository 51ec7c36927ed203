/*
 * Keeps typed references to the views of the fragment_about layout, so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the view tree and
 * hands its root to bind, or they call bind on a tree that is already inflated. bind looks up
 * fourteen required child views in turn. It then either passes them all to the private constructor
 * or throws an exception naming the first id it could not find. Every field is final and set once,
 * so a binding always reflects the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class AboutFragmentBinding {
  /**
   * This is the root of the inflated layout, exposed through getRoot. It is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout contactItem;

  @NonNull
  public final ImageView contactArrow;

  @NonNull
  public final RelativeLayout douyinItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout kuaishouItem;

  @NonNull
  public final TextView qqText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final RelativeLayout telephoneItem;

  @NonNull
  public final ImageView telephoneArrow;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout websiteItem;

  @NonNull
  public final ImageView websiteArrow;

  @NonNull
  public final RelativeLayout wechatItem;

  @NonNull
  public final ImageView wechatArrow;

  /**
   * Only bind calls this, and only after every view has passed its null check. The lookup order in
   * bind differs from this parameter order, so the return statement must pass each view by name in
   * exactly this order.
   */
  private AboutFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contactItem, @NonNull ImageView contactArrow,
      @NonNull RelativeLayout douyinItem, @NonNull ImageView icon,
      @NonNull RelativeLayout kuaishouItem,
      @NonNull TextView qqText, @NonNull TextView copyrightText,
      @NonNull RelativeLayout telephoneItem, @NonNull ImageView telephoneArrow,
      @NonNull TextView versionText, @NonNull RelativeLayout websiteItem,
      @NonNull ImageView websiteArrow, @NonNull RelativeLayout wechatItem,
      @NonNull ImageView wechatArrow) {
    this.rootView = rootView;
    this.contactItem = contactItem;
    this.contactArrow = contactArrow;
    this.douyinItem = douyinItem;
    this.icon = icon;
    this.kuaishouItem = kuaishouItem;
    this.qqText = qqText;
    this.copyrightText = copyrightText;
    this.telephoneItem = telephoneItem;
    this.telephoneArrow = telephoneArrow;
    this.versionText = versionText;
    this.websiteItem = websiteItem;
    this.websiteArrow = websiteArrow;
    this.wechatItem = wechatItem;
    this.wechatArrow = wechatArrow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params for
   * any container. Use the three-argument form when the view will go into a known ViewGroup.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached. When attachToParent is true it is added afterwards
   * with addView, and parent is passed only so the root gets matching layout params. A true
   * attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException. A break
   * leaves the labelled block and skips the constructor. For example, if item_contact and
   * item_douyin are found but item_kuaishou is not, id equals R.id.item_kuaishou and the exception
   * names that resource.
   */
  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.item_contact;
      RelativeLayout contactItem = ViewFinder.findChildView(rootView, R.id.item_contact);
      if (contactItem == null) {
        break missingId;
      }

      id = R.id.item_douyin;
      RelativeLayout douyinItem = ViewFinder.findChildView(rootView, R.id.item_douyin);
      if (douyinItem == null) {
        break missingId;
      }

      id = R.id.item_kuaishou;
      RelativeLayout kuaishouItem = ViewFinder.findChildView(rootView, R.id.item_kuaishou);
      if (kuaishouItem == null) {
        break missingId;
      }

      id = R.id.item_telephone;
      RelativeLayout telephoneItem = ViewFinder.findChildView(rootView, R.id.item_telephone);
      if (telephoneItem == null) {
        break missingId;
      }

      id = R.id.item_website;
      RelativeLayout websiteItem = ViewFinder.findChildView(rootView, R.id.item_website);
      if (websiteItem == null) {
        break missingId;
      }

      id = R.id.item_wechat;
      RelativeLayout wechatItem = ViewFinder.findChildView(rootView, R.id.item_wechat);
      if (wechatItem == null) {
        break missingId;
      }

      id = R.id.iv_arrow_contact;
      ImageView contactArrow = ViewFinder.findChildView(rootView, R.id.iv_arrow_contact);
      if (contactArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_telephone;
      ImageView telephoneArrow = ViewFinder.findChildView(rootView, R.id.iv_arrow_telephone);
      if (telephoneArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_website;
      ImageView websiteArrow = ViewFinder.findChildView(rootView, R.id.iv_arrow_website);
      if (websiteArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_wechat;
      ImageView wechatArrow = ViewFinder.findChildView(rootView, R.id.iv_arrow_wechat);
      if (wechatArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewFinder.findChildView(rootView, R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_contact_qq;
      TextView qqText = ViewFinder.findChildView(rootView, R.id.tv_contact_qq);
      if (qqText == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView copyrightText = ViewFinder.findChildView(rootView, R.id.tv_copyright);
      if (copyrightText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewFinder.findChildView(rootView, R.id.tv_version);
      if (versionText == null) {
        break missingId;
      }

      return new AboutFragmentBinding((LinearLayout) rootView, contactItem, contactArrow,
          douyinItem, icon, kuaishouItem, qqText, copyrightText,
          telephoneItem, telephoneArrow, versionText, websiteItem, websiteArrow, wechatItem,
          wechatArrow);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
