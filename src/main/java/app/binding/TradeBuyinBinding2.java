/*
 * Binds a trade buy-in record onto a row that also holds an included game icon binding. setBuyin
 * stores the record, sets bit 2 and requests a rebind, while invalidateAll sets bit 4 and also
 * invalidates the child. executeBindings snapshots and clears the flags under the lock and builds
 * labels and visibilities from the record when bit 2 or 4 is set. It applies them along with the
 * status-driven adapters, sets the icon radius only on bit 4, and then runs the child's bindings
 * in the same pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.MyTradeBuyin;
import app.trade.TradeAdapter;

public class TradeBuyinBinding2 extends TradeBuyinBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;
    private final TextView remarkText;
    private final TextView serverText;

    static {
        // The layout has 14 slots; piece_game_icon is included inside the view at slot 5, and its
        // binding lands in slot 12.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(5, new String[]{"piece_game_icon"}, new int[]{12}, new int[]{R.layout.piece_game_icon});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // vp_header has no expressions and takes the last slot, 13.
        sparseIntArray.put(R.id.vp_header, 13);
    }

    public TradeBuyinBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyTradeBuyin buyin = this.buyin;
        String priceValue = null;
        String gameName = null;
        String gameSubtitle = null;
        String gameDescription = null;
        String time = null;
        String title = null;
        String remark = null;
        String status = null;
        String serverLabel = null;
        String sellerNotesLabel = null;
        int unprocessedVisibility = 0;
        int remarkVisibility = 0;
        // Mask 6 is the buy-in bit 2 or the invalidate-all bit 4; with a null record every value
        // keeps its null or zero default.
        if ((dirtyFlags & 6) != 0) {
            String serverName = null;
            int price = 0;
            String sellerNotes = null;
            if (buyin != null) {
                status = buyin.getStatus();
                gameName = buyin.getGameName();
                gameDescription = buyin.getGameDescription();
                time = buyin.getTime();
                serverName = buyin.getServerName();
                price = buyin.getPrice();
                gameSubtitle = buyin.getGameSubtitle();
                title = buyin.getTitle();
                sellerNotes = buyin.getSellerNotes();
                remark = buyin.getRemark();
            }
            boolean unprocessed = false;
            if (status != null) {
                // Only the exact string "unprocessed" shows the unprocessed tag; null or any other
                // status hides it.
                unprocessed = status.equals("unprocessed");
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= unprocessed ? 16L : 8L;
            }
            // String concatenation turns a null server name or null seller notes into the text
            // null after the label.
            serverLabel = serverText.getResources().getString(R.string.dialog_recover_account_area_clothing) + serverName;
            // The integer price comes first, then the unit string: a price of 30 yields "30"
            // followed by the unit, and a null record yields "0" and the unit.
            priceValue = price + priceText.getResources().getString(R.string.price_unit);
            sellerNotesLabel = sellerNotesText.getResources().getString(R.string.fragment_goods_detail_seller_notes) + sellerNotes;
            int remarkLength = remark != null ? remark.length() : 0;
            unprocessedVisibility = unprocessed ? 0 : 8;
            // A null remark gives length 0, so both null and empty remarks hide remarkText, and
            // any text at all shows it.
            boolean hasRemark = remarkLength > 0;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= hasRemark ? 64L : 32L;
            }
            remarkVisibility = hasRemark ? 0 : 8;
        }
        if ((dirtyFlags & 6) != 0) {
            TextBindingAdapter.setText(priceText, priceValue);
            // gameIcon is the included child binding; the values set on it are applied when
            // executeBindingsOn runs at the end.
            gameIcon.setName(gameName);
            gameIcon.setSubtitle(gameSubtitle);
            gameIcon.setDescription(gameDescription);
            TextBindingAdapter.setText(remarkText, remark);
            remarkText.setVisibility(remarkVisibility);
            TextBindingAdapter.setText(serverText, serverLabel);
            // The seller notes adapter gets the whole record and runs before setText, so if it
            // also writes text, the label set next is what the view shows.
            TradeAdapter.Companion.bindSellerNotes(sellerNotesText, buyin);
            TextBindingAdapter.setText(sellerNotesText, sellerNotesLabel);
            unprocessedTag.setVisibility(unprocessedVisibility);
            TextBindingAdapter.setText(titleText, title);
            // The same status string drives four views through separate adapters.
            TradeAdapter.Companion.bindStatusLabel(statusLabel, status);
            TextBindingAdapter.setText(timeText, time);
            TradeAdapter.Companion.bindStatusText(statusText, status);
            TradeAdapter.Companion.bindStatusAction(statusAction, status);
        }
        // Only bit 4 reaches this, so the radius is set on a full invalidation and not on each
        // record change.
        if ((dirtyFlags & 4) != 0) {
            gameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the child's pending bindings now, so the name, subtitle and description set above
        // appear within this pass.
        ViewDataBinding.executeBindingsOn(gameIcon);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon counts as pending work here.
        return this.gameIcon.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included icon is invalidated too, so a full rebind redoes its bindings as well.
        this.gameIcon.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.TradeBuyinBinding
    public void setBuyin(MyTradeBuyin buyin) {
        this.buyin = buyin;
        synchronized (this) {
            // Bit 2 makes the next pass run the mask 6 block.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    private TradeBuyinBinding2(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The superclass receives the views by slot, including the included binding from slot 12
        // and the header from slot 13.
        super(bindingComponent, root, 1, (TextView) args[10], (RelativeLayout) args[5], (TagItemBinding) args[12], (TextView) args[11], (TextView) args[2], (TextView) args[9], (TextView) args[3], (TextView) args[6], (TextView) args[1], (TextView) args[4], (RelativeLayout) args[13]);
        this.mDirtyFlags = -1L;
        this.priceText.setTag(null);
        this.gameIconLayout.setTag(null);
        // Makes this binding the parent of the included icon binding.
        setContainedBinding(this.gameIcon);
        RelativeLayout relativeLayout = (RelativeLayout) args[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Apart from the root, remarkText and serverText are the only views held by this class
        // rather than the superclass.
        this.remarkText = (TextView) args[7];
        this.remarkText.setTag(null);
        this.serverText = (TextView) args[8];
        this.serverText.setTag(null);
        this.sellerNotesText.setTag(null);
        this.unprocessedTag.setTag(null);
        this.titleText.setTag(null);
        this.statusLabel.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.statusAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
