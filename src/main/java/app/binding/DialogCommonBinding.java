/*
 * Holds typed references to the views of the dialog_common_ng layout, whose root is a
 * LinearLayout. inflate builds the view tree without attaching it, optionally adds it to the
 * parent, and then hands it to bind. bind looks up each required child by ID and throws on the
 * first one it cannot find. Every child view is exposed under more than one field name, so code
 * using either naming scheme gets the same view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class DialogCommonBinding {

  /**
   * Kept private and reachable only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox clauseCheckBox;

  @NonNull
  public final ConstraintLayout commonRoot;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView clauseText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final SuperTextView titleText;

  @NonNull
  public final View splitLine;

  @NonNull
  public final FrameLayout flCommonContainer;

  @NonNull
  public final TextView tvCommonNegative;

  @NonNull
  public final TextView buttonPositive;

  @NonNull
  public final SuperTextView titleTv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final CheckBox cbCommonClause;

  @NonNull
  public final TextView tvCommonClause;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final ImageView ivCommonTopImage;

  @NonNull
  public final View viewCommonBtnsSplitLine;

  @NonNull
  public final FrameLayout customContainer;

  /**
   * Each of the ten child views is stored under its first field and again under an alias.
   * containerLayout goes into three fields (containerLayout, flCommonContainer and
   * customContainer), so the aliases can never point at different views than the originals.
   */
  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox clauseCheckBox,
      @NonNull ConstraintLayout commonRoot, @NonNull FrameLayout containerLayout,
      @NonNull ImageView topImage, @NonNull TextView clauseText, @NonNull TextView messageText,
      @NonNull TextView negativeButton, @NonNull TextView positiveButton,
      @NonNull SuperTextView titleText, @NonNull View splitLine) {
    this.rootView = rootView;
    this.clauseCheckBox = clauseCheckBox;
    this.commonRoot = commonRoot;
    this.containerLayout = containerLayout;
    this.topImage = topImage;
    this.clauseText = clauseText;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.splitLine = splitLine;
    this.flCommonContainer = containerLayout;
    this.tvCommonNegative = negativeButton;
    this.buttonPositive = positiveButton;
    this.titleTv = titleText;
    this.messageTv = messageText;
    this.cbCommonClause = clauseCheckBox;
    this.tvCommonClause = clauseText;
    this.llContent = commonRoot;
    this.ivCommonTopImage = topImage;
    this.viewCommonBtnsSplitLine = splitLine;
    this.customContainer = containerLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view; the attach is then done by hand. Passing true requires a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_common_ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that was not found; only a run where every lookup succeeds reaches the return
    // inside the block.
    missingId: {
      id = R.id.cb_common_clause;
      // Lookup order decides which ID is reported when several are absent. For example, if both
      // cb_common_clause and tv_common_title are missing, the message names cb_common_clause,
      // because it is checked first.
      CheckBox clauseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (clauseCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_common_root;
      ConstraintLayout commonRoot = ViewBindings.findChildViewById(rootView, id);
      if (commonRoot == null) {
        break missingId;
      }

      id = R.id.fl_common_container;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.iv_common_top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_common_clause;
      TextView clauseText = ViewBindings.findChildViewById(rootView, id);
      if (clauseText == null) {
        break missingId;
      }

      id = R.id.tv_common_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_common_negative;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tv_common_positive;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      SuperTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_common_btns_split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups are non-null. The cast requires the bound view itself
      // to be a LinearLayout, otherwise ClassCastException is thrown here.
      return new DialogCommonBinding((LinearLayout) rootView, clauseCheckBox, commonRoot,
          containerLayout, topImage, clauseText, messageText, negativeButton, positiveButton,
          titleText, splitLine);
    }
    // getResourceName turns the failing numeric ID into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
