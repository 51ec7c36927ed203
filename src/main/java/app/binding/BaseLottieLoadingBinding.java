/*
 * Abstract data binding for the loading piece: a Lottie animation view and a message text, with no
 * bound model. Its inflate always attaches to the given parent. Unlike the other bindings here,
 * bind passes the default binding component rather than null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data-binding base of the loading piece (layout piece_loading_view, two roots: the Lottie
 * animation and its message); LottieLoadingBinding is its Impl.
 */
public abstract class BaseLottieLoadingBinding extends ViewDataBinding {
    /**
     * Both views are final and fixed by the constructor, so callers change the message or
     * animation through these references, not by rebinding.
     */
    @NonNull
    public final TextView messageView;

    @NonNull
    public final LottieAnimationView animationView;

    protected BaseLottieLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageView, LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.animationView = animationView;
    }

    /** The layout's roots are merged into the parent, so a parent is needed and they are attached. */
    @NonNull
    public static BaseLottieLoadingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is fixed to true, so the piece's views become children of parent instead of
        // arriving under a separate root the caller must add.
        return DataBindingUtil.inflate(inflater, R.layout.piece_loading_view, parent, true);
    }

    @Nullable
    public static BaseLottieLoadingBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, unlike the null passed by the other bind
        // helpers. The result is annotated Nullable, so callers must check it.
        return (BaseLottieLoadingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
                R.layout.piece_loading_view);
    }
}
