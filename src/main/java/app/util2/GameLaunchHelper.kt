/*
 * Decides how to open a game from whether its package has a launch intent, and falls back to the
 * detail page with or without an immediate download. openUri is a separate view-intent helper that
 * reports a missing handler as false. The two static forms take the object, a bit mask and a
 * marker, and forward to launch.
 */
package app.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.gh.zqzs.data.PageTrack
import util.GameNavigator

/**
 * Opens a game: starts it when it is installed, else opens its detail page (which downloads it
 * at once when [autoDownload] is set).
 */
object GameLaunchHelper {

    /**
     * Points at the object itself so Java can reach it as a field named instance.
     */
    @JvmField
    val instance = this

    fun launch(context: Context, packageName: String, gameId: String, pageTrack: PageTrack?, autoDownload: Boolean = false) {
        // A package counts as installed here only when the package manager offers a launch intent
        // for it, so an installed app with no launcher entry goes to the detail page.
        if (PackageUtils.canLaunchPackage(packageName)) {
            PackageUtils.launchPackage(context, packageName)
        } else if (autoDownload) {
            GameNavigator.openGameDetailAutoDownloadTracked(context, gameId, pageTrack)
        } else {
            GameNavigator.openGameDetail(context, gameId, pageTrack)
        }
    }

    /** Views [uri] in whatever app handles it; false when none does. */
    fun openUri(context: Context, uri: String, newTask: Boolean): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        // Starting an activity from a context that is not an activity fails without NEW_TASK, so
        // callers that hold such a context pass true.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }

    /** launch() as called with its defaults spelled out: bit 16 of [mask] leaves [autoDownload] false. */
    @JvmStatic
    fun launchGameWithDefaults(helper: GameLaunchHelper, context: Context, packageName: String, gameId: String, pageTrack: PageTrack?, autoDownload: Boolean, mask: Int, marker: Any?) =
        helper.launch(context, packageName, gameId, pageTrack, autoDownload && mask and 16 == 0)

    /**
     * Forwards to launchGameWithDefaults under the JVM name launchGame$default. There (mask and
     * 16) is evaluated before ==, so mask 16 forces autoDownload to false whatever is passed,
     * while mask 0 keeps the passed value.
     */
    @JvmStatic
    @JvmName("launchGame\$default")
    fun launchGameDefault(helper: GameLaunchHelper, context: Context, packageName: String, gameId: String, pageTrack: PageTrack?, autoDownload: Boolean, mask: Int, marker: Any?) =
        launchGameWithDefaults(helper, context, packageName, gameId, pageTrack, autoDownload, mask, marker)
}
