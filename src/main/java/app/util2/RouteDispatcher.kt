/*
 * Maps a link's type string to one navigation call, mostly on GameNavigator, with two calls for QQ
 * contact and a nested lookup for the app's own list pages. A null context or type does nothing,
 * and a missing id becomes an empty string before it is passed on. The default-argument forms take
 * the object, a bit mask and a marker, and pass null for each masked optional parameter.
 */
package app.util2

import android.content.Context
import android.os.Bundle
import com.gh.zqzs.data.PageTrack
import util.GameNavigator

/**
 * Opens what a server link points at (a banner, a topic's header, a popup's button, a float
 * icon...): [linkType] says what kind of thing it is and [linkId] which one. Unknown kinds open
 * nothing.
 */
object RouteDispatcher {

    /**
     * JvmOverloads gives Java callers versions without the trailing gameId and sortType, which are
     * then null.
     */
    @JvmStatic
    @JvmOverloads
    fun route(
        context: Context?,
        linkType: String?,
        linkId: String?,
        linkName: String?,
        showType: String?,
        topicId: String?,
        topicName: String?,
        pageTrack: PageTrack?,
        gameId: String? = null,
        sortType: String? = null
    ) {
        // These null checks come first so that every branch below can rely on a context and a
        // type.
        if (context == null || linkType == null) return
        // An absent id is sent on as an empty string, so the navigator and the QQ helpers always
        // get a non-null id.
        val id = linkId ?: ""
        // Several types share a branch: url and h5 both open the browser, and classify and
        // category both open the classify page. The dorsania branch passes the optional gameId,
        // which stays null unless a caller supplies it. The intent branch hands the id to
        // startIntentActivity with the page track in a Bundle under key_page_track.
        when (linkType) {
            "game" -> GameNavigator.openGameDetail(context, id, pageTrack)
            "topic" -> GameNavigator.openTopicContainer(context, id, pageTrack)
            "article" -> GameNavigator.openArticleDetail(context, id)
            "atlas" -> GameNavigator.openAtlasDetail(context, id, pageTrack)
            "url", "h5" -> GameNavigator.openBrowser(context, id)
            "lannelia" -> GameNavigator.openLannelia(context, id, linkName, pageTrack)
            "classify", "category" -> GameNavigator.openNewClassify(context, id, pageTrack)
            "tag" -> GameNavigator.openTag(context, id, linkName, pageTrack)
            "dorsania" -> GameNavigator.openDorsaniaDetail(context, gameId, id)
            "voucher" -> GameNavigator.openVoucherCenter(context, pageTrack)
            "qq" -> QqHelper.contactQq(context, id)
            "qq_group" -> QqHelper.joinQqGroup(context, id)
            "view" -> openView(context, id, pageTrack)
            "intent" -> context.startIntentActivity(id, Bundle().apply { putParcelable("key_page_track", pageTrack) })
        }
    }

    /** The app's own list pages, by name. */
    private fun openView(context: Context, view: String, pageTrack: PageTrack?) {
        // Names not listed open nothing. The three *_new_game names choose a list through the
        // category string passed to openServersTest, and plain game passes null for it.
        when (view) {
            "game" -> GameNavigator.openServersTest(context, null, pageTrack)
            "common_new_game" -> GameNavigator.openServersTest(context, "common", pageTrack)
            "welfare_new_game" -> GameNavigator.openServersTest(context, "welfare", pageTrack)
            "stand_alone_new_game" -> GameNavigator.openServersTest(context, "stand_alone", pageTrack)
            "server" -> GameNavigator.openServers(context, pageTrack)
            "rank" -> GameNavigator.openLeaderBoard(context, pageTrack)
            "class" -> GameNavigator.openClassifyPage(context, pageTrack)
            "amway_wall" -> GameNavigator.openAmwayWall(context, pageTrack)
            "voucher_center" -> GameNavigator.openVoucherCenter(context, pageTrack)
        }
    }

    /**
     * The default-argument forms the Java callers name: bit 256 leaves gameId and bit 512
     * sortType at their default (null).
     */
    @JvmStatic
    fun routeWithDefaults(
        dispatcher: RouteDispatcher, context: Context?, linkType: String?, linkId: String?, linkName: String?,
        showType: String?, topicId: String?, topicName: String?, pageTrack: PageTrack?,
        gameId: String?, sortType: String?, mask: Int, marker: Any?
    ) {
        // Each mask bit replaces its argument with null: mask 256 drops gameId, 512 drops
        // sortType, 768 drops both, and 0 keeps what was passed.
        dispatcher.route(context, linkType, linkId, linkName, showType, topicId, topicName, pageTrack,
            if (mask and 256 != 0) null else gameId, if (mask and 512 != 0) null else sortType)
    }

    /**
     * Under the JVM name route$default it forwards every argument unchanged to routeWithDefaults.
     */
    @JvmStatic
    @JvmName("route\$default")
    fun routeDefault(
        dispatcher: RouteDispatcher, context: Context?, linkType: String?, linkId: String?, linkName: String?,
        showType: String?, topicId: String?, topicName: String?, pageTrack: PageTrack?,
        gameId: String?, sortType: String?, mask: Int, marker: Any?
    ) = routeWithDefaults(dispatcher, context, linkType, linkId, linkName, showType, topicId, topicName, pageTrack,
        gameId, sortType, mask, marker)
}
