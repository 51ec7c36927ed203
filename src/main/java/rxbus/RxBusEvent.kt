package rxbus

/**
 * An action posted on [bus.RxBus], with the datum that goes with it (a package name, a flag, a
 * progress holder...).
 */
open class RxBusEvent(val action: Action, val data: Any? = null) {

    enum class Action {
        ACTION_AVATAR_UPLOAD_PROGRESS,
        ACTION_BANNER_SCROLLABLE,
        ACTION_DOWNLOAD_GAME,
        ACTION_DOWNLOAD_LIST_CHANGED,
        ACTION_GET_NOVICE_REWARD,
        ACTION_IMAGE_UPLOAD_PROGRESS,
        ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT,
        ACTION_PACKAGE_ADDED,
        ACTION_PACKAGE_REMOVED,
        ACTION_PACKAGE_REPLACED,
        ACTION_REFRESH_LIST,
        ACTION_SELL_FINISH,
        ACTION_SWITCH_GAME_INFO_TAB,
        ACTION_SWITCH_TO_BUY_ACCOUNT_LIST,
        ACTION_SWITCH_TO_BUY_OR_SELL_PAGE,
        ACTION_SWITCH_TO_SPECIFIC_RANK_TAB,
        ACTION_UPDATE_DOWNLOAD_SIZE,
        ACTION_UPDATE_NOTICE_SIZE,
        ACTION_WIFI_STATUS
    }

    /** The actions under their other name. */
    object Type {
        @JvmField
        val ACTION_UPDATE_DOWNLOAD_SIZE = Action.ACTION_UPDATE_DOWNLOAD_SIZE
    }

    /** A list's header alpha (0..1) as the list scrolls. */
    class ScrollAlphaChanged(val alpha: Float)

    object PendingRefresh

    object RefreshDone
}
