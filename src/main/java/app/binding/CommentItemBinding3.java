/*
 * Binds one comment object to a row of text views and an image: executeBindings reads its reply
 * count, like count, content, nickname, icon and meta model and pushes them into views the
 * superclass holds. setGame and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * The framework later calls executeBindings, which takes and clears those bits under a lock and
 * redraws when either bit was set. A null comment leaves every value null, so the views are
 * cleared rather than keeping an earlier item's data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;

public class CommentItemBinding3 extends GameDetailHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps views that carry an id but no binding expression to slots 7 to 17 of the bindings
     * array; slots 0 to 6 hold the views that are bound or tagged in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_comment, 7);
        sViewsWithIds.put(R.id.iv_experience_level, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.iv_wealth_level, 10);
        sViewsWithIds.put(R.id.iv_official_identity, 11);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 12);
        sViewsWithIds.put(R.id.container_reply, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.tv_all, 15);
        sViewsWithIds.put(R.id.tv_earliest, 16);
        sViewsWithIds.put(R.id.tv_newest, 17);
    }

    /**
     * Bit 0x1 marks a new comment from setGame and bit 0x2 a full refresh from invalidateAll;
     * executeBindings acts only when one of them (mask 0x3) is present. The constructor's
     * invalidateAll replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mContainerComment;
    public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // The count of 18 covers slots 0 to 17, the highest index used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; pairing a slot with
        // the wrong parameter would hand the wrong view to a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the layout tags mapBindings used to locate these views, so the tags no longer
        // hold binding markers.
        this.nameText.setTag(null);
        this.versionText.setTag(null);
        this.iconOne.setTag(null);
        this.mContainerComment = (android.widget.LinearLayout) bindings[0];
        this.mContainerComment.setTag(null);
        this.sizeText.setTag(null);
        this.briefText.setTag(null);
        this.tagTwo.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled even before setGame is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means the views have not yet caught up with the latest comment or
            // refresh request.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setGame(app.model.Comment Game) {
        this.game = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setGame arriving during
            // this pass sets a fresh bit and requests another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.Comment game = this.game;
        java.lang.String likeString = null;
        java.lang.String replyModel = null;
        boolean gameGetReplyCount0IsNull = false;
        java.lang.String gameGetReplyCount0ToString = null;
        java.lang.String icon = null;
        java.lang.String nickname = null;
        java.lang.String content = null;
        java.lang.Integer gameGetLike0 = null;
        java.lang.Integer gameGetReplyCount0 = null;
        com.gh.zqzs.data.Meta gameGetMeta = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (game != null) {
                    // read game.getReplyCount()
                    gameGetReplyCount0 = game.getReplyCount();
                    // read game.getLike()
                    gameGetLike0 = game.getLike();
                    // read game.getContent()
                    content = game.getContent();
                    // read game.getNickname()
                    nickname = game.getNickname();
                    // read game.getIcon()
                    icon = game.getIcon();
                    gameGetMeta = game.getMeta();
                }

                // read game.getReplyCount() == null
                gameGetReplyCount0IsNull = (gameGetReplyCount0) == null;

                // read game.getReplyCount() == null ? null : game.getReplyCount().toString()
                gameGetReplyCount0ToString = (gameGetReplyCount0IsNull) ? (null) : (gameGetReplyCount0.toString());


                // read game.getLike() == null
                gameGetReplyCount0IsNull = (gameGetLike0) == null;

                // read game.getLike() == null ? null : game.getLike().toString()
                likeString = ((gameGetReplyCount0IsNull) ? (null) : (gameGetLike0.toString()));


                // Without meta the model text stays null, so tagTwo is cleared.
                if (gameGetMeta != null) {
                    // read game.getMeta().getModel()
                    replyModel = gameGetMeta.getModel();
                }
        }



        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.nameText, gameGetReplyCount0ToString);
            TextBindingAdapter.setText(this.versionText, likeString);
            app.util2.BindingAdapters.loadImage(this.iconOne, icon);
            TextBindingAdapter.setText(this.sizeText, content);
            TextBindingAdapter.setText(this.briefText, nickname);
            TextBindingAdapter.setText(this.tagTwo, replyModel);
        }
    }
}
