/*
 * Shows Dorsania items in a RecyclerView with a footer; each row has a name, content, a styled
 * price line and one action button. createItemViewHolder inflates the row binding, bindItem hands
 * each item to bind, and bind sends the button press to the ActionListener given at construction.
 * Items with status Attain get an exchange button that shows their point cost and calls
 * onExchange; all other items get a show button that calls onShow. submitList replaces the whole
 * data set and redraws every row.
 */
package dorsania.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.ItemExchangeDorsaniaBinding;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

public final class DorsaniaAdapter extends FooterAdapter {
    /**
     * Receives the button press of every row for the adapter's whole lifetime.
     */
    private ActionListener listener;

    public DorsaniaAdapter(ActionListener listener) {
        super();
        this.listener = listener;
    }

    private final class DorsaniaViewHolder extends RecyclerView.ViewHolder {
        private ItemExchangeDorsaniaBinding binding;

        public DorsaniaViewHolder(ItemExchangeDorsaniaBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final ItemExchangeDorsaniaBinding getBinding() {
            return binding;
        }
    }

    public interface ActionListener {
        void onExchange(Dorsania dorsania);

        void onShow(Dorsania dorsania);
    }

    private static final void onExchangeClick(DorsaniaAdapter adapter, Dorsania item, View view) {
        adapter.listener.onExchange(item);
    }

    private static final void onShowClick(DorsaniaAdapter adapter, Dorsania item, View view) {
        adapter.listener.onShow(item);
    }

    public void bind(RecyclerView.ViewHolder holder, Dorsania item, int position) {
        DorsaniaViewHolder dorsaniaHolder = null;
        // A footer or any other holder type fails this check and is left untouched.
        if (holder instanceof DorsaniaViewHolder) {
            dorsaniaHolder = (DorsaniaViewHolder) holder;
        }
        if (dorsaniaHolder == null) {
            return;
        }
        ItemExchangeDorsaniaBinding binding = dorsaniaHolder.getBinding();
        if (binding == null) {
            return;
        }
        TextView textView = binding.tvValue;
        // The value line is built from a resource string, then the price in the accent colour at
        // 15dp, then a second resource string, and the whole span is bound to tvValue.
        SpannableBuilder append = SpannableBuilder.appendRes(SpannableBuilder.Companion.create(), R.string.fragment_exchange_change_game_dorsania_label_value_1, null, null, 6, null);
        String str = item.getPrice();
        int colorCompat = CommonExtensionsKt.getColorCompat(R.color.color_009988);
        int dpToPx = DensityUtils.dpToPx(15.0f);
        TextBinder.bind(textView, SpannableBuilder.appendRes(SpannableBuilder.append(append, str, new HtmlTextStyle(Integer.valueOf(colorCompat), false, false, false, true, null, Integer.valueOf(dpToPx), 46, null), null, 4, null), R.string.fragment_exchange_change_game_dorsania_label_value_2, null, null, 6, null));
        binding.dorsaniaTitleText.setText(item.getName());
        binding.dorsaniaContentText.setText(item.getContent());
        // Both branches set a click listener, so a recycled holder never keeps the action of the
        // item it showed before.
        if (item.getStatus() == DorsaniaStatus.Attain) {
            binding.exchangeText.setText(binding.getRoot().getContext().getString(R.string.fragment_exchange_change_game_dorsania_btn_exchange, Integer.valueOf(item.getChangeGamePoint())));
            dorsaniaHolder.getBinding().exchangeText.setOnClickListener(v -> onExchangeClick(this, item, v));
        } else {
            binding.exchangeText.setText(CommonExtensionsKt.getAppString(R.string.fragment_exchange_change_game_dorsania_btn_show_dorsania));
            dorsaniaHolder.getBinding().exchangeText.setOnClickListener(v -> onShowClick(this, item, v));
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        // The list holds only Dorsania items, so the cast fails on anything else.
        bind(holder, (Dorsania) item, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemExchangeDorsaniaBinding binding = ItemExchangeDorsaniaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DorsaniaViewHolder(binding);
    }

    @Override
    public void submitList(List list) {
        // Copies the incoming list so later changes to the caller's list do not alter the
        // adapter's data. The count is read back after setItems, and the full refresh then redraws
        // every row.
        setItems(new ArrayList<>(list));
        setCount(getDataList().size());
        notifyDataSetChanged();
        onDataChanged();
    }
}
