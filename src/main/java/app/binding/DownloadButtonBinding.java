/*
 * Binds a VelleVan entry and its nested Game to a download row: the name, relative time, a date
 * from time, the game's show name, its version suffix and an icon header. The header is an
 * included piece_game_icon layout with its own binding. setProgressState stores the entry and
 * marks it dirty. executeBindings reads all values in one pass, derives the bracketed time text
 * and the suffix visibility, and sets them on the views and the header. It then runs the header's
 * pending bindings, so both update in the same pass. invalidateAll and hasPendingBindings also
 * cover the header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleProgressView;
import com.gh.zqzs.common.widget.ProgressView;

import adapters.TextBindingAdapter;
import app.model.Game;
import app.model.VelleVan;
import app.util2.BindingAdapters;

/**
 * Binds a VelleVan entry. Bits: 0x2 state set, 0x4 full rebind; 0x8/0x10 hold the empty-relative-time
 * result and 0x20/0x40 the empty-suffix result.
 */
public class DownloadButtonBinding extends DownloadProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in all; the include sits inside the view at slot 0, and its binding fills
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"piece_game_icon"},
            new int[] {6},
            new int[] {R.layout.piece_game_icon});
        // Slots 7 to 10 are found by id, and slots 0 to 5 through the tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_download, 7);
        sViewsWithIds.put(R.id.btn_download, 8);
        sViewsWithIds.put(R.id.btn_gray_download, 9);
        sViewsWithIds.put(R.id.btn_circle_download, 10);
    }

    
    private long mDirtyFlags;
    private final TextView tvVersionSuffix;
    private final TextView tvName;
    private final TextView tvSubtitle;

    
    public DownloadButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DownloadButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CircleProgressView) bindings[10]
            , (ProgressView) bindings[8]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (TagItemBinding) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        // Every bit is set, then replaced by 0x4 when invalidateAll runs at the end of the
        // constructor, so the first pass is a full bind.
        this.mDirtyFlags = -1;
        this.layoutProgress.setTag(null);
        // Marks the header as contained in this binding; executeBindings later runs its bindings
        // explicitly.
        setContainedBinding(this.layoutHeader);
        this.tvVersionSuffix = (TextView) bindings[2];
        this.tvVersionSuffix.setTag(null);
        this.tvName = (TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvSubtitle = (TextView) bindings[5];
        this.tvSubtitle.setTag(null);
        this.tvLeft.setTag(null);
        this.tvRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // A full rebind also invalidates the header, so its variables are applied again.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setProgressState(@Nullable VelleVan ProgressState) {
        this.progressState = ProgressState;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // The entry is read once into a local, so a setProgressState during this pass cannot
            // mix two entries.
            VelleVan progressState = this.progressState;
            String progressStateName = null;
            String gameCornerMark = null;
            String progressStateGameIcon = null;
            String progressStateRelativeTime = null;
            long progressStateTime = 0;
            Game progressStateGame = null;
            String gameOriginalIcon = null;
            String gameShowName = null;
            String progressStateRelativeTimeText = null;
            boolean progressStateRelativeTimeequals = false;
            String gameVersionSuffix = null;
            boolean gameVersionSuffixIsEmpty = false;
            int gameVersionSuffixVisibility = 0;
    
        if ((dirtyFlags & 0x6L) != 0) {

                // A null entry or game leaves the strings null and time at 0, and time 0 still
                // goes to setDateTimeText.
                if (progressState != null) {
                    // read progressState.time
                    progressStateTime = progressState.getTime();
                    // read progressState.game
                    progressStateGame = progressState.getGame();
                    // read progressState.relativeTime
                    progressStateRelativeTime = progressState.getRelativeTime();
                    // read progressState.name
                    progressStateName = progressState.getName();
                }


                if (progressStateGame != null) {
                    // read progressState.game.icon
                    progressStateGameIcon = progressStateGame.getIcon();
                    // read progressState.game.original_icon
                    gameOriginalIcon = progressStateGame.getOriginalIcon();
                    // read progressState.game.version_suffix
                    gameVersionSuffix = progressStateGame.getVersionSuffix();
                    // read progressState.game.show_name
                    gameShowName = progressStateGame.getShowName();
                    // read progressState.game.cornerMark
                    gameCornerMark = progressStateGame.getCornerMark();
                }

                // read progressState.relativeTime.equals("")
                if (progressStateRelativeTime != null) {
                    // Only "" counts as empty here; a null relativeTime leaves the flag false and
                    // takes the non-empty branch.
                    progressStateRelativeTimeequals = progressStateRelativeTime.equals("");
                }
                // This test is always true inside the block. It records the outcome as bit 0x10
                // (empty) or 0x8 (not empty), so the text step below can test a bit.
                if((dirtyFlags & 0x6L) != 0) {
                    if(progressStateRelativeTimeequals) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read progressState.game.version_suffix.isEmpty()
                if (gameVersionSuffix != null) {
                    gameVersionSuffixIsEmpty = gameVersionSuffix.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameVersionSuffixIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read progressState.game.version_suffix.isEmpty() ? View.GONE : View.VISIBLE
                gameVersionSuffixVisibility = gameVersionSuffixIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Wraps the time in full-width brackets, so "2h" gives "（2h）".
            progressStateRelativeTimeText = ("（" + progressStateRelativeTime) + "）";
        }
        // An empty time skips the bracket step and binds "" instead. When no change is pending the
        // text is null, but it is not used then.
        if ((dirtyFlags & 0x6L) != 0) {
            if(progressStateRelativeTimeequals) {
                    progressStateRelativeTimeText = "";
                }
        } else {
            progressStateRelativeTimeText = null;
        }
        // The header setters receive the icon, corner mark and original icon under the names name,
        // subtitle and description. TagItemBinding.setSubtitle forwards to setFrame, so the corner
        // mark fills the frame slot.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutHeader.setName(progressStateGameIcon);
            this.layoutHeader.setSubtitle(gameCornerMark);
            this.layoutHeader.setDescription(gameOriginalIcon);
            this.tvVersionSuffix.setVisibility(gameVersionSuffixVisibility);
            TextBindingAdapter.setText(this.tvVersionSuffix, gameVersionSuffix);
            TextBindingAdapter.setText(this.tvName, progressStateName);
            TextBindingAdapter.setText(this.tvSubtitle, progressStateRelativeTimeText);
            // tvLeft shows the entry's time through the date adapter, and tvRight shows the game's
            // show name.
            BindingAdapters.setDateTimeText(this.tvLeft, progressStateTime);
            TextBindingAdapter.setText(this.tvRight, gameShowName);
        }
        // The corner radius comes from a fixed dimension resource and not from data, so it is set
        // only on a full rebind and not after each setProgressState.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutHeader.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the header's pending bindings now, after its variables are set, so the icon updates
        // in this same pass.
        ViewDataBinding.executeBindingsOn(layoutHeader);
    }
}
