/*
 * Counts down an unpaid order's remaining time for one adapter row, ticking every second. Each
 * tick writes the remaining whole seconds, formatted by TradeAdapter.formatCountdown, into the
 * row's countdown view. On finish, the order is marked cancelled in place and the adapter rebinds
 * the row at the position captured when the timer was created.
 */
package app.trade;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.MyTradeBuyin;

public final class TradeCountDownTimer extends CountDownTimer {
    final RecyclerView.ViewHolder holder;
    final TradeAdapter adapter;
    final MyTradeBuyin buyIn;
    final int position;

    TradeCountDownTimer(RecyclerView.ViewHolder holder,
                        TradeAdapter adapter,
                        MyTradeBuyin buyIn,
                        int position,
                        long millisInFuture) {
        super(millisInFuture,1000);

        this.holder = holder;
        this.adapter = adapter;
        this.buyIn = buyIn;
        this.position = position;
    }

    @Override
    public void onFinish() {
        this.buyIn.setStatus("cancel");
        this.adapter.notifyItemChanged(this.position);
    }

    @Override
    public void onTick(long ms) {
        TradeAdapter.TradeViewHolder holderVHL = (TradeAdapter.TradeViewHolder) this.holder;
        TextView countdownView = holderVHL.getBinding().tvCountdown;
        countdownView.setText(this.adapter.formatCountdown(ms / (long)1000));
    }
}
