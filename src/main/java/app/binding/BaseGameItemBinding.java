/*
 * Abstract data binding for a comment row on a user's homepage. The row has the commenter's
 * avatar, nickname and level badges, the expandable comment text, like and reply counts, the time,
 * and a game block with the included icon binding. Several views are exposed under two names
 * (tvLike/likeCountView, layoutGame/gameLayout, tvContent/contentView), and each pair is set from
 * one constructor argument, so both names always refer to one view. The bound Comment is kept in
 * mGameDetail. setItem and getItem are aliases for setGameDetail and getGameDetail over that
 * single field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Comment;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_personal_homepage_comment (a user's comment on a game, on the user's page):
 * the views its callers and its Impl use.
 */
public abstract class BaseGameItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final TextView replyCountView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout gameLayout;
    @NonNull
    public final RelativeLayout layoutGame;
    @NonNull
    public final TagItemBinding gameIconBinding;
    @NonNull
    public final ImageView ivExperienceLevel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView ivWealthLevel;
    @NonNull
    public final ExpendTextView contentView;
    @NonNull
    public final ExpendTextView tvContent;
    @NonNull
    public final CustomPainSizeTextView gameNameView;
    @NonNull
    public final CustomPainSizeTextView nicknameView;
    @NonNull
    public final TextView tvTime;

    /**
     * Single backing field for both getter pairs, so getGameDetail and getItem never disagree. The
     * subclass's setGameDetail has to write it for either getter to see a new comment.
     */
    @Nullable
    protected Comment mGameDetail;

    protected BaseGameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView likeCountView, TextView replyCountView, ConstraintLayout rootLayout, RelativeLayout gameLayout, TagItemBinding gameIconBinding, ImageView ivExperienceLevel, ImageView iconView, ImageView ivWealthLevel, ExpendTextView contentView, CustomPainSizeTextView gameNameView, CustomPainSizeTextView nicknameView, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.likeCountView = likeCountView;
        // tvLike is assigned the same argument as likeCountView, so changing the text through one
        // name changes the other.
        this.tvLike = likeCountView;
        this.replyCountView = replyCountView;
        this.rootLayout = rootLayout;
        this.gameLayout = gameLayout;
        // layoutGame aliases gameLayout, and tvContent below aliases contentView, in the same way.
        this.layoutGame = gameLayout;
        this.gameIconBinding = gameIconBinding;
        this.ivExperienceLevel = ivExperienceLevel;
        this.iconView = iconView;
        this.ivWealthLevel = ivWealthLevel;
        this.contentView = contentView;
        this.tvContent = contentView;
        this.gameNameView = gameNameView;
        this.nicknameView = nicknameView;
        this.tvTime = tvTime;
    }

    public abstract void setGameDetail(@Nullable Comment gameDetail);

    @Nullable
    public Comment getGameDetail() {
        return mGameDetail;
    }

    @NonNull
    public static BaseGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_homepage_comment, root, attachToRoot);
    }

    @NonNull
    public static BaseGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an already inflated root of item_personal_homepage_comment through the library's
     * static bind with a null component, then casts the result to this type.
     */
    public static BaseGameItemBinding bind(@NonNull View view) {
        return (BaseGameItemBinding) bind(null, view, R.layout.item_personal_homepage_comment);
    }

    /** The comment, under the name the user's comment list gives it. */
    public void setItem(@Nullable Comment item) {
        // Forwards to the abstract setter, so the subclass's view update runs whichever name the
        // caller uses.
        setGameDetail(item);
    }

    @Nullable
    public Comment getItem() {
        return mGameDetail;
    }
}
