/*
 * Collects text as an HTML string and turns it into a Spanned only in build. Each append escapes
 * its text and wraps it in tags taken from an HtmlTextStyle. For a clickable piece, append also
 * stores the action in clickHandlers under a new label id. build parses the markup with a FontSize
 * tag handler, a Label tag handler and an image getter that reads back the src written by
 * appendImage. When urlAction is set, build also swaps every link span for a WeakURLSpan bound to
 * this builder.
 */
package app.html

import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.html.tag.FontSizeTagHandler
import app.html.tag.LabelTagHandler
import app.html.tag.TagDispatcher
import app.text.HtmlUtils
import com.gh.zqzs.App
import com.gh.zqzs.common.util.text.span.WeakURLSpan
import functions.ViewUrlAction

/**
 * Builds styled text as HTML, then turns it into spans: sizes go in FontSize tags and clickable
 * pieces in Label tags (read back by the tag handlers), images in img tags.
 */
class SpannableBuilder {

    private val html = StringBuilder()

    /** Click actions of the Label tags, by label id; read when a label is clicked. */
    val clickHandlers = HashMap<String, (View, String) -> Unit>()

    /** When set, links in appended markup run this with their URL instead of opening it. */
    var urlAction: ViewUrlAction<View, String, Unit>? = null

    @JvmOverloads
    fun append(text: String, style: HtmlTextStyle? = null, onClick: ((View, String) -> Unit)? = null): SpannableBuilder {
        // Escaping first means characters such as < and & in the text are never read as tags; only
        // the wrapping added below is markup.
        var piece = TextUtils.htmlEncode(text)
        if (style != null) {
            // The tags nest in the order of these lines, with bold innermost and size outermost,
            // and any label goes around them all. For example, a bold red piece "a" at size 14
            // becomes <fontsize_14px><font color="#FF0000"><b>a</b></font></fontsize_14px>.
            if (style.isBold) piece = "<b>$piece</b>"
            if (style.isItalic) piece = "<i>$piece</i>"
            if (style.isUnderline) piece = "<u>$piece</u>"
            if (style.isStrikethrough) piece = "<strike>$piece</strike>"
            style.color?.let { piece = "<font color=\"${hex(it)}\">$piece</font>" }
            style.backgroundColor?.let { piece = "<span style=\"background-color:${hex(it)}\">$piece</span>" }
            style.fontSize?.let { piece = "<fontsize_${it}px>$piece</fontsize_${it}px>" }
        }
        if (onClick != null) {
            // Ids follow the map's size, so the third clickable piece gets label_3; after release
            // empties the map, numbering starts again at 1.
            val id = (clickHandlers.size + 1).toString()
            clickHandlers[id] = onClick
            piece = "<label_$id>$piece</label_$id>"
        }
        html.append(piece)
        return this
    }

    /**
     * Resolves the string through App.instance, so no activity context is needed, then appends it
     * like plain text.
     */
    fun appendRes(res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?): SpannableBuilder =
        append(App.instance.getString(res), style, onClick)

    fun appendRes(res: Int, style: HtmlTextStyle?) = appendRes(res, style, null)

    fun appendRes(res: Int) = appendRes(res, null, null)

    /** The same appends under the names some callers use. */
    fun appendText(text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?) = append(text, style, onClick)

    fun appendText(text: String, style: HtmlTextStyle?) = append(text, style, null)

    fun appendText(text: String) = append(text, null, null)

    fun appendClickable(text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?) = append(text, style, onClick)

    fun appendResource(res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?) = appendRes(res, style, onClick)

    fun appendResource(res: Int, style: HtmlTextStyle?) = appendRes(res, style, null)

    fun appendResource(res: Int) = appendRes(res, null, null)

    fun clickable(res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?) = appendRes(res, style, onClick)

    /** Returns this builder, for chains that step to the next piece. */
    /** Drops the built text and click actions, as a screen does when its view goes. */
    fun release() {
        // Text and actions are reset together because the label tags in the text find their
        // actions in clickHandlers by id.
        html.setLength(0)
        clickHandlers.clear()
    }

