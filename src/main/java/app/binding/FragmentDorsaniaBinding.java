/*
 * Generated-style data-binding subclass for the gift-pack detail page. It maps the layout into 20
 * slots for the base constructor and also finds eleven more views directly with findViewById. Two
 * setters store a Game or a Dorsania, mark one shared dirty bit and ask the library for a rebind.
 * executeBindings then copies the pack's name, note, time span and code row into the views and
 * always rebinds the included game icon.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ProgressView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.view.game.gamedetail.dorsania.DorsaniaDetailFragment;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link DorsaniaBinding} (layout fragment_dorsania): it finds each view
 * the base holds by its id.
 */
public class FragmentDorsaniaBinding extends DorsaniaBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The piece_game_icon include fills slot 6; ids take slots 1 to 5 and 7 to 19, with the
        // root at 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[] {"piece_game_icon"}, new int[] {6}, new int[] {R.layout.piece_game_icon});
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.layout_info, 2);
        sViewsWithIds.put(R.id.layout_root, 3);
        sViewsWithIds.put(R.id.layout_body, 4);
        sViewsWithIds.put(R.id.view_top, 5);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.tv_size, 9);
        sViewsWithIds.put(R.id.iv_badge, 10);
        sViewsWithIds.put(R.id.tv_button, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.view_bottom, 14);
        sViewsWithIds.put(R.id.layout_constraint, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_count, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_note, 19);
    }
    /**
     * Starts with every bit set, so the binding counts as pending before any setter runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentDorsaniaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentDorsaniaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indexes follow the slot numbers in the static tables. Slot 6 is the included icon's
        // binding rather than a view.
        super(bindingComponent, root, 0, (TextView) bindings[1], (LinearLayout) bindings[2], (RelativeLayout) bindings[3], (LinearLayout) bindings[4], (View) bindings[5], (TagItemBinding) bindings[6], (ImageView) bindings[7], (LoadingView) bindings[8], (TextView) bindings[9], (ImageView) bindings[10], (SuperTextView) bindings[11], (TextView) bindings[12], (ProgressView) bindings[13], (View) bindings[14], (ConstraintLayout) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19]);
        // Registers the icon binding, which invalidateAll, hasPendingBindings and executeBindings
        // below also handle.
        setContainedBinding(this.gameIconHolder);
        ((View) bindings[0]).setTag(null);
        // These eleven views are outside the slot tables, so they are found after mapping. Each is
        // null when the layout holds no view with that id, since findViewById returns null on a
        // miss.
        this.ivBack = root.findViewById(R.id.iv_back);
        this.tvZhiYue = root.findViewById(R.id.tv_zhi_yue);
        this.ivService = root.findViewById(R.id.iv_service);
        this.loadingView = root.findViewById(R.id.loading_view);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.tvReceive = root.findViewById(R.id.tv_receive);
        this.tvDorsaniaCode = root.findViewById(R.id.tv_dorsania_code);
        this.layoutDorsaniaCode = root.findViewById(R.id.layout_dorsania_code);
        this.progressView = root.findViewById(R.id.progress_view);
        this.tvReserve = root.findViewById(R.id.tv_reserve);
        this.containerDownload = root.findViewById(R.id.container_download);
        // Ties this binding to root and then marks everything dirty, so the first pass runs
        // without any setter being called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setArticle(@Nullable Game article) {
        // setArticle and setDorsania set the same bit 0x1, so either one leads to the same full
        // pass.
        this.mArticle = article;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setDorsania(@Nullable Dorsania dorsania) {
        this.mDorsania = dorsania;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Resets to exactly 0x1 and also invalidates the icon include, so both are rebound on the
        // next pass.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        gameIconHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if the own bit is set or the icon include still has work; the lock covers only
        // the own-flag read.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameIconHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** The code row: a label, then the code (DorsaniaDetailFragment.BindingAdapters.setDorsaniaCodeLayout). */
    private LinearLayout layoutDorsaniaCode;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags before reading state, and no branch tests which bit was set, so
            // every pass redoes all the view updates.
            mDirtyFlags = 0;
        }
        // Read once into a local so one pass uses a single Dorsania. When it is null, the text
        // views keep whatever they last showed and only the icon is rebound.
        Dorsania dorsania = mDorsania;
        if (dorsania != null) {
            tvName.setText(dorsania.getName());
            tvNote.setText(dorsania.getContent());
            // Start and end times go to the adapter as a pair along with tvTime. Type and status
            // go together with the code row to the adapter on the next line.
            DorsaniaDetailFragment.BindingAdapters.setDorsaniaTime(tvTime, dorsania.getStartTime(), dorsania.getEndTime());
            DorsaniaDetailFragment.BindingAdapters.setDorsaniaCodeLayout(layoutDorsaniaCode, dorsania.getType(), dorsania.getStatus());
        }
        // Runs on every pass, with or without a Dorsania.
        executeBindingsOn(gameIconHolder);
    }
}
