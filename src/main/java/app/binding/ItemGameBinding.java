/*
 * Binds a Game to a list row. The constructor maps the row's views and its included game icon,
 * then invalidateAll marks the binding dirty, and executeBindings later copies the game's fields
 * into the views. Dirty state is a bit mask guarded by synchronized blocks: setGameDetail sets bit
 * 2, invalidateAll sets bit 4, and executeBindings swaps the mask out and clears it before
 * reading. The included icon binding is refreshed at the end of each pass and counts toward
 * pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Tag;
import app.model.Game;
import app.util2.BindingAdapters;

import java.util.List;

public class ItemGameBinding extends BaseGameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve binding slots are used. Slot 1, the icon container, includes piece_game_icon, and
        // that included binding lands in slot 6, which the constructor passes up as gameIcon.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{6}, new int[]{R.layout.piece_game_icon});
        // Views that have IDs but no binding expressions are mapped to slots 7 to 11, so the
        // constructor can pick them out of the bindings array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
        sViewsWithIds.put(R.id.ll_game_desc, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.rv_voucher, 11);
    }

    private final ConstraintLayout mboundView0;
    private final SuperTextView mboundView3;
    private final TextView mboundView4;

    /**
     * The constructor's invalidateAll replaces this with 4, so the all-ones starting value only
     * holds while construction is still running.
     */
    private long mDirtyFlags = -1L;

    public ItemGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[1]
                , (TagItemBinding) bindings[6]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (ShrinkWrapLinearLayout) bindings[7]
                , (RecyclerView) bindings[11]
                , (TextView) bindings[5]
                , (CustomPainSizeTextView) bindings[2]
                , (View) bindings[10]
        );
        // Clearing the tags left by inflation marks these views as bound; setContainedBinding
        // registers the icon binding as a child of this one.
        this.iconContainer.setTag(null);
        setContainedBinding(gameIcon);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (SuperTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tagText.setTag(null);
        this.nameText.setTag(null);

        setRootTag(root);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Game info = this.gameDetail;
        String oldGameDetailValue = null;
        String gameDetailScoreValue = null;
        String gameNameValue = null;
        List<Tag> voucherList = null;
        boolean gameNameValueIsEmpty = false;
        List<Tag> gameDetailUrlArrayValue = null;
        List<Tag> gameDetailRegionArrayValue = null;
        String oldGameDetailValue1 = null;
        String summaryValue = null;

        // Mask 6 covers bit 2 from setGameDetail and bit 4 from invalidateAll, so either one
        // rebinds the texts. For example, after invalidateAll alone the mask is 4, and 4 & 6 = 4,
        // which is non-zero.
        if ((dirtyFlags & 6L) != 0) {


            // With a null game every value stays null and the empty check is skipped, so the label
            // stays visible with null text.
            if (info != null) {
                gameDetailUrlArrayValue = info.getWelfareTags();
                gameDetailScoreValue = info.getIcon();
                gameNameValue = info.getShowName();
                oldGameDetailValue1 = info.getName();
                oldGameDetailValue = info.getCornerMark();
                summaryValue = info.getBrief();
                voucherList = info.getDiscountTags();
                gameDetailRegionArrayValue = info.getFunctionTags();
            }


            if (gameNameValue != null) {
                gameNameValueIsEmpty = gameNameValue.isEmpty();
            }


            if ((dirtyFlags & 6L) != 0) {
                if (gameNameValueIsEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        }
        // the label is hidden when it is empty
        int gameNameValueOldGameInfoGONEViewVISIBLEViewGONE = (gameNameValueIsEmpty) ? 8 : 0;
        if ((dirtyFlags & 6L) != 0) {
            gameIcon.setIcon(gameDetailScoreValue);
            gameIcon.setIconBadge(oldGameDetailValue);
            TextViewBindingAdapter.setText(this.mboundView3,  gameNameValue);
            this.mboundView3.setVisibility(gameNameValueOldGameInfoGONEViewVISIBLEViewGONE);
            // setText runs before the HTML rendering on the same view, so the rendered brief is
            // what the view finally shows (a null brief still clears the text).
            TextViewBindingAdapter.setText(this.mboundView4,  summaryValue);
            BindingAdapters.setHtmlText(this.mboundView4, summaryValue);
            BindingAdapters.bindTagsText(this.tagText, gameDetailUrlArrayValue, voucherList, gameDetailRegionArrayValue);
            TextViewBindingAdapter.setText(this.nameText,  oldGameDetailValue1);
        }

        // The radius comes only from resources, so it is applied on a full invalidation but not
        // when only the game changes: after setGameDetail alone the mask is 2, and 2 & 4 = 0.
        if ((dirtyFlags & 4L) != 0) {
            gameIcon.setIconRadius(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the icon binding's pending work now, so the icon, badge and radius set above appear
        // in this same pass.
        ViewDataBinding.executeBindingsOn(gameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding also counts, even when this binding's own mask
        // is clear.
        if (gameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        gameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGameDetail(@Nullable Game gameDetail) {
        this.gameDetail = gameDetail;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // Notifies property observers and schedules a rebind; the views themselves change only
        // when executeBindings next runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
