/*
 * Binds an AmwayWallEntity and the Game it carries to a row. From the entity it shows the avatar,
 * nickname, content and like count; from the game, the show name, version suffix, official score,
 * three tag lists and an icon header. The header is an included piece_game_icon layout with its
 * own binding. setItem stores the entity and sets bit 0x2. executeBindings reads every value in
 * one pass, derives the like text and suffix visibility, writes the views and header setters, and
 * then runs the header's pending bindings. invalidateAll and hasPendingBindings also reach the
 * header.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.Tag;

import java.util.List;

import adapters.TextBindingAdapter;
import app.model.AmwayWallEntity;
import app.model.Game;
import app.util2.BindingAdapters;

public class GameItemBinding5 extends ExpandableTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots in all; the include sits inside the view at slot 1, and its binding fills
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"piece_game_icon"},
            new int[] {10},
            new int[] {R.layout.piece_game_icon});
        // There is no id map, so all ten views at slots 0 to 9 are found through the tags the
        // layout carries.
        sViewsWithIds = null;
    }

    
    private long mDirtyFlags;
    private final RelativeLayout layoutRoot;
    private final TextView tvVersionSuffix;
    private final TextView tvTags;
    private final TextView tvNickname;

    
    public GameItemBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private GameItemBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[9]
            , (LinearLayout) bindings[1]
            , (TagItemBinding) bindings[10]
            , (ImageView) bindings[7]
            , (ExpendTextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // -1 is replaced by 0x4 when invalidateAll runs at the end of the constructor, so the
        // first pass is a full bind that also sets the header radius.
        this.mDirtyFlags = -1;
        this.tvTitle.setTag(null);
        this.container.setTag(null);
        // Marks the header binding as contained here; executeBindings runs its bindings explicitly
        // at the end.
        setContainedBinding(this.layoutHeader);
        this.ivIcon.setTag(null);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvVersionSuffix = (TextView) bindings[3];
        this.tvVersionSuffix.setTag(null);
        this.tvTags = (TextView) bindings[5];
        this.tvTags.setTag(null);
        this.tvNickname = (TextView) bindings[8];
        this.tvNickname.setTag(null);
        this.tvContent.setTag(null);
        this.tvDate.setTag(null);
        this.tvAuthor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Header work still pending counts as pending for this row.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the header too, so a full rebind binds its variables again.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void setItem(@Nullable AmwayWallEntity Item) {
        this.item = Item;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1 before the rebind is scheduled; the views change later, in
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amwayWallEntityContent = null;
        // like is an int, so a null item gives 0, and tvTitle then shows "0" rather than nothing.
        int amwayWallEntityLike = 0;
        String gameLiketoString = null;
        String gameShowName = null;
        boolean gameVersionSuffixandroidTypeStringisEmpty = false;
        int gameVersionSuffixandroidTypeStringisEmptyViewGONEViewVISIBLE = 0;
            String gameCornerMark = null;
            String amwayWallEntityNickname = null;
            String amwayWallEntityGameOfficialScore = null;
            String amwayWallEntityGameVersionSuffix = null;
            List<Tag> amwayWallEntityGameStyleTags = null;
            // item is read once into a local, so one pass binds a single entity.
            AmwayWallEntity item = this.item;
            String amwayWallEntityGameIcon = null;
            String amwayWallEntityGameOriginalIcon = null;
            List<Tag> amwayWallEntityGamePlayTags = null;
            String amwayWallEntityIcon = null;
            Game amwayWallEntityGame = null;
            List<Tag> amwayWallEntityGameThemeTags = null;
    
        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves every object value null, and a null game does the same for
                // all the game values.
                if (item != null) {
                    // read item.content
                    amwayWallEntityContent = item.getContent();
                    // read item.game
                    amwayWallEntityGame = item.getGame();
                    // read item.like
                    amwayWallEntityLike = item.getLikeCount();
                    // read item.nickname
                    amwayWallEntityNickname = item.getNickname();
                    // read item.icon
                    amwayWallEntityIcon = item.getIcon();
                }
            
        
                if (amwayWallEntityGame != null) {
                    // read item.game.cornerMark
                    gameCornerMark = amwayWallEntityGame.getCornerMark();
                    // read item.game.official_score
                    amwayWallEntityGameOfficialScore = amwayWallEntityGame.getOfficialScore();
                    // read item.game.icon
                    amwayWallEntityGameIcon = amwayWallEntityGame.getIcon();
                    // read item.game.play_tags
                    amwayWallEntityGamePlayTags = amwayWallEntityGame.getPlayTags();
                    // read item.game.show_name
                    gameShowName = amwayWallEntityGame.getShowName();
                    // read item.game.version_suffix
                    amwayWallEntityGameVersionSuffix = amwayWallEntityGame.getVersionSuffix();
                    // read item.game.theme_tags
                    amwayWallEntityGameThemeTags = amwayWallEntityGame.getThemeTags();
                    // read item.game.original_icon
                    amwayWallEntityGameOriginalIcon = amwayWallEntityGame.getOriginalIcon();
                    // read item.game.style_tags
                    amwayWallEntityGameStyleTags = amwayWallEntityGame.getStyleTags();
                }
            
        
                // read String.valueOf(item.like)
                gameLiketoString = String.valueOf(amwayWallEntityLike);
            
        
                // read item.game.version_suffix.isEmpty()
                if (amwayWallEntityGameVersionSuffix != null) {
                    // Only "" counts as empty; a null suffix leaves the flag false.
                    gameVersionSuffixandroidTypeStringisEmpty = amwayWallEntityGameVersionSuffix.isEmpty();
                }
                // This test is always true inside the block. It records the outcome as bit 0x10
                // (empty) or 0x8 (not empty).
                if((dirtyFlags & 0x6L) != 0) {
                    if(gameVersionSuffixandroidTypeStringisEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read item.game.version_suffix.isEmpty() ? View.GONE : View.VISIBLE
                gameVersionSuffixandroidTypeStringisEmptyViewGONEViewVISIBLE = gameVersionSuffixandroidTypeStringisEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // tvTitle shows the like count; for example, 42 gives "42".
            TextBindingAdapter.setText(this.tvTitle, gameLiketoString);
            // The header setters get icon, cornerMark and original_icon values under the names
            // name, subtitle and description.
            this.layoutHeader.setName(amwayWallEntityGameIcon);
            this.layoutHeader.setSubtitle(gameCornerMark);
            this.layoutHeader.setDescription(amwayWallEntityGameOriginalIcon);
            BindingAdapters.loadImage(this.ivIcon, amwayWallEntityIcon);
            // For example, a suffix of "" hides tvVersionSuffix and "v2" shows it; a null suffix
            // also leaves it visible, with null text.
            TextBindingAdapter.setText(this.tvVersionSuffix, amwayWallEntityGameVersionSuffix);
            this.tvVersionSuffix.setVisibility(gameVersionSuffixandroidTypeStringisEmptyViewGONEViewVISIBLE);
            // One adapter call sets tvTags from the theme, play and style tag lists together; each
            // list is null when the game is.
            BindingAdapters.bindTagsText(this.tvTags, amwayWallEntityGameThemeTags, amwayWallEntityGamePlayTags, amwayWallEntityGameStyleTags);
            TextBindingAdapter.setText(this.tvNickname, amwayWallEntityNickname);
            TextBindingAdapter.setText(this.tvContent, amwayWallEntityContent);
            // tvDate receives the game's show name.
            TextBindingAdapter.setText(this.tvDate, gameShowName);
            // The official score decides tvAuthor's visibility through setVisibleIfNotEmpty, and
            // the next line sets the same value as its text.
            BindingAdapters.setVisibleIfNotEmpty(this.tvAuthor, amwayWallEntityGameOfficialScore);
            TextBindingAdapter.setText(this.tvAuthor, amwayWallEntityGameOfficialScore);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The radius comes from a dimension resource and does not depend on the item, so it is
            // set only on a full rebind.
            this.layoutHeader.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_12));
        }
        // Runs the header's pending bindings after its variables are set, so the icon updates in
        // this pass.
        ViewDataBinding.executeBindingsOn(layoutHeader);
    }
}
