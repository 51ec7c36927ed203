/*
 * Abstract binding for a game-detail header that holds seventeen views and a Comment bound through
 * setGame. The constructor stores each view under its own name and twelve of them under a second
 * name as well, so code can reach one TextView or ImageView by either name. Every alias is the
 * same object, not a copy. Only iconOne, iconThree, hibernatedTag, hibernatedText and
 * gameDetailHeader are reached by a single name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Comment;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class GameDetailHeaderBinding2 extends ViewDataBinding {

    public final TextView awaitOpen;

    public final TextView awaitOpenTag;

    public final CustomPainSizeTextView brief;

    public final ConstraintLayout gameDetailHeader;

    public final View hibernatedTag;

    public final TextView hibernatedText;

    public final ImageView iconFive;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final RelativeLayout nameAndTagContainer;

    public final TextView tvDate;

    public final TextView tvGameSize;

    public final TextView tvOnesText;

    public final TextView tvScore;

    public final TextView tvTitle;

    public final CustomPainSizeTextView briefText;

    public final TextView sizeText;

    public final TextView nameText;

    public final TextView versionText;

    public final TextView tagTwo;

    public final TextView dateText;

    public final TextView tagOne;

    public final TextView tagThree;

    public final ImageView ivExperienceLevel;

    public final ImageView ivWealthLevel;

    public final ImageView ivExcellentSymbol;

    public final RelativeLayout tagContainer;

    protected Comment game;

    protected GameDetailHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView awaitOpen
        , TextView awaitOpenTag
        , ConstraintLayout gameDetailHeader
        , RelativeLayout nameAndTagContainer
        , View hibernatedTag
        , ImageView iconFive
        , ImageView iconFour
        , ImageView iconOne
        , ImageView iconThree
        , ImageView iconTwo
        , TextView hibernatedText
        , TextView tvDate
        , TextView tvGameSize
        , CustomPainSizeTextView brief
        , TextView tvOnesText
        , TextView tvScore
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awaitOpen = awaitOpen;
        this.awaitOpenTag = awaitOpenTag;
        this.brief = brief;
        this.gameDetailHeader = gameDetailHeader;
        this.hibernatedTag = hibernatedTag;
        this.hibernatedText = hibernatedText;
        this.iconFive = iconFive;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.nameAndTagContainer = nameAndTagContainer;
        this.tvDate = tvDate;
        this.tvGameSize = tvGameSize;
        this.tvOnesText = tvOnesText;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        // The pairs are fixed by position, not by matching names: sizeText is tvDate while
        // dateText is tvGameSize, nameText is tvScore, versionText is awaitOpen, and tagOne,
        // tagTwo and tagThree are tvOnesText, awaitOpenTag and tvTitle.
        this.briefText = brief;
        this.sizeText = tvDate;
        this.nameText = tvScore;
        this.versionText = awaitOpen;
        this.tagTwo = awaitOpenTag;
        this.dateText = tvGameSize;
        this.tagOne = tvOnesText;
        this.tagThree = tvTitle;
        // The three level and symbol image names map to iconFour, iconTwo and iconFive, in that
        // order; iconOne and iconThree get no second name.
        this.ivExperienceLevel = iconFour;
        this.ivWealthLevel = iconTwo;
        this.ivExcellentSymbol = iconFive;
        this.tagContainer = nameAndTagContainer;
    }

    /**
     * The parameter type is Comment; getGame returns whatever an implementation stores in the
     * protected game field, and that is null until it is set.
     */
    public abstract void setGame(Comment game);

    public Comment getGame() {
        return game;
    }

}
