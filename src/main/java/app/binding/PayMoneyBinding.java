/*
 * Binds a sub-user into a layout, writing the name and a created-days text built from two string
 * resources. setSubUser stores the value and requests a rebind. executeBindings takes and clears
 * the bits under the lock and writes both texts whenever either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.JalsaZa;
import adapters.TextBindingAdapter;

/**
 * Binds a JalsaZa.SubUsers to the name and created-day texts. Bit 0x2 marks a new subUser and
 * 0x4 marks a full rebind, so the mask 0x6 covers both.
 */
public class PayMoneyBinding extends BasePayMoneyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The pay_money and tv_status views carry no binding expressions, so they are found by id
        // and placed in slots 3 and 4.
        sViewsWithIds.put(R.id.pay_money, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
    }

    private final RelativeLayout root;
    private final TextView payMoneyText;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PayMoneyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private PayMoneyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1 and 4 go to the base class; slot 0 (the root) and slot 2 (the created-days
        // text) are kept here.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.payMoneyText = (TextView) bindings[2];
        this.payMoneyText.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(Boolean selected) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        mSelected = selected;
    }

    @Override
    public void setSubUser(JalsaZa.SubUsers subUser) {
        this.mSubUser = subUser;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when subUser is null: the name text is cleared and the created-days
        // text shows 0.
        int createdDay = 0;
        String name = null;
        String moneyText = null;

        JalsaZa.SubUsers subUser = mSubUser;
        if ((dirtyFlags & 0x6L) != 0) {
            if (subUser != null) {
                // read subUser.name
                name = subUser.getName();
                // read subUser.createdDay
                createdDay = subUser.getCreatedDay();
            }
            // The text is the created string, then the day count, then the day string, with no
            // separators added; with createdDay 5 it reads as the created resource, "5", then the
            // day resource.
            moneyText = payMoneyText.getResources().getString(R.string.created) + "";
            moneyText += createdDay;
            moneyText += payMoneyText.getResources().getString(R.string.day);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(this.payMoneyText, moneyText);
            TextBindingAdapter.setText(this.nameView, name);
        }
    }
}
