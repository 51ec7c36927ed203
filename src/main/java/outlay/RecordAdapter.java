/*
 * Binds exchange-record rows for a list with a footer: each ChangeGameRecord2 is shown through a
 * data-bound item layout, and its ExchangeKind decides the icon and which text parts are visible.
 * Only DorsaniaExchange rows get a working detail click, which dispatchClick forwards with the
 * item and its bound position to the ItemClickListener. submitList2 replaces the whole list and
 * redraws every row instead of diffing.
 */
package outlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.ChangeGameOutlayItemBinding;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

import java.util.ArrayList;
import java.util.List;

public final class RecordAdapter extends FooterAdapter<ChangeGameRecord2> {

    /**
     * Receives detail clicks; RecordFragment passes itself here.
     */
    private final ItemClickListener listener;
    private final Context context;

    public RecordAdapter(Context context, final ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean areItemsTheSame(final ChangeGameRecord2 oldItem, final ChangeGameRecord2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return true;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final ChangeGameRecord2 item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Holders of any other type are left unchanged.
        if (!(holder instanceof RecordViewHolder)) {
            return;
        }
        final ChangeGameOutlayItemBinding binding = ((RecordViewHolder) holder).getBinding();
        // The whole record goes to the layout binding; the branches below only choose the icon and
        // what is visible.
        binding.setPointInfo(item);
        // Resets the detail click on every bind, because a recycled holder may still carry the
        // dispatching listener set for a DorsaniaExchange row.
        binding.tvShowDetail.setOnClickListener(RecordAdapter::noOpClick);
        final ExchangeKind kind = item.getKind();
        // ChangeGameExchange and AlreadyRedemption share the sub-account icon and hide both the
        // description and the detail link.
        if (kind == ExchangeKind.ChangeGameExchange || kind == ExchangeKind.AlreadyRedemption) {
            binding.ivIcon.setImageResource(R.drawable.ic_change_game_outlay_sub_account);
            final View tvDesc = binding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "holder.binding.tvDesc");
            tvDesc.setVisibility(View.GONE);
            final View tvShowDetail = binding.tvShowDetail;
            Intrinsics.checkNotNullExpressionValue(tvShowDetail, "holder.binding.tvShowDetail");
            tvShowDetail.setVisibility(View.GONE);
        } else if (kind == ExchangeKind.DorsaniaExchange) {
            binding.ivIcon.setImageResource(R.drawable.ic_change_game_outlay_dorsania);
            final View tvDesc = binding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "holder.binding.tvDesc");
            tvDesc.setVisibility(View.VISIBLE);
            final View tvShowDetail = binding.tvShowDetail;
            Intrinsics.checkNotNullExpressionValue(tvShowDetail, "holder.binding.tvShowDetail");
            tvShowDetail.setVisibility(View.VISIBLE);
            // Only DorsaniaExchange rows get a working detail click; the bound position is captured
            // here and goes stale if rows move without a rebind.
            binding.tvShowDetail.setOnClickListener(view -> dispatchClick(RecordAdapter.this, item, position, view));
        } else if (kind == ExchangeKind.VoucherExchange) {
            binding.ivIcon.setImageResource(R.drawable.ic_change_game_outlay_voucher);
            final View tvDesc = binding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "holder.binding.tvDesc");
            tvDesc.setVisibility(View.VISIBLE);
            final View tvShowDetail = binding.tvShowDetail;
            Intrinsics.checkNotNullExpressionValue(tvShowDetail, "holder.binding.tvShowDetail");
            tvShowDetail.setVisibility(View.GONE);
        } else {
            binding.ivIcon.setImageResource(R.color.transparent);
            final View tvDesc = binding.tvDesc;
            Intrinsics.checkNotNullExpressionValue(tvDesc, "holder.binding.tvDesc");
            tvDesc.setVisibility(View.GONE);
            final View tvShowDetail = binding.tvShowDetail;
            Intrinsics.checkNotNullExpressionValue(tvShowDetail, "holder.binding.tvShowDetail");
            tvShowDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Shared placeholder listener; setting it keeps the detail view clickable but a click does
     * nothing.
     */
    private static final void noOpClick(final View it) {
    }

    /**
     * The parameters are the lambda's captures: the adapter, the bound item and the position fixed
     * at bind time; the clicked view is unused.
     */
    private static final void dispatchClick(final RecordAdapter recordAdapter, final ChangeGameRecord2 changeGameRecord2, final int n, final View view) {
        Intrinsics.checkNotNullParameter(recordAdapter, "this$0");
        Intrinsics.checkNotNullParameter(changeGameRecord2, "$item");
        recordAdapter.listener.onItemClick(changeGameRecord2, n);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final ChangeGameOutlayItemBinding inflate = ChangeGameOutlayItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new RecordViewHolder(inflate);
    }

    @Override
    public void submitList2(final List<? extends ChangeGameRecord2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Both branches install a fresh ArrayList, so later changes to the caller's list do not
        // reach the adapter; an empty list gives a count of 0.
        if (list.isEmpty()) {
            this.setItems(new ArrayList<ChangeGameRecord2>());
            this.setCount(0);
        }
        else {
            this.setItems(new ArrayList<ChangeGameRecord2>(list));
            this.setCount(this.getItems().size());
        }
        // Every row is redrawn, and then the base class's onDataChanged hook is called.
        this.notifyDataSetChanged();
        this.onDataChanged();
    }

    /**
     * RecordFragment implements this to open the detail dialog.
     */
    public interface ItemClickListener
    {
        void onItemClick(final ChangeGameRecord2 item, final int position);
    }

    /**
     * Keeps the item binding so bindItem can reach its views directly.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder
    {
        private ChangeGameOutlayItemBinding binding;

        public RecordViewHolder(final ChangeGameOutlayItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ChangeGameOutlayItemBinding getBinding() {
            return this.binding;
        }
    }
}
