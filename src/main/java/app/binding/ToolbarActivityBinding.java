/*
 * Base for the activity_toolbar layout binding. It holds a plain view, a FrameLayout container and
 * a ToolbarView, all passed in by the subclass constructor. The static bind methods delegate to
 * the data binding library with that layout id, and the one-argument form uses the default
 * component.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ToolbarView;

public abstract class ToolbarActivityBinding extends ViewDataBinding {
  public final View view;

  public final FrameLayout container;

  public final ToolbarView toolbar;

  protected ToolbarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View view, FrameLayout container, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = view;
    this.container = container;
    this.toolbar = toolbar;
  }

  public static ToolbarActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarActivityBinding bind(View view, Object component) {
    return (ToolbarActivityBinding)bind(component, view, R.layout.activity_toolbar);
  }
}
