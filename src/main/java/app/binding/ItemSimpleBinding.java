/*
 * Abstract data-binding base holding one bindable GameIcon and no views. Subclasses implement
 * setData, and getData returns the last stored value, or null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.GameIcon;

public abstract class ItemSimpleBinding extends ViewDataBinding {

  @Bindable
  protected GameIcon data;

  protected ItemSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable GameIcon data);

    public GameIcon getData() {
        return data;
    }
}
