/*
 * Holds typed references to the views of one checkable row layout: an input field, checked text, a
 * check box, a checkable image, several titles and layouts, and two nested bindings for included
 * layouts. A subclass supplies every view through the protected constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and then stores
 * each reference in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CheckableImageView;

public abstract class CheckableItemBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final ConstraintLayout containerLayout;

  public final ImageView iconView;

  public final EditText inputEdit;

  public final CheckedTextView checkedText;

  public final CheckBox checkBox;

  public final View divider;

  public final LinearLayout linearLayout;

  public final CheckableImageView checkableImage;

  public final TextView titleView;

  public final TextView titleLabel;

  public final TextView subtitleView;

  /**
   * Parameters come in a different order from the fields, so callers must pass views by position
   * as declared here. Swapping two views of the same type, such as the two ConstraintLayouts or
   * the TextViews, still compiles but stores the wrong view.
   */
  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, TextView titleView, EditText inputEdit,
      ConstraintLayout containerLayout, View divider, CheckableImageView checkableImage,
      PieceLoginHistoryAccountContentBinding eImg, ToolbarBinding titleBar,
      CheckedTextView checkedText, CheckBox checkBox, LinearLayout linearLayout,
      TextView titleLabel, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleView = titleView;
    this.inputEdit = inputEdit;
    this.containerLayout = containerLayout;
    this.divider = divider;
    this.checkableImage = checkableImage;
    // The eImg parameter is stored as titleBarBinding and titleBar as toolbarBinding.
    this.titleBarBinding = eImg;
    this.toolbarBinding = titleBar;
    this.checkedText = checkedText;
    this.checkBox = checkBox;
    this.linearLayout = linearLayout;
    this.titleLabel = titleLabel;
    this.subtitleView = subtitleView;
  }

  public final PieceLoginHistoryAccountContentBinding titleBarBinding;

  public final ToolbarBinding toolbarBinding;
}
