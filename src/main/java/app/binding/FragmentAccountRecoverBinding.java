/*
 * Holds direct references to the views of the account-recover layout, so callers do not have to
 * look them up again. inflate always inflates the layout unattached, adds the root to the parent
 * itself if asked, and passes the tree to bind. bind looks up each required child by ID in a fixed
 * order. It either builds the holder with all of them or throws, naming the first ID that was not
 * found. The root must be a NestedScrollView, because bind casts it without checking.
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
import androidx.core.widget.NestedScrollView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;

import views.ViewFinder;

/**
 * Instances are created only through bind, which checks every lookup first, so each public field
 * is non-null on any instance a caller receives.
 */
public final class FragmentAccountRecoverBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as the concrete scroll-view type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContainerSelectXiaohao;

  @NonNull
  public final LinearLayout mainContentView;

  @NonNull
  public final RelativeLayout topHint;

  @NonNull
  public final TextView totalMoney;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOne2;

  @NonNull
  public final TextView tvSelectAccount;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvXiaohao;

  @NonNull
  public final DWebView wvTip;

  /**
   * Only stores the views; all lookups and null checks happen in bind before this runs.
   */
  private FragmentAccountRecoverBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llContainerSelectXiaohao,
      @NonNull LinearLayout mainContentView, @NonNull RelativeLayout topHint,
      @NonNull TextView totalMoney, @NonNull TextView tvCoin, @NonNull TextView tvGameName,
      @NonNull TextView tvOne, @NonNull TextView tvOne2, @NonNull TextView tvSelectAccount,
      @NonNull TextView tvSix, @NonNull TextView tvSubmit, @NonNull TextView tvTipTitle,
      @NonNull TextView tvVip, @NonNull TextView tvXiaohao, @NonNull DWebView wvTip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContainerSelectXiaohao = llContainerSelectXiaohao;
    this.mainContentView = mainContentView;
    this.topHint = topHint;
    this.totalMoney = totalMoney;
    this.tvCoin = tvCoin;
    this.tvGameName = tvGameName;
    this.tvOne = tvOne;
    this.tvOne2 = tvOne2;
    this.tvSelectAccount = tvSelectAccount;
    this.tvSix = tvSix;
    this.tvSubmit = tvSubmit;
    this.tvTipTitle = tvTipTitle;
    this.tvVip = tvVip;
    this.tvXiaohao = tvXiaohao;
    this.wvTip = wvTip;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountRecoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand afterwards means the value returned is always the
    // layout's own root, which is what bind needs; with true, LayoutInflater would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_account_recover, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a caller
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountRecoverBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // returned null, which the message below reports.
    int id;
    // Every lookup that returns null breaks out of this block, so the return is reached only when
    // all sixteen children are found, in the order written.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewFinder.findChildView(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_container_select_xiaohao;
      LinearLayout llContainerSelectXiaohao = ViewFinder.findChildView(rootView, id);
      if (llContainerSelectXiaohao == null) {
        break missingId;
      }

      id = R.id.main_content_view;
      LinearLayout mainContentView = ViewFinder.findChildView(rootView, id);
      if (mainContentView == null) {
        break missingId;
      }

      id = R.id.top_hint;
      RelativeLayout topHint = ViewFinder.findChildView(rootView, id);
      if (topHint == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = ViewFinder.findChildView(rootView, id);
      if (totalMoney == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewFinder.findChildView(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewFinder.findChildView(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewFinder.findChildView(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_one2;
      TextView tvOne2 = ViewFinder.findChildView(rootView, id);
      if (tvOne2 == null) {
        break missingId;
      }

      id = R.id.tv_select_account;
      TextView tvSelectAccount = ViewFinder.findChildView(rootView, id);
      if (tvSelectAccount == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewFinder.findChildView(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewFinder.findChildView(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewFinder.findChildView(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewFinder.findChildView(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_xiaohao;
      TextView tvXiaohao = ViewFinder.findChildView(rootView, id);
      if (tvXiaohao == null) {
        break missingId;
      }

      id = R.id.wv_tip;
      DWebView wvTip = ViewFinder.findChildView(rootView, id);
      if (wvTip == null) {
        break missingId;
      }

      // The root itself is not looked up but cast directly, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FragmentAccountRecoverBinding((NestedScrollView) rootView, ivArrow,
          llContainerSelectXiaohao, mainContentView, topHint, totalMoney, tvCoin, tvGameName, tvOne,
          tvOne2, tvSelectAccount, tvSix, tvSubmit, tvTipTitle, tvVip, tvXiaohao, wvTip);
    }
    // Turns the numeric ID into its full resource name. For example, if tv_submit is absent, id
    // still holds R.id.tv_submit and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // This path never returns a holder, so a layout lacking a required view fails at bind time
    // rather than leaving a null field for fragment code to trip on later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
