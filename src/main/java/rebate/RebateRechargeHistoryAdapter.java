/*
 * Binds each Recharge into a RechargeHistoryItemBinding row. The RebateType given at construction
 * decides, for every row, which TimeFormatter method formats c().
 */
package rebate;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import app.binding.RechargeHistoryItemBinding;
import app.model.Recharge;
import app.util2.TimeFormatter;
import base.BaseListAdapter;

/**
 * Rows of a rebate's recharge history: when and how much. A single-recharge activity shows the
 * time to the minute, the others the day.
 */
public final class RebateRechargeHistoryAdapter extends BaseListAdapter<Recharge> {
    private final RebateType type;

    public RebateRechargeHistoryAdapter(RebateType type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new Holder(RechargeHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Recharge item, int position) {
        // Any holder that isn't a Holder is left unbound.
        if (holder instanceof Holder) {
            RechargeHistoryItemBinding binding = ((Holder) holder).binding;
            // Only SingleDaySingleRecharge uses formatDayMinute; every other type, and a null
            // type, uses formatDay.
            binding.tvTime.setText(type == RebateType.SingleDaySingleRecharge
                    ? TimeFormatter.INSTANCE.formatDayMinute(item.c()) : TimeFormatter.INSTANCE.formatDay(item.c()));
            // Always shows two decimals: 12.5 shows as "12.50" and 3 as "3.00".
            binding.tvMoney.setText(new DecimalFormat("0.00").format(item.f()));
        }
    }

    /**
     * Keeps the inflated binding so bindItem reaches the views without lookups.
     */
    private static final class Holder extends RecyclerView.ViewHolder {
        final RechargeHistoryItemBinding binding;

        Holder(RechargeHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
