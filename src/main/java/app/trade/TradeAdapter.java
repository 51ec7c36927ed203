/*
 * Binds trade purchase orders to RecyclerView rows and reports row taps to an OnActionListener as
 * numbered actions. createItemViewHolder inflates a data-bound row. onBindItemViewHolder sets the
 * order on the binding and wires click handlers by order status. For unpaid orders it also starts
 * a TradeCountDownTimer, which it keeps in the timers list. TradeStatusUtils holds static helpers
 * that map an order status to a label, an action button style and a visibility. When a timer runs
 * out, it marks the order cancelled and asks the adapter to rebind that row, which then gets the
 * delete handler.
 */
package app.trade;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.FooterAdapter;
import app.binding.TradeBuyinBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.MyTradeBuyin;
import com.zhiqu.sdk.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class TradeAdapter extends FooterAdapter<MyTradeBuyin> {
    /** The row binders, as TradeBuyinBinding2 reaches them. */
    public static final TradeStatusUtils Companion = TradeStatusUtils.INSTANCE;
    /**
     * Must be an Activity: createItemViewHolder casts it to get a layout inflater, so any other
     * Context throws ClassCastException.
     */
    private final Context context;
    /**
     * Receives every click and is dereferenced in each click helper without a null check, so it
     * must be non-null before any row is tapped.
     */
    private TradeAdapter.OnActionListener listener;
    /**
     * Gains one entry each time an unpaid order is bound, so rebinding the same row adds another
     * timer; the adapter only appends and starts timers here and hands the list out through
     * getTimers.
     */
    private final List<CountDownTimer> timers;


    /**
     * Stateless holder of static binding helpers; the private constructor leaves INSTANCE as the
     * only object.
     */
    public static final class TradeStatusUtils {
        public static final TradeStatusUtils INSTANCE = new TradeStatusUtils();

        private TradeStatusUtils() {
        }

        /**
         * Shows the view only when the status is success and the seller notes are not blank; any
         * other status, or blank notes, sets GONE so the view takes no space.
         */
        public static final void bindSuccessVisibility(TextView textView, MyTradeBuyin buyIn) {
            if (!StringsKt.isBlank(buyIn.getSellerNotes()) && Objects.equals(buyIn.getStatus(), "success")) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }

        /**
         * The hashCode switch picks a candidate case and the equals check confirms it, since
         * different strings can share a hash. status must be non-null because hashCode is called
         * on it, and an unknown status leaves the text and colour unchanged.
         */
        public static final void bindStatusLabel(TextView textView, String status) {
            switch (status.hashCode()) {
                case -1867169789:
                    if (status.equals("success")) {
                        textView.setText("已购买");
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), cn.jzvd.R.color.colorBlueTheme));
                        return;
                    }
                    return;
                case -1367724422:
                    if (status.equals("cancel")) {
                        textView.setText("已取消");
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorCountDown));
                        return;
                    }
                    return;
                case -1026320171:
                    if (status.equals("unprocessed")) {
                        textView.setText("待支付");
                        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.colorLightRed));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        /**
         * Styles the action button per status to match the handler onBindItemViewHolder puts on
         * tvAction: success gets an orange bordered login-help button, cancel gets a gray delete
         * button, and unprocessed gets a gray cancel button. Any other status leaves the view as
         * it was.
         */
        public static final void bindStatusAction(TextView textView, String status) {
            Context context = textView.getContext();
            switch (status.hashCode()) {
                case -1867169789:
                    if (status.equals("success")) {
                        textView.setText("如何登录");
                        textView.setTextColor(ContextCompat.getColor(context, R.color.orange));
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_orange_style));
                        return;
                    }
                    return;
                case -1367724422:
                    if (status.equals("cancel")) {
                        textView.setText("删除");
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorCountDown));
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_gray_style));
                        return;
                    }
                    return;
                case -1026320171:
                    if (status.equals("unprocessed")) {
                        textView.setText("取消");
                        textView.setTextColor(ContextCompat.getColor(context, R.color.colorCountDown));
                        textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_gray_style));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        /** bindSuccessVisibility and bindPayButton under the names TradeBuyinBinding2 calls. */
        public static final void bindSellerNotes(TextView textView, MyTradeBuyin buyIn) {
            bindSuccessVisibility(textView, buyIn);
        }

        public static final void bindStatusText(TextView textView, String status) {
            bindPayButton(textView, status);
        }

        /**
         * Only an unprocessed order shows the pay button; Objects.equals sends a null status, like
         * any other status, to the hidden branch.
         */
        public static final void bindPayButton(TextView textView, String status) {
            Context context = textView.getContext();
            if (Objects.equals(status, "unprocessed")) {
                textView.setText("支付");
                textView.setTextColor(ContextCompat.getColor(context, R.color.orange));
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_border_orange_style));
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the generated binding so the adapter and TradeCountDownTimer can reach the row's
     * views, such as tvPay, tvAction and tvCountdown.
     */
    public static final class TradeViewHolder extends RecyclerView.ViewHolder {
        private TradeBuyinBinding binding;

        public TradeViewHolder(TradeBuyinBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public final TradeBuyinBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Action codes used by the click helpers: 0 pay, 1 cancel, 2 delete, 3 login help, 4 row tap.
     * The Object is the bound MyTradeBuyin and the int is the adapter position captured at bind
     * time.
     */
    public interface OnActionListener {
        void onAction(int action, Object any, int position);
    }

    /**
     * Each click helper forwards the order and its bind-time position with a fixed action code;
     * the helpers differ only in that code.
     */
    private static final void onItemClick(TradeAdapter adapter,
                                          MyTradeBuyin buyIn,
                                          int position,
                                          View it) {
        adapter.listener.onAction(4, buyIn, position);
    }

    private static final void onPayClick(TradeAdapter adapter,
                                         MyTradeBuyin buyIn,
                                         int position,
                                         View it) {
        adapter.listener.onAction(0, buyIn, position);
    }

    private static final void onCancelClick(TradeAdapter adapter,
                                    MyTradeBuyin buyIn,
                                    int position,
                                    View it) {
        adapter.listener.onAction(1, buyIn, position);
    }

    private static final void onDeleteClick(TradeAdapter adapter,
                                          MyTradeBuyin buyIn,
                                          int position,
                                          View it) {
        adapter.listener.onAction(2, buyIn, position);
    }

    private static final void onLoginClick(TradeAdapter adapter,
                                          MyTradeBuyin buyIn,
                                          int position,
                                          View it) {
        adapter.listener.onAction(3, buyIn, position);
    }

    public TradeAdapter(Context context, TradeAdapter.OnActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.timers = new ArrayList<CountDownTimer>();
    }

    /**
     * viewType is ignored, so every item row uses the same buy-in layout; the binding is cast to
     * TradeBuyinBinding to match that layout.
     */
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(
                ((Activity) this.context).getLayoutInflater(),
                R.layout.item_mytrade_buy_in, parent, false);

        return new TradeViewHolder((TradeBuyinBinding) binding);
    }

    /**
     * Two rows count as unchanged when id, sub-user id and status all match; Objects.equals treats
     * two nulls as equal.
     */
    @Override
    public boolean areContentsTheSame(MyTradeBuyin oldItem, MyTradeBuyin newItem) {
        return Objects.equals(oldItem.getId(),newItem.getId())
                && Objects.equals(oldItem.getSubUserId(),newItem.getSubUserId())
                && Objects.equals(oldItem.getStatus(),newItem.getStatus());
    }

    /**
     * Uses the same three fields as areContentsTheSame, so a status change also makes the row a
     * different item.
     */
    @Override
    public boolean areItemsTheSame(MyTradeBuyin oldItem, MyTradeBuyin newItem) {
        return Objects.equals(oldItem.getId(),newItem.getId())
                && Objects.equals(oldItem.getSubUserId(),newItem.getSubUserId())
                && Objects.equals(oldItem.getStatus(),newItem.getStatus());
    }

    /**
     * Turns remaining seconds into a closing notice. For example, 125 gives minute 2 and second 5,
     * so both parts appear, while 45 gives minute 0 and only seconds. Zero or less returns an
     * empty string, which clears the countdown text.
     */
    public String formatCountdown(long  seconds) {
        if (seconds > 0) {
            String text ;
            int minute = (int) (seconds / 60) ;
            int second = (int) (seconds - minute * 60);
            if (minute != 0) {
                text = "（" + minute + "分" + second + "秒后关闭）";
            } else {
                text = "（" + second + "秒后关闭）";
            }
            return text;
        } else {
            return "";
        }
    }

    public final List<CountDownTimer> getTimers() {
        return this.timers;
    }

    /**
     * Binds item rows only; holders of any other type are skipped. Click listeners depend on the
     * status, and a status outside the three known values gets only the row tap.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, MyTradeBuyin item, int position) {
        if ((holder instanceof TradeViewHolder)) {
            TradeViewHolder holderVh = (TradeViewHolder) holder;
            holderVh.getBinding().setBuyin(item);

            holderVh.getBinding().getRoot().setOnClickListener(v -> onItemClick(this, item, position, v));
            if (Objects.equals(item.getStatus(),"unprocessed")) {
                // Remaining time until the unpaid order closes, 600 s after creation
                long time =  (600 + item.getCreatedTime() - TimeUtils.getTime()) * 1000L;

                // Example: an order created at 1000 and checked at 1300 gives (600 + 1000 − 1300)
                // × 1000 = 300000 ms, which the timer counts down in one-second ticks.
                CountDownTimer timer = new TradeCountDownTimer(holder, this, item, position, time);
                // Added to the list before start so the timer is reachable through getTimers.
                this.timers.add(timer);
                timer.start();

                // Unpaid orders get two buttons: tvPay sends action 0, and tvAction sends the
                // cancel action 1.
                holderVh.getBinding().tvPay.setOnClickListener(v -> onPayClick(this, item, position, v));
                holderVh.getBinding().tvAction.setOnClickListener(v -> onCancelClick(this, item, position, v));
            } else if (Objects.equals(item.getStatus(),"cancel")) {
                holderVh.getBinding().tvAction.setOnClickListener(v -> onDeleteClick(this, item, position, v));
            } else if (Objects.equals(item.getStatus(),"success")) {
                holderVh.getBinding().tvAction.setOnClickListener(v -> onLoginClick(this, item, position, v));
            }
        }
    }
}
