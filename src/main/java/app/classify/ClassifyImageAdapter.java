/*
 * Shows selected classify entries as image cards with a footer. The constructor computes one image
 * height from the screen width, and each view holder applies it to its image view when it is
 * created. Binding sets the entry as the row's view model, and a click routes to the entry's link
 * through RouteDispatcher with an extended page track. A click on the footer calls back into the
 * owning fragment's resetToClassify.
 */
package app.classify;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.game.classify.selected.SelectedClassifyGameListFragment;

import app.base2.FooterAdapter;
import app.binding.ShapeImageBinding;
import app.model.SelectedClassifyGame;
import app.util2.DensityUtils;
import app.util2.RouteDispatcher;

public final class ClassifyImageAdapter extends FooterAdapter<SelectedClassifyGame> implements FooterAdapter.FooterCallback {
    private final Context context;
    private final SelectedClassifyGameListFragment fragment;
    private final PageTrack pageTrack;
    private final int imageHeight;

    public ClassifyImageAdapter(Context context, SelectedClassifyGameListFragment fragment, PageTrack mPageTrack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");

        this.context = context;
        this.fragment = fragment;
        this.pageTrack = mPageTrack;
        this.setFooterCallback(this);
        // The height is half the width left after 44dp, divided by 1.6, with the halving done in
        // integer math. On a 1080px screen where dp2px(44.0F) gives 132, (1080 - 132) / 2 = 474,
        // and 474 / 1.6 = 296.25, truncated to 296px.
        this.imageHeight = (int) ((double) ((DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(44.0F)) / 2) / 1.6D);
    }

    @Override
    public boolean areContentsTheSame(SelectedClassifyGame oldItem, SelectedClassifyGame newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Entries match when their ids are equal; areEqual also treats two null ids as equal.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final SelectedClassifyGame item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        if (holder instanceof ClassifyImageAdapter.ImageViewHolder) {
            ((ClassifyImageAdapter.ImageViewHolder) holder).getBinding().setViewModel(item);
            ((ClassifyImageAdapter.ImageViewHolder) holder).getBinding().getRoot().setOnClickListener((v) -> {
                // The link and link name are each passed twice. The page track gains a segment
                // that names this entry inside brackets.
                RouteDispatcher.route(context, item.getType(), item.getLink(), item.getLinkName(), item.getShowType(), item.getLink(), item.getLinkName(), pageTrack.append("精选分类-二级分类[" + item.getName() + ']'));
            });
        }
    }

    @Override
    public void onEndClick() {
        this.fragment.resetToClassify();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The context must be an Activity, because its layout inflater is taken through a cast;
        // any other Context throws ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(((Activity) this.context).getLayoutInflater(), R.layout.item_selected_classify_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        ShapeImageBinding mBinding = (ShapeImageBinding) binding;
        return new ClassifyImageAdapter.ImageViewHolder(mBinding, this.imageHeight);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        private ShapeImageBinding binding;

        public ImageViewHolder(ShapeImageBinding binding, int height) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // The height is set only here, so a recycled holder keeps it while the entry bound to
            // it changes.
            ViewGroup.LayoutParams layoutParams = this.binding.imageView.getLayoutParams();
            layoutParams.height = height;
            this.binding.imageView.setLayoutParams(layoutParams);
        }

        public final ShapeImageBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public String getEndHint() {
        return "点击查看更多分类～";
    }
}
