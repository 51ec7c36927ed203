/*
 * Binds a Comment and the game it refers to into a layout that includes a piece_game_icon binding.
 * setGameDetail stores the comment and sets dirty bit 0x2, and invalidateAll sets 0x4.
 * executeBindings takes and clears those bits under the lock, reads the comment only when either
 * bit is set and pushes the values to the views. On a full rebind it also sets the included
 * binding's rating, then runs that binding's own pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Comment;
import app.model.Game;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;
import com.gh.zqzs.data.Meta;
import adapters.TextBindingAdapter;

public class GameItemBinding7 extends BaseGameItemBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are fourteen binding slots: slot 4 is the view that holds the include, and the
        // included piece_game_icon binding lands in slot 10.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(4
                , new String[]{"piece_game_icon"}
                , new int[]{10}
                , new int[]{R.layout.piece_game_icon});
        // These views have ids but no binding expressions, so mapBindings places them by id in
        // slots 11 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_experience_level, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.iv_wealth_level, 13);
    }

    private final CustomPainSizeTextView priceView;
    private final TextView statusView;

    /**
     * The flags start with every bit set, and the constructor's invalidateAll narrows them to 0x4
     * before the first pass.
     */
    private long mDirtyFlags = -1L;

    public GameItemBinding7(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 14, sIncludes, sViewsWithIds));
    }

    private GameItemBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field. Slots reach the base constructor in its parameter order, not
        // slot order; slots 6 and 7 are not passed up and are kept here as priceView and
        // statusView.
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[4]
                , (TagItemBinding) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (ImageView) bindings[13]
                , (ExpendTextView) bindings[3]
                , (CustomPainSizeTextView) bindings[5]
                , (CustomPainSizeTextView) bindings[2]
                , (TextView) bindings[12]
        );
        // Clears the binding tags the layout placed on each bound view once mapBindings has found
        // them; views placed in slots by id keep their tags.
        this.replyCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.rootLayout.setTag(null);
        this.gameLayout.setTag(null);
        // Marks the included binding as contained by this one, so its rebinds are driven from here
        // rather than scheduled separately.
        setContainedBinding(gameIconBinding);
        this.iconView.setTag(null);
        priceView = (CustomPainSizeTextView) bindings[6];
        priceView.setTag(null);
        statusView = (TextView) bindings[7];
        statusView.setTag(null);
        this.contentView.setTag(null);
        this.gameNameView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and the included binding is invalidated as well so that
            // its views refresh in the same pass.
            mDirtyFlags = 0x4L;
        }
        gameIconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a clean outer binding can still
        // report true.
        return gameIconBinding.hasPendingBindings();
    }

    @Override
    public void setGameDetail(Comment _gameDetail) {
        this.mGameDetail = _gameDetail;
        synchronized (this) {
            // Bit 0x2 alone marks a changed comment, so the 0x4-only rating step is not repeated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during binding sets
        // its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconString = null;
        String gameCornerMark = null;
        String gameIcon = null;
        String gameOriginalIcon = null;
        String replyCountString = null;
        String gameName = null;
        String gameBrief = null;
        String gameModel = null;
        String likeCountString = null;
        String reply = null;
        String nickName = null;

        Integer replyCount = null;
        Integer likeCount = null;
        Meta gameMeta = null;
        Game game = null;
        Comment gameDetail = mGameDetail;


        // Mask 0x6 covers both a new comment and a full rebind. With a null comment every value
        // stays null, so all texts are cleared and loadImage receives null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (gameDetail != null) {
                // read gameDetail.replyCount
                replyCount = gameDetail.getReplyCount();
                // read gameDetail.like
                likeCount = gameDetail.getLike();
                // read gameDetail.game
                game = gameDetail.getGame();
                // read gameDetail.content
                reply = gameDetail.getContent();
                // read gameDetail.nickname
                nickName = gameDetail.getNickname();
                // read gameDetail.icon
                iconString = gameDetail.getIcon();
                // read gameDetail.meta
                gameMeta = gameDetail.getMeta();
            }
            // read gameDetail.replyCount.toString()

            replyCountString = replyCount != null ? replyCount.toString() : null;
            // read gameDetail.like.toString()

            likeCountString = likeCount != null ? likeCount.toString() : null;
            // A comment without a game leaves the name, brief, icon, corner mark and original icon
            // null. The counts above become text only when non-null, so 12 likes shows "12" and a
            // null count clears the view.
            if (game != null) {
                // read game.originalIcon
                gameOriginalIcon = game.getOriginalIcon();
                // read game.cornerMark
                gameCornerMark = game.getCornerMark();
                // read game.name
                gameName = game.getName();
                // read game.brief
                gameBrief = game.getBrief();
                // read game.icon
                gameIcon = game.getIcon();
            }
            // Meta is read on its own, so a comment with a game but no meta clears only the status
            // text.
            if (gameMeta != null) {
                // read gameMeta.model
                gameModel = gameMeta.getModel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.replyCountView, replyCountString);
            TextBindingAdapter.setText(this.likeCountView, likeCountString);
            // The game's icon, corner mark and original icon go into the name, subtitle and
            // description setters of the included binding, in that order.
            this.gameIconBinding.setName(gameIcon);
            this.gameIconBinding.setSubtitle(gameCornerMark);
            this.gameIconBinding.setDescription(gameOriginalIcon);
            BindingAdapters.loadImage(this.iconView, iconString);
            // The game's brief goes to priceView and the meta model to statusView, both views held
            // by this class rather than the base.
            TextBindingAdapter.setText(this.priceView, gameBrief);
            TextBindingAdapter.setText(this.statusView, gameModel);
            TextBindingAdapter.setText(this.contentView, reply);
            TextBindingAdapter.setText(this.gameNameView, gameName);
            TextBindingAdapter.setText(this.nicknameView, nickName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // This runs only on a full rebind, since setGameDetail never sets 0x4; the radius is
            // read from the dimension resource each time.
            this.gameIconBinding.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_12));
        }
        // Executes the included binding's pending work now, after its setters have been called in
        // this pass.
        ViewDataBinding.executeBindingsOn(this.gameIconBinding);
    }
}
