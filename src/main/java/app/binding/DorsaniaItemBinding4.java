package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.data.Dorsania;

/**
 * Binding for a gift-pack list item with a title, badge, name, three subtitle lines and a divider,
 * filled from a Dorsania.
 */
public abstract class DorsaniaItemBinding4 extends ViewDataBinding {

    public final ImageView badgeImage;

    public final View divider;

    public final TextView nameText;

    public final TextView subtitleText1;

    public final TextView subtitleText2;

    public final TextView subtitleText3;

    public final TextView titleText;

    protected Dorsania dorsania;

    /** Views under the names the game's gift list uses: the expand arrow and the content text. */
    public final ImageView iconImage;

    public final TextView infoText1;

    public final TextView tvBrief;

    /**
     * The parameter order differs from the field order. Subclasses must pass views in this
     * sequence.
     */
    protected DorsaniaItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , View divider
        , ImageView badgeImage
        , TextView nameText
        , TextView subtitleText1
        , TextView subtitleText2
        , TextView subtitleText3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.subtitleText1 = subtitleText1;
        this.subtitleText2 = subtitleText2;
        this.subtitleText3 = subtitleText3;
        this.iconImage = badgeImage;
        this.infoText1 = subtitleText1;
        this.tvBrief = subtitleText2;
    }

    public abstract void setDorsania(Dorsania dorsania);

    /**
     * Returns null until a subclass stores a value.
     */
    public Dorsania getDorsania() {
        return dorsania;
    }
}
