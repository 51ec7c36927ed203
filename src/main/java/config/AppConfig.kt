package config

import app.home2.HomeChannelRepository
import app.network2.ApiClient
import app.util2.LogUtils
import io.reactivex.schedulers.Schedulers

/**
 * Settings the main screen loads from the server once it starts: the search keyword that the
 * search boxes show and open the search with (the "hint" entry of the home channel's search group).
 */
object AppConfig {
    @Volatile
    private var searchKeyword: String = ""

    fun init() {
        HomeChannelRepository.instance.fetchHomeChannelInfo()
            .flatMap { ApiClient.instance.appService.getHomepageChannelSearches(it.searchGroupId, "hint") }
            .subscribeOn(Schedulers.io())
            .subscribe({ list ->
                list.firstOrNull()?.let { searchKeyword = it.showName?.ifEmpty { null } ?: it.name ?: "" }
            }, { LogUtils.debug("search keyword not loaded: $it") })
    }

    fun getSearchKeyword(): String = searchKeyword

    // The other names the screens read the keyword by.
    fun getSearchHint(): String = searchKeyword

    fun searchHint(): String = searchKeyword

    fun getSearchUrl(): String = searchKeyword

    fun getDefaultSearchKeyword(): String = searchKeyword

    val defaultSearchHint: String
        get() = searchKeyword
}
