/*
 * Binds the views of the fragment_me layout to typed fields, so callers reach each child without
 * searching the tree themselves. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root straight to bind. bind looks up
 * forty-eight required child ids in a fixed order and stops at the first lookup that yields null,
 * throwing an exception that names that id. When every lookup succeeds, it builds one instance
 * whose final fields point at the found views. The binding keeps no state of its own beyond these
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.ControllableViewPager;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.me.IconsLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances can only come from bind, since the constructor is private; inflate also goes through
 * bind.
 */
public final class FragmentMeBinding {
  /**
   * Root of the inflated tree, the same object bind received; it is private and handed out only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once, from a lookup in bind that has already ruled
   * out null. Code holding a binding can therefore use every field without its own null check.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clChangeWang;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final ConstraintLayout clTopBarShrink;

  @NonNull
  public final TextView containerArmourFeedback;

  @NonNull
  public final RelativeLayout containerArmourMessage;

  @NonNull
  public final LinearLayout containerOpenVip;

  @NonNull
  public final LinearLayout containerSignUp;

  @NonNull
  public final LinearLayout containerUserInfo;

  @NonNull
  public final FrameLayout flMyGameTabs;

  @NonNull
  public final IconsLayout iconsLayout;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivAvatarShrink;

  @NonNull
  public final ImageView ivMeNotice;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llArmour;

  @NonNull
  public final LinearLayout llContainerCoin;

  @NonNull
  public final LinearLayout llContainerScore;

  @NonNull
  public final LinearLayout llContainerVoucher;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final LinearLayout llVipLevel;

  @NonNull
  public final SuperTextView memberStatus;

  @NonNull
  public final View noticeRedDot;

  @NonNull
  public final SwipeRefreshLayout refreshLayoutParent;

  @NonNull
  public final View settingRedDot;

  @NonNull
  public final TextView signInHint;

  @NonNull
  public final NestedScrollView svNotLogin;

  @NonNull
  public final TabIndicatorView tabIndicatorMyGame;

  @NonNull
  public final TabLayout tlMyGame;

  @NonNull
  public final TextView tvArmourMessage;

  @NonNull
  public final TextView tvArmourRealNameCertification;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final SuperTextView tvCoin;

  @NonNull
  public final MarqueeTextView tvCoinTips;

  @NonNull
  public final SuperTextView tvGroupLabelShrink;

  @NonNull
  public final SuperTextView tvIconsLabel;

  @NonNull
  public final SuperTextView tvMyGameLabel;

  @NonNull
  public final SuperTextView tvScore;

  @NonNull
  public final MarqueeTextView tvScoreTips;

  @NonNull
  public final SuperTextView tvUsername;

  @NonNull
  public final SuperTextView tvUsernameShrink;

  @NonNull
  public final TextView tvVipBadge;

  @NonNull
  public final TextView tvVipLevel;

  @NonNull
  public final MarqueeTextView tvVoucherTips;

  @NonNull
  public final View viewArmourMessageRedPoint;

  @NonNull
  public final View viewGroupLabelShrinkCover;

  @NonNull
  public final ConstraintLayout vipContainer;

  @NonNull
  public final ControllableViewPager vpMyGame;

  /**
   * Takes the root and the forty-eight children in the same order as the fields. bind passes them
   * by position, so reordering parameters without reordering that call would silently swap views
   * of matching type. A swap between views of different types would instead fail to compile.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clChangeWang, @NonNull ConstraintLayout clTopBar,
      @NonNull ConstraintLayout clTopBarShrink, @NonNull TextView containerArmourFeedback,
      @NonNull RelativeLayout containerArmourMessage, @NonNull LinearLayout containerOpenVip,
      @NonNull LinearLayout containerSignUp, @NonNull LinearLayout containerUserInfo,
      @NonNull FrameLayout flMyGameTabs, @NonNull IconsLayout iconsLayout,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivAvatarShrink,
      @NonNull ImageView ivMeNotice, @NonNull ImageView ivSetting, @NonNull LinearLayout llArmour,
      @NonNull LinearLayout llContainerCoin, @NonNull LinearLayout llContainerScore,
      @NonNull LinearLayout llContainerVoucher, @NonNull LinearLayout llIcons,
      @NonNull LinearLayout llVipLevel, @NonNull SuperTextView memberStatus,
      @NonNull View noticeRedDot, @NonNull SwipeRefreshLayout refreshLayoutParent,
      @NonNull View settingRedDot, @NonNull TextView signInHint,
      @NonNull NestedScrollView svNotLogin, @NonNull TabIndicatorView tabIndicatorMyGame,
      @NonNull TabLayout tlMyGame, @NonNull TextView tvArmourMessage,
      @NonNull TextView tvArmourRealNameCertification, @NonNull TextView tvClickLogin,
      @NonNull SuperTextView tvCoin, @NonNull MarqueeTextView tvCoinTips,
      @NonNull SuperTextView tvGroupLabelShrink, @NonNull SuperTextView tvIconsLabel,
      @NonNull SuperTextView tvMyGameLabel, @NonNull SuperTextView tvScore,
      @NonNull MarqueeTextView tvScoreTips, @NonNull SuperTextView tvUsername,
      @NonNull SuperTextView tvUsernameShrink, @NonNull TextView tvVipBadge,
      @NonNull TextView tvVipLevel, @NonNull MarqueeTextView tvVoucherTips,
      @NonNull View viewArmourMessageRedPoint, @NonNull View viewGroupLabelShrinkCover,
      @NonNull ConstraintLayout vipContainer, @NonNull ControllableViewPager vpMyGame) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.appBar = appBar;
    this.clChangeWang = clChangeWang;
    this.clTopBar = clTopBar;
    this.clTopBarShrink = clTopBarShrink;
    this.containerArmourFeedback = containerArmourFeedback;
    this.containerArmourMessage = containerArmourMessage;
    this.containerOpenVip = containerOpenVip;
    this.containerSignUp = containerSignUp;
    this.containerUserInfo = containerUserInfo;
    this.flMyGameTabs = flMyGameTabs;
    this.iconsLayout = iconsLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarShrink = ivAvatarShrink;
    this.ivMeNotice = ivMeNotice;
    this.ivSetting = ivSetting;
    this.llArmour = llArmour;
    this.llContainerCoin = llContainerCoin;
    this.llContainerScore = llContainerScore;
    this.llContainerVoucher = llContainerVoucher;
    this.llIcons = llIcons;
    this.llVipLevel = llVipLevel;
    this.memberStatus = memberStatus;
    this.noticeRedDot = noticeRedDot;
    this.refreshLayoutParent = refreshLayoutParent;
    this.settingRedDot = settingRedDot;
    this.signInHint = signInHint;
    this.svNotLogin = svNotLogin;
    this.tabIndicatorMyGame = tabIndicatorMyGame;
    this.tlMyGame = tlMyGame;
    this.tvArmourMessage = tvArmourMessage;
    this.tvArmourRealNameCertification = tvArmourRealNameCertification;
    this.tvClickLogin = tvClickLogin;
    this.tvCoin = tvCoin;
    this.tvCoinTips = tvCoinTips;
    this.tvGroupLabelShrink = tvGroupLabelShrink;
    this.tvIconsLabel = tvIconsLabel;
    this.tvMyGameLabel = tvMyGameLabel;
    this.tvScore = tvScore;
    this.tvScoreTips = tvScoreTips;
    this.tvUsername = tvUsername;
    this.tvUsernameShrink = tvUsernameShrink;
    this.tvVipBadge = tvVipBadge;
    this.tvVipLevel = tvVipLevel;
    this.tvVoucherTips = tvVoucherTips;
    this.viewArmourMessageRedPoint = viewArmourMessageRedPoint;
    this.viewGroupLabelShrinkCover = viewGroupLabelShrinkCover;
    this.vipContainer = vipContainer;
    this.vpMyGame = vpMyGame;
  }

  /**
   * Returns the exact root object bind was given. Its static type is ConstraintLayout because bind
   * cast it before construction.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_me and binds it in one step. When a parent is given, it is used during
   * inflation, but the view is attached only if attachToParent is true. In that case addView adds
   * it after the parent's existing children.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching. The returned view is then the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching by hand means the view passed to bind is the inflated root in both cases. bind
    // needs that, because it casts that view to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required child surfaces here as the exception thrown by bind. If attachToParent
    // was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at construction throws
   * ClassCastException. That cast runs only after all forty-eight lookups have succeeded. Each
   * child is looked up under rootView by its id, and the first null ends the search.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // The labeled block works as a forward jump. Every break lands just past the block, on the
    // code that turns the last recorded id into an exception. A full pass returns from inside the
    // block and never reaches that code.
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are absent only the
      // first in this order is reported. For example, with both app_bar and tv_coin missing, the
      // message names app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewFinder.findView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_change_wang;
      ConstraintLayout clChangeWang = ViewFinder.findView(rootView, id);
      if (clChangeWang == null) {
        break missingId;
      }

      id = R.id.cl_top_bar;
      ConstraintLayout clTopBar = ViewFinder.findView(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.cl_top_bar_shrink;
      ConstraintLayout clTopBarShrink = ViewFinder.findView(rootView, id);
      if (clTopBarShrink == null) {
        break missingId;
      }

      // containerArmourFeedback is looked up as a TextView, so the declared type here, not the
      // field name, decides what API callers get.
      id = R.id.container_armour_feedback;
      TextView containerArmourFeedback = ViewFinder.findView(rootView, id);
      if (containerArmourFeedback == null) {
        break missingId;
      }

      id = R.id.container_armour_message;
      RelativeLayout containerArmourMessage = ViewFinder.findView(rootView, id);
      if (containerArmourMessage == null) {
        break missingId;
      }

      id = R.id.container_open_vip;
      LinearLayout containerOpenVip = ViewFinder.findView(rootView, id);
      if (containerOpenVip == null) {
        break missingId;
      }

      id = R.id.container_sign_up;
      LinearLayout containerSignUp = ViewFinder.findView(rootView, id);
      if (containerSignUp == null) {
        break missingId;
      }

      id = R.id.container_user_info;
      LinearLayout containerUserInfo = ViewFinder.findView(rootView, id);
      if (containerUserInfo == null) {
        break missingId;
      }

      id = R.id.fl_my_game_tabs;
      FrameLayout flMyGameTabs = ViewFinder.findView(rootView, id);
      if (flMyGameTabs == null) {
        break missingId;
      }

      id = R.id.icons_layout;
      IconsLayout iconsLayout = ViewFinder.findView(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewFinder.findView(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_shrink;
      CircleImageView ivAvatarShrink = ViewFinder.findView(rootView, id);
      if (ivAvatarShrink == null) {
        break missingId;
      }

      id = R.id.iv_me_notice;
      ImageView ivMeNotice = ViewFinder.findView(rootView, id);
      if (ivMeNotice == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewFinder.findView(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_armour;
      LinearLayout llArmour = ViewFinder.findView(rootView, id);
      if (llArmour == null) {
        break missingId;
      }

      id = R.id.ll_container_coin;
      LinearLayout llContainerCoin = ViewFinder.findView(rootView, id);
      if (llContainerCoin == null) {
        break missingId;
      }

      id = R.id.ll_container_score;
      LinearLayout llContainerScore = ViewFinder.findView(rootView, id);
      if (llContainerScore == null) {
        break missingId;
      }

      id = R.id.ll_container_voucher;
      LinearLayout llContainerVoucher = ViewFinder.findView(rootView, id);
      if (llContainerVoucher == null) {
        break missingId;
      }

      id = R.id.ll_icons;
      LinearLayout llIcons = ViewFinder.findView(rootView, id);
      if (llIcons == null) {
        break missingId;
      }

      id = R.id.ll_vip_level;
      LinearLayout llVipLevel = ViewFinder.findView(rootView, id);
      if (llVipLevel == null) {
        break missingId;
      }

      id = R.id.member_status;
      SuperTextView memberStatus = ViewFinder.findView(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      // Declared as plain View, so callers get only the View API from this field, without a
      // narrower type.
      id = R.id.notice_red_dot;
      View noticeRedDot = ViewFinder.findView(rootView, id);
      if (noticeRedDot == null) {
        break missingId;
      }

      // This is the twenty-fourth lookup; a null here still reaches the same throw. Nothing found
      // by the earlier twenty-three lookups is kept, since all found views are locals of this
      // block and no binding has been built yet.
      id = R.id.refresh_layout_parent;
      SwipeRefreshLayout refreshLayoutParent = ViewFinder.findView(rootView, id);
      if (refreshLayoutParent == null) {
        break missingId;
      }

      id = R.id.setting_red_dot;
      View settingRedDot = ViewFinder.findView(rootView, id);
      if (settingRedDot == null) {
        break missingId;
      }

      id = R.id.sign_in_hint;
      TextView signInHint = ViewFinder.findView(rootView, id);
      if (signInHint == null) {
        break missingId;
      }

      id = R.id.sv_not_login;
      NestedScrollView svNotLogin = ViewFinder.findView(rootView, id);
      if (svNotLogin == null) {
        break missingId;
      }

      id = R.id.tab_indicator_my_game;
      TabIndicatorView tabIndicatorMyGame = ViewFinder.findView(rootView, id);
      if (tabIndicatorMyGame == null) {
        break missingId;
      }

      id = R.id.tl_my_game;
      TabLayout tlMyGame = ViewFinder.findView(rootView, id);
      if (tlMyGame == null) {
        break missingId;
      }

      id = R.id.tv_armour_message;
      TextView tvArmourMessage = ViewFinder.findView(rootView, id);
      if (tvArmourMessage == null) {
        break missingId;
      }

      id = R.id.tv_armour_real_name_certification;
      TextView tvArmourRealNameCertification = ViewFinder.findView(rootView, id);
      if (tvArmourRealNameCertification == null) {
        break missingId;
      }

      id = R.id.tv_click_login;
      TextView tvClickLogin = ViewFinder.findView(rootView, id);
      if (tvClickLogin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      SuperTextView tvCoin = ViewFinder.findView(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_tips;
      MarqueeTextView tvCoinTips = ViewFinder.findView(rootView, id);
      if (tvCoinTips == null) {
        break missingId;
      }

      id = R.id.tv_group_label_shrink;
      SuperTextView tvGroupLabelShrink = ViewFinder.findView(rootView, id);
      if (tvGroupLabelShrink == null) {
        break missingId;
      }

      id = R.id.tv_icons_label;
      SuperTextView tvIconsLabel = ViewFinder.findView(rootView, id);
      if (tvIconsLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_game_label;
      SuperTextView tvMyGameLabel = ViewFinder.findView(rootView, id);
      if (tvMyGameLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      SuperTextView tvScore = ViewFinder.findView(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_tips;
      MarqueeTextView tvScoreTips = ViewFinder.findView(rootView, id);
      if (tvScoreTips == null) {
        break missingId;
      }

      id = R.id.tv_username;
      SuperTextView tvUsername = ViewFinder.findView(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_shrink;
      SuperTextView tvUsernameShrink = ViewFinder.findView(rootView, id);
      if (tvUsernameShrink == null) {
        break missingId;
      }

      id = R.id.tv_vip_badge;
      TextView tvVipBadge = ViewFinder.findView(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      id = R.id.tv_vip_level;
      TextView tvVipLevel = ViewFinder.findView(rootView, id);
      if (tvVipLevel == null) {
        break missingId;
      }

      id = R.id.tv_voucher_tips;
      MarqueeTextView tvVoucherTips = ViewFinder.findView(rootView, id);
      if (tvVoucherTips == null) {
        break missingId;
      }

      id = R.id.view_armour_message_red_point;
      View viewArmourMessageRedPoint = ViewFinder.findView(rootView, id);
      if (viewArmourMessageRedPoint == null) {
        break missingId;
      }

      id = R.id.view_group_label_shrink_cover;
      View viewGroupLabelShrinkCover = ViewFinder.findView(rootView, id);
      if (viewGroupLabelShrinkCover == null) {
        break missingId;
      }

      id = R.id.vip_container;
      ConstraintLayout vipContainer = ViewFinder.findView(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      // Last required lookup; control reaches the constructor call below only after it succeeds.
      id = R.id.vp_my_game;
      ControllableViewPager vpMyGame = ViewFinder.findView(rootView, id);
      if (vpMyGame == null) {
        break missingId;
      }

      // The argument list must match the constructor's parameter order exactly. The cast on
      // rootView is the only place its type is checked.
      return new FragmentMeBinding((ConstraintLayout) rootView, appBar, clChangeWang, clTopBar,
          clTopBarShrink, containerArmourFeedback, containerArmourMessage, containerOpenVip,
          containerSignUp, containerUserInfo, flMyGameTabs, iconsLayout, ivAvatar, ivAvatarShrink,
          ivMeNotice, ivSetting, llArmour, llContainerCoin, llContainerScore, llContainerVoucher,
          llIcons, llVipLevel, memberStatus, noticeRedDot, refreshLayoutParent, settingRedDot,
          signInHint, svNotLogin, tabIndicatorMyGame, tlMyGame, tvArmourMessage,
          tvArmourRealNameCertification, tvClickLogin, tvCoin, tvCoinTips, tvGroupLabelShrink,
          tvIconsLabel, tvMyGameLabel, tvScore, tvScoreTips, tvUsername, tvUsernameShrink,
          tvVipBadge, tvVipLevel, tvVoucherTips, viewArmourMessageRedPoint,
          viewGroupLabelShrinkCover, vipContainer, vpMyGame);
    }
    // Runs only after a break, with id holding the lookup that failed. getResourceName turns the
    // numeric id into its package:type/entry form, so a missing tv_coin produces a name ending in
    // id/tv_coin.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a failed bind see a NullPointerException, not a layout-specific type. The
    // message is the fixed prefix joined by concat to the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
