/*
 * Wraps a layout with one included tag binding, published as both includedBinding and
 * includedLayout, and a Game variable whose setter is left to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Game;

public abstract class SingleIncludeBinding extends ViewDataBinding {

  public final TagItemBinding includedBinding;
  /** includedBinding under the name its bindings read. */
  public final TagItemBinding includedLayout;

  protected Game mListModel;

  protected SingleIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagItemBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.includedLayout = includedBinding;
  }

  public abstract void setListModel(Game listModel);

    /**
     * Returns mListModel, which is null until assigned.
     */
    public Game getListModel() {
        return mListModel;
    }
}
