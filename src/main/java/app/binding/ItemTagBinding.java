/*
 * Abstract binding for a tag item: one TextView exposed under two field names, plus a Tag model
 * that subclasses set through bindTag.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Tag;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvClassify;

  protected Tag mTag;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    // tvClassify is the same view object as tvName, so text set through either field changes one
    // view.
    this.tvClassify = tvName;
  }

  public abstract void bindTag(@Nullable Tag tag);
}
