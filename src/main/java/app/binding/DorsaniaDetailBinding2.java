package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Dorsania;

/**
 * Binds a Dorsania's fields to the detail layout and to an included game icon layout.
 */
public class DorsaniaDetailBinding2 extends DorsaniaDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 6 to match the bindings array. The include sits under the root, slot 0, and fills
        // slot 4 from piece_game_icon.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[] {"piece_game_icon"}
                , new int[] {4}
                , new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        // btn_dorsania is the only plain ID-mapped view, in slot 5.
        sViewsWithIds.put(R.id.btn_dorsania, 5);
    }

    private final TextView mboundView3;

    public DorsaniaDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DorsaniaDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count passed to the superclass. The casts follow the superclass
        // parameter order: 5, 0, 4, 3, 1.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[0]
                , (TagItemBinding) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        this.btnInfo.setTag(null);
        setContainedBinding(this.btnPositive);
        // Slot 2 is kept locally because the superclass constructor does not take it.
        this.mboundView3 = (TextView) bindings[2];
        this.mboundView3.setTag(null);
        this.tvAction.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so a pass is pending from construction.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setDorsania during the pass then sets new
        // bits instead of being cleared by this pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dorsaniaContentString = null;
        java.lang.String dorsaniaAcquireGuideString = null;
        java.lang.String dorsaniaCardPwdString = null;
        Dorsania dorsania = this.mDorsania;
        java.lang.String dorsaniaVolumeString = null;
        java.lang.String dorsaniaValidDateString = null;
        java.lang.String dorsaniaTypeString = null;

        // 0x6 is 0x2 (set by setDorsania) or 0x4 (set by invalidateAll()). With a null dorsania every string stays
        // null and the views are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (dorsania != null) {
                // read dorsania.getContent()
                dorsaniaContentString = dorsania.getContent();
                // read dorsania.getAcquireGuide()
                dorsaniaAcquireGuideString = dorsania.getAcquireGuide();
                // read dorsania.getCardPwd()
                dorsaniaCardPwdString = dorsania.getCardPwd();
                // read dorsania.getVolume()
                dorsaniaVolumeString = dorsania.getVolume();
                // read dorsania.getValidDate()
                dorsaniaValidDateString = dorsania.getValidDate();
                // read dorsania.getType()
                dorsaniaTypeString = dorsania.getType();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnPositive.setName(dorsaniaTypeString);
            this.btnPositive.setSubtitle(dorsaniaCardPwdString);
            this.btnPositive.setDescription(dorsaniaContentString);
            TextBindingAdapter.setText(this.mboundView3, dorsaniaVolumeString);
            TextBindingAdapter.setText(this.tvAction, dorsaniaValidDateString);
            TextBindingAdapter.setText(this.tvSubtitle, dorsaniaAcquireGuideString);
        }
        // Only 0x4 applies the dimension, so it runs on the full refresh from invalidateAll() and not on every
        // setDorsania.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnPositive.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        executeBindingsOn(this.btnPositive);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when the included binding has pending work.
        if (btnPositive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x6 mask still covers 0x4, so every text is rebound
            // anyway.
            mDirtyFlags = 0x4L;
        }
        // Refreshes the included binding too, so both run a full pass.
        btnPositive.invalidateAll();
            requestRebind();
    }

    @Override
    public void setDorsania(Dorsania dorsania) {
        this.mDorsania = dorsania;
        synchronized (this) {
            // ORs the bit so a pending 0x4 from invalidateAll() is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

}
