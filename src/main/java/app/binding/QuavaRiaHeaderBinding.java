/*
 * Binds a RecycleAccount to a record row that includes a game icon binding. setModel() stores the
 * account and sets bit 0x2, and invalidateAll() sets 0x4 and cascades to the header.
 * executeBindings() takes both bits under the lock and reads the account once. It builds the price
 * text from getAmount(), passes the creation time and status to the date adapters, pushes the
 * values into the row's views, and finally runs the header. The header shares each pass, and its
 * pending state counts in hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import app.model.RecycleAccount;
import app.recycle.account.RecoverRecordPresenter;

public class QuavaRiaHeaderBinding extends RecordItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The icon layout is included inside the view at slot 3, and its binding takes slot 8 of
        // 11. vp_header and tv_cost are found by id into slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
                3,
                new String[]{"piece_game_icon"},
                new int[]{8},
                new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp_header, 9);
        sViewsWithIds.put(R.id.tv_cost, 10);
    }

    private final RelativeLayout layoutRoot;
    private final TextView tvCost;
    private final TextView tvHint;
    private final TextView tvTitle;
    /**
     * Starts with all bits set so the first pass refreshes everything; the constructor then
     * replaces it with 0x4 through invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public QuavaRiaHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private QuavaRiaHeaderBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base class receives slot 3 as its root view, the header binding from slot 8 and slot
        // 10 as its cost view. This class keeps slot 1 as its own tvCost.
        super(
                bindingComponent,
                root,
                1,
                (RelativeLayout) bindings[3],
                (TagItemBinding) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (RelativeLayout) bindings[9]);
        this.rootView.setTag(null);
        // Registers the included binding as a child so its pending state feeds into hasPendingBindings() and it is
        // run from executeBindings().
        this.setContainedBinding(this.includedHeader);
        // Slot 0 is the layout root, and its tag is cleared with the others after mapping.
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCost = (TextView) bindings[1];
        this.tvCost.setTag(null);
        this.tvHint = (TextView) bindings[5];
        this.tvHint.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        this.tvTitle.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.tagView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setModel(RecycleAccount model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x2 marks the model as changed; it is set under the lock because executeBindings() reads and
            // clears the flags under the same lock.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending model bit is folded into the full-refresh
            // bit 0x4, which executeBindings() also treats as a model change.
            mDirtyFlags = 0x4L;
        }
        this.includedHeader.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String tagName = null;
        RecycleAccount model = this.model;
        float price = 0f;
        String priceText = null;
        String amount = null;
        String icon = null;
        String originalIcon = null;
        String iconFrame = null;
        int tagNameVisibility = 0;
        String title = null;
        long createdAt = 0;
        String description = null;

        // Copies and zeroes the bits in one locked step, so a setModel() call during the pass is
        // not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int tagLength = 0;
        if ((dirtyFlags & 0x6L) != 0) {

            if (model != null) {
                iconFrame = model.getCornerMark();
                createdAt = model.getCreatedTime();
                amount = model.getStatus();
                title = model.getGameName();
                originalIcon = model.getOriginalIcon();
                tagName = model.getVersionSuffix();
                icon = model.getGameIcon();
                description = model.getSubUserName();
                price = model.getAmount();
            }

            // A null or empty version suffix gives length 0, which hides tvHint with View.GONE
            // (8). "v2" gives length 2 and shows it.
            if (tagName != null) {
                tagLength = tagName.length();
            }
            // Float concatenation turns 12.5f into "12.5元" and 10f into "10.0元". A null account
            // still yields "0.0元".
            priceText = price + "元";

            boolean hasTagName = tagLength > 0;

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasTagName
                        ? 0x10L
                        : 0x8L;
            }

            tagNameVisibility = hasTagName ? 0 : 8;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.includedHeader.setIcon(icon);
            this.includedHeader.setOriginalIcon(originalIcon);
            this.includedHeader.setIconFrame(iconFrame);

            // The creation time goes to the date adapter on tvCost, and the status string goes to
            // setFormattedCountText() on priceView. subtitleView gets the price text and tagView
            // the sub-user name.
            RecoverRecordPresenter.DateBindings.setDateText(this.tvCost, createdAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, tagName);
            // visibility bindings
            this.tvHint.setVisibility(tagNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, priceText);
            RecoverRecordPresenter.DateBindings.setFormattedCountText(this.priceView, amount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, description);
        }
        // This radius uses game_icon_radius_9 and is set only on a full refresh, because it does
        // not depend on the account.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedHeader.setRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the header last, so the icon values set above appear in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
