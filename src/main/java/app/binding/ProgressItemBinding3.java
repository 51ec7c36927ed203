/*
 * Declares the views of an update-progress item layout for a subclass binding: a circular and a
 * linear progress view, a percent label, an action layout, an expandable text and a size label.
 * The constructor forwards its first three values to ViewDataBinding and stores the views. The
 * subclass implements setItem, and getItem reads mItem back.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.UpdateContent;

import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.common.widget.ProgressView;

public abstract class ProgressItemBinding3 extends ViewDataBinding {
  /**
   * Holds the bound update content; this class never assigns it, so it is null until a subclass
   * does.
   */
  protected UpdateContent mItem;

  public final ExpendTextView expandText;

  public final CustomPainSizeTextView sizeText;

  public final ProgressView progressView;

  public final LinearLayout actionLayout;

  public final TextView percentText;

  public final CircleProgressView circleProgress;

  protected ProgressItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgress, ProgressView progressView, TextView percentText,
      LinearLayout actionLayout, ExpendTextView expandText, CustomPainSizeTextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgress = circleProgress;
    this.progressView = progressView;
    this.percentText = percentText;
    this.actionLayout = actionLayout;
    this.expandText = expandText;
    this.sizeText = sizeText;
  }

  public abstract void setItem(UpdateContent item);

    public UpdateContent getItem() {
        return mItem;
    }
}
