/*
 * Shows vouchers in a list with a footer. submitList copies the incoming list into the adapter's
 * items, updates the count and redraws every row. Each row is a VoucherViewHolder that draws the
 * voucher and its claim button; tapping the rest of the row asks the shared GameVoucherViewModel
 * to load that voucher by id.
 */
package app.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Voucher;
import app.binding.ItemGameVoucherBinding;
import app.util2.CommonExtensionsKt;

import com.gh.zqzs.data.PageTrack;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.base2.FooterAdapter;

public final class VoucherAdapter extends FooterAdapter<Voucher> {
    private final PageTrack pageTrack;
    private GameVoucherViewModel viewModel;

    public VoucherAdapter(GameVoucherViewModel mViewModel, PageTrack pageTrack) {
        this.viewModel = mViewModel;
        this.pageTrack = pageTrack;
    }

    @Override
    public void submitList(List<? extends Voucher> list) {
        // The items are a new ArrayList, so later changes to the caller's list do not reach the
        // adapter; a null list throws here.
        setItems(new ArrayList<>(list));
        // The count is set after the items so that both describe the same list before the redraw
        // below.
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemGameVoucherBinding binding = ItemGameVoucherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VoucherViewHolder(binding, viewModel);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Voucher item, int position) {
        if (holder instanceof VoucherViewHolder) {
            ((VoucherViewHolder) holder).bind(item, pageTrack);
            // The listener is set again on every bind, so a recycled row always loads its current
            // item's id, passed through runIfLoggedIn.
            holder.itemView.setOnClickListener(it -> CommonExtensionsKt.runIfLoggedIn(it.getContext(), () -> {
                viewModel.loadVoucher(item.getId());
                return Unit.INSTANCE;
            }));
        }
    }
}
