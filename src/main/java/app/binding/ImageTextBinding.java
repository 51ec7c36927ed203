/*
 * Declares the typed views shared by bindings whose layout holds an included game-icon binding, an
 * image and a size-text view. It also holds a Game presenter that getPresenter reads back, with
 * setPresenter left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import app.model.Game;

public abstract class ImageTextBinding extends ViewDataBinding {

    @NonNull
    public final PieceGameIconBinding gameIcon;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CustomPainSizeTextView sizeText;

    protected Game presenter;

    protected ImageTextBinding(Object bindingComponent, View root, int localFieldCount,
            PieceGameIconBinding gameIcon, ImageView imageView, CustomPainSizeTextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.gameIcon = gameIcon;
        this.imageView = imageView;
        this.sizeText = sizeText;
    }

    public abstract void setPresenter(Game presenter);

    public Game getPresenter() {
        return presenter;
    }
}
