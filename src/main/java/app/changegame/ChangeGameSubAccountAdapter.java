/*
 * Shows a RecyclerView list with one row per game, and each row holds a nested RecyclerView of
 * that game's sub-accounts. submitList2 stores a copy of the game list and refreshes the whole
 * list. bindItem then hands each game's sub-account list to the row's own SubAccountAdapter, which
 * is created lazily through SubAccountAdapterProvider. Selection is not kept here: the
 * SubAccountListener given to the constructor answers isSelected while rows are drawn and receives
 * setSelected when a selectable row is clicked. Each sub-account's exchangeStatus picks its
 * background, label, trailing icon and click action.
 */
package app.changegame;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.ExchangeChangeGamePointBinding;
import app.binding.ExchangeChangeGameSubAccountBinding;
import app.html.HtmlTextStyle;
import app.html.SpannableBuilder;
import app.html.TextBinder;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 换游戏币账号列表 Adapter
 */
public final class ChangeGameSubAccountAdapter extends FooterAdapter<ChangeGameSubAccounts> {
    /**
     * Holds the selection state for every nested list. Inner adapters reach it through
     * getListener, so the rows of all games share this one listener.
     */
    private ChangeGameSubAccountAdapter.SubAccountListener listener;

    @Override
    public boolean areItemsTheSame(ChangeGameSubAccounts oldItem, ChangeGameSubAccounts newItem) {
        return true;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, ChangeGameSubAccounts item, int position) {
        // Holders of any other type pass through untouched.
        if (holder instanceof ChangeGameSubAccountAdapter.ChangeGameSubAccountsViewHolder) {
            ChangeGameSubAccountAdapter.ChangeGameSubAccountsViewHolder holderTemp = (ChangeGameSubAccountAdapter.ChangeGameSubAccountsViewHolder)holder;
            
            // Gives the game object to the row layout through its viewModel data-binding variable.
            holderTemp.binding.setViewModel(item);
            ChangeGameSubAccountAdapter.SubAccountAdapter subAdapter = holderTemp.getSubAccountAdapter();
            
            var tempItems=item.getSubAccounts();
            // A null sub_users list becomes an empty list, so the nested adapter shows no rows
            // instead of failing on size().
            List<ChangeGameSubAccount> items = (List<ChangeGameSubAccount>) (tempItems != null ? tempItems : CollectionsKt.emptyList());
            subAdapter.setItems(items);
            // Runs a full refresh because the nested list reference was swapped, and a recycled
            // row holder may still show another game's accounts.
            subAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Payloads are dropped and the base class's two-argument bind runs, so even a partial
        // update redraws the whole row.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passes false for attaching because RecyclerView adds the item view itself.
        ExchangeChangeGamePointBinding binding = ExchangeChangeGamePointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");
        return (RecyclerView.ViewHolder)(new ChangeGameSubAccountAdapter.ChangeGameSubAccountsViewHolder(binding));
    }

    @Override
    public void submitList2(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty input gets a fresh empty list. Any other input is copied, so later edits to the
        // caller's list do not reach the adapter until the list is submitted again. The count
        // always equals the size of the stored list.
        if (list.isEmpty()) {
            this.setItems(new ArrayList());
            this.setCount(0);
        } else {
            this.setItems(new ArrayList(list));
            this.setCount(this.getItems().size());
        }

        // The RecyclerView is notified before onDataChanged is called.
        this.notifyDataSetChanged();
        this.onDataChanged();
    }

    public ChangeGameSubAccountAdapter(ChangeGameSubAccountAdapter.SubAccountListener listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
    }

    public final ChangeGameSubAccountAdapter.SubAccountListener getListener() {
        return this.listener;
    }

            
            /**
             * The host implements this to track selected accounts. isSelected is queried on every
             * bind of an "on" row, and setSelected receives the already-toggled value when such a
             * row is clicked.
             */
            public interface SubAccountListener {
        boolean isSelected(ChangeGameSubAccount account);

        void setSelected(ChangeGameSubAccount account, boolean selected);
    }

    /**
     * 换游戏币账号列表 ViewHolder
     */
    final class ChangeGameSubAccountsViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lazy holder of this row's nested adapter. The constructor reads it at once through
         * setAdapter, so it is built during construction, once per row holder.
         */
        private final Lazy subAdapter$delegate;
        private ExchangeChangeGamePointBinding binding;
    
        public final ChangeGameSubAccountAdapter.SubAccountAdapter getSubAccountAdapter() {
            Lazy var1 =  this.subAdapter$delegate;
            return (ChangeGameSubAccountAdapter.SubAccountAdapter)var1.getValue();
        }

        public final ExchangeChangeGamePointBinding getBinding() {
            return this.binding;
        }
    
        public ChangeGameSubAccountsViewHolder(ExchangeChangeGamePointBinding binding) {
        
           
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            
            // The provider builds an inner SubAccountAdapter tied to this outer adapter, which
            // lets the nested rows reach getListener.
            this.subAdapter$delegate = LazyKt.lazy((Function0)(new SubAccountAdapterProvider(ChangeGameSubAccountAdapter.this)));
                    this.binding.rvSubAccounts.setAdapter(this.getSubAccountAdapter());
                    // Turned off so the nested list does not take part in nested scrolling, and
                    // scroll gestures move the outer list.
                    this.binding.rvSubAccounts.setNestedScrollingEnabled(false);
        }
    
     
    }

    
    final class SubAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Starts empty, so getItemCount returns 0 until bindItem supplies a list.
         */
        private List<ChangeGameSubAccount> items = CollectionsKt.emptyList();

            
        /**
         * Stores the given reference without copying. The caller must notify afterwards, as
         * bindItem does.
         */
        public final void setItems(List<ChangeGameSubAccount> items) {
            Intrinsics.checkNotNullParameter(items, "<set-?>");
            this.items = items;
        }
              @Override
              public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            // As in the outer adapter, payloads are ignored and a full bind runs.
            this.onBindViewHolder(holder, position);
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
           ExchangeChangeGameSubAccountBinding binding = ExchangeChangeGameSubAccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            return (RecyclerView.ViewHolder)(new ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder(binding));
        }

        @Override
        public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, final int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (holder instanceof ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder) {
                // Every branch below sets the background, the exchange text and the trailing
                // drawable. Holders are recycled, so any property left unset would keep the look
                // of a previously bound account.
                final ChangeGameSubAccount it =  this.items.get(position);
                (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvNickname.setText((CharSequence)it.getNickname());
                (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvCreatedDay.setText((CharSequence)(((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding().getRoot().getContext()).getString(R.string.item_exchange_change_game_point_sub_account_label_created_day, it.getCreatedDay()));
                (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvPayAmount.setText((CharSequence)it.getPayAmount());
                
                String exchangeStatus = it.getExchangeStatus();
                if (exchangeStatus != null) {
                   
                   
                    // Switches on the string's hash code and confirms each case with equals. A
                    // different string that shares a hash falls into that case's else branch,
                    // which draws the same grey, empty state as default.
                    switch(exchangeStatus.hashCode()) {
                    case 3551:
                        if (exchangeStatus.equals("on")) {
                        // Only "on" rows are selectable. The listener's current answer picks the
                        // highlighted bordered background or the plain bordered one.
                        if ((ChangeGameSubAccountAdapter.this.getListener()).isSelected(it)) {
                            (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource(R.drawable.bg_e8fffc_corner_6dp_border_009988);
                        } else {
                            (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource(R.drawable.bg_ffffff_corner_6dp_border_caccce);
                        }

                        TextView pointView = (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint;
                        Intrinsics.checkNotNullExpressionValue(pointView, "holder.binding.tvExchangeChangeGamePoint");
                        // Builds the exchange label followed by the point value, with the number
                        // styled in color_009988 at a size from dp2px(15). It binds the result to
                        // the view, so a point value of 0 still shows "0".
                        TextBinder.bind(pointView, SpannableBuilder.appendText$default(SpannableBuilder.appendString$default(SpannableBuilder.Companion.create(), R.string.item_exchange_change_game_point_sub_account_label_exchange, null, null, 6, (Object)null).next(), String.valueOf(it.getChangeGamePoint()), new HtmlTextStyle(CommonExtensionsKt.getColorCompat(R.color.color_009988), false, false, false, true, null, DensityUtils.dp2px(15.0F), 46, (DefaultConstructorMarker)null), null, 4, (Object)null));
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource( R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)"");
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                        break;
                    case 1489954286:
                        // pay_less_10 rows get the grey background, a status label and the
                        // ic_wenhao icon at the end. Clicking one shows a toast.
                        if (exchangeStatus.equals("pay_less_10")) {
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource( R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)CommonExtensionsKt.getAppString(R.string.item_exchange_change_game_point_sub_account_label_pay_less_10));
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_wenhao, 0);
                    } else {
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource( R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)"");
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
                    }
                        break;
                    case 1978314576:
                        // selling rows show a status label with no icon. Clicking one opens the
                        // page named sell.
                        if (exchangeStatus.equals("selling")) {
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource( R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)CommonExtensionsKt.getAppString(R.string.item_exchange_change_game_point_sub_account_label_selling));
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else {
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)"");
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
                    }
                        break;
                    // A non-null status other than the three handled ones is drawn like a null
                    // status: grey background, no text, no icon.
                    default:
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp);
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)"");
                        (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
                    }
                } else {
                    (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setBackgroundResource(R.drawable.bg_f4f5f6_corner_6dp);
                    (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setText((CharSequence)"");
                    (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).tvExchangeChangeGamePoint.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0);
                }

                (((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding()).getRoot().setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Reads the status again at click time from the bound account object. A
                        // null status, or one that matches no case, makes the click do nothing.
                        String status = it.getExchangeStatus();
                        if (status != null) {
                            switch(status.hashCode()) {
                            case 3551:
                                if (status.equals("on")) {
                                    // Toggles the selection: reads the current answer, passes its
                                    // inverse to the listener, then rebinds this row so the
                                    // background follows the new answer. Example: isSelected is
                                    // false, so setSelected(it, true) is called and the rebind
                                    // shows the highlighted border.
                                    boolean selected = !ChangeGameSubAccountAdapter.this.getListener().isSelected(it);
                                    ChangeGameSubAccountAdapter.this.getListener().setSelected(it, selected);
                                    notifyItemChanged(position);
                                }
                                break;
                            case 1489954286:
                                if (status.equals("pay_less_10")) {
                                    ToastUtils.show(CommonExtensionsKt.getAppString(R.string.item_exchange_change_game_point_sub_account_toast_pay_less_10));
                                }
                                break;
                            case 1978314576:
                                if (status.equals("selling")) {
                                    AppIntents.openPage(((ChangeGameSubAccountAdapter.SubAccountAdapter.SubAccountViewHolder)holder).getBinding().getRoot().getContext(), "sell");
                                }
                                break;
                            }
                        }

                    }
                }));
            }

        }

        private final class SubAccountViewHolder extends RecyclerView.ViewHolder {
            @NotNull
            private ExchangeChangeGameSubAccountBinding binding;

            public SubAccountViewHolder(ExchangeChangeGameSubAccountBinding binding) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                this.binding = binding;
            }

            public final ExchangeChangeGameSubAccountBinding getBinding() {
                return this.binding;
            }
        }
    }
}
