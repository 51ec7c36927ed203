/*
 * Declares a vertical topic item with a shaped image and a clickable-span description, plus the
 * Topic it shows, and leaves setInfo to a subclass. The inflate overloads build
 * item_top_image_for_vertical_topic through ViewDataBinding; the short overload uses the default
 * binding component. getInfo returns the stored topic.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.google.android.material.imageview.ShapeableImageView;
import app.model.Topic;

public abstract class TopImageVerticalBinding extends ViewDataBinding {

  public final ShapeableImageView icon;

  public final AppendClickableSpanTextView description;

  /**
   * It is exposed through getInfo, and this class itself never writes it.
   */
  protected Topic model;

  protected TopImageVerticalBinding( final Object dataBindingComponent, final View root,
      final int localFieldCount, final ShapeableImageView icon,
      final AppendClickableSpanTextView description) {
    super(dataBindingComponent, root, localFieldCount);
    this.icon = icon;
    this.description = description;
  }

  public abstract void setInfo(final Topic model);

  public static TopImageVerticalBinding inflate( final LayoutInflater inflater,  final ViewGroup parent,
       final boolean attachToParent) {
    // Falls back to DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopImageVerticalBinding inflate( final LayoutInflater inflater,
       final ViewGroup parent,  final boolean attachToParent,
       final Object dataBindingComponent) {
    return ViewDataBinding.<TopImageVerticalBinding>inflateInternal(inflater, R.layout.item_top_image_for_vertical_topic, parent, attachToParent, dataBindingComponent);
  }

  public Topic getInfo() {
    return model;
  }
}
