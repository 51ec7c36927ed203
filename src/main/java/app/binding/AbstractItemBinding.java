/*
 * Abstract base for item bindings that show a Topic: subclasses implement setInfo, and getInfo
 * returns whatever is in info, which only subclasses assign.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Topic;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class AbstractItemBinding extends ViewDataBinding {

  public final CustomPainSizeTextView tvContent;
  public final TextView tvName;

  public final TextView tvSortType;

  /** tvContent under the name the header binding reads. */
  public final CustomPainSizeTextView customTextView;

  protected Topic info;

  protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount,
      TextView tvName, CustomPainSizeTextView tvContent) {
    super(bindingComponent, root, localFieldCount);
    this.tvName = tvName;
    this.tvContent = tvContent;
    // tvSortType and customTextView are aliases, not extra views. They hold the same objects as
    // tvName and tvContent, so a change through either name affects the one view.
    this.tvSortType = tvName;
    this.customTextView = tvContent;
  }

  public abstract void setInfo(Topic info);


    public Topic getInfo() {
        return info;
    }
}
