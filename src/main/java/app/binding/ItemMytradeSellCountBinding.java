/*
 * Fills one listing row from a MyTradeSellout. setDetail stores the listing and sets bit 1,
 * invalidateAll sets bit 2, and executeBindings copies and clears both bits under the lock. It
 * then writes the game's icon into the included piece and the row's texts, and hands the listing's
 * status to SellCountAdapter.SellStatusBinder for the label and the buttons. The piece's corner
 * radius depends on bit 2 alone, so it is set only after a full invalidation. The piece is flushed
 * at the end of every pass.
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

import app.model.GameIcon;
import app.model.MyTradeSellout;
import app.sellout.SellCountAdapter;

/**
 * Data binding of one row of "my listings" (item_mytrade_sell_count): the game's icon and name,
 * the listing's title, price and server, its status label and the buttons its status offers
 * (pause or resume, change price, take down / delete / rejection reason / cancel review), as
 * SellCountAdapter.SellStatusBinder sets them.
 */
public class ItemMytradeSellCountBinding extends InfoPanelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /** Bit 1: new detail; bit 2: full invalidation. */
    private long mDirtyFlags = -1L;
    /**
     * The base takes no price view, so this class keeps its own reference to the view from slot 6.
     */
    private final TextView priceText;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The piece_game_icon include sits inside the view in slot 1, and its binding goes to slot
        // 10. Of the twelve slots, only slot 11, the status actions layout, is found by id.
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{10}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_status_actions, 11);
    }

    public ItemMytradeSellCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemMytradeSellCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (RelativeLayout) bindings[1], (TagItemBinding) bindings[10],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[7], (TextView) bindings[8], (RelativeLayout) bindings[11]);
        this.priceText = (TextView) bindings[6];
        // Registers the piece as a child binding, so it rebinds with this row.
        setContainedBinding(this.includedPieceIcon);
        setRootTag(root);
        // Replaces the initial -1 with bit 2, so the first pass sets the radius and also binds the
        // detail if one is set by then.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setDetail during the pass sets its bit
            // on the cleared value and causes another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MyTradeSellout detail = this.detail;
        // Mask 3 matches either bit. For example, flags 1 (setDetail only) and flags 2
        // (invalidateAll only) both rebind the detail. A null detail skips every write here, so
        // the views keep their previous texts.
        if ((dirtyFlags & 3L) != 0 && detail != null) {
            GameIcon game = detail.getGame();
            // Without a game, the piece keeps its previous icon values while the subtitle is set
            // to null.
            if (game != null) {
                this.includedPieceIcon.setIcon(game.getIcon());
                this.includedPieceIcon.setOriginalIcon(game.getOriginalIcon());
                this.includedPieceIcon.setIconFrame(game.getCornerMark());
            }
            TextViewBindingAdapter.setText(this.titleText, detail.getTitle());
            TextViewBindingAdapter.setText(this.subtitleText, game != null ? game.getName() : null);
            TextViewBindingAdapter.setText(this.dateText, this.dateText.getResources().getString(R.string.fragment_goods_detail_game_server) + detail.getServerName());
            // Shows the price followed by the unit string, e.g. a price of 30 gives "30" and then
            // the unit.
            TextViewBindingAdapter.setText(this.priceText, detail.getPrice() + this.priceText.getResources().getString(R.string.price_unit));
            // All four helpers read only the status, so these views change only on a pass with a
            // detail present.
            SellCountAdapter.SellStatusBinder.applyStatusLabel(this.ratingText, detail.getStatus());
            SellCountAdapter.SellStatusBinder.applyPauseResumeLabel(this.downloadCountText, detail.getStatus());
            SellCountAdapter.SellStatusBinder.applyModifyPriceVisibility(this.versionText, detail.getStatus());
            SellCountAdapter.SellStatusBinder.applyActionLabel(this.sizeText, detail.getStatus());
        }
        if ((dirtyFlags & 2L) != 0) {
            // getDimension gives the radius in pixels. It doesn't depend on the detail, so it is
            // set only on a full invalidation.
            this.includedPieceIcon.setRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs even when the detail section was skipped, so the piece's own pending values still
        // reach its views in this pass.
        ViewDataBinding.executeBindingsOn(this.includedPieceIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also counts the piece's pending work.
        return this.includedPieceIcon.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing -1 or a pending bit 1 with bit 2. Mask 3 includes
            // bit 2, so the detail is still rebound.
            this.mDirtyFlags = 2L;
        }
        this.includedPieceIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setDetail(MyTradeSellout detail) {
        this.detail = detail;
        synchronized (this) {
            // The OR keeps a pending bit 2, so a queued radius update survives a new detail.
            this.mDirtyFlags |= 1L;
        }
        requestRebind();
    }
}
