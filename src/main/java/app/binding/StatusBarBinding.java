/*
 * Data-binding base for a layout with one StatusBarView. The constructor stores that view under
 * both statusBar and headerBar, so the two fields always refer to the same instance.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.StatusBarView;

public abstract class StatusBarBinding extends ViewDataBinding {

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final StatusBarView headerBar;

  protected StatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StatusBarView statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.headerBar = statusBar;
  }
}
