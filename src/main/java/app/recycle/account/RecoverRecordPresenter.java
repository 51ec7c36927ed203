/*
 * Turns a list of RecycleAccount records into RecyclerView rows, using a data-bound item layout
 * and the create, bind and diff hooks of FooterAdapter. Each bind sets the row's model and builds
 * its title from the coin or score cost. A click handler goes on the price view only when the
 * record's status is "can_redeem", and it hands the item and position to the RecoverRecordListener
 * given at construction. The nested RecordFormatter holds stateless static helpers: one writes a
 * seconds timestamp as a GMT+8 date, the other maps a status code to a label, text color and
 * background.
 */
package app.recycle.account;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.RecordItemBinding;
import app.model.RecycleAccount;

import com.beieryouxi.zqyxh.mcff4.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class RecoverRecordPresenter extends FooterAdapter<RecycleAccount> {

    /** The row formatters, as QuavaRiaHeaderBinding reaches them. */
    public static final RecordFormatter DateBindings = RecordFormatter.INSTANCE;
    /**
     * Must be an Activity: createItemViewHolder casts it to get the layout inflater, so any other
     * Context throws ClassCastException on the first row.
     */
    private Context context;
    /**
     * Called only from rows whose status is "can_redeem", through onItemClick.
     */
    private RecoverRecordListener listener;

    /**
     * Has no state, so the shared INSTANCE and the static methods behave the same wherever they
     * are called from.
     */
    public static final class RecordFormatter {
        public static final RecordFormatter INSTANCE = new RecordFormatter();

        /** setTime and setStatus under the names the row binding (QuavaRiaHeaderBinding) calls. */
        public static final void setDateText(TextView tv, long timestamp) {
            setTime(tv, timestamp);
        }

        public static final void setFormattedCountText(TextView textView, String status) {
            setStatus(textView, status);
        }

        private RecordFormatter() { }

        /**
         * The timestamp is in seconds, so it is multiplied by 1000 in long arithmetic to get
         * Date's milliseconds. The formatter is pinned to GMT+8 whatever the device zone is, so 0
         * shows as "1970年01月01日 08:00:00". A new SimpleDateFormat is built on each call, so no
         * formatter is shared between rows.
         */
        public static final void setTime(TextView tv, long timestamp) {
            Intrinsics.checkNotNullParameter(tv, "textView");
            Date date = new Date(timestamp * 1000);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            TimeZone eastEight = TimeZone.getTimeZone("GMT+8");
            format.setTimeZone(eastEight);
            String result = format.format(date);
            tv.setText(result);
        }

        /**
         * A status matching none of the cases leaves the view's text, color and background as they
         * were. On a recycled view, that means they still show the previous row's values.
         */
        public static final void setStatus(TextView textView, String status) {
            Intrinsics.checkNotNullParameter(textView, "textView");
            Intrinsics.checkNotNullParameter(status, "status");
            switch (status) {
                case "recycle":
                    textView.setText("已回收");
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setBackground(null);
                    break;
                case "give_again_3":
                    textView.setText("补发3%");
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setBackground(null);
                    break;
                case "can_redeem":
                    textView.setText("赎回小号");
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                    textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.bg_border_blue_nomal_style));
                    break;
                // Both redeem variants share one display: the same "redeemed" text, the countdown
                // color and no background.
                case "redeem_give_again_3":
                case "redeem":
                    textView.setText("已赎回");
                    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                    textView.setBackground(null);
                    break;
            }
        }
    }

    public RecoverRecordPresenter(Context context, RecoverRecordListener listener) {
        super();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. Attaching here as well
        // would add the view to a parent twice.
        ViewDataBinding binding = DataBindingUtil.inflate(((Activity) this.context).getLayoutInflater(), R.layout.item_account_recycle_record, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        // The cast holds only while item_account_recycle_record generates RecordItemBinding. A
        // layout change that alters the binding class breaks this line at runtime.
        RecordItemBinding recordItemBinding = (RecordItemBinding) binding;
        return new RecoverRecordPresenter.RecordViewHolder(recordItemBinding);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final RecycleAccount item, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Holders for items always come from createItemViewHolder, so they are RecordViewHolder
        // instances.
        final RecordItemBinding binding = ((RecoverRecordPresenter.RecordViewHolder) holder).getBinding();
        binding.setModel(item);
        // Holders are recycled, so the else branch must clear the handler. Without it, a reused
        // row with another status would keep the previous record's click action.
        if (Intrinsics.areEqual(item.getStatus(), "can_redeem")) {

            binding.priceView.setOnClickListener((v)->
            {
                this.onItemClick(this, item, position, v);
            });
        } else {
            binding.priceView.setOnClickListener(null);
        }
        // Intrinsics.areEqual handles a null recycleType, and any value other than "coin" (null
        // included) falls to the score string. For example, recycleType "coin" formats getCoin()
        // into the cost-coin label.
        binding.titleView.setText(Intrinsics.areEqual(item.getRecycleType(), "coin") ? binding.getRoot().getContext().getString(R.string.fragment_account_recover_label_cost_coin, new Object[]{item.getCoin()}) : binding.getRoot().getContext().getString(R.string.fragment_account_recover_label_cost_score, new Object[]{item.getScore()}));
    }

    @Override
    public boolean areItemsTheSame(RecycleAccount oldItem, RecycleAccount newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Rows are the same item when their ids are equal. Two null ids also count as equal,
        // because areEqual(null, null) is true.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    /**
     * Static target of the price-view lambda. this$0 is the adapter, whose listener receives the
     * record and the position captured at bind time.
     */
    private static final void onItemClick(RecoverRecordPresenter this$0, RecycleAccount item, int position, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.listener.onRecordClick(item, position);
    }

    /**
     * Keeps the binding so that onBindItemViewHolder can reach the row's views without looking
     * them up again.
     */
    public static final class RecordViewHolder extends RecyclerView.ViewHolder {
        private RecordItemBinding binding;

        public RecordItemBinding getBinding() {
            return this.binding;
        }

        public RecordViewHolder(RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Implemented by the screen; it gets the clicked record and its adapter position.
     */
    public interface RecoverRecordListener {
        void onRecordClick(RecycleAccount record, int position);
    }
}
