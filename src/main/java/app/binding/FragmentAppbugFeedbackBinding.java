/*
 * Holds typed references to the eleven child views of the feedback fragment layout, together with
 * its RelativeLayout root. inflate inflates the layout without attaching it, adds it to the parent
 * if asked, and then calls bind. bind looks up each child by ID through ViewFinder in a fixed
 * order and builds the holder only when every lookup succeeds. Otherwise it throws with the name
 * of the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class FragmentAppbugFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etInputContract;

  @NonNull
  public final RelativeLayout flContainer;

  @NonNull
  public final ImageView floatBt;

  @NonNull
  public final HorizontalScrollView hsContainer;

  @NonNull
  public final LinearLayout ivContainer;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView tvSelectGameName;

  @NonNull
  public final FrameLayout vpSelectGame;

  private FragmentAppbugFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull EditText etInput, @NonNull EditText etInputContract,
      @NonNull RelativeLayout flContainer, @NonNull ImageView floatBt,
      @NonNull HorizontalScrollView hsContainer, @NonNull LinearLayout ivContainer,
      @NonNull ImageView ivSelectImg, @NonNull TextView redPoint,
      @NonNull TextView tvSelectGameName, @NonNull FrameLayout vpSelectGame) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etInput = etInput;
    this.etInputContract = etInputContract;
    this.flContainer = flContainer;
    this.floatBt = floatBt;
    this.hsContainer = hsContainer;
    this.ivContainer = ivContainer;
    this.ivSelectImg = ivSelectImg;
    this.redPoint = redPoint;
    this.tvSelectGameName = tvSelectGameName;
    this.vpSelectGame = vpSelectGame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppbugFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout params, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppbugFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards makes root the layout's own root rather than the parent, which
    // bind needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_appbug_feedback, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppbugFeedbackBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path can report exactly which view was
    // absent.
    int id;
    // Any break leaves this labeled block and skips the return, falling through to the exception
    // below.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = (Button) ViewFinder.findChildView(rootView, R.id.bt_submit);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = (EditText) ViewFinder.findChildView(rootView, R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_input_contract;
      EditText etInputContract = (EditText) ViewFinder.findChildView(rootView, R.id.et_input_contract);
      if (etInputContract == null) {
        break missingId;
      }

      id = R.id.fl_container;
      RelativeLayout flContainer = (RelativeLayout) ViewFinder.findChildView(rootView, R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.float_bt;
      ImageView floatBt = (ImageView) ViewFinder.findChildView(rootView, R.id.float_bt);
      if (floatBt == null) {
        break missingId;
      }

      id = R.id.hs_container;
      HorizontalScrollView hsContainer = (HorizontalScrollView) ViewFinder.findChildView(rootView, R.id.hs_container);
      if (hsContainer == null) {
        break missingId;
      }

      id = R.id.iv_container;
      LinearLayout ivContainer = (LinearLayout) ViewFinder.findChildView(rootView, R.id.iv_container);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = (ImageView) ViewFinder.findChildView(rootView, R.id.iv_select_img);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.red_point;
      TextView redPoint = (TextView) ViewFinder.findChildView(rootView, R.id.red_point);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_select_game_name;
      TextView tvSelectGameName = (TextView) ViewFinder.findChildView(rootView, R.id.tv_select_game_name);
      if (tvSelectGameName == null) {
        break missingId;
      }

      id = R.id.vp_select_game;
      FrameLayout vpSelectGame = (FrameLayout) ViewFinder.findChildView(rootView, R.id.vp_select_game);
      if (vpSelectGame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAppbugFeedbackBinding((RelativeLayout) rootView, btSubmit, etInput,
          etInputContract, flContainer, floatBt, hsContainer, ivContainer, ivSelectImg, redPoint,
          tvSelectGameName, vpSelectGame);
    }
    // Turns the numeric ID into its resource name, so the message names the view instead of
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
