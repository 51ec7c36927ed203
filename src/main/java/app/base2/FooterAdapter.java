/*
 * Drives a RecyclerView over a list of items of type T plus one trailing footer row whose look
 * follows a LoadStatus. Subclasses supply item views through createItemViewHolder and bind them
 * through the onBindItemViewHolder, bindItemViewHolder, bindItem chain, while the adapter itself
 * builds and binds the footer. New data enters through submitList, submitList2 or submitItems,
 * which either replace the list with a full refresh or compute a DiffUtil result on the io
 * scheduler and apply it on the main thread. The items list, lastCount and a submission counter
 * are shared by these paths, and a diff result is applied only if no later submission came in
 * meanwhile.
 */
package app.base2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemFooterBinding;
import app.util2.ContextUtils;

import com.beieryouxi.zqyxh.mcff4.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class FooterAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  static public final class FooterViewHolder extends RecyclerView.ViewHolder {

    private ItemFooterBinding binding;

    public FooterViewHolder(ItemFooterBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final ItemFooterBinding getBinding() {
      return this.binding;
    }
  }

  public enum LoadStatus {
    /**
     * 初始状态, 显示view(空布局)
     */
    INITIAL,
    /**
     * 加载中, 显示view(空布局, 含进度条)
     */
    LOADING,
    /**
     * 出错了, 显示view(加载失败)
     */
    NETWORK_ERROR,
    /**
     * 到底了, 显示view(到头了)
     */
    REACH_THE_END
  }

  public void onDataChanged() {

  }

  public static final class Companion {
    private Companion() {
    }
  }

  public static final FooterAdapter.Companion companion = new Companion();

  private ArrayList<T> items = new ArrayList<>();

  private LoadStatus status;

  /**
   * Item count recorded at the last applied submission or set through setCount; submitItems
   * compares it with items.size() to decide whether a full refresh is needed before diffing.
   */
  private int lastCount;

  /**
   * Counts submissions; each submitItems call increments it and keeps its own value so an
   * asynchronous diff can tell whether it is still the latest.
   */
  private int submitGeneration;

  private FooterCallback footerCallback;

  private RetryListener retryListener;

  public interface FooterCallback {

    String getEndHint();

    void onEndClick();
  }

  public interface RetryListener {

    void onRetry();
  }

  /**
   * A subclass may return false to drop the footer; getItemCount, getItemViewType and setStatus
   * then ignore it.
   */
  public boolean hasFooter() {
    return true;
  }

  public FooterAdapter() {
    // The adapter starts in LOADING, so the first footer shown has its progress bar visible.
    this.status = LoadStatus.LOADING;
  }

  public final void setStatus(LoadStatus status) {
    this.status = status;
    if (this.hasFooter()) {
      // The footer is always the last row, so only that position is rebound to show the new
      // status.
      this.notifyItemChanged(this.getItemCount() - 1);
    }

  }


  @Override
  public int getItemCount() {
    // The footer appears only when there is at least one item: 0 items give 0 rows, 5 items give 6
    // rows with the footer at position 5.
    return this.hasFooter() && !this.items.isEmpty() ? this.items.size() + 1 : this.items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    // 999 marks the footer row and is matched in onCreateViewHolder, so a subclass type from
    // getItemType equal to 999 would be built as a footer.
    return this.hasFooter() && position == this.getItemCount() - 1
        ? 999 : this.getItemType(this.getItem(position));
  }

  public int getItemType(T item) {
    return 0;
  }

  /**
   * Default matching is a null-safe equals, so two null items match; subclasses can override this
   * and areItemsTheSame, for example to compare by id.
   */
  public boolean areContentsTheSame(T oldItem, T newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  public boolean areItemsTheSame(T oldItem, T newItem) {
    return Intrinsics.areEqual(oldItem, newItem);
  }

  /**
   * Returns the live list itself, so changes made through it reach the adapter without any
   * notification.
   */
  public final ArrayList<T> getDataList() {
    return getItems();
  }

  public final ArrayList<T> getItems() {
    return this.items;
  }

  public final LoadStatus getStatus() {
    return this.status;
  }

  protected final T getItem(int index) {
    return this.items.get(index);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
    // Footer holders are bound from the current status; every other row is passed with its item to
    // onBindItemViewHolder.
    if (holder instanceof FooterViewHolder) {
      switch (this.status) {
        // Each case sets or clears the click listener because footer holders are recycled and
        // would otherwise keep the handler of an earlier status.
        case INITIAL:
          ((FooterViewHolder) holder).getBinding().hintText.setText("");
          ((FooterViewHolder) holder).getBinding().getRoot().setOnClickListener(null);
          break;
        case LOADING:
          ((FooterViewHolder) holder).getBinding().hintText.setText("");
          ((FooterViewHolder) holder).getBinding().progress.setVisibility(View.VISIBLE);
          ((FooterViewHolder) holder).getBinding().getRoot().setOnClickListener(null);
          break;
        case NETWORK_ERROR:
          ((FooterViewHolder) holder).getBinding().progress.setVisibility(View.GONE);
          ((FooterViewHolder) holder).getBinding().hintText.setText(
              ((FooterViewHolder) holder).getBinding().getRoot().getContext().getString(R.string.footer_hint_network_error));
          ((FooterViewHolder) holder).getBinding().getRoot().setOnClickListener(view -> {
            RetryListener listener = this.retryListener;
            if (listener != null) {
              listener.onRetry();
            }
          });
          break;
        case REACH_THE_END:
          ((FooterViewHolder) holder).getBinding().progress.setVisibility(View.GONE);
          FooterCallback callback = this.footerCallback;
          String endHint;
          // A missing callback or a null hint falls back to the reach-the-end string resource.
          if (callback == null || (endHint = callback.getEndHint()) == null) {
            endHint = ((FooterViewHolder) holder).getBinding()
                .getRoot().getContext().getString(R.string.footer_hint_reach_the_end);
          }
          ((FooterViewHolder) holder).getBinding().hintText.setText(endHint);
          ((FooterViewHolder) holder).getBinding().getRoot().setOnClickListener(view -> {
            FooterCallback listener = this.footerCallback;
            if (listener != null) {
              listener.onEndClick();
            }
          });

          break;
        default:
          break;
      }
    } else {
      this.onBindItemViewHolder(holder, this.getItem(i), i);
    }

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder viewHolder;
    if (viewType == 999) {
      Context context = parent.getContext();
      // Prefers the inflater of the activity found from the parent's context, falling back to one
      // built from that context.
      Activity activity = ContextUtils.findActivity(context);
      LayoutInflater layoutInflater;
      if (activity == null || (layoutInflater = activity.getLayoutInflater()) == null) {
        layoutInflater = LayoutInflater.from(parent.getContext());
      }
      ViewDataBinding binding = DataBindingUtil
          .inflate(layoutInflater,
           R.layout.item_footer, parent, false);

      ItemFooterBinding footerBinding = (ItemFooterBinding)binding;
      viewHolder = new FooterViewHolder(footerBinding);
    } else {
      viewHolder = this.createItemViewHolder(parent, viewType);
    }

    return viewHolder;
  }

  /**
   * By default this forwards to bindItemViewHolder, which forwards to bindItem, an empty method; a
   * subclass overrides whichever level it needs.
   */
  public void onBindItemViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
    bindItemViewHolder(holder, item, position);
  }

  /** The same step under the names some subclasses override. */
  public void bindItemViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
    bindItem(holder, item, position);
  }

  public void bindItem(RecyclerView.ViewHolder holder, T item, int position) {
  }

  public abstract RecyclerView.ViewHolder createItemViewHolder(
      ViewGroup parent, int viewType);

  /**
   * Replaces the list without notifying the view or changing lastCount.
   */
  public final void setItems(ArrayList<T> items) {
    this.items = items;
  }

  public final void setCount(int count) {
    this.lastCount = count;
  }

  public final void setFooterCallback(FooterCallback callback) {
    this.footerCallback = callback;
  }

  public final void setRetryListener(RetryListener listener) {
    this.retryListener = listener;
  }

  public void submitList(final List<? extends T> list) {
    submitItems(list);
  }

  public void submitList2(final List<? extends T> list) {
    submitList(list);
  }

  /** What submitList does, under the name some subclasses override. */
  public void submitItems(final List<? extends T> list) {
    // Incremented before any branch, so even a synchronous replacement makes a diff still running
    // from an earlier call stale.
    final int generation = ++this.submitGeneration;
    // An empty list clears everything with a full refresh and no diff.
    if (list.isEmpty()) {
      this.items = new ArrayList<>();
      this.lastCount = 0;
      this.notifyDataSetChanged();
      this.onDataChanged();
    } else if (list.size() < this.items.size()) {
      this.items = new ArrayList<>(list);
      this.lastCount = this.items.size();
      this.notifyDataSetChanged();
      this.onDataChanged();
    } else {
      // If lastCount has drifted from the list size, for example after setItems or setCount, the
      // view is fully refreshed and lastCount synced before diffing.
      if (this.lastCount != 0 && this.lastCount != this.items.size()) {
        this.lastCount = this.items.size();
        this.notifyDataSetChanged();
      }

      FooterAdapter<T> adapter = this;

      // The diff compares the current items with the new list on the io scheduler, and the result
      // is delivered on the main thread.
      Single.<DiffUtil.DiffResult>create((emitter) -> {
        DiffUtil.DiffResult diffResult = DiffUtil
            .calculateDiff((new DiffUtil.Callback() {
                                       @Override
                                       public boolean areContentsTheSame(int oldPosition, int newPosition) {
                                         FooterAdapter<T> owner = adapter;
                                         // Old positions index the adapter's current items, new
                                         // positions index the submitted list.
                                         return owner.areContentsTheSame(owner.getItems().get(oldPosition), list.get(newPosition));
                                       }

                                       @Override
                                       public boolean areItemsTheSame(int oldPosition, int newPosition) {
                                         FooterAdapter<T> owner = adapter;
                                         return owner.areItemsTheSame(owner.getItems().get(oldPosition), list.get(newPosition));
                                       }

                                       /**
                                        * 获取更新后的数据长度。
                                        */
                                       @Override
                                       public int getNewListSize() {
                                         return list.size();
                                       }

                                       /**
                                        * 获取原有数据的长度。
                                        */
                                       @Override
                                       public int getOldListSize() {
                                         return adapter.getItems().size();
                                       }
                                     }
            ), false);
        emitter.onSuccess(diffResult);
      }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe((diffResult) -> {
              // A later submission supersedes this result, which no longer matches the list shown.
              if (generation != adapter.submitGeneration) {
                return;
              }
              // The submitted list is copied, and items and lastCount are updated before
              // dispatching so getItemCount already reports the new size when the updates arrive.
              adapter.items = new ArrayList<>(list);
              adapter.lastCount = adapter.items.size();
              //通知差异
              diffResult.dispatchUpdatesTo(adapter);
              adapter.onDataChanged();
            },
          throwable -> {
        // A failed diff is only printed; the items stay as they were.
        throwable.printStackTrace();
          });
    }
  }


    public FooterCallback getFooterCallback() {
        return footerCallback;
    }
}
