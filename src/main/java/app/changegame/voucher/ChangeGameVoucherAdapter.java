/*
 * Renders the change-game voucher list as a two-level RecyclerView in which each outer row shows
 * one game and holds its own nested list of vouchers. The outer adapter binds a ChangeGameVoucher
 * to a VoucherGroupHolder, passes the row's game to that holder's VoucherAdapter and then submits
 * the voucher list to it. The inner adapter draws each voucher's discount, use condition, point
 * cost and button label. It routes taps back through the outer adapter's VoucherClickListener. The
 * game must be set on the inner adapter before its rows are tapped, because an exchange is
 * reported only when that game is present.
 */
package app.changegame.voucher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.base2.FooterAdapter;
import app.binding.BaseGameBinding;
import app.binding.ExchangeVoucherItemBinding;
import app.model.Game;
import app.util2.CommonExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import dorsania.exchange.DorsaniaStatus;

import kotlin.text.StringsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class ChangeGameVoucherAdapter extends FooterAdapter {

    public ChangeGameVoucherAdapter(VoucherClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports a tap on the game area. Entries without a game are ignored, so onGameClick never
     * receives null.
     */
    private static final void handleItemClick(ChangeGameVoucher item, ChangeGameVoucherAdapter this$0, View it) {
        Game game = item.getGame();
        if (game == null) {
            return;
        }
        this$0.listener.onGameClick(game);
    }

    public final VoucherClickListener getListener() {
        return this.listener;
    }

    /**
     * Binds one game row and refreshes its nested voucher list; a holder of any other type is left
     * untouched. The game is set on the sub-adapter at every bind so it stays matched to the row
     * when holders are recycled, because the inner click handler reads that game at tap time.
     */
    public void bindItem(RecyclerView.ViewHolder holder, ChangeGameVoucher item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        VoucherGroupHolder it;
        VoucherGroupHolder holder1;
        VoucherGroupHolder holder2;
        VoucherAdapter vouchersAdapter;
        BaseGameBinding binding;
        it = holder instanceof VoucherGroupHolder ? (VoucherGroupHolder) holder : null;
        if (it != null && (binding = it.getBinding()) != null && (holder1 = holder instanceof VoucherGroupHolder ? (VoucherGroupHolder) holder : null) != null) {
            if ((holder2 = holder1) != null && (vouchersAdapter = holder2.getSubAdapter()) != null) {
                binding.setGame(item.getGame());
                binding.clickView.setOnClickListener((view) -> {
                    handleItemClick(item, this, view);
                });
                vouchersAdapter.setGame(item.getGame());
                List<ChangeGameVoucherInfo> vouchers = item.getVouchers();
                // A missing voucher list is shown as empty, which also clears any vouchers left
                // from the row this holder showed before.
                List<ChangeGameVoucherInfo> vouchersList = vouchers == null ? CollectionsKt.emptyList() : vouchers;
                vouchersAdapter.submitList(vouchersList);
            }
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, Object item, int position) {
        bindItem(holder, (ChangeGameVoucher) item, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BaseGameBinding binding = BaseGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return new VoucherGroupHolder(binding);
    }

    /**
     * Replaces the whole data set with a copy of the given list, so later changes to the caller's
     * list don't reach the adapter. The count is taken from the copy before the full redraw and
     * the onDataChanged call.
     */
    @Override
    public void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        setItems(new ArrayList<Object>(list));
        setCount(getItems().size());
        notifyDataSetChanged();
        onDataChanged();
    }

    private VoucherClickListener listener;

    /**
     * Receives the two user actions from this list: opening a game, and exchanging a voucher
     * together with the game of the row it belongs to.
     */
    public interface VoucherClickListener {

        void onGameClick(Game game);

        void onVoucherExchange(Game game, ChangeGameVoucherInfo voucher);
    }

    final class VoucherGroupHolder extends RecyclerView.ViewHolder {

        public VoucherGroupHolder(final BaseGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each group holder owns its own inner adapter. The lazy value is read right away by
            // setAdapter below, so it is created together with the holder.
            this.subAdapter = LazyKt.lazy(new Function0<VoucherAdapter>() {
                @Override
                public VoucherAdapter invoke() {
                    return new VoucherAdapter();
                }
            });
            this.binding.recyclerView.setAdapter(getSubAdapter());
        }

        public final BaseGameBinding getBinding() {
            return this.binding;
        }

        public final VoucherAdapter getSubAdapter() {
            return (VoucherAdapter) subAdapter.getValue();
        }

        private BaseGameBinding binding;

        private final Lazy subAdapter;
    }

    final class VoucherAdapter extends FooterAdapter<ChangeGameVoucherInfo> {

        /**
         * Only a voucher whose status is Attain, in a row whose game has been set, is passed on to
         * onVoucherExchange. Taps on any other voucher do nothing, even though its button still
         * has a listener.
         */
        private static final void handleVoucherClick(ChangeGameVoucherInfo item, VoucherAdapter this$0, ChangeGameVoucherAdapter this$1, View it) {
            Game game;
            if (item.getStatus() != DorsaniaStatus.Attain) {
                return;
            }
            game = this$0.game;
            if (game == null) {
                return;
            }
            this$1.getListener().onVoucherExchange(game, item);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, ChangeGameVoucherInfo item, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");
            VoucherHolder it;
            VoucherHolder holder1;
            VoucherHolder holder2;
            ExchangeVoucherItemBinding voucherBinding;
            it = holder instanceof VoucherHolder ? (VoucherHolder) holder : null;
            if (it != null && ((holder1 = it) != null) && (holder2 = holder1) != null && (voucherBinding = holder2.getBinding()) != null) {
                TextView exchangeButton = voucherBinding.exchangeButton;
                TextView textView = voucherBinding.discountText;
                textView.setText(String.valueOf(item.getDiscountMoney()));
                // A blank usage amount or exactly "0" selects the no-condition label. Otherwise
                // the amount is formatted into the condition label; for example, "50" fills the
                // use-condition string with 50.
                String it2 = (StringsKt.isBlank(item.getUsageMoney()) || Intrinsics.areEqual(item.getUsageMoney(), "0")) ? voucherBinding.getRoot().getContext().getString(R.string.item_change_game_v8_exchange_voucher_label_no_use_condition)
                        : voucherBinding.getRoot().getContext().getString(R.string.item_change_game_v8_exchange_voucher_label_use_condition, item.getUsageMoney());
                voucherBinding.conditionText.setText(it2);
                String it3 = voucherBinding.getRoot().getContext().getString(R.string.item_change_game_v8_exchange_voucher_label_consume_change_game_point, Integer.valueOf(item.getChangeGamePoint()));
                voucherBinding.pointsText.setText(it3);
                // The button reads as exchangeable only for Attain status; every other status
                // shows the already-exchanged label.
                if (item.getStatus() == DorsaniaStatus.Attain) {
                    exchangeButton.setText(CommonExtensionsKt.getAppString(R.string.item_change_game_v8_exchange_voucher_btn_exchange));
                } else {
                    exchangeButton.setText(CommonExtensionsKt.getAppString(R.string.item_change_game_v8_exchange_voucher_btn_have_exchange));
                }
                exchangeButton.setOnClickListener((view) -> {
                    handleVoucherClick(item, this, ChangeGameVoucherAdapter.this, view);
                });
            }
        }

        public final void setGame(Game game) {
            this.game = game;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            ExchangeVoucherItemBinding binding = ExchangeVoucherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            return new VoucherHolder(binding);
        }

        /**
         * The nested voucher list never shows a footer row.
         */
        @Override
        public boolean hasFooter() {
            return false;
        }

        private final class VoucherHolder extends RecyclerView.ViewHolder {

            public VoucherHolder(ExchangeVoucherItemBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
            }

            public final ExchangeVoucherItemBinding getBinding() {
                return this.binding;
            }

            private ExchangeVoucherItemBinding binding;
        }

        /**
         * Game of the row this adapter currently serves, set by the outer bindItem. It is null
         * until then, which blocks exchange taps.
         */
        private Game game;
    }
}
