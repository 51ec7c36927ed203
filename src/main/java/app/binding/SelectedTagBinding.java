/*
 * Declares the binding for the item_selected_tag layout, an icon and a text view. inflate goes
 * through the data binding library, which returns the concrete binding it creates for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

public abstract class SelectedTagBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView text;

  public final TextView tvTagName;

  public final ImageView btnRemove;

  protected SelectedTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
    // tvTagName is the same view as text, and btnRemove is the same view as icon, so each pair of
    // names can be used interchangeably.
    this.tvTagName = text;
    this.btnRemove = icon;
  }

  public static SelectedTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectedTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_selected_tag, root, attachToRoot, component);
  }

}
