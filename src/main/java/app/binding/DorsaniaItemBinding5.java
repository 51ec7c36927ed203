/*
 * Fills a list row from one Dorsania: text for code, expiry and receiving condition, and
 * visibility for the button, icon, condition views and receiving label. Status text and progress
 * go through DorsaniaAdapter.GiftProgressHelper. setDorsania raises bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings derives all values when either bit is present, then writes them in a
 * single block. The button depends on two string fields: type is compared first, and publicType is
 * read when type is "normal".
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dorsania.DorsaniaAdapter;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Dorsania;

/**
 * Binds one gift-pack row to a Dorsania; every view is refreshed together whenever the Dorsania or the
 * whole binding is invalidated.
 */
public class DorsaniaItemBinding5 extends DorsaniaItemBindingBase  {

    /**
     * The layout has no includes, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id fill slots 11 to 16; lower slots come from binding tags. The array is
     * sized 17 to hold slots 0 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_dorsania, 11);
        sViewsWithIds.put(R.id.tv_dorsania_type, 12);
        sViewsWithIds.put(R.id.tv_commom_code, 13);
        sViewsWithIds.put(R.id.btn_dorsania, 14);
        sViewsWithIds.put(R.id.iv_toggle, 15);
        sViewsWithIds.put(R.id.divider2, 16);
    }
    /**
     * Slots 0, 2, 7 and 9 go into private fields and are not passed to the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivIcon;
    @NonNull
    private final TextView tvType;
    @NonNull
    private final RelativeLayout rlToggle;

    public DorsaniaItemBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DorsaniaItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. A wrong index casts
        // the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (LinearLayout) bindings[3]
            , (View) bindings[8]
            , (View) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[15]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[1]
            );
        this.btnDorsania.setTag(null);
        this.tvCondition.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        this.tvType = (TextView) bindings[7];
        this.tvType.setTag(null);
        this.rlToggle = (RelativeLayout) bindings[9];
        this.rlToggle.setTag(null);
        this.progressBar.setTag(null);
        this.tvReceiving.setTag(null);
        this.tvReceivingCondition.setTag(null);
        this.tvCode.setTag(null);
        this.tvExpire.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets flag 0x2 so the first executeBindings pass fills every view, even before a Dorsania
        // has been set.
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        // Copy and clear the flags under the lock so a setDorsania call during binding raises its
        // flag for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Dorsania dorsania = this.dorsania;
        java.lang.String dorsaniaTypeNormal = null;
        java.lang.String dorsaniaVipValueZhiyueMember = null;
        boolean dorsaniaTypeNormalEqualsNormal = false;
        boolean dorsaniaVipValueEqualsZhiyueMember = false;
        boolean dorsaniaTypeNotNormal = false;
        int viewVISIBLEViewGONE = 0;
        boolean publicTypeEqualsPublic = false;
        java.lang.String resourcesGetStringReceiv = null;
        java.lang.String dorsaniaCondition = null;
        java.lang.String dorsaniaCode = null;
        java.lang.String dorsaniaExpireText = null;
        int viewGONEViewVISIBLE = 0;
        int publicTypeVisibility = 0;
        java.lang.String dorsaniaPublicType = null;

        // Mask 0x3 covers both "dorsania changed" (0x1) and "invalidate all" (0x2); either one
        // recomputes all values.
        if ((dirtyFlags & 0x3L) != 0) {

                // read dorsania.type
                dorsaniaTypeNormal = ((dorsania) != null) ? dorsania.getType() : null;
                // read dorsania.vipValue
                dorsaniaVipValueZhiyueMember = ((dorsania) != null) ? dorsania.getVipValue() : null;
                // read dorsania.condition
                dorsaniaCondition = ((dorsania) != null) ? dorsania.getCondition() : null;
                // read dorsania.code
                dorsaniaCode = ((dorsania) != null) ? dorsania.getCode() : null;
                // read dorsania.expireText
                dorsaniaExpireText = ((dorsania != null) ? dorsania.getExpireText() : null);


                // read dorsania.type.equals("normal")
                dorsaniaTypeNormalEqualsNormal = ((dorsaniaTypeNormal) != null) ? (dorsaniaTypeNormal.equals("normal")) : false;
            // A null Dorsania or a null type gives false here, so a missing type is treated like
            // any type other than "normal".
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaTypeNormalEqualsNormal) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read dorsania.vipValue.equals("zhiyue_member")
                dorsaniaVipValueEqualsZhiyueMember = ((dorsaniaVipValueZhiyueMember) != null) ? (dorsaniaVipValueZhiyueMember.equals("zhiyue_member")) : false;
            // vipValue equal to "zhiyue_member" shows ivIcon. Any other value, including null,
            // hides it.
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaVipValueEqualsZhiyueMember) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // receiving condition label followed by dorsania.condition
                resourcesGetStringReceiv = (tvReceivingCondition.getResources().getString(R.string.receiving_condition)) + (dorsaniaCondition);
                // read !dorsania.type.equals("normal")
                dorsaniaTypeNotNormal = !dorsaniaTypeNormalEqualsNormal;

                // read dorsania.vipValue.equals("zhiyue_member") ? View.VISIBLE : View.GONE
                viewVISIBLEViewGONE = ((dorsaniaVipValueEqualsZhiyueMember) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: type "limited" makes dorsaniaTypeNotNormal true, so tvReceiving is VISIBLE.
            // Type "normal" hides it. A null type counts as not normal and shows it.
            if((dirtyFlags & 0x3L) != 0) {
                if(dorsaniaTypeNotNormal) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read !dorsania.type.equals("normal") ? View.VISIBLE : View.GONE
                viewGONEViewVISIBLE = ((dorsaniaTypeNotNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x20 was added to the local flags above when type equals "normal", so publicType is
        // read in that case. Otherwise publicTypeEqualsPublic keeps its false default.
        if ((dirtyFlags & 0x20L) != 0) {

                // read dorsania.publicType
                dorsaniaPublicType = ((dorsania) != null) ? dorsania.getPublicType() : null;


                // read dorsania.publicType.equals("public")
                publicTypeEqualsPublic = ((dorsaniaPublicType) != null) ? (dorsaniaPublicType.equals("public")) : false;
        }

        // The type test is applied again, so a non-normal type forces false. Example: type
        // "normal" with publicType "public" gives VISIBLE. Type "normal" with publicType "private"
        // gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read dorsania.type.equals("normal") ? (dorsania.publicType.equals("public")) : false
                publicTypeEqualsPublic = ((dorsaniaTypeNormalEqualsNormal) ? (publicTypeEqualsPublic) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(publicTypeEqualsPublic) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                publicTypeVisibility = ((publicTypeEqualsPublic) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button is VISIBLE only when the type is "normal" and publicType is "public"; a
            // null Dorsania makes it GONE.
            this.btnDorsania.setVisibility(publicTypeVisibility);
            // tvCondition and rlToggle both follow dorsania.condition through the same helper, so
            // they show and hide together.
            BindingAdapters.setVisibleIfNotEmpty(this.tvCondition, dorsaniaCondition);
            this.ivIcon.setVisibility(viewVISIBLEViewGONE);
            // These helpers receive the Dorsania itself, which may be null when none has been set.
            DorsaniaAdapter.GiftProgressHelper.updateStatusText(this.tvType, dorsania);
            BindingAdapters.setVisibleIfNotEmpty(this.rlToggle, dorsaniaCondition);
            DorsaniaAdapter.GiftProgressHelper.updateProgress(this.progressBar, dorsania);
            this.tvReceiving.setVisibility(viewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvReceivingCondition, resourcesGetStringReceiv);
            // With a null Dorsania, code and expiry text are null and both text views are cleared.
            TextViewBindingAdapter.setText(this.tvCode, dorsaniaCode);
            TextViewBindingAdapter.setText(this.tvExpire, dorsaniaExpireText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigns 0x2 instead of OR-ing it in. Since mask 0x3 already includes 0x2, a pending 0x1
     * would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only this binding's flags are checked, because the layout has no includes to ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setDorsania(@Nullable Dorsania dorsania) {
        // The field is written before the flag, so the pass that requestRebind schedules reads
        // this object.
        this.dorsania = dorsania;
        synchronized(this) {
            // Bit 0x1 marks the Dorsania as changed; the 41 passed below is the property ID sent to
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
}
