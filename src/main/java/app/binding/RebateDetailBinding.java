/*
 * Binds one rebate application onto a detail row: game name, amount, apply date, status, remark
 * and activity name. setRebateInfo stores the value, sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings reads and clears the flags under the lock and rewrites
 * every view when either bit is set. The status supplies both the text colour of the date view and
 * the text of the status view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import rebate.RebateStatus;
import app.rebate2.RebateAdapter.RebateBindingAdapters;

public class RebateDetailBinding extends RebateInfoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextView titleText;
    private final SuperTextView actionButton;
    private final TextView applyTimeText;
    private final TextView statusText;
    private final TextView detailText;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The views without expressions take slots 7 to 10 of the 11-slot array that mapBindings
        // fills.
        sparseIntArray.put(R.id.view_divider, 7);
        sparseIntArray.put(R.id.tv_apply_time, 8);
        sparseIntArray.put(R.id.tv_apply_status, 9);
        sparseIntArray.put(R.id.btn_rebate_detail, 10);
    }

    public RebateDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RebateActiviteInfo rebateInfo = this.mRebateInfo;
        String gameName = null;
        String money = null;
        String activityName = null;
        long applyTime = 0;
        RebateStatus status = null;
        int moneyVisibility = 0;
        int statusTextColor = 0;
        // Mask 3 covers the data bit 1 and the invalidate-all bit 2, so each kind of change
        // rewrites the same full set of views.
        if ((dirtyFlags & 3) != 0) {
            if (rebateInfo != null) {
                gameName = rebateInfo.getGameName();
                applyTime = rebateInfo.getApplyTime();
                money = rebateInfo.getMoney();
                activityName = rebateInfo.getActivityName();
                status = rebateInfo.getApplyStatus();
            }
            // A null amount counts as not empty, so the button stays visible with null text; only
            // an empty string hides it.
            boolean moneyEmpty = false;
            if (money != null) {
                moneyEmpty = money.isEmpty();
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= moneyEmpty ? 8L : 4L;
            }
            if (status != null) {
                // The colour stays 0 when no status is set, and setTextColor treats 0 as a fully
                // transparent colour.
                statusTextColor = status.getTextColor();
            }
            if (moneyEmpty) {
                // 8 is View.GONE; otherwise the default 0, View.VISIBLE, is kept.
                moneyVisibility = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(titleText, gameName);
            TextBindingAdapter.setText(actionButton, money);
            actionButton.setVisibility(moneyVisibility);
            RebateBindingAdapters.setDateText(applyTimeText, applyTime);
            // The date view takes its colour from the status, while statusText gets its text
            // through setStatusText.
            applyTimeText.setTextColor(statusTextColor);
            RebateBindingAdapters.setStatusText(statusText, status);
            // The remark is read here rather than in the block above, under its own null check.
            TextBindingAdapter.setText(detailText, rebateInfo != null ? rebateInfo.getRemark() : null);
            TextBindingAdapter.setText(activityNameText, activityName);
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
            // Bit 2 alone overlaps mask 3, so a full invalidation rewrites every view.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.RebateInfoBinding
    public void setRebateInfo(RebateActiviteInfo info) {
        this.mRebateInfo = info;
        synchronized (this) {
            // Bit 1 marks the rebate info as changed; the number passed below is the property id
            // reported to callbacks.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    private RebateDetailBinding(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The superclass gets the views at slots 10, 3, 9, 8 and 7; activityNameText is one of
        // these superclass fields.
        super(bindingComponent, root, 0, (TextView) args[10], (TextView) args[3], (TextView) args[9], (TextView) args[8], (View) args[7]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) args[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) args[1];
        this.titleText = textView;
        textView.setTag(null);
        SuperTextView superTextView = (SuperTextView) args[2];
        this.actionButton = superTextView;
        superTextView.setTag(null);
        TextView textView2 = (TextView) args[4];
        this.applyTimeText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) args[5];
        this.statusText = textView3;
        textView3.setTag(null);
        TextView textView4 = (TextView) args[6];
        this.detailText = textView4;
        textView4.setTag(null);
        activityNameText.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which fills every view with null and zero defaults even before
        // setRebateInfo is called.
        invalidateAll();
    }
}
