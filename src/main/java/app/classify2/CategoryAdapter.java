/*
 * Shows a flat list of category headers and selectable tags in a RecyclerView and lets the user
 * pick up to five tags. Each CategoryListItem with a first category becomes a header row (view
 * type 0), and every other item becomes a tag row (view type 1). Touching a tag row flips the
 * tag's selected flag, adjusts selectedCount, rebinds that row and reports the position, the new
 * state and the tag through onClickItem. clearSelections and resetSelection undo selections from
 * outside, and both must keep selectedCount in line with the flags so the five-tag limit stays
 * correct.
 */
package app.classify2;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import cn.jzvd.R;

import com.gh.zqzs.data.NewClassify;

import java.util.List;

import app.binding.CategoryItemBase;
import app.binding.TagTitleBinding;

import app.util2.ToastUtils;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds a header row's binding so onBindViewHolder can set its first category.
     */
    public static final class FirstCategoryViewHolder extends RecyclerView.ViewHolder {
        private final TagTitleBinding binding;

        public FirstCategoryViewHolder(TagTitleBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final TagTitleBinding getBinding() {
            return binding;
        }
    }

    /**
     * Holds a tag row's binding, which is reused on each bind to set the name color, the recommend
     * marker and the touch listener.
     */
    public static final class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
        private final CategoryItemBase binding;

        public SecondCategoryViewHolder(CategoryItemBase binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final CategoryItemBase getBinding() {
            return binding;
        }
    }

    private final ClassifyFragment fragment;
    /**
     * Receives the position, whether the tag is now selected, and the tag itself after each toggle
     * in onItemTouch.
     */
    private final kotlin.jvm.functions.Function3<Integer, Boolean, NewClassify.FirstCategory.SecondCategory, kotlin.Unit> onClickItem;
    /**
     * Kept as the caller's list, not a copy, so selected flags changed here are visible to whoever
     * built the list.
     */
    private final List<CategoryListItem> items;
    /**
     * Counts selected tags; it is kept in step with the items' selected flags only through
     * onItemTouch, clearSelections and resetSelection.
     */
    private int selectedCount;

    public CategoryAdapter(List<CategoryListItem> dataList, ClassifyFragment fragment, kotlin.jvm.functions.Function3<? super Integer, ? super Boolean, ? super NewClassify.FirstCategory.SecondCategory, kotlin.Unit> onClickItem) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(onClickItem, "onClickItem");
        this.items = dataList;
        this.fragment = fragment;
        this.onClickItem = (kotlin.jvm.functions.Function3<Integer, Boolean, NewClassify.FirstCategory.SecondCategory, kotlin.Unit>) onClickItem;
    }

    /**
     * Only ACTION_DOWN changes state. A selected tag is unselected, and an unselected tag is
     * selected unless five are already chosen, in which case a toast is shown and nothing changes.
     * For example, with selectedCount at 4 one touch makes it 5, and the next touch on an
     * unselected tag only shows the toast. Every event, including moves and ups, ends with
     * performClick and returns true, so the touch is always consumed.
     */
    private static final boolean onItemTouch(NewClassify.FirstCategory.SecondCategory secondCategory, CategoryAdapter this$0, int position, View v, MotionEvent event) {
        Intrinsics.checkNotNullParameter(secondCategory, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (secondCategory.getSelected()) {
                this$0.selectedCount--;
                secondCategory.setSelected(false);
                this$0.notifyItemChanged(position);
                this$0.onClickItem.invoke(Integer.valueOf(position), Boolean.FALSE, secondCategory);
            } else if (this$0.selectedCount >= 5) {
                ToastUtils.show("最多选择5个标签");
            } else {
                this$0.selectedCount++;
                secondCategory.setSelected(true);
                this$0.notifyItemChanged(position);
                this$0.onClickItem.invoke(Integer.valueOf(position), Boolean.TRUE, secondCategory);
            }
        }
        v.performClick();
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items with a first category are headers; anything else is treated as a tag, which
        // onBindViewHolder requires to carry a second category.
        return items.get(position).getFirstCategory() != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Layouts are inflated from the fragment's inflater without attaching them, so the
        // RecyclerView handles attachment.
        if (viewType == 0) {
            final TagTitleBinding binding = TagTitleBinding.inflate(fragment.getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(fragment.layoutInflater, parent, false)");
            viewHolder = new FirstCategoryViewHolder(binding);
        } else {
            final CategoryItemBase binding = CategoryItemBase.inflate(fragment.getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(fragment.layoutInflater, parent, false)");
            viewHolder = new SecondCategoryViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof FirstCategoryViewHolder) {
            ((FirstCategoryViewHolder) holder).getBinding().setFirstCategory(items.get(position).getFirstCategory());
        } else if (holder instanceof SecondCategoryViewHolder) {
            final CategoryItemBase binding = ((SecondCategoryViewHolder) holder).getBinding();
            final NewClassify.FirstCategory.SecondCategory item = items.get(position).getSecondCategory();
            // Throws if a tag row's item has no second category, so an item with neither field set
            // fails here.
            Intrinsics.checkNotNull(item);
            binding.setSecondCategory(item);

            // The color is recomputed on every bind because holders are recycled between selected
            // and unselected tags.
            if (item.getSelected()) {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.colorBlueTheme));
            } else {
                binding.nameText.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), com.beieryouxi.zqyxh.mcff4.R.color.colorLightBlack));
            }
            if (item.getShowRecommendTabs()) {
                binding.recommendView.setVisibility(View.VISIBLE);
            } else {
                binding.recommendView.setVisibility(View.GONE);
            }
            // The listener captures this bind's position, and the rebind after each
            // notifyItemChanged replaces it.
            binding.nameText.setOnTouchListener((v, event) -> onItemTouch(item, this, position, v, event));

        }
    }

    /**
     * Resets the count and every tag's flag. When the fragment's binding reports expanded, each
     * position is notified one by one, headers included; otherwise a single notifyDataSetChanged
     * refreshes the whole list.
     */
    public final void clearSelections() {
        selectedCount = 0;
        if (Intrinsics.areEqual(fragment.getBinding().getIsExpanded(), Boolean.TRUE)) {
            int i = -1;
            for (CategoryListItem item : items) {
                i++;
                NewClassify.FirstCategory.SecondCategory secondCategory = item.getSecondCategory();
                if (secondCategory != null) {
                    secondCategory.setSelected(false);
                }
                notifyItemChanged(i);
            }
        } else {
            for (CategoryListItem item : items) {
                NewClassify.FirstCategory.SecondCategory secondCategory = item.getSecondCategory();
                if (secondCategory == null) {
                    continue;
                }
                secondCategory.setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Unselects one tag and lowers selectedCount if the tag was selected.
     */
    public final void resetSelection(int position) {
        NewClassify.FirstCategory.SecondCategory secondCategory = items.get(position).getSecondCategory();
        // The count is lowered only if the tag was selected, so repeated calls for one position
        // cannot push it below the real number of selected tags.
        if (secondCategory != null && secondCategory.getSelected()) {
            selectedCount--;
            secondCategory.setSelected(false);
        }
        notifyDataSetChanged();
    }
}
