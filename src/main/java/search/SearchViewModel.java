/*
 * List model that loads games for a search keyword in pages of 20. With a non-blank keyword, each
 * page comes from the topic game list API. With a blank keyword, page 1 is built from the home
 * channel's search group and every later page is empty. setKeyword must be called before loading
 * to choose the topic.
 */
package search;

import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.network2.ApiClient;
import app.network2.ApiService;

import app.model.Game;
import app.model.SearchEntry;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import app.home2.HomeChannelInfo;
import app.home2.HomeChannelRepository;

import app.base2.BaseListViewModel;

public final class SearchViewModel extends BaseListViewModel<Game, Game> {
   private String keyword;

   public SearchViewModel(Application application) {
      // 20 is the page size, matching the count sent to getTopicGameList.
      super(application, 20);
      Intrinsics.checkNotNullParameter(application, "application");
      this.keyword = "";
   }

   private static final SingleSource fetchGamesForChannel(HomeChannelInfo channelInfo) {
      Intrinsics.checkNotNullParameter(channelInfo, "channelInfo");
      ApiService apiService = ApiClient.instance.getAppService();
      String groupId = channelInfo.getSearchGroupId();
      // A channel without a search group id requests the empty group id.
      if (groupId == null) {
         groupId = "";
      }

      return apiService.getHomepageChannelSearches(groupId, "game");
   }

   private static final List toChannelItems(List list) {
      Intrinsics.checkNotNullParameter(list, "list");
      // The new list is presized to the input's size.
      List games = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
      Iterator iterator = list.iterator();

      while(iterator.hasNext()) {
         SearchEntry entry = (SearchEntry)iterator.next();
         // Entries map by constructor position: getName gives the first argument, getShowName the
         // second, getVersionSuffix the fourth, getGameId the ninth and getIcon the sixteenth,
         // with each null replaced by "". getOriginalIcon and getCornerMark pass through as they
         // are.
         String summary = entry.getGameId();
         String gameId = entry.getName();
         String gameName = entry.getShowName();
         String icon = entry.getVersionSuffix();
         String category = entry.getIcon();
         String subtitle = entry.getOriginalIcon();
         String label = entry.getCornerMark();
         // the trailing ints are the masks of the defaulted constructor arguments
         games.add(new Game(gameId == null ? "" : gameId, gameName == null ? "" : gameName, null, icon == null ? "" : icon, null, null, null, 0L, summary == null ? "" : summary, 0L, null, null, null, null, null, category == null ? "" : category, subtitle,
                 label, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                 null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                 null, null, null, false, false, null, null, null, null, null, 0, null, null, null, 0L, null, null,
                 null, null, null, 0L, 0L, null, null, false, null, null, null, null, 0, null, null, -229644, -1,
                 524287, null));
      }

      return games;
   }

   public final void setKeyword(String keyword) {
      Intrinsics.checkNotNullParameter(keyword, "<set-?>");
      this.keyword = keyword;
   }

   @Override
   public List convertItems(List listData) {
      Intrinsics.checkNotNullParameter(listData, "listData");
      return listData;
   }

   @Override
   public Single<List<Game>> loadPage(int page) {
      if (StringsKt.isBlank(this.keyword)) {
         // Only page 1 has content for a blank keyword; any later page returns an empty list.
         if (page != 1) {
            Single empty = Single.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(empty, "just(emptyList())");
            return empty;
         }

         // Chains the home channel lookup into its search games and converts each entry to a Game.
         Single games = HomeChannelRepository.instance.fetchHomeChannelInfo().flatMap(channelInfo -> fetchGamesForChannel(channelInfo)).map(list -> toChannelItems((List) list));
         Intrinsics.checkNotNullExpressionValue(games, "HomeChannelManager.getHo\u2026      }\n                }");
         return games;
      }
      return ApiClient.instance.getAppService().getTopicGameList(this.keyword, null, page, 20);
   }
}
