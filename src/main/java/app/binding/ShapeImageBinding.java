/*
 * Abstract data-binding base holding one ShapeableImageView and the SelectedClassifyGame it shows.
 * Subclasses implement setViewModel, and getViewModel returns the protected field, which is null
 * until assigned.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import app.model.SelectedClassifyGame;

public abstract class ShapeImageBinding extends ViewDataBinding {

    public final ShapeableImageView imageView;

    protected SelectedClassifyGame viewModel;

    protected ShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imgView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imgView;
    }

    public abstract void setViewModel(SelectedClassifyGame viewModel);


    public SelectedClassifyGame getViewModel() {
        return viewModel;
    }
}
