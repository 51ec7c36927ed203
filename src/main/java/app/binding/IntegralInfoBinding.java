/*
 * Shows one activity award record as a date line and a score line inside a RelativeLayout row.
 * setItem stores the record and marks bit 0x1, invalidateAll marks bit 0x2, and either bit makes
 * executeBindings read the score and creation time and write both text views. All three views are
 * found through their binding tags, since no id-only views or includes are registered.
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

import adapters.TextBindingAdapter;
import app.model.ActivityAwardRecord;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;

public class IntegralInfoBinding extends IntegralBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView integralCountView;
    @NonNull
    private final TextView integralLabelView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before the
     * first pass.
     */
    private long dirtyFlags = -1;

    public IntegralInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the count view, 2 the label view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IntegralInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.integralCountView = (TextView) bindings[1];
        this.integralCountView.setTag(null);
        this.integralLabelView = (TextView) bindings[2];
        this.integralLabelView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(@Nullable ActivityAwardRecord   item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces property id 53 and schedules a rebind; the text views change only in the next
        // executeBindings.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field item
        ActivityAwardRecord   item = this.item;

        java.lang.String integralLabelViewAndroidStringFragmentMeIntegralItemScoreString = null;
        // Stays 0 when there is no item, so the count view is then given a timestamp of 0.
        long updateTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // read item.getScore()
                java.lang.String itemGetScore = null;

                if (item != null) {
                    // read item.getCreatedTime()
                    long itemGetCreatedTime = 0;
                    itemGetScore = item.getScore();
                    itemGetCreatedTime = item.getCreatedTime();

                    updateTime = itemGetCreatedTime;
                }

                // read (item.getScore()) + (@string/fragment_me_integral), also without an item
                integralLabelViewAndroidStringFragmentMeIntegralItemScoreString = (itemGetScore)
                        + (integralLabelView.getResources().getString(R.string.fragment_me_integral));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The count view receives the creation time, formatted by setDateTimeText, not the
            // score; the score appears only in the label.
            BindingAdapters.setDateTimeText(this.integralCountView, updateTime);
            TextBindingAdapter.setText(this.integralLabelView, integralLabelViewAndroidStringFragmentMeIntegralItemScoreString);
        }
    }
}
