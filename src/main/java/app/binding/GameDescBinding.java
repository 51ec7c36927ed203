/*
 * Declares the views of a game description row and the RowData model they display, and leaves
 * setModel to a subclass. The constructor takes each view already found and keeps it in a public
 * final field. getModel returns whatever model is stored, or null while none has been stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.gh.zqzs.common.widget.AutoNextLineLinearLayout;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import app.model.RowData;

public abstract class GameDescBinding extends ViewDataBinding {

  public final CustomPainSizeTextView titleView;

  public final View divider;

  public final AutoNextLineLinearLayout tagsLayout;

  public final LinearLayout ratingLayout;

  public final ImageView iconView;

  public final LinearLayout badgeLayout;

  public final AppendClickableSpanTextView descriptionView;

  public final TextView footerText;

  public final CustomPainSizeTextView sizeText;

  /**
   * Nothing in this class writes it; getModel hands it back as stored.
   */
  protected RowData model;

  protected GameDescBinding( final Object dataBindingComponent, final View root,
      final int localFieldCount, final CustomPainSizeTextView titleView, final View divider,
      final AutoNextLineLinearLayout tagsLayout, final LinearLayout ratingLayout,
      final ImageView iconView, final LinearLayout badgeLayout,
      final AppendClickableSpanTextView descriptionView, final TextView footerText,
      final CustomPainSizeTextView sizeText) {
    // localFieldCount goes to ViewDataBinding and sets how many observable fields it tracks for
    // this layout.
    super(dataBindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
    this.tagsLayout = tagsLayout;
    this.ratingLayout = ratingLayout;
    this.iconView = iconView;
    this.badgeLayout = badgeLayout;
    this.descriptionView = descriptionView;
    this.footerText = footerText;
    this.sizeText = sizeText;
  }

  public abstract void setModel(final RowData model);

    public RowData getModel() {
        return model;
    }
}
