/*
 * Gives typed access to the views of the fragment_setting layout, whose root is a ScrollView. Both
 * inflate overloads end in bind. bind resolves twenty-four child views by ID in a fixed order and
 * throws NullPointerException naming the first ID it cannot find. The constructor stores each view
 * in a final field, and two of them also get a second field, so code reading either name sees the
 * same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

public final class FragmentSettingBinding {

  /**
   * Like every other public view field here, it is assigned once in the constructor from a
   * successful lookup, so it is never null after bind returns.
   */
  @NonNull
  public final SwitchCompat autoDeleteSwitch;

  @NonNull
  public final SwitchCompat autoInstallSwitch;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView downloadSizeText;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final RelativeLayout itemAbout;

  @NonNull
  public final RelativeLayout itemAutoClearApk;

  @NonNull
  public final RelativeLayout itemAutoInstall;

  @NonNull
  public final RelativeLayout itemCheckUpdate;

  @NonNull
  public final RelativeLayout itemClearCache;

  @NonNull
  public final RelativeLayout itemClearDownloadDirectory;

  @NonNull
  public final RelativeLayout itemDownloadNetworkHint;

  @NonNull
  public final RelativeLayout itemProtocol;

  @NonNull
  public final RelativeLayout itemSecret;

  @NonNull
  public final ImageView accountSecretArrow;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Only reachable through getRoot; bind casts the view it is given to ScrollView before passing
   * it in here.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat networkSwitch;

  @NonNull
  public final RelativeLayout accountSecretLayout;

  @NonNull
  public final TextView accountSecretLabel;

  @NonNull
  public final TextView gotoLoginText;

  @NonNull
  public final TextView versionText;

  /**
   * Typed as plain View because bind asks only for a View, so widget-specific methods need a cast
   * by the caller.
   */
  @NonNull
  public final View accountSecretRedPoint;

  /** The red point and the login link under the names SettingFragment reads. */
  @NonNull
  public final View viewAccountSecretRedPoint;

  @NonNull
  public final TextView tvGotoLogin;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbours share a type,
   * for example three ImageViews in a row and nine RelativeLayout items in a row, so swapping two
   * of them would still compile and silently bind the wrong rows.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull
  SwitchCompat autoDeleteSwitch, @NonNull SwitchCompat autoInstallSwitch, @NonNull
  TextView cacheSizeText, @NonNull TextView downloadSizeText, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img4, @NonNull RelativeLayout itemAbout,
      @NonNull RelativeLayout itemAutoClearApk, @NonNull RelativeLayout itemAutoInstall,
      @NonNull RelativeLayout itemCheckUpdate, @NonNull RelativeLayout itemClearCache,
      @NonNull RelativeLayout itemClearDownloadDirectory,
      @NonNull RelativeLayout itemDownloadNetworkHint, @NonNull RelativeLayout itemProtocol,
      @NonNull RelativeLayout itemSecret, @NonNull ImageView accountSecretArrow,
      @NonNull LinearLayout containerLayout, @NonNull SwitchCompat networkSwitch,
      @NonNull RelativeLayout accountSecretLayout, @NonNull TextView accountSecretLabel,
      @NonNull TextView gotoLoginText, @NonNull TextView versionText, @NonNull
      View accountSecretRedPoint) {
    this.rootView = rootView;
    this.autoDeleteSwitch = autoDeleteSwitch;
    this.autoInstallSwitch = autoInstallSwitch;
    this.cacheSizeText = cacheSizeText;
    this.downloadSizeText = downloadSizeText;
    this.img1 = img1;
    this.img2 = img2;
    this.img4 = img4;
    this.itemAbout = itemAbout;
    this.itemAutoClearApk = itemAutoClearApk;
    this.itemAutoInstall = itemAutoInstall;
    this.itemCheckUpdate = itemCheckUpdate;
    this.itemClearCache = itemClearCache;
    this.itemClearDownloadDirectory = itemClearDownloadDirectory;
    this.itemDownloadNetworkHint = itemDownloadNetworkHint;
    this.itemProtocol = itemProtocol;
    this.itemSecret = itemSecret;
    this.accountSecretArrow = accountSecretArrow;
    this.containerLayout = containerLayout;
    this.networkSwitch = networkSwitch;
    this.accountSecretLayout = accountSecretLayout;
    this.accountSecretLabel = accountSecretLabel;
    this.gotoLoginText = gotoLoginText;
    this.versionText = versionText;
    this.accountSecretRedPoint = accountSecretRedPoint;
    // Both aliases are filled from the same constructor arguments as their originals, so
    // viewAccountSecretRedPoint and accountSecretRedPoint, and tvGotoLogin and gotoLoginText, are
    // always identical references.
    this.viewAccountSecretRedPoint = accountSecretRedPoint;
    this.tvGotoLogin = gotoLoginText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without a parent's layout params and is not
   * attached anywhere, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only reads layout params from parent; the
    // optional attach follows by hand. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit with id holding the missing ID;
    // falling out of the block only happens through one of these breaks.
    missingId: {
      id = R.id.auto_delete_switch;
      // findChildViewById searches the views under rootView. Lookup order sets which ID is
      // reported first, e.g. if auto_delete_switch and tv_version are both missing, the message
      // names auto_delete_switch.
      SwitchCompat autoDeleteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoDeleteSwitch == null) {
        break missingId;
      }

      id = R.id.auto_install_switch;
      SwitchCompat autoInstallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoInstallSwitch == null) {
        break missingId;
      }

      id = R.id.cache_size;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      // The field is bound through this exact resource ID name, so renaming the ID in the layout
      // requires the same change here.
      id = R.id.dowload_size;
      TextView downloadSizeText = ViewBindings.findChildViewById(rootView, id);
      if (downloadSizeText == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.item_about;
      RelativeLayout itemAbout = ViewBindings.findChildViewById(rootView, id);
      if (itemAbout == null) {
        break missingId;
      }

      id = R.id.item_auto_clear_apk;
      RelativeLayout itemAutoClearApk = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoClearApk == null) {
        break missingId;
      }

      id = R.id.item_auto_install;
      RelativeLayout itemAutoInstall = ViewBindings.findChildViewById(rootView, id);
      if (itemAutoInstall == null) {
        break missingId;
      }

      id = R.id.item_check_update;
      RelativeLayout itemCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckUpdate == null) {
        break missingId;
      }

      id = R.id.item_clear_cache;
      RelativeLayout itemClearCache = ViewBindings.findChildViewById(rootView, id);
      if (itemClearCache == null) {
        break missingId;
      }

      id = R.id.item_clear_downloadDirectory;
      RelativeLayout itemClearDownloadDirectory = ViewBindings.findChildViewById(rootView, id);
      if (itemClearDownloadDirectory == null) {
        break missingId;
      }

      id = R.id.item_download_network_hint;
      RelativeLayout itemDownloadNetworkHint = ViewBindings.findChildViewById(rootView, id);
      if (itemDownloadNetworkHint == null) {
        break missingId;
      }

      id = R.id.item_protocol;
      RelativeLayout itemProtocol = ViewBindings.findChildViewById(rootView, id);
      if (itemProtocol == null) {
        break missingId;
      }

      id = R.id.item_secret;
      RelativeLayout itemSecret = ViewBindings.findChildViewById(rootView, id);
      if (itemSecret == null) {
        break missingId;
      }

      id = R.id.iv_account_secret_arrow;
      ImageView accountSecretArrow = ViewBindings.findChildViewById(rootView, id);
      if (accountSecretArrow == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment; a
      // view of another type under ll_container throws ClassCastException here instead of taking
      // the missing-view path.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.network_switch;
      SwitchCompat networkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (networkSwitch == null) {
        break missingId;
      }

      id = R.id.rl_account_secret;
      RelativeLayout accountSecretLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecretLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_secret_label;
      TextView accountSecretLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountSecretLabel == null) {
        break missingId;
      }

      id = R.id.tv_goto_login;
      TextView gotoLoginText = ViewBindings.findChildViewById(rootView, id);
      if (gotoLoginText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.view_account_secret_red_point;
      View accountSecretRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (accountSecretRedPoint == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null. The root cast requires the
      // bound view to be a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, autoDeleteSwitch, autoInstallSwitch,
          cacheSizeText, downloadSizeText, img1, img2, img4, itemAbout, itemAutoClearApk,
          itemAutoInstall, itemCheckUpdate, itemClearCache, itemClearDownloadDirectory,
          itemDownloadNetworkHint, itemProtocol, itemSecret, accountSecretArrow, containerLayout,
          networkSwitch, accountSecretLayout, accountSecretLabel, gotoLoginText, versionText,
          accountSecretRedPoint);
    }
    // getResourceName turns the failing numeric ID into its resource name so the exception names
    // the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
