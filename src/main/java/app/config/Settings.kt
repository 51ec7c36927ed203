/*
 * Keeps two process-wide flags in a companion object, both false at start.
 */
package app.config

/**
 * Switches the server's start-up answers turn on for this run: the recycling tab and the trade tab.
 */
class Settings {
    companion object {
        var showRecycling = false
        var showTradeTab = false
    }
}
