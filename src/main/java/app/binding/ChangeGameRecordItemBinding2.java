/*
 * Binds a ChangeGameRecord to a row that includes a separate game-icon binding. setRecord stores
 * the record, sets dirty bit 2 and requests a rebind, while invalidateAll resets the flags to bit
 * 4 and also invalidates the included icon. executeBindings snapshots and clears the flags under
 * the lock, reads the record's game, and pushes its strings into the icon binding and two text
 * views. It then runs the icon's own pending bindings. hasPendingBindings reports work from either
 * this binding or the included one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.game.changeGame.record.ChangeGameRecord;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import adapters.TextBindingAdapter;

public class ChangeGameRecordItemBinding2 extends ChangeGameRecordItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{com.beieryouxi.zqyxh.mcff4.R.layout.piece_game_icon});
        // Slots 4 to 6 are looked up by these IDs; the views in slots 0, 1 and 2 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.iv_arrow, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SuperTextView nameView;
    /**
     * Dirty bits: 2 means the record changed and 4 means full invalidation. Bits 8 and 16 are set
     * during executeBindings to record whether the version suffix is non-empty or empty. Starts at
     * -1 (all bits set) until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public ChangeGameRecordItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChangeGameRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (PieceGameIconBinding) bindings[3]
                , (ImageView) bindings[6]
                , (ShrinkWrapLinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (CustomPainSizeTextView) bindings[1]
        );
        // Registers the included icon binding as a child of this one.
        setContainedBinding(this.gameIcon);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (SuperTextView) bindings[2];
        this.nameView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        // Leaves bit 4 set, so the first executeBindings fills every view even before any record
        // is given.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock, so a setRecord that runs after this
        // point leaves its bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeGameRecord record = this.record;
        int gameVersionSuffixEmptyViewGONEViewVISIBLE = 0;
        String gameVersionSuffix = null;
        GameInfo game = null;
        String recordDis = null;
        String recordDiscount = null;
        String recordGameOriginalIcon = null;
        boolean gameVersionSuffixEmpty = false;

        // Mask 6 covers both the record bit and full invalidation, so this block runs on either
        // one.
        if ((dirtyFlags & 6) != 0) {

            if (record != null) {
                game = record.getGame();
            }

            if (game != null) {
                gameVersionSuffix = game.getVersionSuffix();
                recordGameOriginalIcon = game.getOriginalIcon();
                recordDis = game.getShowName();
                recordDiscount = game.getIcon();
            }

            // A null game or null suffix leaves gameVersionSuffixEmpty false, so the suffix view
            // stays visible (0) with null text. Only an empty string "" gives 8, View.GONE.
            if (gameVersionSuffix != null) {
                gameVersionSuffixEmpty = gameVersionSuffix.isEmpty();
            }
            if ((dirtyFlags & 6) != 0) {
                if (gameVersionSuffixEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // an empty version suffix hides its view
            gameVersionSuffixEmptyViewGONEViewVISIBLE = gameVersionSuffixEmpty ? 8 : 0;
        }
        if ((dirtyFlags & 6) != 0) {
            // The game's icon string goes to the icon binding's subtitle and its original icon to
            // the description. The suffix goes to nameView and the show name to amountView.
            this.gameIcon.setSubtitle(recordDiscount);
            this.gameIcon.setDescription(recordGameOriginalIcon);
            TextBindingAdapter.setText(this.nameView, gameVersionSuffix);
            this.nameView.setVisibility(gameVersionSuffixEmptyViewGONEViewVISIBLE);
            TextBindingAdapter.setText(this.amountView, recordDis);
        }
        // Only full invalidation sets bit 4, so the radius dimension is read from resources once
        // per invalidateAll, not on every record change.
        if ((dirtyFlags & 4) != 0) {
            this.gameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs after this binding's setters, so the included icon binds the values just pushed
        // into it.
        ViewDataBinding.executeBindingsOn(this.gameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings pending in the included icon count too, since executeBindings always runs them.
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in; bit 4 alone still matches mask 6, so
            // all views are rebound.
            dirtyFlags = 4;
        }
        gameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setRecord(ChangeGameRecord record) {
        this.record = record;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // Notifies property listeners before scheduling the rebind.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

}
