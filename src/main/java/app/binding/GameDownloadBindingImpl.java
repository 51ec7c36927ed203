/*
 * Fills a game download row from a Game presenter: four of its string fields go to an included
 * game-icon binding and two go to text views, with the reserved count turned into text. Setting
 * the presenter or invalidating sets bits in a dirty mask and requests a rebind. executeBindings
 * then copies and clears that mask under the lock, reads the presenter once, and pushes the
 * values. Last, it runs the included binding so that binding shows the new values in the same
 * pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Game;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;

public class GameDownloadBindingImpl extends ProgressItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: the root at 0, bound text views at 1 and 2, the included
        // piece_game_icon layout at 3, and views found only by id at 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"piece_game_icon"},
            new int[] {3},
            new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_download, 4);
        sViewsWithIds.put(R.id.btn_download, 5);
        sViewsWithIds.put(R.id.btn_gray_download, 6);
        sViewsWithIds.put(R.id.btn_circle_download, 7);
    }
    // views
    @NonNull
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView tvTitle;

    public GameDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GameDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[7]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (PieceGameIconBinding) bindings[3]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
            );
        this.container.setTag(null);
        // Registers the included icon binding as a child of this binding.
        setContainedBinding(this.gameIcon);
        this.tvTitle = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2];
        this.tvTitle.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because the full-rebind bit 0x4 already
                // triggers everything the presenter bit would. The included binding is invalidated
                // too, so both redraw.
                mDirtyFlags = 0x4L;
        }
        gameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included icon binding counts as pending here too.
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable Game Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners registered for property id 15 before the rebind is scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setPresenter call that lands mid-pass
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String presenterCountText = null;
        java.lang.String presenterBrief = null;
        java.lang.String presenterOriginalIcon = null;
        java.lang.String presenterCornerMark = null;
        java.lang.String presenterIcon = null;
        Game presenter = this.presenter;

        // 0x6 covers the presenter bit (0x2) or the full-rebind bit (0x4). With a null presenter
        // every value stays null, and null is pushed to all five targets.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null reserved count gives null text; a count of 42 gives "42".
                if (presenter != null) {
                    // read presenter.countText
                    presenterCountText = presenter.getReservedCount() == null ? null : String.valueOf(presenter.getReservedCount());
                    // read presenter.brief
                    presenterBrief = presenter.getBrief();
                    // read presenter.originalIcon
                    presenterOriginalIcon = presenter.getOriginalIcon();
                    // read presenter.cornerMark
                    presenterCornerMark = presenter.getCornerMark();
                    // read presenter.icon
                    presenterIcon = presenter.getIcon();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon string goes to setName, the corner mark to setSubtitle and the original
            // icon to setDescription of the included binding.
            this.gameIcon.setName(presenterIcon);
            this.gameIcon.setSubtitle(presenterCornerMark);
            this.gameIcon.setDescription(presenterOriginalIcon);
            TextBindingAdapter.setText(this.tvTitle, presenterBrief);
            TextBindingAdapter.setText(this.countText, presenterCountText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The corner radius comes from a fixed dimension resource, so it is applied only
                // on a full rebind, not on each presenter change.
                this.gameIcon.setRating(getRoot().getResources().getDimension( R.dimen.game_icon_radius_8));
        }
        // This runs after the setters above so the included binding applies their values now
        // rather than on a later frame.
        executeBindingsOn(gameIcon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): presenter
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
