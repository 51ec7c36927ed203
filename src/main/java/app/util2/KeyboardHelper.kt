/*
 * Resizes a content view to the space above the soft keyboard, and offers static helpers that hide
 * or show the keyboard. show() hooks a layout listener onto the content view. The companion
 * methods work from any activity or view, and Hider and the INSTANCE and companion fields expose
 * the same hiding under other access paths.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * For pages opened with key_use_keyboard: show() keeps the content view's height to the part of
 * the window the soft keyboard leaves visible. The companion hides and shows the keyboard.
 */
class KeyboardHelper(private val activity: Activity, private val contentView: View) {

    fun show() {
        // The listener is never removed here, so it reruns on every layout pass while the view
        // tree lives, and each further call to show() adds another listener.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val visible = Rect()
            activity.window.decorView.getWindowVisibleDisplayFrame(visible)
            // The visible frame's bottom moves up when the keyboard opens: with a bottom of 1200
            // and the view's top at 100, the view gets a height of 1100.
            val height = visible.bottom - contentView.top
            val params = contentView.layoutParams
            // Writing only when the height changes keeps requestLayout from firing the listener
            // again and again; a zero or negative height, or missing layout params, leaves the
            // view alone.
            if (height > 0 && params != null && params.height != height) {
                params.height = height
                contentView.requestLayout()
            }
        }
    }

    /** Hiding the keyboard, as some callers reach it (KeyboardHelper.INSTANCE). */
    object Hider {
        fun hide(activity: Activity) = hideKeyboard(activity)

        fun hideKeyboard(activity: Activity) = Companion.hideKeyboard(activity)
    }

    companion object {
        @JvmField
        val INSTANCE = Hider

        @JvmField
        val companion = this

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            // With no focused view, the decor view's window token is used, which still names the
            // window whose keyboard should close.
            val view = activity.currentFocus ?: activity.window.decorView
            hideKeyboard(view)
        }

        @JvmStatic
        fun hideKeyboard(view: View) {
            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(view.windowToken, 0)
        }

        @JvmStatic
        fun showSoftInput(activity: Activity, view: View) {
            // Focus comes first so that the input method has this view as its target.
            view.requestFocus()
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
