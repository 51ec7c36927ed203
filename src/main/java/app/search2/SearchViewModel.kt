/*
 * Two one-shot loaders fill hotTags and topics. The result list pages through BaseListViewModel,
 * reading searchKey and liteRows at load and convert time. updateKeyword and updateRefreshFlag
 * only set those fields, so the caller must call them before restarting the list for the new
 * search to apply. The history is a single preference string, rewritten whole by saveHistory and
 * removed by clearHistory.
 */
package app.search2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base2.BaseListViewModel
import app.home2.HomeChannelRepository
import app.model.Game
import app.model.SearchEntry
import app.model.Topic
import app.network2.ApiClient
import app.search.GameListItem
import app.util2.SpHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The game search page: the channel's hot tags and the rank topics of its hot tabs, the search
 * history kept in SharedPreferences "search_history" (comma-joined, newest first), and the pages of
 * search-games for the keyword, 20 a page. While the keyword is typed the rows are lite rows;
 * after a submit they are full game rows.
 */
class SearchViewModel(application: Application) : BaseListViewModel<Game, GameListItem>(application, 20) {

    val hotTags = MutableLiveData<List<SearchEntry>>()
    val topics = MutableLiveData<List<Topic>>()
    var searchType = SearchType.DEFAULT
    var searchKey = ""
        private set
    private var liteRows = false

    /** The name SearchGameAdapter reads the search type under. */
    val searchMode: SearchType
        get() = searchType

    fun loadHotTags() {
        // The channel info is fetched first because its search group id selects the tags to
        // request; a null id is sent as an empty string.
        addDisposable(HomeChannelRepository.instance.fetchHomeChannelInfo()
            .flatMap { ApiClient.instance.appService.getHomepageChannelSearches(it.searchGroupId.orEmpty(), "tag") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ hotTags.value = it }, { hotTags.value = emptyList() }))
    }

    fun loadTopics() {
        addDisposable(ApiClient.instance.appService.getWelfareRanks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ topics.value = it }, { it.printStackTrace() }))
    }

    fun updateKeyword(keyword: String) {
        searchKey = keyword
    }

    /** True while typing: the next results are lite rows. */
    fun updateRefreshFlag(refreshing: Boolean) {
        liteRows = refreshing
    }

    fun saveHistory(keyword: String) {
        // Blank keywords, whitespace-only ones included, are never saved.
        if (keyword.isBlank()) return
        // Empty pieces are dropped, and so is any earlier copy of this keyword, so it moves to the
        // front instead of appearing twice.
        val history = SpHelper.getString("search_history").split(",").filter { it.isNotEmpty() && it != keyword }
        // The new keyword goes first and the list is cut to MAX_HISTORY; e.g. with 10 stored, a
        // new keyword drops the oldest, while saving the third one again just moves it to the
        // front.
        SpHelper.putString("search_history", (listOf(keyword) + history).take(MAX_HISTORY).joinToString(","))
    }

    fun clearHistory() {
        SpHelper.remove("search_history")
    }

    /** A game picked from the results goes into the history under its shown name. */
    fun recordGame(name: String) {
        saveHistory(name)
    }

    override fun loadPage(page: Int): Single<List<Game>> =
        ApiClient.instance.appService.searchGames(searchKey, page, 20)

    override fun convertItems(items: List<Game>): List<GameListItem> =
        items.map { if (liteRows) GameListItem(null, it, searchKey) else GameListItem(it, null, searchKey) }

    companion object {
        private const val MAX_HISTORY = 10
    }
}
