/*
 * Binds a GameInfo to a screen with a game header, a points row and a swipe-refresh list, and
 * drives two nested layout bindings. The constructor maps the view tree into a 19-slot array,
 * hands most slots to the base class and starts with a full invalidation. Setting gameInfo or
 * invalidating raises a dirty bit and requests a rebind. executeBindings then reads every gameInfo
 * property in one go, writes the values into views and into the icon include, and last runs both
 * includes' own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Tag;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import java.util.List;

public class ChangeGameRecordBinding extends ChangeGameRecordBindingBase {

    /**
     * Include table for mapBindings: the view at slot 1 hosts piece_game_icon, whose binding lands
     * in slot 8, and the view at slot 7 hosts piece_list_error, whose binding lands in slot 9.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Views found by id fill slots 10 to 18. Slots 0 to 9 come from the binding tags on views or
     * from the include table above.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(
            1,
            new String[] {"piece_game_icon"},
            new int[] {8},
            new int[] {R.layout.piece_game_icon});
        sIncludes.setIncludes(
            7,
            new String[] {"piece_list_error"},
            new int[] {9},
            new int[] {R.layout.piece_list_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_game_point_label, 10);
        sViewsWithIds.put(R.id.tv_change_game_point_number, 11);
        sViewsWithIds.put(R.id.tv_exchange_change_game_point, 12);
        sViewsWithIds.put(R.id.ll_game_name, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.ll_game_desc, 15);
        sViewsWithIds.put(R.id.swiperefresh, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
        sViewsWithIds.put(R.id.pg_list_loading, 18);
    }
    /**
     * These views come from slots 0, 3, 4, 5 and 7, which are not passed to the base class, so
     * only this class reaches them.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final SuperTextView stvGameName;
    @NonNull
    private final ImageView ivGameIcon;
    @NonNull
    private final TextView tvGameDesc;
    @NonNull
    private final FrameLayout flContainer;

    /**
     * Maps the inflated tree into a 19-element array, one slot per bound view, id-mapped view and
     * include, then delegates to the private constructor.
     */
    public ChangeGameRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ChangeGameRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the base constructor's parameter order. A swapped index
        // casts the wrong view, which either throws ClassCastException or binds the wrong field.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (TagItemBinding) bindings[8]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (ShrinkWrapLinearLayout) bindings[13]
            , (LoadingView) bindings[18]
            , (PieceListErrorBinding) bindings[9]
            , (RecyclerView) bindings[17]
            , (SwipeRefreshLayout) bindings[16]
            , (TextView) bindings[10]
            , (CustomPainSizeTextView) bindings[11]
            , (TextView) bindings[6]
            , (CustomPainSizeTextView) bindings[12]
            , (CustomPainSizeTextView) bindings[2]
            );
        // Each bound view's tag is set to null, so no binding marker is left on it once the array
        // is built.
        this.ivArrow.setTag(null);
        // Links each include to this binding as its container. This must happen before
        // invalidateAll, which calls into both includes.
        setContainedBinding(this.includeGameIcon);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stvGameName = (SuperTextView) bindings[3];
        this.stvGameName.setTag(null);
        this.ivGameIcon = (ImageView) bindings[4];
        this.ivGameIcon.setTag(null);
        this.tvGameDesc = (TextView) bindings[5];
        this.tvGameDesc.setTag(null);
        this.flContainer = (FrameLayout) bindings[7];
        this.flContainer.setTag(null);
        setContainedBinding(this.includeListError);
        this.tvPointLabel.setTag(null);
        this.tvExchange.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-refresh bit 0x8 and
        // invalidates both includes, so the first pass writes every view.
        invalidateAll();
    }

    /**
     * The lock covers only this binding's own flags. Each include is then asked separately, and
     * pending work in either one counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameIcon.hasPendingBindings()) {
            return true;
        }
        if (includeListError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x8 instead of OR-ing it in, because 0x8 alone passes both the 0xc property mask and
     * the 0x8 resource mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        includeGameIcon.invalidateAll();
        includeListError.invalidateAll();
        requestRebind();
    }

    /**
     * Flags are copied and cleared under the lock, and gameInfo is read once into a local. A
     * setGameInfo call during the pass therefore sets its bit for the next pass instead of being
     * wiped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GameInfo gameInfo = this.gameInfo;
        java.lang.String gameInfoGetIcon = null;
        java.lang.String gameInfoGetOriginal_description = null;
        int stvGameNameVISIBLE = 0;
        java.lang.String gameInfoGetBalance = null;
        java.lang.String gameInfoGetNameInGame = null;
        List<Tag> gameInfoGetThemes = null;
        java.lang.String stvGameNameGhZqzsViewWidgetTextSuperTextViewGetStartDrawableContext0 = null;
        boolean stvGameNameGetStartDrawableIsNull = false;
        List<Tag> gameInfoGetPlays = null;
        java.lang.String gameInfoGetVersion = null;
        List<Tag> gameInfoGetStyles = null;

        // Mask 0xc joins bit 0x4 (gameInfo set) with bit 0x8 (full refresh). With a null gameInfo
        // every read below yields null, so the views are cleared rather than skipped.
        if ((dirtyFlags & 0xcL) != 0) {

                // read gameInfo.icon
                gameInfoGetIcon = ((gameInfo != null) ? gameInfo.getIcon() : null);
                // read gameInfo.original_description
                gameInfoGetOriginal_description = ((gameInfo != null) ? gameInfo.getOriginalDescription() : null);
                // read gameInfo.version
                gameInfoGetVersion = ((gameInfo != null) ? gameInfo.getVersion() : null);
                // read gameInfo.nameInGame
                gameInfoGetNameInGame = ((gameInfo != null) ? gameInfo.getNameInGame() : null);
                // read gameInfo.balance
                gameInfoGetBalance = ((gameInfo != null) ? gameInfo.getBalance() : null);
                // read gameInfo.styles
                gameInfoGetStyles = ((gameInfo != null) ? gameInfo.getStyles() : null);
                // read gameInfo.themes
                gameInfoGetThemes = ((gameInfo != null) ? gameInfo.getThemes() : null);
                // read gameInfo.plays
                gameInfoGetPlays = ((gameInfo != null) ? gameInfo.getPlays() : null);


                // read (gameInfo.version)
                stvGameNameGhZqzsViewWidgetTextSuperTextViewGetStartDrawableContext0 = (gameInfoGetVersion);
                // read (gameInfo.version).isEmpty()
                stvGameNameGetStartDrawableIsNull = ((stvGameNameGhZqzsViewWidgetTextSuperTextViewGetStartDrawableContext0) != null) ? (stvGameNameGhZqzsViewWidgetTextSuperTextViewGetStartDrawableContext0.isEmpty()) : false;
            if((dirtyFlags & 0xcL) != 0) {
                if(stvGameNameGetStartDrawableIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // read (gameInfo.version).isEmpty() ? View.GONE : View.VISIBLE
                stvGameNameVISIBLE = ((stvGameNameGetStartDrawableIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeGameIcon.setName(gameInfoGetIcon);
            this.includeGameIcon.setDescription(gameInfoGetOriginal_description);
            TextViewBindingAdapter.setText(this.stvGameName, gameInfoGetVersion);
            // Example: version "" makes isEmpty true, so stvGameName is GONE. A null version gives
            // false through the null guard, so the view stays VISIBLE with empty text.
            this.stvGameName.setVisibility(stvGameNameVISIBLE);
            // Both the icon and the description view take their visibility from the balance
            // string, and tvGameDesc also shows that string as its text.
            BindingAdapters.setVisibleIfNotEmpty(this.ivGameIcon, gameInfoGetBalance);
            BindingAdapters.setVisibleIfNotEmpty(this.tvGameDesc, gameInfoGetBalance);
            TextViewBindingAdapter.setText(this.tvGameDesc, gameInfoGetBalance);
            // tvPointLabel's text is built from the three tag lists, any of which may be null when
            // gameInfo is null.
            BindingAdapters.bindTagsText(this.tvPointLabel, gameInfoGetThemes, gameInfoGetStyles, gameInfoGetPlays);
            TextViewBindingAdapter.setText(this.tvExchange, gameInfoGetNameInGame);
        }
        // Runs only on a full refresh. The value comes from a dimension resource, not from
        // gameInfo, so a setGameInfo call alone (bit 0x4) does not read it again.
        if ((dirtyFlags & 0x8L) != 0) {

                // read @dimen/game_icon_radius
                this.includeGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Includes run after their setters above, so the values just passed to includeGameIcon
        // take effect in this same pass.
        executeBindingsOn(this.includeGameIcon);
        executeBindingsOn(this.includeListError);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The field is assigned before bit 0x4 is raised, so the pass that requestRebind schedules
     * reads the new object. 15 is the property id sent to listeners.
     */
    @Override
    public void setGameInfo(@Nullable GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
