/*
 * Binds a Game to a compact list row made of an included game-icon piece, an index text and a name
 * text. setGame sets bit 2 and invalidateAll sets bit 4. executeBindings copies five game fields
 * into the views and hides tvIndex when the version suffix is empty. It sets the icon radius only
 * on a full invalidation, then flushes the included piece.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public class IndexItemBinding extends BaseIndexItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The root (slot 0) holds the included piece_game_icon, bound into slot 3. The view with
        // id tv_index goes to slot 4 of 5, which the constructor passes to the base as
        // superTextView.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{3}, new int[]{R.layout.piece_game_icon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_index, 4);
    }

    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TextView tvIndex;

    public IndexItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, since setGame may run meanwhile.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String cornerMark = null;
        String showName = null;
        String originalIcon = null;
        int tvIndexVisibility = View.VISIBLE;
        Game gameData = this.game;
        String versionSuffix = null;
        String icon = null;


        if ((dirtyFlags & 6) != 0) {
            if (gameData != null) {
                showName = gameData.getShowName();
                originalIcon = gameData.getOriginalIcon();
                // read game.cornerMark
                cornerMark = gameData.getCornerMark();
                // read game.icon
                icon = gameData.getIcon();
                versionSuffix = gameData.getVersionSuffix();
            }
            // read game.versionSuffix.isEmpty()
            boolean versionSuffixEmpty = versionSuffix != null ? versionSuffix.isEmpty() : false;
            // A null suffix counts as not empty, so tvIndex stays VISIBLE with null text. For
            // example, "" gives GONE and "v2" gives VISIBLE showing v2.
            if ((dirtyFlags & 6) != 0) {
                if (versionSuffixEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // read game.versionSuffix.isEmpty() ? GONE : VISIBLE
            tvIndexVisibility = versionSuffixEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 6) != 0) {
            // The icon piece gets icon as name, cornerMark as subtitle and originalIcon as
            // description. tvIndex shows versionSuffix and superTextView shows the show name.
            pieceGameIcon.setName(icon);
            pieceGameIcon.setSubtitle(cornerMark);
            pieceGameIcon.setDescription(originalIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIndex, versionSuffix);
            this.tvIndex.setVisibility(tvIndexVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.superTextView, showName);
        }
        // Bit 4 only: game_icon_radius_5 is applied after invalidateAll, not after a setGame
        // alone.
        if ((dirtyFlags & 4) != 0) {
            pieceGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_5));
        }
        executeBindingsOn(pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included piece also counts.
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGame(Game game) {
        this.game = game;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private IndexItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base gets the included binding (slot 3), a TextView (slot 1) and the SuperTextView
        // (slot 4). The root and tvIndex come from slots 0 and 2.
        super(bindingComponent, root, 1,
                (TagItemBinding) bindings[3],
                (TextView) bindings[1],
                (SuperTextView) bindings[4]);
        setContainedBinding(pieceGameIcon);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIndex = (TextView) bindings[2];
        this.tvIndex.setTag(null);
        this.superTextView.setTag(null);
        setRootTag(root);
        // Runs last, after the fields are set, since it schedules the first executeBindings.
        invalidateAll();
    }
}
