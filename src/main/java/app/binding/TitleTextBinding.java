package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Fans;

/**
 * Base binding that holds one title view and the Fans value given to the subclass's setViewModel.
 * getViewModel returns that value, which is null until set.
 */
public abstract class TitleTextBinding extends ViewDataBinding {

  public final TextView title;

  protected Fans mViewModel;

  protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setViewModel(Fans viewModel);

  public Fans getViewModel() {
    return mViewModel;
  }
}
