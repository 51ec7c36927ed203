/*
 * Shows a topic's atlas entries as an auto-turning looping banner inside a home list row.
 * bindBanner compares the incoming entries with a cached copy through updateItems, and only when
 * they differ does it rebuild the page indicator and install a fresh BannerAdapter; otherwise the
 * banner keeps its current pages. BannerAdapter inflates one page per entry, sizes each image from
 * the topic's ratio through RatioUtils, and routes taps through RouteDispatcher with a page-track
 * label. startAutoTurn and stopAutoTurn let the owner pause and resume page turning.
 */
package app.home.cards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.PageTrack;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemBannerAtlasBinding;
import app.binding.LoopingBannerBinding;
import app.model.Atlas;
import app.model.Topic;
import app.util2.CommonExtensionsKt;
import app.util2.RouteDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class BannerHolder extends RecyclerView.ViewHolder {
    private final PageTrack pageTrack;

    private final String pageName;

    private LoopingBannerBinding binding;

    /**
     * Copy of the entries last bound; updateItems compares new lists against it to decide whether
     * the banner must be rebuilt.
     */
    private ArrayList<Atlas> items;

    public BannerHolder(LoopingBannerBinding binding, PageTrack pageTrack, String pageName) {
        super(binding.getRoot());
        this.binding = binding;
        this.pageTrack = pageTrack;
        this.pageName = pageName;
        this.items = new ArrayList<>();
    }

    /**
     * Returns true and replaces the cache when the new list differs in length or in any entry's
     * image, compared position by position. Example: cached [a.png, b.png] and new [a.png, c.png]
     * have equal sizes but differ at index 1, so the cache is replaced and true is returned. Lists
     * that differ only in fields other than the image return false and leave the cache unchanged.
     */
    private final boolean updateItems(List<Atlas> newList) {
        if (newList.size() != this.items.size()) {
            this.items.clear();
            this.items.addAll(newList);
            return true;
        }
        int size = newList.size();
        boolean changed = false;
        for (int i = 0; i < size; i++) {
            if (!Intrinsics.areEqual(((Atlas) newList.get(i)).getImage(), ((Atlas) this.items.get(i)).getImage()))
                changed = true;
        }
        if (changed) {
            this.items.clear();
            this.items.addAll(newList);
        }
        return changed;
    }

    public final void stopAutoTurn() {
        this.binding.loopingBanner.stopTurning();
    }

    public final void startAutoTurn() {
        this.binding.loopingBanner.startTurning();
    }

    /**
     * Does nothing for a null or empty list, so the banner keeps the pages from the previous bind.
     * The new adapter receives the caller's list rather than the cached copy.
     */
    public final void bindBanner(List<Atlas> items, Topic topic) {
        Intrinsics.checkNotNullParameter(topic, "topic");
        if (items == null || items.isEmpty()) return;
        if (updateItems(items)) {
            RelativeLayout.LayoutParams clp;
            clp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            clp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            clp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Places the indicator 20dp above the bottom of the image area: the top margin is the
            // ratio-derived image height minus 20dp, e.g. 513px - 60px = 453px where 20dp is 60px.
            clp.topMargin = RatioUtils.ratioToHeight(topic.getAtlasRatio()) - CommonExtensionsKt.dpToPx(20);
            clp.bottomMargin = CommonExtensionsKt.dpToPx(5);
            Context context = this.binding.getRoot().getContext();
            IndicatorView indicatorView = new IndicatorView(context);
            indicatorView
                    .setIndicatorColor(-1)
                    .setIndicatorSelectorColor(-1)
                    .setIndicatorRadius(2.5F)
                    .setIndicatorSelectedRatio(4.0F)
                    .setIndicatorSpacing(0.0F)
                    .setParams(clp);
            // Pages turn every 5 seconds; the indicator has to be built before this chain because
            // it is attached here.
            Banner banner = this.binding.loopingBanner.setPageMargin(0, CommonExtensionsKt.dpToPx(12))
                    .setAutoTurningTime(5000L)
                    .setIndicator(indicatorView);
            Context context2 = this.binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "binding.root.context");
            PageTrack pageTrack = this.pageTrack;
            String pageName = this.pageName;
            banner.setAdapter(new BannerAdapter(context2, items, pageTrack, pageName, topic));
        }
    }

    /**
     * Adapter for the banner pages; it keeps the caller's list, context, track and topic for
     * binding and click routing.
     */
    public static final class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerItemHolder> {
        private final Context context;

        private List<Atlas> items;

        private final PageTrack pageTrack;

        private final String pageName;

        private final Topic topic;

        public BannerAdapter(Context mContext, List<Atlas> mDataList, PageTrack mPageTrack, String mPageName, Topic mTopic) {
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

        @Override
        public void onBindViewHolder(BannerItemHolder holder, int i) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The banner's position i is used directly as an index into items, guarded only by the
            // empty check.
            if (!this.items.isEmpty()) {
                ItemBannerAtlasBinding h = holder.getBinding();
                Atlas item = this.items.get(i);
                h.setAtlasItem(item);
                h.setBannerItem(this.topic);
                // Each tap routes by the entry's link type, id and name, passing the id and name a
                // second time, and appends a bracketed label built from the page name, topic name
                // and entry link name to the page track.
                h.ivBannerLeft.setOnClickListener(v -> {
                    RouteDispatcher routeDispatcher = RouteDispatcher.INSTANCE;
                    Context context = this.context;
                    String linkType = item.getLinkType();
                    String linkId = item.getLinkId();
                    String linkName = item.getLinkName();
                    String showType = item.getShowType();
                    String linkId2 = item.getLinkId();
                    String linkName2 = item.getLinkName();
                    PageTrack track = this.pageTrack;
                    // mask 768 leaves the last two arguments at their defaults
                    RouteDispatcher.route(context, linkType, linkId, linkName, showType, linkId2, linkName2, track
                            .append(this.pageName + "-图集[" + this.topic
                                    .getTopicName() + "]-大图[" + item
                                    .getLinkName() + ']'));
                });
                // Applies the bound variables at once so a recycled page does not briefly show the
                // previous entry.
                h.executePendingBindings();
                h.ivBannerRight.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public BannerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The stored context is cast to Activity to reach its layout inflater, so the adapter
            // must be built with an Activity context; bindBanner passes the row's root view
            // context.
            ItemBannerAtlasBinding h = ItemBannerAtlasBinding.inflate(((Activity) this.context).getLayoutInflater(), parent, false);
            Intrinsics.checkNotNullExpressionValue(h, "inflate(\n               …  false\n                )");
            Topic topic = this.topic;
            return new BannerItemHolder(h, topic);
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
                // Fixes the page image to full width (-1 is MATCH_PARENT) and to the ratio-derived
                // height, so every page of one banner has the same size.
                int h = RatioUtils.ratioToHeight(mTopic.getAtlasRatio());
                ViewGroup.LayoutParams lp = binding.ivBannerLeft.getLayoutParams();
                lp.width = -1;
                lp.height = h;
                binding.ivBannerLeft.setLayoutParams(lp);
            }

            public final ItemBannerAtlasBinding getBinding() {
                return this.binding;
            }
        }
    }
}
