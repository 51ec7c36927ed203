/*
 * Binds game-change records into a list with a footer. Each row's action button is styled by the
 * record's ExchangeKind, and taps on redeemable rows go to the OnRedeemClickListener given at
 * construction. submitList2 replaces the whole item list and redraws it. onBindItemViewHolder sets
 * the data-bound item and then rebuilds the button state. ChangeQuavaRiaFragment is the listener:
 * it confirms the tap and starts the redemption.
 */
package app.quavaria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonExtensionsKt;

import app.binding.ItemChangeQuavaRiaBinding;

import app.base2.FooterAdapter;

import exchange2.ChangeGameRecord2;
import exchange2.ExchangeKind;

public final class ChangeQuavaRiaAdapter extends FooterAdapter<ChangeGameRecord2> {
    private final Context context;
    private final OnRedeemClickListener clickListener;

    /**
     * Receives the tapped record and its adapter position; the fragment later uses that position
     * to refresh the row.
     */
    public interface OnRedeemClickListener {
        void onRedeemClick(ChangeGameRecord2 changeGameRecord2, int i);
    }

    public ChangeQuavaRiaAdapter(Context context, OnRedeemClickListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemChangeQuavaRiaBinding itemBinding = ItemChangeQuavaRiaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, ChangeGameRecord2 item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.getBinding().setItem(item);
            // A no-op listener is set first so that a recycled row that once held a redeemable
            // record loses its old redeem action. Only ChangeGameExchange replaces it below.
            viewHolder.getBinding().tvUnit.setOnClickListener(view -> ignoreClick(view));
            int btnTextId;
            int btnTextColor;
            int btnBackgroundId;

            // Only redeemable records get a clickable button, with a transparent background.
            // AlreadyRedemption and every other kind get a bordered button that does nothing when
            // tapped.
            if (item.getKind() == ExchangeKind.ChangeGameExchange) {
                btnTextColor = CommonExtensionsKt.getColorCompat(R.color.color_009988);
                viewHolder.getBinding().tvUnit.setOnClickListener(view -> onRedeemButtonClick(this, item, position, view));
                btnTextId = R.string.item_change_game_income_btn_can_redemption;
                btnBackgroundId = R.color.transparent;
            }else if (item.getKind() == ExchangeKind.AlreadyRedemption) {
                btnTextColor = CommonExtensionsKt.getColorCompat(R.color.color_ff8050);
                btnTextId = R.string.item_change_game_income_btn_already_redemption;
                btnBackgroundId = R.drawable.bg_ffffff_corner_4dp_border_ff8050;
            }else {
                btnTextColor = CommonExtensionsKt.getColorCompat(R.color.color_919499);
                btnTextId = R.string.item_change_game_income_btn_redemption_expired;
                btnBackgroundId = R.drawable.bg_ffffff_corner_4dp_border_919499;
            }

            // 4 and 0 are View.INVISIBLE and View.VISIBLE. An INVISIBLE button still takes up its
            // layout space.
            viewHolder.getBinding().tvUnit.setVisibility(item.getKind() == null || item.getKind() == ExchangeKind.None ? 4 : 0);
            viewHolder.getBinding().tvUnit.setText(CommonExtensionsKt.getAppString(btnTextId));
            viewHolder.getBinding().tvUnit.setTextColor(btnTextColor);
            viewHolder.getBinding().tvUnit.setBackgroundResource(btnBackgroundId);

        }
    }

    private static final void ignoreClick(View view) {
    }

    /**
     * Static form of the click lambda. It passes the bound item, and the position captured at bind
     * time, to the listener.
     */
    private static final void onRedeemButtonClick(ChangeQuavaRiaAdapter this$0, ChangeGameRecord2 item, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.clickListener.onRedeemClick(item, position);
    }

    @Override
    public void submitList2(List<? extends ChangeGameRecord2> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Both branches copy into a new list, so later changes to the caller's list do not reach
        // the adapter. The count follows the copied size, which is 0 when the list is empty.
        if (list.isEmpty()) {
            setItems(new ArrayList());
            setCount(0);
        } else {
            setItems(new ArrayList(list));
            setCount(getItems().size());
        }
        // Every row is redrawn here instead of being compared item by item.
        notifyDataSetChanged();
        onDataChanged();
    }

    @Override
    public boolean areContentsTheSame(ChangeGameRecord2 oldItem, ChangeGameRecord2 newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Every pair is reported as having the same contents.
        return true;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ItemChangeQuavaRiaBinding binding;

        public ViewHolder(ItemChangeQuavaRiaBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemChangeQuavaRiaBinding getBinding() {
            return this.binding;
        }
    }
}
