/*
 * Shows a rebate recharge-order list in a RecyclerView as a header row, a growing window of order
 * rows and an optional "load more" footer. setOrders replaces the data and shows up to three rows.
 * Each footer click calls loadMore, which widens the window by five rows and drops the footer once
 * every order is visible. getItemCount, getItemViewType and onBindViewHolder all derive positions
 * from visibleCount and hasMore, so those two fields must be updated together.
 */
package app.rebate3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.view.game.rebate.RebateOrderInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rebate.RebateType;

import app.binding.RebateRecordFooterBinding;
import app.binding.RebateRecordItemBinding;
import app.binding.RebateRecordTitleBinding;

public final class RebateRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Has no members; its single instance is created in the static initializer below.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

    private final Context context;
    /**
     * Chooses the header's money label; it is not null-checked, and null picks the general label.
     */
    private final RebateType rechargeType;
    /**
     * Full order list; only its first visibleCount entries are shown.
     */
    private ArrayList<RebateOrderInfo> dataList;
    /**
     * Number of order rows currently shown, from 0 up to dataList.size().
     */
    private int visibleCount;
    /**
     * True while orders remain hidden, which adds the footer row. It starts true, so before
     * setOrders the adapter shows only a header and a footer.
     */
    private boolean hasMore;
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    public RebateRecordAdapter(final Context context, final RebateType rebateType) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.rechargeType = rebateType;
        this.dataList = new ArrayList<RebateOrderInfo>();
        this.hasMore = true;
    }

    private static final void onLoadMoreClicked(final RebateRecordAdapter rebateRecordAdapter, final View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rebateRecordAdapter, "this$0");
        rebateRecordAdapter.loadMore();
    }

    public final void loadMore() {
        // Example: 20 orders showing 3 gives min(8, 20) = 8 visible, hasMore stays true; with 8
        // orders it gives 8 visible, hasMore false, and the footer disappears.
        this.visibleCount = Math.min(this.visibleCount + 5, this.dataList.size());
        this.hasMore = this.visibleCount < this.dataList.size();
        this.notifyDataSetChanged();
    }

    public final void setOrders(final List<RebateOrderInfo> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
        this.dataList.clear();
        this.dataList.addAll(list);
        // Example: 7 orders gives 3 visible, hasMore true, item count 3 + 1 + 1 = 5; 2 orders
        // gives 2 visible, no footer, item count 3.
        this.visibleCount = Math.min(3, this.dataList.size());
        this.hasMore = this.visibleCount < this.dataList.size();
    }

    @Override
    public int getItemCount() {
        // One extra position for the header, plus one for the footer only when orders are still
        // hidden.
        int n = this.visibleCount + 1;
        if (this.hasMore) {
            ++n;
        }
        return n;
    }

    // 0 = header, 1 = order row, 2 = "load more" footer
    @Override
    public int getItemViewType(final int n) {
        if (n == 0) {
            return 0;
        }
        final int visibleCount = this.visibleCount;
        // Positions 1..visibleCount map to dataList indices 0..visibleCount-1; any later position
        // is the footer, which exists only when hasMore is true.
        if (0 <= n - 1 && n - 1 < visibleCount) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // The money column label depends on whether the list is of type SingleDaySingleRecharge. A
        // footer holder gets a click listener that calls loadMore.
        if (holder instanceof RebateRecordAdapter.HeaderViewHolder) {
            ((HeaderViewHolder)holder).getBinding().tvHeaderMoney.setText((this.rechargeType == RebateType.SingleDaySingleRecharge) ? R.string.item_rebate_recharge_record_money_single : R.string.item_rebate_recharge_record_money);
        }
        else if (holder instanceof RebateRecordAdapter.ItemViewHolder) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            final RebateRecordItemBinding binding = itemViewHolder.getBinding();
            // Subtracting one skips the header at position 0.
            final RebateOrderInfo rebateOrderInfo = this.dataList.get(n - 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rebateOrderInfo, "dataList[position - 1]");
            final RebateOrderInfo rebateOrderInfo2 = rebateOrderInfo;
            // Rows alternate white at odd positions and gray at even ones. The row at the last
            // adapter position, which is an order row only when there is no footer, gets the
            // matching _end drawable. Example: 2 orders and no footer gives position 1 white and
            // position 2 gray end.
            binding.rootLayout.setBackgroundResource((n == this.getItemCount() - 1) ? ((n % 2 == 0) ? R.drawable.bg_rebate_recharge_record_content_gray_end : R.drawable.bg_rebate_recharge_record_content_white_end) : ((n % 2 == 0) ? R.drawable.bg_rebate_recharge_record_content_gray : R.drawable.bg_rebate_recharge_record_content_white));
            binding.tvTime.setText(rebateOrderInfo2.getTime());
            // The amount always shows two decimals, e.g. 12.5 becomes 12.50.
            binding.tvMoney.setText((CharSequence)new DecimalFormat("0.00").format(rebateOrderInfo2.getAmount()));
        }
        else if (holder instanceof RebateRecordAdapter.FooterViewHolder) {
            ((FooterViewHolder)holder).getBinding().rootLayout.setOnClickListener(view -> onLoadMoreClicked(this, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder viewHolder;
        // View type 0 inflates the header, 1 an order row, and any other value the footer. Each
        // binding is inflated without attaching to the parent, which RecyclerView requires.
        if (n != 0) {
            if (n != 1) {
                final RebateRecordFooterBinding inflate = RebateRecordFooterBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
                viewHolder = new FooterViewHolder(inflate);
            }
            else {
                final RebateRecordItemBinding inflate2 = RebateRecordItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026  false\n                )");
                viewHolder = new ItemViewHolder(inflate2);
            }
        }
        else {
            final RebateRecordTitleBinding inflate3 = RebateRecordTitleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(\n               \u2026  false\n                )");
            viewHolder = new HeaderViewHolder(inflate3);
        }
        return viewHolder;
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        private RebateRecordTitleBinding binding;

        public HeaderViewHolder(final RebateRecordTitleBinding rebateRecordTitleBinding) {
            super(rebateRecordTitleBinding.getRoot());
            this.binding = rebateRecordTitleBinding;
        }

        public final RebateRecordTitleBinding getBinding() {
            return this.binding;
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        private RebateRecordItemBinding binding;

        public ItemViewHolder(final RebateRecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final RebateRecordItemBinding getBinding() {
            return this.binding;
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        private RebateRecordFooterBinding binding;

        public FooterViewHolder(final RebateRecordFooterBinding rebateRecordFooterBinding) {
            super(rebateRecordFooterBinding.getRoot());
            this.binding = rebateRecordFooterBinding;
        }

        public final RebateRecordFooterBinding getBinding() {
            return this.binding;
        }
    }
}
