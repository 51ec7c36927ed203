/*
 * Binds a Topic's name into the title of a list section. setInfo stores the topic and sets bit 1,
 * and invalidateAll sets bit 2. executeBindings writes topicName into tvTitle when either bit is
 * set, and a null topic clears the title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Topic;
import com.beieryouxi.zqyxh.mcff4.R;

public class GameListBinding extends ItemTopicBinding2 {

  /**
   * There are no included layouts. VIEW_IDS maps three views by id into slots 2 to 4 of a 5-slot
   * array.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  private static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_more, 2);
    VIEW_IDS.put(R.id.container_game, 3);
    VIEW_IDS.put(R.id.container_game_list, 4);
  }

  private long dirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public GameListBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    String bannerText = null;
    Topic topic = this.info;

    if ((dirtyFlags & 3) != 0) {
      if (topic != null) {
        // read info.topicName
        bannerText = topic.getTopicName();
      }
    }

    if ((dirtyFlags & 3) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bannerText);
    }
  }

  /**
   * With no included binding, only this binding's own mask is checked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setInfo(Topic info) {
    this.info = info;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  private GameListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base receives slots 3, 4, 2 and 1; only the root at slot 0 is kept here.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Fields are assigned first, then invalidateAll schedules the first pass with mask 2.
    invalidateAll();
  }

}
