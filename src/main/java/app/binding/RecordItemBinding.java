/*
 * Declares the views of a recycle-account record row and the RecycleAccount they show, and leaves
 * setModel to a subclass. The constructor takes each view already found, including the included
 * header binding, and stores it in a public final field. getModel returns the stored model, or
 * null while none has been set.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.RecycleAccount;

public abstract class RecordItemBinding extends ViewDataBinding {

  public final RelativeLayout rootView;

  public final TagItemBinding includedHeader;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView tagView;

  /**
   * This is taken as its own constructor argument, separate from rootView.
   */
  public final RelativeLayout container;

  protected RecycleAccount model;

  protected RecordItemBinding( final Object dataBindingComponent, final View root,
      final int localFieldCount, final RelativeLayout rootView,
      final TagItemBinding includedHeader, final TextView titleView, final TextView subtitleView,
      final TextView priceView, final TextView tagView, final RelativeLayout container) {
    super(dataBindingComponent, root, localFieldCount);
    this.rootView = rootView;
    this.includedHeader = includedHeader;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.tagView = tagView;
    this.container = container;
  }

  public abstract void setModel(final RecycleAccount model);

    public RecycleAccount getModel() {
        return model;
    }
}
