package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.RowData;
import com.gh.zqzs.common.widget.MarqueeTextView;

/**
 * Base binding for a row that shows a RowData.Icon2. It holds a marquee title and a subtitle view.
 * The item given to the subclass's setDataItem is stored in mDataItem, which getDataItem returns.
 */
public abstract class MarqueeItemBinding extends ViewDataBinding {

  public final MarqueeTextView marqueeTitle;

  public final TextView subtitle;

  protected RowData.Icon2 mDataItem;

  protected MarqueeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MarqueeTextView marqueeTitle, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marqueeTitle = marqueeTitle;
    this.subtitle = subtitle;
  }

  public abstract void setDataItem(RowData.Icon2 dataItem);

    public RowData.Icon2 getDataItem() {
        return mDataItem;
    }
}
