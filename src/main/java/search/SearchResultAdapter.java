/*
 * Binds game search results to list rows and handles row clicks. onBindItemViewHolder fills each
 * row's binding with the game and a 1-based rank, and sets a click listener that calls
 * onItemClick. onItemClick reads the topic and hot-search state from the owning
 * SearchResultFragment and reports the click to EventTracker, Analytics and TrackingPages. The
 * event names and fields depend on that state. It then opens the game's detail page with the page
 * track extended.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.data.PageTrack;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.util2.AppIntents;
import app.util2.Analytics;
import app.util2.EventTracker;

import app.model.Game;

import app.binding.SearchItemBinding;

import tracking.TrackingPages;

import app.base2.FooterAdapter;

public final class SearchResultAdapter extends FooterAdapter<Game> {
   private final SearchResultFragment fragment;
   private final PageTrack pageTrack;

   public SearchResultAdapter(SearchResultFragment fragment, PageTrack mPageTrack) {
      super();
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(mPageTrack, "mPageTrack");
      this.fragment = fragment;
      this.pageTrack = mPageTrack;
   }

   @Override
   public void onBindItemViewHolder(RecyclerView.ViewHolder holder, Game item, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Intrinsics.checkNotNullParameter(item, "item");
      ViewHolder viewHolder;
      // Rows whose holder is not this adapter's ViewHolder are left untouched.
      if (holder instanceof ViewHolder) {
         viewHolder = (ViewHolder) holder;
      } else {
         viewHolder = null;
      }

      if (viewHolder != null) {
         SearchItemBinding binding = viewHolder.getBinding();
         binding.setGame(item);
         // Rank is the adapter position plus one, so position 0 shows "1".
         binding.rank.setText(String.valueOf(position + 1));
         // The listener captures this row's item and binding. Rebinding replaces the listener, so
         // a recycled row never opens the game it showed before.
         binding.getRoot().setOnClickListener((view) -> {
            onItemClick(this, item, binding, view);
         });
      }

   }

   private static final void onItemClick(SearchResultAdapter adapter, Game item, SearchItemBinding binding, View view) {
      Intrinsics.checkNotNullParameter(adapter, "this$0");
      Intrinsics.checkNotNullParameter(item, "$item");
      Intrinsics.checkNotNullParameter(binding, "$this_run");
      String topicName = adapter.fragment.getTopicName();
      // This event is sent for every click, whether hot search or not.
      EventTracker.trackEvent("search_game_click", topicName, item.getName());
      if (adapter.fragment.isHotSearch()) {
         Analytics analytics = Analytics.getInstance();
         Pair[] tagParams = new Pair[3];
         // Each click gets a fresh random click_id.
         tagParams[0] = TuplesKt.to("click_id", Analytics.randomId());
         tagParams[1] = TuplesKt.to("game_name", item.getName());
         tagParams[2] = TuplesKt.to("game_id", item.getId());
         analytics.reportMap("search_popular_tag_list_click", MapsKt.mapOf(tagParams));
         TrackingPages trackingPages = TrackingPages.INSTANCE;
         Pair[] gameParams = new Pair[2];
         gameParams[0] = TuplesKt.to("game_name", item.getName());
         gameParams[1] = TuplesKt.to("game_id", item.getId());
         Map gameMap = MapsKt.mapOf(gameParams);
         trackingPages.trackEvent("search_hot_list_click_game", gameMap);
      } else {
         // Ranking clicks also carry the topic name and id read from the fragment, under different
         // keys for Analytics and for TrackingPages.
         Analytics analytics = Analytics.getInstance();
         Pair[] rankParams = new Pair[5];
         rankParams[0] = TuplesKt.to("click_id", Analytics.randomId());
         rankParams[1] = TuplesKt.to("rank_page_name", topicName);
         rankParams[2] = TuplesKt.to("subject_id", adapter.fragment.getTopicId());
         rankParams[3] = TuplesKt.to("game_name", item.getName());
         rankParams[4] = TuplesKt.to("game_id", item.getId());
         analytics.reportMap("search_popular_rank_page_click", MapsKt.mapOf(rankParams));
         TrackingPages trackingPages = TrackingPages.INSTANCE;
         Pair[] rankingParams = new Pair[4];
         rankingParams[0] = TuplesKt.to("ranking_name", topicName);
         rankingParams[1] = TuplesKt.to("topic_id", adapter.fragment.getTopicId());
         rankingParams[2] = TuplesKt.to("game_name", item.getName());
         rankingParams[3] = TuplesKt.to("game_id", item.getId());
         Map rankingMap = MapsKt.mapOf(rankingParams);
         trackingPages.trackEvent("search_ranking_list_click_game", rankingMap);
      }

      // The page track label joins the topic name and the game name. For example, topic Top and
      // game Chess give 搜索-Top-游戏[Chess]. For hot search, the topic name is the empty string.
      AppIntents.startGameDetail(binding.getRoot().getContext(), item.getId(), adapter.pageTrack.append("搜索-" + topicName + "-游戏[" + item.getName() + "]"));
   }

   @Override
   public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      SearchItemBinding binding = SearchItemBinding.inflate(LayoutInflater.from(parent.getContext()));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(parent.context))");
      return new ViewHolder(binding);
   }

   /**
    * Keeps the row binding so a rebind needs no view lookups.
    */
   public static final class ViewHolder extends RecyclerView.ViewHolder {
      private SearchItemBinding binding;

      public ViewHolder(SearchItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public final SearchItemBinding getBinding() {
         return this.binding;
      }
   }
}
