/*
 * Exposes typed references to the views of an expandable text row: an arrow, close and icon image,
 * a title and an ExpendTextView body, with a Comment held as the expandState variable. The
 * constructor only stores the views after ViewDataBinding setup. Putting the Comment into those
 * views is left to the subclass that implements setExpandState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Comment;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class ExpandableTextBinding2 extends ViewDataBinding {

  public final ImageView arrowView;

  public final ExpendTextView contentView;

  public final ImageView closeView;

  public final ImageView iconView;

  public final ConstraintLayout rootLayout;

  public final CustomPainSizeTextView titleView;

  protected Comment mExpandState;

  protected ExpandableTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView iconView, ImageView arrowView, ImageView closeView,
      ExpendTextView contentView, CustomPainSizeTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.closeView = closeView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setExpandState(Comment expandState);

  /**
   * Returns mExpandState, which stays null until a subclass assigns it.
   */
  public Comment getExpandState() {
    return mExpandState;
  }
}
