/*
 * Binds a JalsaZa account to a row with an icon, a name, an amount text and a sub-account count.
 * setAccount sets bit 1 and invalidateAll sets bit 2. executeBindings loads the icon from its URL
 * and shows the show name. It also shows the version suffix as the amount, hidden when empty, and
 * builds the count text from the size of the sub-user list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.JalsaZa;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

public class JalsaZaItemBinding extends BaseJalsaZaItemBinding {

    /**
     * Both tables are null, so all five views reach the constructor through the slots that
     * mapBindings fills without an id map.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final TextView tvAccountName;
    private final TextView tvAmount;

    public JalsaZaItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        List<JalsaZa.SubUsers> subUser = null;
        int subUserSizeTemp = 0;
        String amountTemp = null;
        String showNamePrivate = null;
        JalsaZa account = this.account;
        String amount = null;
        String icon = null;
        int amountVisibility = View.VISIBLE;

        if ((dirtyFlags & 3) != 0) {
            if (account != null) {
                amount = account.getVersionSuffix();
                subUser = account.getSubUsers();
                showNamePrivate = account.getShowName();
                icon = account.getIcon();
            }

            // A null amount counts as not empty, so tvAmount stays VISIBLE with null text; only ""
            // hides it.
            boolean amountEmpty = amount != null ? amount.isEmpty() : false;
            if ((dirtyFlags & 3) != 0) {
                if (amountEmpty) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // With no account or a null list, the size stays 0.
            if (subUser != null) {
                subUserSizeTemp = subUser.size();
            }
            amountVisibility = amountEmpty ? View.GONE : View.VISIBLE;
            // The count text is built even for a null account. For example, 3 sub-users give "3"
            // followed by the mini_account_amount string, and none give "0" followed by it.
            amountTemp = subUserSizeTemp + tvSubAccountCount.getResources().getString(R.string.mini_account_amount);
        }

        if ((dirtyFlags & 3) != 0) {
            // The icon is loaded from its URL through BindingAdapters, while the three texts use
            // the standard text adapter.
            BindingAdapters.loadImageFromUrl(ivIcon, icon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAccountName, showNamePrivate);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvAmount, amount);
            tvAmount.setVisibility(amountVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvSubAccountCount, amountTemp);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; there is no included piece to invalidate.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setAccount(JalsaZa relationList) {
        this.account = relationList;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    private JalsaZaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base holds the icon (slot 1) and the count text (slot 4). Slots 0, 2 and 3 stay here
        // as the root, name and amount.
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[4]);
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAccountName = (TextView) bindings[2];
        this.tvAccountName.setTag(null);
        this.tvAmount = (TextView) bindings[3];
        this.tvAmount.setTag(null);
        this.tvSubAccountCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
