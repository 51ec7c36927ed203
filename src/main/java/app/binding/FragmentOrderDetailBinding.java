/*
 * Fills a purchase order's detail views from a MyTradeBuyin. setTradeBuyin stores the order and
 * sets bit 1. invalidateAll sets bit 2 and invalidates the included game-icon binding. Both
 * request a rebind. executeBindings takes and clears the flags under the lock, writes the order's
 * texts when either bit is set and the order is non-null, sets the icon radius only on a full
 * invalidation, and always runs the icon binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.MyTradeBuyin;

import app.trade.TradeAdapter;

/**
 * Data binding of a purchase order's detail (fragment_order_detail), which DataBinderMapperImpl
 * names: the game, the listing's title, server and seller notes, price and amount paid, order
 * status, order time and number.
 */
public class FragmentOrderDetailBinding extends TradeBuyinBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /** Bit 1: new order; bit 2: full invalidation. */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Under the slot-2 container, piece_game_icon is included and its binding lands in slot
        // 11, out of 16 slots in total.
        sIncludes.setIncludes(2, new String[]{"piece_game_icon"}, new int[]{11}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        // Only slots 12 to 15 are found by id here; the base receives them together with the other
        // slots in its own parameter order.
        sViewsWithIds.put(R.id.layout_top, 12);
        sViewsWithIds.put(R.id.view_line, 13);
        sViewsWithIds.put(R.id.layout_status, 14);
        sViewsWithIds.put(R.id.layout_action, 15);
    }

    public FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter order is fixed by the TradeBuyinBinding3 constructor; for example
        // slot 11 must be the included TagItemBinding, used below as gameIconHolder.
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[12], (TextView) bindings[3],
                (RelativeLayout) bindings[2], (View) bindings[13], (TagItemBinding) bindings[11], (RelativeLayout) bindings[14],
                (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[15]);
        setContainedBinding(this.gameIconHolder);
        setRootTag(root);
        // After this the flags are 2, so the first pass sets the radius; the texts wait until an
        // order is present.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so a setTradeBuyin that arrives after this sets bit 1
            // again and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyTradeBuyin order = this.mTradeBuyin;
        // With a null order the text views keep whatever they showed before. Trace: constructor
        // gives 2, setTradeBuyin makes it 3, and 3 & 3 is non-zero, so all texts are written.
        if ((dirtyFlags & 3L) != 0 && order != null) {
            // Labels come from string resources and are prefixed to the data; tvFee receives the
            // server label plus getServerName, tvDesc the game name and tvTag the order id.
            TextViewBindingAdapter.setText(this.tvSeller, this.tvSeller.getResources().getString(R.string.fragment_goods_detail_seller_notes) + order.getSellerNotes());
            TextViewBindingAdapter.setText(this.tvTitle, order.getTitle());
            TextViewBindingAdapter.setText(this.tvDesc, order.getGameName());
            // The price text is getPrice's string form followed by the price_unit string.
            TextViewBindingAdapter.setText(this.tvPrice, order.getPrice() + this.tvPrice.getResources().getString(R.string.price_unit));
            TextViewBindingAdapter.setText(this.tvAmount, String.valueOf(order.getAmount()));
            TextViewBindingAdapter.setText(this.tvFee, this.tvFee.getResources().getString(R.string.fragment_goods_detail_game_server) + order.getServerName());
            TextViewBindingAdapter.setText(this.tvTime, order.getTime());
            TextViewBindingAdapter.setText(this.tvTag, order.getId());
            // TradeAdapter.TradeStatusUtils.bindStatusLabel sets the status label from the status
            // value.
            TradeAdapter.TradeStatusUtils.bindStatusLabel(this.tvStatus, order.getStatus());
        }
        if ((dirtyFlags & 2L) != 0) {
            // getDimension returns pixels for the current screen; this runs only when bit 2 is
            // set, since a new order does not change the radius.
            this.gameIconHolder.setRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs on every pass, so work the icon binding queued on its own is applied even when this
        // binding's flags hold nothing for it.
        ViewDataBinding.executeBindingsOn(this.gameIconHolder);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending while the included icon binding has unbound changes.
        return this.gameIconHolder.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, which is harmless because the 3L mask writes the
            // order texts for bit 2 as well.
            this.mDirtyFlags = 2L;
        }
        this.gameIconHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public void setTradeBuyin(MyTradeBuyin tradeBuyin) {
        // The field is written before the flag is set, so the pass that sees bit 1 reads this
        // order.
        this.mTradeBuyin = tradeBuyin;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }
}
