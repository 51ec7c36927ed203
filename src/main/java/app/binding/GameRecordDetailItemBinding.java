/*
 * Wraps the item_change_game_record_detail layout in a holder whose public fields reference its
 * seven children. inflate builds the view tree, optionally attaches it, and always goes through
 * bind. bind looks up every child by id and either returns the holder or throws, naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import views.ViewFinder;

/**
 * Instances are created only by bind, after every lookup succeeds, so every field is non-null once
 * an instance exists.
 */
public final class GameRecordDetailItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivRecordType;

  public final TextView tvRecordContent;

  public final CustomPainSizeTextView tvRecordTitle;

  public final TextView tvShowDetail;

  public final TextView tvTime;

  public final TextView tvValue;

  public final View viewDivider;

  private GameRecordDetailItemBinding(ConstraintLayout rootView, ImageView ivRecordType,
      TextView tvRecordContent, CustomPainSizeTextView tvRecordTitle, TextView tvShowDetail,
      TextView tvTime, TextView tvValue, View viewDivider) {
    this.rootView = rootView;
    this.ivRecordType = ivRecordType;
    this.tvRecordContent = tvRecordContent;
    this.tvRecordTitle = tvRecordTitle;
    this.tvShowDetail = tvShowDetail;
    this.tvTime = tvTime;
    this.tvValue = tvValue;
    this.viewDivider = viewDivider;
  }

  /**
   * The root field is private and is reachable only through this getter.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GameRecordDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards still lets the parent
    // supply layout params. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_change_game_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GameRecordDetailItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_record_type;
      ImageView ivRecordType = ViewFinder.findChildViewById(rootView, id);
      if (ivRecordType == null) {
        break missingId;
      }

      id = R.id.tv_record_content;
      TextView tvRecordContent = ViewFinder.findChildViewById(rootView, id);
      if (tvRecordContent == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      CustomPainSizeTextView tvRecordTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_show_detail;
      TextView tvShowDetail = ViewFinder.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewFinder.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewFinder.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewFinder.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GameRecordDetailItemBinding((ConstraintLayout) rootView, ivRecordType,
          tvRecordContent, tvRecordTitle, tvShowDetail, tvTime, tvValue, viewDivider);
    }
    // getResourceName yields the full package:type/entry name, ending for example in id/tv_time,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
