/*
 * Puts a SpannableBuilder's built text into a TextView and makes its labels clickable.
 */
package app.html

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Shows a [SpannableBuilder]'s text in a TextView, with link movement when it has clickable parts.
 */
object TextBinder {
    @JvmStatic
    fun bind(textView: TextView, builder: SpannableBuilder) {
        textView.text = builder.build()
        // The movement method is set only when a label was registered; otherwise the view keeps
        // whatever method it had.
        if (builder.clickHandlers.isNotEmpty()) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    @JvmStatic
    fun setText(textView: TextView, builder: SpannableBuilder) = bind(textView, builder)
}

fun TextView.bind(builder: SpannableBuilder) = TextBinder.bind(this, builder)
