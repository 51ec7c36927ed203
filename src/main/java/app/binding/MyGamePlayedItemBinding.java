/*
 * Wraps the item_mygame_played layout in a holder with public references to thirteen children.
 * These are three download-state views and their container, a game icon, a check image, name and
 * more layouts, a sub-account list, and title, suffix and duration texts. inflate creates the
 * tree, attaches it on request and passes it to bind. bind fetches each child by id and returns a
 * holder or throws, naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.game.GameIconView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import views.ViewFinder;

/**
 * Only bind calls the private constructor, and only after every lookup succeeds, so no field of an
 * instance is null.
 */
public final class MyGamePlayedItemBinding {
  private final ConstraintLayout rootView;

  /**
   * This is looked up by the btn_circle_download id, and the next two come from btn_download and
   * btn_gray_download, so these field names and ids differ.
   */
  public final CircleProgressView cpvDownloadCircle;

  public final ProgressView pvDownload;

  public final TextView tvDownloadGray;

  public final ConstraintLayout clGameInfo;

  public final LinearLayout containerDownload;

  public final GameIconView gameIconView;

  public final ImageView ivCheck;

  public final ShrinkWrapLinearLayout llGameName;

  public final LinearLayout llMore;

  public final RecyclerView rvSubAccount;

  /**
   * This is looked up by the tv_game_played_duration id.
   */
  public final TextView tvPlayedDuration;

  public final CustomPainSizeTextView tvTitle;

  public final TextView tvTitleVersionSuffix;

  private MyGamePlayedItemBinding(ConstraintLayout rootView, CircleProgressView cpvDownloadCircle,
      ProgressView pvDownload, TextView tvDownloadGray, ConstraintLayout clGameInfo,
      LinearLayout containerDownload, GameIconView gameIconView, ImageView ivCheck,
      ShrinkWrapLinearLayout llGameName, LinearLayout llMore, RecyclerView rvSubAccount,
      TextView tvPlayedDuration, CustomPainSizeTextView tvTitle, TextView tvTitleVersionSuffix) {
    this.rootView = rootView;
    this.cpvDownloadCircle = cpvDownloadCircle;
    this.pvDownload = pvDownload;
    this.tvDownloadGray = tvDownloadGray;
    this.clGameInfo = clGameInfo;
    this.containerDownload = containerDownload;
    this.gameIconView = gameIconView;
    this.ivCheck = ivCheck;
    this.llGameName = llGameName;
    this.llMore = llMore;
    this.rvSubAccount = rvSubAccount;
    this.tvPlayedDuration = tvPlayedDuration;
    this.tvTitle = tvTitle;
    this.tvTitleVersionSuffix = tvTitleVersionSuffix;
  }

  /**
   * Returns the root, which is otherwise private.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyGamePlayedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the parent can supply layout params, then adds the view itself
    // when asked. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_mygame_played, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyGamePlayedItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, so the error names the alphabetically first
      // missing id, not the first one in layout order.
      id = R.id.btn_circle_download;
      CircleProgressView cpvDownloadCircle = ViewFinder.findChildViewById(rootView, id);
      if (cpvDownloadCircle == null) {
        break missingId;
      }

      id = R.id.btn_download;
      ProgressView pvDownload = ViewFinder.findChildViewById(rootView, id);
      if (pvDownload == null) {
        break missingId;
      }

      id = R.id.btn_gray_download;
      TextView tvDownloadGray = ViewFinder.findChildViewById(rootView, id);
      if (tvDownloadGray == null) {
        break missingId;
      }

      id = R.id.cl_game_info;
      ConstraintLayout clGameInfo = ViewFinder.findChildViewById(rootView, id);
      if (clGameInfo == null) {
        break missingId;
      }

      id = R.id.container_download;
      LinearLayout containerDownload = ViewFinder.findChildViewById(rootView, id);
      if (containerDownload == null) {
        break missingId;
      }

      id = R.id.game_icon_view;
      GameIconView gameIconView = ViewFinder.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewFinder.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_game_name;
      ShrinkWrapLinearLayout llGameName = ViewFinder.findChildViewById(rootView, id);
      if (llGameName == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewFinder.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rv_sub_account;
      RecyclerView rvSubAccount = ViewFinder.findChildViewById(rootView, id);
      if (rvSubAccount == null) {
        break missingId;
      }

      id = R.id.tv_game_played_duration;
      TextView tvPlayedDuration = ViewFinder.findChildViewById(rootView, id);
      if (tvPlayedDuration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomPainSizeTextView tvTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_version_suffix;
      TextView tvTitleVersionSuffix = ViewFinder.findChildViewById(rootView, id);
      if (tvTitleVersionSuffix == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MyGamePlayedItemBinding((ConstraintLayout) rootView, cpvDownloadCircle, pvDownload,
          tvDownloadGray, clGameInfo, containerDownload, gameIconView, ivCheck, llGameName, llMore,
          rvSubAccount, tvPlayedDuration, tvTitle, tvTitleVersionSuffix);
    }
    // The message carries the full resource name of the missing id, ending in id/ and the entry
    // name, such as id/ll_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
