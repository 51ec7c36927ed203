/*
 * Binds a sub-user's name and an account-age line into a row view; the age line is built from the
 * sub-user's created-day count. setSubUser and invalidateAll mark dirty bits and request a rebind.
 * executeBindings snapshots the flags and, when either relevant bit is set, formats the age text
 * from two string resources around the day number and writes both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.JalsaZa;

/**
 * Binds a JalsaZa.SubUsers into a sub-account row; bit 1 means the sub-user changed and bit 4
 * means a full rebind.
 */
public class SubUserItemBinding extends ItemJalsaZaInfoSellBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private final RelativeLayout container;
    private final TextView nameText;

    private long dirtyFlags = -1L;

    static {
        includes = null;
        // Slots 3 to 5 are found by id and passed to the superclass along with slot 1; slot 0 is
        // the root container and slot 2 the age text kept here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_status, 3);
        viewsWithIds.put(R.id.tv_total_pay_money, 4);
        viewsWithIds.put(R.id.tv_real_pay_money, 5);
    }

    public SubUserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private SubUserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3]);  // tvStatus: tv_status (3), not tv_total_pay_money (4, tvTotalRecharge)
        container = (RelativeLayout) bindings[0];
        container.setTag(null);
        nameText = (TextView) bindings[2];
        nameText.setTag(null);
        tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Flags are copied and cleared under the lock, so a change arriving mid-pass triggers
        // another pass.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        // The local nameText below shadows the field: this.nameText is the view, while nameText is
        // the formatted string.
        JalsaZa.SubUsers item = this.subUser;
        String nameText = null;
        int createdDay = 0;
        String name = null;

        if ((localDirtyFlags & 5L) != 0L) {
            // With a null sub-user, createdDay stays 0 and name stays null, so the row still shows
            // the age line with 0 days.
            if (item != null) {
                createdDay = item.getCreatedDay();
                name = item.getName();
            }

            // The age text is the created string, then the decimal day count, then the day string;
            // for example, createdDay 3 yields created + "3" + day. Strings come from the view's
            // resources.
            String str = this.nameText.getResources().getString(R.string.created) + createdDay;
            nameText = str + this.nameText.getResources().getString(R.string.day);
        }

        if ((localDirtyFlags & 5L) != 0L) {
            TextBindingAdapter.setText(this.tvName, name);
            TextBindingAdapter.setText(this.nameText, nameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // Stores the value without setting a dirty bit or requesting a rebind.
        this.selected = selected;
    }

    @Override
    public void setSubUser(JalsaZa.SubUsers subUser) {
        this.subUser = subUser;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 61 before scheduling the rebind.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

}
