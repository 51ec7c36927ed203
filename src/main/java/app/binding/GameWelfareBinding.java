/*
 * Abstract binding for a game's welfare section: a discount tag, an included info binding, a price
 * layout, two rows, a price text, a detail layout, a shrink-wrap welfare layout and a welfare
 * name. A Game is bound through setGameItem. The constructor also publishes three of these views
 * under a second name, and each alias is the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.Game;

import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

public abstract class GameWelfareBinding extends ViewDataBinding {

    public final DiscountTagView discountTag;

    /**
     * A nested binding for an included layout, not a View; its views are reached through that
     * binding's own fields.
     */
    public final TagItemBinding infoLayout;

    public final LinearLayout priceLayout;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final TextView textPriceContent;
    /** textPriceContent under the name its bindings read. */
    public final TextView priceText;

    public final LinearLayout welfareDetail;
    /** welfareDetail under the name its bindings read. */
    public final LinearLayout tagRow;

    public final ShrinkWrapLinearLayout welfareLayout;

    public final SuperTextView welfareName;
    /** welfareName under the name its bindings read. */
    public final SuperTextView descText;

    protected Game gameItem;

    protected GameWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout welfareDetail
        , DiscountTagView discountTag
        , TagItemBinding infoLayout
        , LinearLayout priceLayout
        , ShrinkWrapLinearLayout welfareLayout
        , LinearLayout rowOne
        , LinearLayout rowTwo
        , TextView textPriceContent
        , SuperTextView welfareName
    ) {
        // Views are stored as passed, with no null checks, so a missing view shows up only when a
        // field is used.
        super(_bindingComponent, _root, _localFieldCount);
        this.welfareDetail = welfareDetail;
        this.tagRow = welfareDetail;
        this.discountTag = discountTag;
        this.infoLayout = infoLayout;
        this.priceLayout = priceLayout;
        this.welfareLayout = welfareLayout;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.textPriceContent = textPriceContent;
        this.priceText = textPriceContent;
        this.welfareName = welfareName;
        this.descText = welfareName;
    }

    /**
     * getGameItem returns the protected gameItem field, which is null until an implementation
     * stores the game there.
     */
    public abstract void setGameItem(Game gameItem);

    public Game getGameItem() {
        return gameItem;
    }

}
