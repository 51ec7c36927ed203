/*
 * Binds a looping image banner inside a list row. bindBanner compares the incoming entries with a
 * cached copy and rebuilds the indicator and adapter only when the list of images has changed.
 * Both the indicator position and the item image height come from the topic's atlas ratio, scaled
 * to the screen width minus 32 dp. The nested adapter binds each entry to an item binding and
 * sends clicks to the route dispatcher with a page-track label. pauseBanner and resumeBanner stop
 * and restart automatic turning.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBannerAtlasBinding;
import app.model.Atlas;
import app.model.Topic;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.RouteDispatcher;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class BannerHolder extends RecyclerView.ViewHolder {

    private final PageTrack pageTrack;

    private Banner banner;

    private final String pageName;

    private View view;

    /**
     * Holds a copy of the last bound entries. They are compared by image only, so a change to any
     * other field of an entry does not trigger a rebind.
     */
    private ArrayList<Atlas> bannerData;

    // Compares the images with the cached ones and refreshes the cache when they differ
    private boolean hasDataChanged(List<Atlas> data) {
        // A different size replaces the cache at once. Otherwise images are compared position by
        // position and the first mismatch replaces the cache. For example, the same two images in
        // the same order return false and leave the cache as it is.
        if (data.size() != this.bannerData.size()) {
            this.bannerData.clear();
            this.bannerData.addAll(data);
            return true;
        }
        int size = data.size();
        int index = 0;
        while (index < size) {
            String image = data.get(index).getImage();
            Atlas cached = this.bannerData.get(index);
            if (!Intrinsics.areEqual(image, cached.getImage())) {
                this.bannerData.clear();
                this.bannerData.addAll(data);
                return true;
            }
            ++index;
        }

        return false;
    }

    public BannerHolder(View view, PageTrack pageTrack, String pageName) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(pageTrack, "pageTrack");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.view = view;
        this.pageTrack = pageTrack;
        this.pageName = pageName;
        // Because the cache starts empty, the first non-empty call to bindBanner always counts as
        // a change.
        ArrayList<Atlas> emptyData = new ArrayList<>();
        this.bannerData = emptyData;
        View bannerView = view.findViewById(R.id.looping_banner);
        this.banner = (Banner) bannerView;
    }

    public final void pauseBanner() {
        this.banner.stopTurning();
    }

    public final void resumeBanner() {
        this.banner.startTurning();
    }

    public final void bindBanner(List<Atlas> data, Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        // Null or empty data leaves the banner and its cache exactly as they were last bound.
        if (data == null || data.isEmpty()) {
            return;
        } else {
            boolean changed = this.hasDataChanged(data);
            if (changed) {
                // The ratio is given as "width:height"
                List ratio = StringsKt.split(topic.getAtlasRatio(), new String[]{":"}, false, 0);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                int screenWidth = DensityUtils.getScreenWidth(view.getContext());
                int horizontalPadding = CommonExtensionsKt.dpToPx(32);
                // Part 0 of the ratio is the width and part 1 is the height. Both must parse as
                // integers, so a ratio without a colon or with non-digit text throws.
                int ratioHeight = Integer.parseInt((String) ratio.get(1));

                // Places the indicator 20 dp above the bottom of the image, whose height
                // BannerItemHolder computes the same way. For example, with a 1080 px screen, 96
                // px of padding and a 16:9 ratio: 984 × 9 / 16 = 553 px, minus 60 px for 20 dp =
                // 493. A ratio width of 0 throws ArithmeticException.
                params.topMargin = (screenWidth - horizontalPadding) * ratioHeight / Integer.parseInt((String) ratio.get(0)) - CommonExtensionsKt.dpToPx(20);
                params.bottomMargin = CommonExtensionsKt.dpToPx(5);
                Context indicatorContext = view.getContext();
                // Color -1 is opaque white in ARGB, and it is used for both the normal and the
                // selected dots.
                IndicatorView indicatorView = new IndicatorView(indicatorContext).setIndicatorColor(-1)
                        .setIndicatorSelectorColor(-1)
                        .setIndicatorRadius(2.5F)
                        .setIndicatorSelectedRatio(4.0F)
                        .setIndicatorSpacing(0.0F)
                        .setParams(params);
                Banner bannerView = this.banner;
                bannerView.setPageMargin(0, CommonExtensionsKt.dpToPx(16));
                // Pages turn automatically every 5000 ms.
                bannerView.setAutoTurningTime(5000L);
                Banner banner = bannerView.setIndicator(indicatorView);
                Context mContext = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(mContext, "view.context");
                PageTrack mPageTrack = this.pageTrack;

                // The new adapter keeps the caller's list rather than the cached copy.
                BannerHolder.BannerAdapter adapter = new BannerHolder.BannerAdapter(mContext, data, mPageTrack, this.pageName, topic);
                banner.setAdapter(adapter);
            }

        }
    }

    public static final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerItemHolder> {

        private final Context context;

        private final Topic topic;

        private final String pageName;

        private final PageTrack pageTrack;

        private List<Atlas> items;

        public BannerAdapter(Context mContext, List<Atlas> mDataList, PageTrack mPageTrack, String mPageName, Topic mTopic) {
            super();
            Intrinsics.checkNotNullParameter(mContext, "mContext");
            Intrinsics.checkNotNullParameter(mDataList, "mDataList");
            Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
            Intrinsics.checkNotNullParameter(mPageName, "mPageName");
            Intrinsics.checkNotNullParameter(mTopic, "mTopic");
            this.context = mContext;
            this.items = mDataList;
            this.pageTrack = mPageTrack;
            this.pageName = mPageName;
            this.topic = mTopic;
        }

        private static final void onItemClick(Atlas $item, BannerAdapter this$0, View view) {
            Intrinsics.checkNotNullParameter($item, "$item");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            RouteDispatcher dispatcher = RouteDispatcher.INSTANCE;
            Context context = this$0.context;
            String linkId = $item.getLinkId();
            String linkName = $item.getLinkName();
            StringBuilder trackName = (new StringBuilder()).append(this$0.pageName).append("-\u56fe\u96c6[").append(this$0.topic.getTopicName())
                    .append("]-\u5927\u56fe[").append($item.getLinkName()).append(']');
            // The track label joins the page name, the topic name and the link name with fixed
            // bracketed separators. It is then appended to the holder's page track.
            PageTrack track = this$0.pageTrack.append(trackName.toString());
            // The link id is passed twice, with the link name as the last name argument.
            RouteDispatcher.route(context, $item.getLinkType(), linkId, $item.getLinkName(), $item.getShowType(), linkId, linkName, track);
        }

        @Override
        public void onBindViewHolder(BannerAdapter.BannerItemHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (!this.items.isEmpty()) {
                ItemBannerAtlasBinding binding = holder.getBinding();
                Atlas atlas = this.items.get(position);
                binding.setAtlasItem(atlas);
                binding.setBannerItem(this.topic);
                // Only the left image gets a click listener. The listener captures this position's
                // entry, so rebinding a recycled holder replaces it.
                binding.ivBannerLeft.setOnClickListener((view) -> BannerAdapter.onItemClick(atlas, this, view));
                // Applies the binding variables immediately, so a recycled view shows its new
                // entry in this frame rather than after the next one.
                binding.executePendingBindings();
                binding.ivBannerRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public BannerAdapter.BannerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The context is cast to Activity to get its layout inflater, so the adapter must be
            // built with an Activity context or this cast throws.
            ItemBannerAtlasBinding binding = ItemBannerAtlasBinding.inflate(((Activity) this.context).getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026  false\n                )");
            return new BannerAdapter.BannerItemHolder(binding, this.topic);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        public static final class BannerItemHolder extends RecyclerView.ViewHolder {

            private final ItemBannerAtlasBinding binding;

            private final Topic topic;

            public BannerItemHolder(ItemBannerAtlasBinding binding, Topic mTopic) {
                super(binding.getRoot());
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(mTopic, "mTopic");
                this.binding = binding;
                this.topic = mTopic;
                // Uses the same ratio arithmetic as bindBanner, so the image height matches the
                // indicator margin. For example, 984 px × 9 / 16 gives 553 px.
                List ratio = StringsKt.split(mTopic.getAtlasRatio(), new String[]{":"}, false, 0);

                int screenWidth = DensityUtils.getScreenWidth(binding.getRoot().getContext());
                int horizontalPadding = CommonExtensionsKt.dpToPx(32);
                int ratioHeight = Integer.parseInt((String) ratio.get(1));
                int scaled = (screenWidth - horizontalPadding) * ratioHeight;
                int ratioWidth = Integer.parseInt((String) ratio.get(0));
                int height = scaled / ratioWidth;

                ViewGroup.LayoutParams params = binding.ivBannerLeft.getLayoutParams();
                // -1 is MATCH_PARENT, so the image fills the width and only its height follows the
                // ratio.
                params.width = -1;
                params.height = height;
                binding.ivBannerLeft.setLayoutParams(params);
            }

            public final ItemBannerAtlasBinding getBinding() {
                return this.binding;
            }
        }
    }
}
