/*
 * Shows one RowData row: its key becomes the text of tvServerOpenTime, and its note decides
 * whether that view is shown. setServerInfo raises bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings derives both values when either bit is present, then writes them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.RowData;
import com.beieryouxi.zqyxh.mcff4.R;

public class ServerOpenTimeBinding extends ServerOpenTimeBindingBase  {

    /**
     * The layout has no includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-mapped view in slot 2 goes to the base class. The private tvServerOpenTime field
        // takes slot 1, a different view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_server_open_time, 2);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvServerOpenTime;

    public ServerOpenTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServerOpenTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvServerOpenTime = (TextView) bindings[1];
        this.tvServerOpenTime.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass writes the view before any RowData is set.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setServerInfo call during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RowData serverInfo = this.serverInfo;
        java.lang.String serverInfoNote = null;
        int viewGONEViewVISIBLE = 0;
        boolean serverInfoNoteIsEmpty = false;
        java.lang.String serverInfoKey = null;

        // With a null serverInfo, key and note are both null, so the text is cleared and the view
        // stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read serverInfo.note
                serverInfoNote = ((serverInfo != null) ? serverInfo.getNote() : null);
                // read serverInfo.key
                serverInfoKey = ((serverInfo != null) ? serverInfo.getKey() : null);


                // read serverInfo.note.isEmpty()
                serverInfoNoteIsEmpty = ((serverInfoNote) != null) ? (serverInfoNote.isEmpty()) : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(serverInfoNoteIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read serverInfo.note.isEmpty() ? View.GONE : View.VISIBLE
                viewGONEViewVISIBLE = ((serverInfoNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvServerOpenTime, serverInfoKey);
            // Example: note "" gives GONE. Note "x" or a null note gives VISIBLE.
            this.tvServerOpenTime.setVisibility(viewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigns 0x2 instead of OR-ing it in, since 0x2 alone passes the 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is set before bit 0x1 is raised, so the scheduled pass reads it. 56 is the
     * property id sent to listeners.
     */
    @Override
    public void setServerInfo(@Nullable RowData serverInfo) {
        this.serverInfo = serverInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
}
