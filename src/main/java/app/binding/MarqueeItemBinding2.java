/*
 * Binds a RowData.Icon2 item into a marquee row: an icon loaded from a URL, the description in the
 * marquee title and the name in the subtitle. setDataItem sets dirty bit 1 and invalidateAll sets
 * bit 2, and executeBindings writes the views whenever either bit is set. A null item still
 * triggers the writes, with null values that clear the image and both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.RowData;
import app.util2.BindingAdapters;
import com.gh.zqzs.common.widget.MarqueeTextView;

public class MarqueeItemBinding2 extends MarqueeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;
    private final ImageView iconView;
    private long mDirtyFlags = -1L;

    public MarqueeItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MarqueeItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 3 becomes the marquee title and slot 2 the subtitle in the superclass.
        super(bindingComponent, view, 0, (MarqueeTextView) objects[3], (TextView) objects[2]);
        this.layoutRoot = (LinearLayout) objects[0];
        this.layoutRoot.setTag(null);
        this.iconView = (ImageView) objects[1];
        this.iconView.setTag(null);
        this.marqueeTitle.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        String str2;
        String str3;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RowData.Icon2 icon2 = this.mDataItem;
        long j2 = j & 3;
        // A clean pass and a null item both yield nulls, but only the dirty case reaches the
        // writes below.
        if (j2 == 0 || icon2 == null) {
            str = null;
            str2 = null;
            str3 = null;
        } else {
            str3 = icon2.getIcon();
            str = icon2.getDescription();
            str2 = icon2.getName();
        }
        if (j2 != 0) {
            BindingAdapters.loadImageFromUrl(this.iconView, str3);
            // The description goes to the marquee title and the name to the subtitle, not the
            // other way round.
            TextBindingAdapter.setText(this.marqueeTitle, str);
            TextBindingAdapter.setText(this.subtitle, str2);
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
            // Bit 2 falls inside mask 3, so the first pass writes all three views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // app.binding.MarqueeItemBinding
    public void setDataItem(RowData.Icon2 icon2) {
        // The item is stored before bit 1 is set, so the scheduled pass reads it.
        this.mDataItem = icon2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property listeners with this generated property id, then schedules the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
}
