/*
 * Binds a GameEvent held in mActionModel onto a small layout of text views, putting the event's
 * month into one view and its day into another. Dirty bits in dirtyFlags are set under this
 * object's lock. invalidateAll writes 2 and then schedules a rebind. executeBindings takes and
 * clears the bits, then writes the texts only when bit 1 or bit 2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;
import app.model.GameEvent;

public class EventContentBinding extends TripleTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // mapBindings places the view with this id into slot 3 of the four-slot array that the
        // constructor reads.
        sViewsWithIds.put(R.id.tv_event_content, 3);
    }

    public EventContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EventContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
        // Starts with every bit set. invalidateAll, called just below, narrows it to 2, which
        // still forces the first full bind.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.labelView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String str;
        String str2;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change made while binding runs
            // sets fresh bits and causes another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GameEvent gameEvent = this.mActionModel;
        // Mask 3 covers bit 1 and the invalidateAll bit 2. For example, right after construction
        // flags is 2, and 3 & 2 = 2, so both texts are written, as null when no model is set.
        if ((3 & flags) == 0) {
            str2 = null;
            str = null;
        } else if (gameEvent != null) {
            str = gameEvent.getDay();
            str2 = gameEvent.getMonth();
        } else {
            str2 = null;
            str = null;
        }
        if ((3 & flags) != 0) {
            // The month goes to labelView and the day goes to extraView.
            TextBindingAdapter.setText(this.labelView, str2);
            TextBindingAdapter.setText(this.extraView, str);
        }
    }
}
