/*
 * Fills a game card from a game object: the name suffix, version suffix, reserved count, server
 * time, official score and up to three welfare tags go into text and tag views. Icon-related
 * values go to an included game-icon binding. setGameItem and invalidateAll only set bits and
 * request a rebind. executeBindings reads every field only when one of those bits is present, then
 * pushes them to the views. The rating dimension is applied only on a full refresh, and the
 * included binding is executed at the end of each pass so its new values show at once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

public class GameCardBinding4 extends GameWelfareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The table has 19 slots; the piece_game_icon layout is included in the root view at slot
        // 0, and its binding is stored at slot 13, which becomes infoLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
                new String[] {"piece_game_icon"},
                new int[] {13},
                new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 14);
        sViewsWithIds.put(R.id.layout_game_description, 15);
        sViewsWithIds.put(R.id.discount_label_view, 16);
        sViewsWithIds.put(R.id.tag_layout, 17);
        sViewsWithIds.put(R.id.reservedCountlayout, 18);
    }

    /**
     * Bit 0x2 marks a new game and 0x4 a full refresh; mask 0x6 means either. Bits 0x8 to 0x40 are
     * only set on the local copy in executeBindings, to record branch outcomes.
     */
    private long mDirtyFlags = -1L;
    private final com.gh.zqzs.common.widget.TagView mTagLayout;
    private final com.gh.zqzs.common.widget.CustomPainSizeTextView mTvGameName;
    private final TextView mTvSize;
    private final TextView mTvTitle;
    private final TextView mTvSubtitle;
    private final TextView mTvStatus;
    private final TextView mTvRating;
    private final LinearLayout mLayoutTags;
    private final com.gh.zqzs.common.widget.TagView mTagFirst;
    private final com.gh.zqzs.common.widget.TagView mTagSecond;
    public GameCardBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GameCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the superclass constructor's parameter order; slots 2 to 12 not
        // passed here are kept in this class's own fields below.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.gh.zqzs.common.widget.DiscountTagView) bindings[16]
            , (app.binding.TagItemBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.gh.zqzs.common.widget.text.SuperTextView) bindings[1]
            );
        this.tagRow.setTag(null);
        // Registers infoLayout as a child binding; its values are applied by executeBindingsOn at
        // the end of each pass.
        setContainedBinding(this.infoLayout);
        this.mTagLayout = (com.gh.zqzs.common.widget.TagView) bindings[10];
        this.mTagLayout.setTag(null);
        this.mTvGameName = (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[11];
        this.mTvGameName.setTag(null);
        this.mTvSize = (android.widget.TextView) bindings[12];
        this.mTvSize.setTag(null);
        this.mTvTitle = (android.widget.TextView) bindings[2];
        this.mTvTitle.setTag(null);
        this.mTvSubtitle = (android.widget.TextView) bindings[3];
        this.mTvSubtitle.setTag(null);
        this.mTvStatus = (android.widget.TextView) bindings[5];
        this.mTvStatus.setTag(null);
        this.mTvRating = (android.widget.TextView) bindings[6];
        this.mTvRating.setTag(null);
        this.mLayoutTags = (android.widget.LinearLayout) bindings[7];
        this.mLayoutTags.setTag(null);
        this.mTagFirst = (com.gh.zqzs.common.widget.TagView) bindings[8];
        this.mTagFirst.setTag(null);
        this.mTagSecond = (com.gh.zqzs.common.widget.TagView) bindings[9];
        this.mTagSecond.setTag(null);
        this.priceText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside mask 0x6, so a full refresh rebinds all fields and also sets
                // the rating dimension.
                mDirtyFlags = 0x4L;
        }
        // The included icon binding is refreshed too, so it does not keep stale values.
        infoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also keeps this card pending.
        if (infoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setGameItem(app.model.Game GameItem) {
        this.gameItem = GameItem;
        synchronized(this) {
            // Bit 0x2 triggers the field reads but not the rating step, which needs 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter arriving mid-pass
            // schedules another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.Game gameItem = this.gameItem;
        boolean gameIsNameSuffixActive = false;
        java.lang.String gameGetBrief = null;
        java.util.List<com.gh.zqzs.data.Tag> gameGetPeculiarityTags = null;
        java.util.List<com.gh.zqzs.data.Tag> gameGetThemeTags = null;
        app.model.RowData gameGetServerTime = null;
        java.lang.Integer gameGetReservedCount = null;
        java.lang.String gameGetCornerMark = null;
        java.lang.String gameGetIcon = null;
        java.lang.String gameGetVersionSuffix = null;
        java.lang.String gameGetNameSuffix = null;
        java.util.ArrayList<com.gh.zqzs.data.Tag> gameGetWelfareTags = null;
        java.lang.String gameGetShowName = null;
        java.lang.String gameGetOriginalIcon = null;
        java.lang.String gameGetOfficialScore = null;
        java.util.List<com.gh.zqzs.data.Tag> gameGetPlayTags = null;
        java.util.List<com.gh.zqzs.data.Tag> gameGetStyleTags = null;
        com.gh.zqzs.data.Tag gameGetPeculiarityTags0 = null;
        java.lang.String rowHelperServerTime = null;
        java.lang.String rowHelperReservedCountString1 = null;
        com.gh.zqzs.data.Tag gameGetWelfareTags0 = null;
        com.gh.zqzs.data.Tag gameGetWelfareTags1 = null;
        com.gh.zqzs.data.Tag gameGetWelfareTags2 = null;
        int rowHelperStringIsEmptyViewGONEViewVISIBLE = 0;
        int nameSuffixActiveViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null game every field stays null and the suffix flag stays false:
                // mTvRating is hidden, while mTvTitle stays visible with null text.
                if (gameItem != null) {
                    // read gameItem.isNameSuffixActive()
                    gameIsNameSuffixActive = gameItem.isNameSuffixActive();
                    // read gameItem.getBrief()
                    gameGetBrief = gameItem.getBrief();
                    gameGetPeculiarityTags = gameItem.getPeculiarityTags();
                    gameGetThemeTags = gameItem.getThemeTags();
                    // read gameItem.getServerTime()
                    gameGetServerTime = gameItem.getServerTime();
                    // read gameItem.getReservedCount()
                    gameGetReservedCount = gameItem.getReservedCount();
                    // read gameItem.getCornerMark()
                    gameGetCornerMark = gameItem.getCornerMark();
                    // read gameItem.getIcon()
                    gameGetIcon = gameItem.getIcon();
                    // read gameItem.getVersionSuffix()
                    gameGetVersionSuffix = gameItem.getVersionSuffix();
                    // read gameItem.getNameSuffix()
                    gameGetNameSuffix = gameItem.getNameSuffix();
                    gameGetWelfareTags = gameItem.getWelfareTags();
                    // read gameItem.getShowName()
                    gameGetShowName = gameItem.getShowName();
                    // read gameItem.getOriginalIcon()
                    gameGetOriginalIcon = gameItem.getOriginalIcon();
                    // read gameItem.getOfficialScore()
                    gameGetOfficialScore = gameItem.getOfficialScore();
                    // read gameItem.getPlayTags()
                    gameGetPlayTags = gameItem.getPlayTags();
                    // read gameItem.getStyleTags()
                    gameGetStyleTags = gameItem.getStyleTags();
                }
            // These branch bits are recorded on the local copy but are not read again later in
            // this method.
            if((dirtyFlags & 0x6L) != 0) {
                if(gameIsNameSuffixActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read gameItem.isNameSuffixActive() ? View.VISIBLE : View.GONE
                nameSuffixActiveViewVISIBLEViewGONE = ((gameIsNameSuffixActive) ? (View.VISIBLE) : (View.GONE));

                if (gameGetPeculiarityTags != null) {
                    // read gameItem.getPeculiarityTags().get(0)
                    gameGetPeculiarityTags0 = ViewDataBinding.getFromList(gameGetPeculiarityTags, 0);
                }

                if (gameGetServerTime != null) {
                    // read gameItem.getServerTime().getValue()
                    rowHelperServerTime = gameGetServerTime.getValue();
                }

                // A reserved count of 350 becomes "350"; a null count leaves mTvSize with null
                // text.
                if (gameGetReservedCount != null) {
                    // read gameItem.getReservedCount().toString()
                    rowHelperReservedCountString1 = gameGetReservedCount.toString();
                }

                // read gameItem.getVersionSuffix().isEmpty()
                boolean rowHelperStringIsEmpty = ((gameGetVersionSuffix) != null) ? gameGetVersionSuffix.isEmpty() : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(rowHelperStringIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Each index is read independently: with only two welfare tags, index 2 yields
                // null and mTagLayout gets a null tag; with a null list, all three stay null.
                if (gameGetWelfareTags != null) {
                    // read gameItem.getWelfareTags().get(2)
                    gameGetWelfareTags2 = ViewDataBinding.getFromList(gameGetWelfareTags, 2);
                    // read gameItem.getWelfareTags().get(0)
                    gameGetWelfareTags0 = ViewDataBinding.getFromList(gameGetWelfareTags, 0);
                    // read gameItem.getWelfareTags().get(1)
                    gameGetWelfareTags1 = ViewDataBinding.getFromList(gameGetWelfareTags, 1);
                }

                // read gameItem.getVersionSuffix().isEmpty() ? View.GONE : View.VISIBLE
                rowHelperStringIsEmptyViewGONEViewVISIBLE = ((rowHelperStringIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These values go to the included icon binding; its views change only when
            // executeBindingsOn runs at the end.
            this.infoLayout.setName(gameGetIcon);
            this.infoLayout.setSubtitle(gameGetCornerMark);
            this.infoLayout.setDescription(gameGetOriginalIcon);
            this.infoLayout.setTag(gameGetPeculiarityTags0);
            app.util2.BindingAdapters.bindTag(this.mTagLayout, gameGetWelfareTags2);
            // The same welfare list drives mTvGameName through setVisibleIfEmpty and mLayoutTags
            // through setVisibleIfNotEmpty.
            BindingAdapters.setVisibleIfEmpty(this.mTvGameName, gameGetWelfareTags);
            TextBindingAdapter.setText(this.mTvGameName, gameGetBrief);
            TextBindingAdapter.setText(this.mTvSize, rowHelperReservedCountString1);
            TextBindingAdapter.setText(this.mTvTitle, gameGetVersionSuffix);
            this.mTvTitle.setVisibility(rowHelperStringIsEmptyViewGONEViewVISIBLE);
            // The official score sets both the visibility and the text of mTvSubtitle.
            BindingAdapters.setVisibleIfNotEmpty(this.mTvSubtitle, gameGetOfficialScore);
            TextBindingAdapter.setText(this.mTvSubtitle, gameGetOfficialScore);
            // The server time value is passed through setLongText rather than the plain text
            // adapter.
            BindingAdapters.setLongText(this.mTvStatus, rowHelperServerTime);
            TextBindingAdapter.setText(this.mTvRating, gameGetNameSuffix);
            this.mTvRating.setVisibility(nameSuffixActiveViewVISIBLEViewGONE);
            app.util2.BindingAdapters.setVisibleIfNotEmpty(this.mLayoutTags, gameGetWelfareTags);
            BindingAdapters.bindTag(this.mTagFirst, gameGetWelfareTags0);
            BindingAdapters.bindTag(this.mTagSecond, gameGetWelfareTags1);
            app.util2.BindingAdapters.bindTagsText(this.priceText, gameGetThemeTags, gameGetPlayTags, gameGetStyleTags);
            TextBindingAdapter.setText(this.descText, gameGetShowName);
        }
        // Runs only on a full refresh; a new game alone does not reapply the icon radius
        // dimension.
        if ((dirtyFlags & 0x4L) != 0) {
            // read @dimen/game_icon_radius
            this.infoLayout.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Executes the included binding in this pass so the setters above take effect together
        // with this card.
        ViewDataBinding.executeBindingsOn(this.infoLayout);
    }
}
