/*
 * Abstract binding for a panel of four icons, three rows, a title, a footer, nine value texts, a
 * whview layout and a tag row, filled from a Voucher through setGameInfo. bindGameInfo only
 * forwards to setGameInfo, so both names run the same subclass code. getGameInfo returns the
 * protected gameInfo field that implementations fill. footerText is the only alias the constructor
 * adds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Voucher;

public abstract class GameInfoPanelBinding extends ViewDataBinding {

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final LinearLayout rowOne;

    public final LinearLayout rowThree;

    public final LinearLayout rowTwo;

    public final TextView textFooter;

    /** textFooter under the name VoucherItemBinding2 reads. */
    public final TextView footerText;

    public final TextView titleText;

    public final LinearLayout whview;
    /** The row of tags that VoucherDetailFragment shows when the voucher names the game it was used in. */
    public final LinearLayout tagLayout;

    public final TextView valueText1;

    public final TextView valueText2;

    public final TextView valueText3;

    public final TextView valueText4;

    public final TextView valueText5;

    public final TextView valueText6;

    public final TextView valueText7;

    public final TextView valueText8;

    public final TextView valueText9;

    protected Voucher gameInfo;

    /**
     * valueText9 and tagLayout come after whview at the end of the list, so subclass constructors
     * must pass views in this order even though the fields are declared differently.
     */
    protected GameInfoPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconFour
        , ImageView iconOne
        , ImageView iconThree
        , ImageView iconTwo
        , LinearLayout rowOne
        , LinearLayout rowThree
        , LinearLayout rowTwo
        , TextView textFooter
        , TextView titleText
        , TextView valueText1
        , TextView valueText2
        , TextView valueText3
        , TextView valueText4
        , TextView valueText5
        , TextView valueText6
        , TextView valueText7
        , TextView valueText8
        , LinearLayout whview
        , TextView valueText9
        , LinearLayout tagLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.rowOne = rowOne;
        this.rowThree = rowThree;
        this.rowTwo = rowTwo;
        this.textFooter = textFooter;
        // Same object as textFooter, so text set through one name shows through the other.
        this.footerText = textFooter;
        this.titleText = titleText;
        this.whview = whview;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
        this.tagLayout = tagLayout;
    }

    /**
     * getGameInfo returns null until an implementation stores the voucher in gameInfo.
     */
    public abstract void setGameInfo(Voucher gameInfo);

    /** The name VoucherDetailFragment and VoucherItemBinding2 give setGameInfo. */
    public void bindGameInfo(Voucher gameInfo) {
        // There is no null check here: a null voucher goes straight to setGameInfo, and what
        // happens then depends on the subclass.
        setGameInfo(gameInfo);
    }

    public Voucher getGameInfo() {
        return gameInfo;
    }
}
