package app.html

/**
 * How a piece of text appended to a [SpannableBuilder] looks. [fontSize] is in pixels.
 */
data class HtmlTextStyle(
    val color: Int? = null,
    val italic: Boolean = false,
    val underline: Boolean = false,
    val strikethrough: Boolean = false,
    val bold: Boolean = false,
    val backgroundColor: Int? = null,
    val fontSize: Int? = null
)
