package statusbar

import android.app.Activity
import androidx.fragment.app.Fragment
import app.statusbar.StatusBarController
import app.statusbar.StatusBarKt

/** Sets the status bar of this screen's window through [block] (see app.statusbar.StatusBarKt). */
fun Activity.updateStatusBarParams(block: StatusBarController.() -> Unit) = StatusBarKt.withStatusBar(this, block)

fun Fragment.updateStatusBarParams(block: StatusBarController.() -> Unit) = StatusBarKt.withStatusBar(this, block)
