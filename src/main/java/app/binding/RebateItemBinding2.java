/*
 * Binds a VelleVan entry into a RelativeLayout row. setInfo stores the value, sets bit 1 and
 * requests a rebind, and invalidateAll sets bit 2. When either bit is set, executeBindings
 * snapshots and clears the flags under the lock. It then passes the subscribe value and the time
 * to the reminder adapter, and the name and the time text to the other two views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;
import app.vellevan.VellevanAdapter2;
import app.model.VelleVan;

/**
 * Binding for a VelleVan item, showing a reminder button, the game name and the count text.
 */
public class RebateItemBinding2 extends SimpleInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public RebateItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VelleVan info = this.info;
        long gameIdInfoGId = 0;
        String remindRelateInfoFormatUrl = null;
        String gameNameInfoDName = null;
        String countTextGameIdStringValueOf = null;
        // Mask 3 is bit 1 from setInfo or bit 2 from invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            if (info != null) {
                remindRelateInfoFormatUrl = info.getSubscribe();
                gameNameInfoDName = info.getName();
                gameIdInfoGId = info.getTime();
            }
            // The count text is the time as a decimal string: a time of 1500 becomes "1500", and
            // with null info the time stays 0, giving "0".
            countTextGameIdStringValueOf = String.valueOf(gameIdInfoGId);
        }
        if ((dirtyFlags & 3) != 0) {
            // The reminder button follows the subscribe state and the opening time. Changing either
            // one rebinds the button.
            VellevanAdapter2.ReminderStyle.bindReminderState(remindButton, remindRelateInfoFormatUrl, gameIdInfoGId);
            TextBindingAdapter.setText(gameName, gameNameInfoDName);
            // setFormattedCountText receives the string form of the time, not the long value
            // passed to the reminder adapter.
            BindingAdapters.setFormattedCountText(countText, countTextGameIdStringValueOf);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 overlaps mask 3, so the next pass rewrites all three views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.SimpleInfoBinding
    public void setInfo(VelleVan info) {
        this.info = info;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    private RebateItemBinding2(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The remind button, game name and count text views come from slots 1 to 3 and are held by
        // the superclass.
        super(bindingComponent, root, 0, (TextView) args[3], (TextView) args[2], (TextView) args[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) args[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        // Clearing the tags on the superclass views removes the layout markers that mapBindings
        // used to find them.
        this.remindButton.setTag(null);
        this.gameName.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which runs with null info and so binds a time of 0.
        invalidateAll();
    }
}
