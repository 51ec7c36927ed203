/*
 * Marker singletons with no state: posting one says only that something happened. TabScaleEvent is
 * the only one that carries a value, so each post is a new instance.
 */
package app.event

/**
 * The signals posted on [bus.RxBus] as whole objects; each is observed by its class.
 */
object AnalyticsEvents {
    object AccountEvent
    object AccountReset
    object AnalyticsEventType
    object BannerChange
    object CollectionRefresh
    object Event
    object GameAppointCancelEvent
    object GameAppointEvent
    object LoginEvent
    object LogoutEvent
    object OpenEvent
    object Primary
    object RedPointEvent
    object Refresh
    object RefreshEvent
    object RxEvent {
        /** Asks the my-games reserved tab to load again from the first page. */
        object InitialLoadEvent
    }
    object Secondary
    object Update
    object UserEvent
    object UserInfoEvent
    object UserUpdatedEvent
    object UserVisibleRefresh

    /** The home tab bar's scale for the selected tab (home2.HomeFragment observes it). */
    class TabScaleEvent(val value: Float)
}
