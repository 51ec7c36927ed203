/*
 * Abstract data-binding base for a trade buy-in item layout. The subclass constructor passes
 * fourteen views and one included TagItemBinding, stored as public final fields. The subclass
 * implements setTradeBuyin, and getTradeBuyin returns mTradeBuyin.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.MyTradeBuyin;

public abstract class TradeBuyinBinding3 extends ViewDataBinding {

    /**
     * References are stored as given; the parameter order decides which located view each field
     * receives, so subclasses must pass them in exactly this order.
     */
    protected TradeBuyinBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull android.widget.TextView tvSeller, @NonNull android.widget.RelativeLayout layoutTop, @NonNull android.widget.TextView tvTitle, @NonNull android.widget.RelativeLayout layoutMain, @NonNull android.view.View viewLine, @NonNull TagItemBinding gameIconHolder, @NonNull android.widget.RelativeLayout layoutStatus, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvDesc, @NonNull android.widget.TextView tvAmount, @NonNull android.widget.TextView tvStatus, @NonNull android.widget.TextView tvFee, @NonNull android.widget.TextView tvTag, @NonNull android.widget.RelativeLayout layoutAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSeller = tvSeller;
        this.layoutTop = layoutTop;
        this.tvTitle = tvTitle;
        this.layoutMain = layoutMain;
        this.viewLine = viewLine;
        this.gameIconHolder = gameIconHolder;
        this.layoutStatus = layoutStatus;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvDesc = tvDesc;
        this.tvAmount = tvAmount;
        this.tvStatus = tvStatus;
        this.tvFee = tvFee;
        this.tvTag = tvTag;
        this.layoutAction = layoutAction;

    }

    @NonNull
    public final android.widget.TextView tvSeller;
    @NonNull
    public final android.widget.RelativeLayout layoutTop;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.RelativeLayout layoutMain;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final app.binding.TagItemBinding gameIconHolder;
    @NonNull
    public final android.widget.RelativeLayout layoutStatus;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvDesc;
    @NonNull
    public final android.widget.TextView tvAmount;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvFee;
    @NonNull
    public final android.widget.TextView tvTag;
    @NonNull
    public final android.widget.RelativeLayout layoutAction;
    /**
     * Stays null until a subclass writes it; nothing in this class assigns it.
     */
    protected MyTradeBuyin mTradeBuyin;
    /**
     * Implemented by the concrete binding; this base only declares it.
     */
    public abstract void setTradeBuyin(MyTradeBuyin tradeBuyin);

    public MyTradeBuyin getTradeBuyin() {
        return mTradeBuyin;
    }
}
