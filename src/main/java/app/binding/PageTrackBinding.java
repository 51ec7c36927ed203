package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.model.Topic;
import com.gh.zqzs.data.PageTrack;

/**
 * Base binding for a layout with one root LinearLayout and two bound values, a Topic and a
 * PageTrack. Subclasses set each value through its own abstract setter, and the getters return the
 * stored value, which is null until set.
 */
public abstract class PageTrackBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  protected Topic mViewModel;

  protected PageTrack mPageTrack;

  protected PageTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setPageTrack(PageTrack pageTrack);

  public abstract void setViewModel(Topic viewModel);

    public PageTrack getPageTrack() {
        return mPageTrack;
    }

    public Topic getViewModel() {
        return mViewModel;
    }
}
