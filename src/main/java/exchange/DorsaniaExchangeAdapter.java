/*
 * Binds exchange records into GameRecordDetailItemBinding rows for a RecyclerView whose footer
 * handling comes from FooterAdapter. createItemViewHolder inflates a binding into the private
 * ViewHolder. bindItem fills the time and a styled value line, then sets icon, title and subtitle
 * according to the record's ExchangeKind. submitList2 replaces the whole item list and refreshes
 * the view.
 */
package exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.base2.FooterAdapter;
import app.binding.GameRecordDetailItemBinding;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.TimeFormatter;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

/**
 * Lists exchange records above the footer that FooterAdapter provides. Dorsania records get a detail
 * button that reports to the listener, and voucher records hide it.
 */
public final class DorsaniaExchangeAdapter extends FooterAdapter<ChangeGameRecord2> {
    private DorsaniaExchangeAdapter.ExchangeListener listener;
    public DorsaniaExchangeAdapter(DorsaniaExchangeAdapter.ExchangeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void bindItem(final RecyclerView.ViewHolder holder, final ChangeGameRecord2 item, int position) {
        // Holders of any other type give a null binding, and then nothing is bound.
        DorsaniaExchangeAdapter.ViewHolder viewHolder = ViewHolder.class.isInstance(holder) ? (DorsaniaExchangeAdapter.ViewHolder)holder : null;
        final GameRecordDetailItemBinding binding;
        if ((binding = viewHolder != null ? viewHolder.getBinding() : null) != null) {
            binding.tvTime.setText(TimeFormatter.INSTANCE.formatDayMinute(item.getCreatedTime()));
            TextView valueView = binding.tvValue;
            int labelRes = R.string.fragment_exchange_change_game_dorsania_label_value_1;
            int valueColor = CommonExtensionsKt.getColorCompat2(R.color.color_ff4455);
            int valueTextSize = DensityUtils.dpToPx(16.0F);
            // Builds the value line in three parts: the text of label_value_1, then the welfare
            // value as a string styled with color_ff4455 and the 16dp size converted to pixels,
            // then the text of label_value_2.
            TextBinder.bind(valueView, SpannableBuilder.appendRes$default(SpannableBuilder.appendText$default(SpannableBuilder.appendRes$default(SpannableBuilder.Companion.create(), labelRes, null, null, 6, null), String.valueOf(item.getWelfareValue()), new HtmlTextStyle(Integer.valueOf(valueColor), false, false, false, true, null, Integer.valueOf(valueTextSize), 46, null), null, 4, null), R.string.fragment_exchange_change_game_dorsania_label_value_2, null, null, 6, null));
            // No-op listener by default; dorsania records replace it below
            ((ViewHolder)holder).getBinding().tvShowDetail.setOnClickListener(view -> { });
            // With a null kind the switch is skipped, and only the time, the value and the no-op
            // click listener are set.
            ExchangeKind kind = item.getKind();
            if (kind != null) {
                switch (kind) {
                    case DorsaniaExchange:
                        ((ViewHolder)holder).getBinding().ivRecordType.setImageResource(R.drawable.ic_change_game_outlay_dorsania);
                        ((ViewHolder)holder).getBinding().tvRecordTitle.setText(item.getTitle());
                        ((ViewHolder)holder).getBinding().tvRecordContent.setText(item.getSubTitle());
                        View showDetail = ((ViewHolder)holder).getBinding().tvShowDetail;
                        // Visibility is set in both branches because holders are reused between
                        // dorsania and voucher rows.
                        showDetail.setVisibility(View.VISIBLE);
                        ((ViewHolder)holder).getBinding().tvShowDetail.setOnClickListener(view -> {
                            // A record without an id makes the click do nothing; otherwise the
                            // listener gets the id and the subtitle shown in the row.
                            String recordId = item.getRecordId();
                            if (recordId == null) {
                                return;
                            }
                            listener.onExchangeAction(recordId, item.getSubTitle());
                        });
                        break;
                    case VoucherExchange:
                        ((ViewHolder)holder).getBinding().ivRecordType.setImageResource(R.drawable.ic_change_game_outlay_voucher);
                        ((ViewHolder)holder).getBinding().tvRecordTitle.setText(item.getTitle());
                        ((ViewHolder)holder).getBinding().tvRecordContent.setText(item.getSubTitle());
                        showDetail = ((ViewHolder)holder).getBinding().tvShowDetail;
                        // GONE, not INVISIBLE, so the hidden button takes no space in voucher
                        // rows.
                        showDetail.setVisibility(View.GONE);
                        break;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        GameRecordDetailItemBinding binding = GameRecordDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void submitList2(List list) {
        // Copies the incoming list into a new ArrayList, so later changes to the caller's list do
        // not alter the adapter's items. The count is then set to the new size before the full
        // refresh and the base class's onDataChanged hook.
        setItems(new ArrayList<>(list));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }

    /**
     * Receives the record id and subtitle of a dorsania row whose detail button was tapped; it is
     * never called with a null id.
     */
    public interface ExchangeListener {
         void onExchangeAction(String recordId, String subTitle);
    }

    private final class ViewHolder extends RecyclerView.ViewHolder {
        private GameRecordDetailItemBinding binding;
        public final GameRecordDetailItemBinding getBinding() {
            return this.binding;
        }
        public ViewHolder( GameRecordDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