    fun next() = this

    /** Appends markup as it is. */
    fun appendHtml(markup: String): SpannableBuilder {
        // Nothing is escaped or registered here, so the markup must already parse as HTML, and any
        // img tag in it must use the res,width,height src form that image expects.
        html.append(markup)
        return this
    }

    /** A drawable resource drawn at [width] x [height] pixels. */
    fun appendImage(res: Int, width: Int, height: Int): SpannableBuilder {
        // The src packs the resource id and the size, separated by commas, so that image can split
        // them back into three ints during build.
        html.append("<img src=\"$res,$width,$height\"/>")
        return this
    }

    /** A drawable resource at its own size. */
    fun appendIcon(res: Int): SpannableBuilder {
        val drawable = ContextCompat.getDrawable(App.instance, res)
        // A missing drawable gives a 0 by 0 size; image then finds the same resource missing and
        // returns null for it.
        return appendImage(res, drawable?.intrinsicWidth ?: 0, drawable?.intrinsicHeight ?: 0)
    }

    fun build(): Spanned {
        val tags = TagDispatcher().addTagHandler(FontSizeTagHandler()).addTagHandler(LabelTagHandler(this))
        // Each build creates a fresh dispatcher, and the label handler receives this builder so it
        // can reach clickHandlers.
        val spanned = HtmlUtils.fromHtmlWithImageGetter(html.toString(), Html.ImageGetter { source -> image(source) }, tags)
        // Without urlAction, the parsed text goes out as is and links keep their default spans.
        if (urlAction == null) return spanned
        val text = SpannableStringBuilder(spanned)
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(link)
            val end = text.getSpanEnd(link)
            text.removeSpan(link)
            // The new span covers exactly the old link's range and carries the same URL, so only
            // what a click does changes.
            text.setSpan(WeakURLSpan(this, link.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    private fun image(source: String): Drawable? {
        // Expects exactly what appendImage writes; a src with fewer than three comma parts, or a
        // part that is not a number, throws during build.
        val (res, width, height) = source.split(",").map { it.toInt() }
        val drawable = ContextCompat.getDrawable(App.instance, res) ?: return null
        drawable.setBounds(0, 0, width, height)
        return drawable
    }

    /**
     * Keeps only the low 24 bits, so 0x80FF8800 is written as #FF8800.
     */
    private fun hex(color: Int) = String.format("#%06X", color and 0xFFFFFF)

    override fun toString(): String = html.toString()

    /**
     * create(), and the appends in the static form that some Java callers use: the builder first,
     * then the arguments, then a mask of the defaulted ones and a marker; a defaulted argument is
     * passed as null, so the mask changes nothing.
     */
    companion object {
        @JvmField
        val companion = this

        @JvmField
        val INSTANCE = this

        @JvmStatic
        fun create() = SpannableBuilder()

        // Like every static form below, this one ignores mask and marker and forwards to the
        // matching instance append; the res forms go through appendRes.
        @JvmStatic
        fun append(builder: SpannableBuilder, text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.append(text, style, onClick)

        @JvmStatic
        fun appendText(builder: SpannableBuilder, text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.append(text, style, onClick)

        @JvmStatic
        @JvmName("appendText\$default")
        fun appendTextDefault(builder: SpannableBuilder, text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.append(text, style, onClick)

        @JvmStatic
        fun appendStyled(builder: SpannableBuilder, text: String, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.append(text, style, onClick)

        @JvmStatic
        fun appendRes(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)

        @JvmStatic
        @JvmName("appendRes\$default")
        fun appendResDefault(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)

        @JvmStatic
        fun appendResource(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)

        @JvmStatic
        @JvmName("appendResource\$default")
        fun appendResourceDefault(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)

        @JvmStatic
        @JvmName("appendString\$default")
        fun appendStringDefault(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)

        @JvmStatic
        fun text(builder: SpannableBuilder, res: Int, style: HtmlTextStyle?, onClick: ((View, String) -> Unit)?, mask: Int, marker: Any?) =
            builder.appendRes(res, style, onClick)
    }
}
