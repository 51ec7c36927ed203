/*
 * Binds the account screen layout by filling a 19-slot view array once, from tags and an id table,
 * and handing the typed views to the ChangeGameCenterBinding superclass. The layout binds no
 * variables of its own, so binding work is limited to clearing its dirty flags and forwarding to
 * the included binding held in header. Construction links header as a contained binding and then
 * calls invalidateAll, which also invalidates header, so header must already be set by the
 * superclass at that point.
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
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CircleImageView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.common.widget.blur.BlurView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;

public class AccountFragmentBinding extends ChangeGameCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final RelativeLayout containerLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public AccountFragmentBinding(@NonNull DataBindingComponent a2view, @NonNull View editTextView) {
        // mapBindings walks the root view and places each view into one of 19 slots, using
        // viewsWithIds for views found by id and includes for the included piece_list_error
        // layout; the private constructor then casts those slots.
        this(a2view, editTextView, ViewDataBinding.mapBindings(a2view, editTextView, 19, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // There are no local expressions, so the only work is running the included header
        // binding's pending updates.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included header also counts, so a caller waiting on this binding
        // also waits for its child's changes.
        if (this.header.hasPendingBindings()) {
            return true;
        }

        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.header.invalidateAll();
        this.requestRebind();
    }

    private AccountFragmentBinding(DataBindingComponent a2view, @NonNull View editTextView, Object[] viewLayout) {
        // Slot indexes match the static tables: for example viewsWithIds puts R.id.toolbar in slot
        // 4, which is cast to ToolbarView here, and slot 2 holds the binding of the included
        // piece_list_error layout. The 1 is passed to ViewDataBinding as its local field count.
        super(a2view, editTextView, 1, (BlurView) viewLayout[5], (ConstraintLayout) viewLayout[3], (ConstraintLayout) viewLayout[6], (CircleImageView) viewLayout[7], (ImageView) viewLayout[9], (LinearLayout) viewLayout[10], (LoadingView) viewLayout[18], (PieceListErrorBinding) viewLayout[2], (RecyclerView) viewLayout[17], (SwipeRefreshLayout) viewLayout[16], (ToolbarView) viewLayout[4], (TextView) viewLayout[11], (TextView) viewLayout[12], (TextView) viewLayout[15], (TextView) viewLayout[13], (TextView) viewLayout[14], (TextView) viewLayout[8]);
        this.rootLayout3 = (ConstraintLayout) viewLayout[0];
        // Slots 0 and 1 have no id entries, so they are found through their binding tags, which
        // are reset to null once the view is captured.
        this.rootLayout3.setTag(null);
        this.containerLayout = (RelativeLayout) viewLayout[1];
        this.containerLayout.setTag(null);
        // Registers header as a contained child binding before the first invalidateAll reaches
        // into it.
        this.setContainedBinding(this.header);
        this.setRootTag(editTextView);
        // Marks everything dirty so a first executeBindings pass is scheduled.
        this.invalidateAll();
    }

    static {
        // Sized to the same 19 slots passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(19);
        ViewDataBinding.IncludedLayouts viewLayoutSettings = includes;
        // The view in slot 1 contains the piece_list_error layout, whose binding is placed in slot
        // 2.
        viewLayoutSettings.setIncludes(1, new String[]{"piece_list_error"}, new int[]{2}, new int[]{R.layout.piece_list_error});
        viewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; slots 3 through 18 are
        // filled this way.
        viewsWithIds.put(R.id.cl_top, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.blur_view_top, 5);
        viewsWithIds.put(R.id.cl_user_info, 6);
        viewsWithIds.put(R.id.iv_avatar, 7);
        viewsWithIds.put(R.id.tv_name, 8);
        viewsWithIds.put(R.id.iv_wealth_level, 9);
        viewsWithIds.put(R.id.ll_change_game_point, 10);
        viewsWithIds.put(R.id.tv_change_game_point_label, 11);
        viewsWithIds.put(R.id.tv_change_game_point_number, 12);
        viewsWithIds.put(R.id.tv_goto_change_game_value, 13);
        viewsWithIds.put(R.id.tv_list_name, 14);
        viewsWithIds.put(R.id.tv_goto_change_game_record, 15);
        viewsWithIds.put(R.id.swiperefresh, 16);
        viewsWithIds.put(R.id.recyclerview, 17);
        viewsWithIds.put(R.id.pg_list_loading, 18);
    }
}
