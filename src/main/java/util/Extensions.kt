package util

import android.content.Context
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import app.util2.MacUtils
import app.util2.logMessage

/** Tints the image in [color]. */
fun ImageView.setTint(color: Int) {
    val drawable = drawable ?: return
    val tinted = DrawableCompat.wrap(drawable.mutate())
    DrawableCompat.setTint(tinted, color)
    setImageDrawable(tinted)
}

fun logError(message: String) = logMessage(message)

fun isNetworkAvailable(context: Context) = MacUtils.isNetworkAvailable(context)
