/*
 * Gives TagItemBinding a second name. The constructor passes the icon, badge and level views
 * straight through, and this class adds no state or behaviour of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The game icon piece (layout piece_game_icon) under the name some bindings give it; it is
 * {@link TagItemBinding}, whose Impl the mapper creates.
 */
public abstract class PieceGameIconBinding extends TagItemBinding {

    protected PieceGameIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeableImageView ivIcon, ShapeableImageView ivBadge, ImageView ivLevel) {
        super(_bindingComponent, _root, _localFieldCount, ivIcon, ivBadge, ivLevel);
    }
}
