/*
 * Sizes a blank divider row from model values given in dp. The top and bottom values become
 * vertical padding on the root, and the height becomes the root's layout height; each is converted
 * to pixels by DensityUtils.dip2px.
 */
package app.home;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleViewBinding;
import app.model.Divider;
import app.util2.DensityUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DividerHolder extends RecyclerView.ViewHolder {

    private final SingleViewBinding binding;

    public DividerHolder(SingleViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bindDivider(Divider dividerData) {
        Intrinsics.checkNotNullParameter(dividerData, "dividerData");
        this.binding.getRoot().setPadding(0, DensityUtils.dip2px(dividerData.getTop()), 0, DensityUtils.dip2px(dividerData.getBottom()));
        // Changes the layout params the root already has and sets them back, so the new height
        // takes effect on the next layout.
        ViewGroup.LayoutParams params = this.binding.rootView.getLayoutParams();
        params.height = DensityUtils.dip2px(dividerData.getHeight());
        this.binding.rootView.setLayoutParams(params);
    }
}
