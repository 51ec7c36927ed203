/*
 * Binds a Dorsania record to a list item that contains an included game-icon piece. setDorsania
 * stores the record, sets bit 2 of the dirty mask and requests a rebind. invalidateAll resets the
 * mask to bit 4 and also requests one. executeBindings takes a snapshot of the mask and copies six
 * string fields into the icon piece and three text views. It sets the icon corner radius only on a
 * full invalidation, then flushes the included piece with executeBindingsOn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Dorsania;

public class DorsaniaItemBinding extends ItemDorsaniaBinding2 {

    /**
     * INCLUDES puts piece_game_icon, inside the root, into slot 4. VIEW_IDS puts three views found
     * by id into slots 5 to 7 of the 8-slot array that the constructor reads.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{4}, new int[]{R.layout.piece_game_icon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tv_desc, 5);
        VIEW_IDS.put(R.id.tv_relation_sub_account, 6);
        VIEW_IDS.put(R.id.btn_dorsania, 7);
    }

    /**
     * Starts at -1 so every bit is set, but the constructor's invalidateAll overwrites it with 4
     * before the first pass.
     */
    private long dirtyFlags = -1L;
    private final TextView tvDesc;
    private final TextView tvRelationSubAccount;

    public DorsaniaItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The mask is read and cleared under the lock. A setDorsania that runs during binding then
        // sets a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String keywords = null;
        String price = null;
        String serviceSpecial = null;
        String subAccountCount = null;
        String icon = null;
        String description = null;
        Dorsania dorsania = this.dorsania;

        // A null dorsania leaves every string null, so all text views are cleared and no stale values
        // remain.
        if ((dirtyFlags & 6) != 0) {
            if (dorsania != null) {
                // read dorsania.keywords
                keywords = dorsania.getKeywords();
                // read dorsania.serviceSpecial
                serviceSpecial = dorsania.getServiceSpecial();
                // read dorsania.code
                subAccountCount = dorsania.getCode();
                // read dorsania.name
                price = dorsania.getName();
                // read dorsania.icon
                icon = dorsania.getIcon();
                // read dorsania.content
                description = dorsania.getContent();
            }
        }

        // Mask 6 covers both a new record (2) and a full invalidation (4). As written, tvPrice
        // gets the name, tvRelationSubAccount the code and the icon piece's name the icon.
        if ((dirtyFlags & 6) != 0) {
            this.fm.setName(icon);
            this.fm.setSubtitle(keywords);
            this.fm.setDescription(serviceSpecial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, description);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRelationSubAccount, subAccountCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, price);
        }
        // Only bit 4 is tested here. A plain setDorsania (mask 2) leaves the radius as last set,
        // while after invalidateAll (mask 4) both blocks run.
        if ((dirtyFlags & 4) != 0) {
            this.fm.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }

        executeBindingsOn(fm);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included icon piece keeps its own mask, so pending work there also counts.
        if (fm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        fm.invalidateAll();
        requestRebind();
    }

    @Override
    public void setDorsania(Dorsania money) {
        this.dorsania = money;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 41 is the generated id of the dorsania variable.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    private DorsaniaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[7],
                (RelativeLayout) bindings[0],
                (TagItemBinding) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[1],
                (TextView) bindings[6]);
        // Fields are assigned before the invalidateAll at the end, because the first
        // executeBindings it schedules reads tvDesc, tvRelationSubAccount and fm.
        this.dorsaniaLayout.setTag(null);
        setContainedBinding(fm);
        tvDesc = (TextView) bindings[2];
        tvDesc.setTag(null);
        tvRelationSubAccount = (TextView) bindings[3];
        tvRelationSubAccount.setTag(null);
        tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
