/*
 * Declares the typed views of a ranking item that contains a nested RecyclerView, plus the inflate
 * entry points that build its concrete subclass. The score view is published twice, as scoreView
 * and as titleText, and a Topic reaches the item only through the abstract setItem.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Topic;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class LanneliaRankingItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rankingList;

  @NonNull
  public final CustomPainSizeTextView scoreView;

  @NonNull
  public final TextView titleView;

  /** scoreView, the tagged title line, under the name the Impl reads. */
  @NonNull
  public final CustomPainSizeTextView titleText;

  /**
   * Null until a subclass assigns it; getItem returns it as is.
   */
  protected Topic item;

  /**
   * Arguments arrive as list, title, score, which differs from the field order, and the score
   * argument also becomes titleText.
   */
  protected LanneliaRankingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rankingList, TextView titleView, CustomPainSizeTextView scoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingList = rankingList;
    this.titleView = titleView;
    this.scoreView = scoreView;
    this.titleText = scoreView;
  }

  public abstract void setItem(@Nullable Topic item);

  @NonNull
  public static LanneliaRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component for the binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LanneliaRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null. inflateInternal inflates item_lannelia_ranking and returns the
    // binding that was registered for that layout.
    return (LanneliaRankingItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lannelia_ranking, root, attachToRoot, component);
  }

    public Topic getItem() {
        return item;
    }
}
