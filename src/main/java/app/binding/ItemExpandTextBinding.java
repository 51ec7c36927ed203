/*
 * Abstract binding that holds the expandable content text view and a text field which subclasses
 * fill through bindText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.ExpendTextView;

public abstract class ItemExpandTextBinding extends ViewDataBinding {
  @NonNull
  public final com.gh.zqzs.common.widget.ExpendTextView tvContent;

  /**
   * Only subclasses write this field, through their implementation of bindText.
   */
  protected String mText;

  protected ItemExpandTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpendTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public abstract void bindText(@Nullable String text);
}
