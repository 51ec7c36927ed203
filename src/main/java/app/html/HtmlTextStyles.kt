package app.html

/** An [HtmlTextStyle] naming only what differs from plain text. */
fun HtmlTextStyle(
    color: Int? = null,
    italic: Boolean = false,
    underline: Boolean = false,
    strikethrough: Boolean = false,
    bold: Boolean = false,
    backgroundColor: Int? = null,
    fontSize: Int? = null
): HtmlTextStyle = HtmlTextStyle(color, italic, underline, strikethrough, bold, backgroundColor, fontSize, 0, null)
