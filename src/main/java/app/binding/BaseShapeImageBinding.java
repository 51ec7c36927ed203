/*
 * Abstract data binding for a screenshot item. It holds a single ShapeableImageView exposed under
 * two names and no bound model, and it is created through DataBindingUtil with the item_screenshot
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_screenshot (a game screenshot): the views its
 * callers and its Impl use.
 */
public abstract class BaseShapeImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ShapeableImageView ivScreenshot;

    protected BaseShapeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        // ivScreenshot is the same instance as imageView, so an image loaded through either name
        // shows in the one view.
        this.ivScreenshot = imageView;
    }

    @NonNull
    public static BaseShapeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_screenshot, root, attachToRoot);
    }

    @NonNull
    public static BaseShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the item detached, with no parent to resolve its layout params against.
        return inflate(inflater, null, false);
    }

    public static BaseShapeImageBinding bind(@NonNull View view) {
        // Binds a view that is already the root of item_screenshot, with a null component.
        return (BaseShapeImageBinding) bind(null, view, R.layout.item_screenshot);
    }
}
