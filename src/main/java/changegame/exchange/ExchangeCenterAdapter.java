/*
 * Rows of the change-game centre list. A single sentinel object becomes the V8 exchange entry row,
 * and every other item is taken as a GameWelfare row built from a data-binding layout. getItemType
 * tells the two apart by identity, createItemViewHolder picks the layout by that type, and
 * bindItem sends clicks to the listener the screen supplies.
 */
package changegame.exchange;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import app.base2.FooterAdapter;
import app.binding.ItemChangeGameCenterWelfareBinding;

/**
 * Rows of the change-game centre: the V8 voucher exchange entry and the games whose welfare can
 * be exchanged for points.
 */
public final class ExchangeCenterAdapter extends FooterAdapter<Object> {
    /** The list item that stands for the V8 exchange entry. */
    public static final Object V8_EXCHANGE = new Object();

    private final OnExchangeClickListener listener;

    public ExchangeCenterAdapter(OnExchangeClickListener listener) {
        this.listener = listener;
    }

    public interface OnExchangeClickListener {
        void onWelfareClick(GameWelfare data);

        void onV8ExchangeClick();

        void onGameClick(GameWelfare data);
    }

    @Override
    public int getItemType(Object item) {
        // Identity comparison: only the V8_EXCHANGE instance itself gives type 1, and any other
        // object gives type 2.
        return item == V8_EXCHANGE ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            TextView entry = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_game_center_v8_entry, parent, false);
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
            // entry row keeps no views.
            return new RecyclerView.ViewHolder(entry) {
            };
        }
        return new WelfareHolder(ItemChangeGameCenterWelfareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        if (holder instanceof WelfareHolder) {
            // Only type-2 items reach a WelfareHolder, so this cast relies on every item except
            // the sentinel being a GameWelfare.
            GameWelfare welfare = (GameWelfare) item;
            ItemChangeGameCenterWelfareBinding binding = ((WelfareHolder) holder).binding;
            binding.setGameInfo(welfare.getGame());
            // Applies the game at once, so the row shows the bound data in this pass and not a
            // frame later.
            binding.executePendingBindings();
            binding.getRoot().setOnClickListener(v -> listener.onWelfareClick(welfare));
            // The embedded game piece is its own click target and reports onGameClick, while the
            // rest of the row reports onWelfareClick.
            binding.pieceBinding.getRoot().setOnClickListener(v -> listener.onGameClick(welfare));
        } else {
            holder.itemView.setOnClickListener(v -> listener.onV8ExchangeClick());
        }
    }

    private static final class WelfareHolder extends RecyclerView.ViewHolder {
        final ItemChangeGameCenterWelfareBinding binding;

        WelfareHolder(ItemChangeGameCenterWelfareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
