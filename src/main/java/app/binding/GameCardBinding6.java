/*
 * Shows a GameInfo in the change-game welfare card. setGameInfo stores the game and marks it
 * dirty. executeBindings then copies the game's icon, name, version suffix, official score and tag
 * lists into the card's views and into the included piece_game_icon binding. The dirty bits in
 * mDirtyFlags drive the pass: 0x2 marks a new game, and 0x4 marks a full invalidate, which also
 * sets the icon corner radius. The included pieceBinding is invalidated and checked for pending
 * work along with this binding, and it is executed at the end of every pass.
 */
package app.binding;

import android.view.View;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import app.util2.BindingAdapters;

public class GameCardBinding6 extends ItemChangeGameCenterWelfareBinding {

    /**
     * There are 14 binding slots. Slots 0 to 6 are bound views, slot 7 is the included icon
     * binding, and slots 8 to 13 are views found by id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The piece_game_icon include sits inside the view at slot 1, and its binding fills slot
        // 7.
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"},
                new int[]{7}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_game_name, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.ll_game_desc, 10);
        sViewsWithIds.put(R.id.view_divider, 11);
        sViewsWithIds.put(R.id.tv_show_detail, 12);
        sViewsWithIds.put(R.id.tv_welfare, 13);
    }
    // views
    private final android.widget.ImageView arrowIcon;
    private final android.widget.TextView showDetailText;
    private final com.gh.zqzs.common.widget.text.SuperTextView gameTagView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;

    @Override
    public void setGameInfo(com.gh.zqzs.view.game.changeGame.record.GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        synchronized(this) {
            // Or-ing keeps the 0x4 bit from invalidateAll. So the first pass after a game is set
            // writes both the game data and the icon radius.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included icon binding counts as pending for the card, even when this
        // binding's own flags are clear.
        if (pieceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns only 0x4, which still passes the 0x6 mask, so a full invalidate
            // rewrites the game fields as well as the radius.
            mDirtyFlags = 0x4L;
        }
        pieceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setGameInfo during this pass
            // schedules a new rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameInfoIcon = null;
        java.lang.String gameInfoVersionSuffix = null;
        java.lang.String gameInfoOriginalIcon = null;
        java.lang.String gameInfoOfficialScore = null;
        java.lang.String gameInfoShowName = null;
        java.util.List<com.gh.zqzs.data.Tag> gameInfoThemeTags = null;
        com.gh.zqzs.view.game.changeGame.record.GameInfo gameInfo = this.gameInfo;
        java.util.List<com.gh.zqzs.data.Tag> gameInfoPlayTags = null;
        java.lang.Boolean isEmptyGameTagViewB = false;
        java.util.List<com.gh.zqzs.data.Tag> gameInfoStyleTags = null;
        int isEmptyGameTagViewVisibilityGone = 0;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null game leaves every local null. The suffix check below then yields false,
                // so the tag view stays visible with null text.
                if (gameInfo != null) {
                    gameInfoThemeTags = gameInfo.getThemeTags();
                    gameInfoIcon = gameInfo.getIcon();
                    gameInfoVersionSuffix = gameInfo.getVersionSuffix();
                    gameInfoShowName = gameInfo.getShowName();
                    gameInfoOriginalIcon = gameInfo.getOriginalIcon();
                    gameInfoOfficialScore = gameInfo.getOfficialScore();
                    gameInfoPlayTags = gameInfo.getPlayTags();
                    gameInfoStyleTags = gameInfo.getStyleTags();
                }


                // a missing version suffix counts as not empty
                isEmptyGameTagViewB = (gameInfoVersionSuffix) != (null) ? (gameInfoVersionSuffix.isEmpty()) : false;
            if((dirtyFlags & 0x6L) != 0) {
                if(isEmptyGameTagViewB) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // For example, a suffix of "" gives GONE, while a suffix of "abc" gives VISIBLE.
                isEmptyGameTagViewVisibilityGone = ((isEmptyGameTagViewB) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The included binding receives the icon through setName and the original icon through
            // setDescription.
            this.pieceBinding.setName(gameInfoIcon);
            this.pieceBinding.setDescription(gameInfoOriginalIcon);
            TextBindingAdapter.setText(this.gameTagView, gameInfoVersionSuffix);
            this.gameTagView.setVisibility(isEmptyGameTagViewVisibilityGone);
            // The visibility of both the arrow and the detail text follows the official score, and
            // the score is also the detail text's content.
            BindingAdapters.setVisibleIfNotEmpty(this.arrowIcon, gameInfoOfficialScore);
            BindingAdapters.setVisibleIfNotEmpty(this.showDetailText, gameInfoOfficialScore);
            TextBindingAdapter.setText(this.showDetailText, gameInfoOfficialScore);
            // The title text view receives all three tag lists in a single bindTagsText call.
            BindingAdapters.bindTagsText(this.titleText, gameInfoThemeTags, gameInfoPlayTags, gameInfoStyleTags);
            TextBindingAdapter.setText(this.countView, gameInfoShowName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This runs only on a full invalidate. The radius comes from resources, not from the
            // game, so it needs no refresh when only the game changes.
            this.pieceBinding.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // This runs on every pass, after the setters above, so the icon binding applies the values
        // it was just given.
        androidx.databinding.ViewDataBinding.executeBindingsOn(pieceBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public GameCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GameCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1. The card's views shared with the superclass are taken from their
        // fixed slots.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (TagItemBinding) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.rootLayout.setTag(null);
        // Registers the icon binding as contained in this one, so data binding treats it as part
        // of this layout.
        setContainedBinding(pieceBinding);
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.gameTagView = (com.gh.zqzs.common.widget.text.SuperTextView) bindings[3];
        this.gameTagView.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[4];
        this.arrowIcon.setTag(null);
        this.showDetailText = (android.widget.TextView) bindings[5];
        this.showDetailText.setTag(null);
        this.titleText.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // This is called last, once every view field has been assigned, because it starts the
        // first rebind, which reads them.
        invalidateAll();
    }
}
