/*
 * Holds the label, value and extra text views of a layout with a GameEvent variable in
 * mActionModel; the constructor only stores the views after ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.GameEvent;

public abstract class TripleTextBinding extends ViewDataBinding {

  public final TextView labelView;

  public final TextView valueView;

  public final TextView extraView;

  protected GameEvent mActionModel;

  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelView, TextView valueView, TextView extraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = labelView;
    this.valueView = valueView;
    this.extraView = extraView;
  }
}
