/*
 * Shrinks the visible TextView children of a horizontal LinearLayout so that their combined width
 * fits the width the layout was measured at, ending cut texts with an ellipsis. After the normal
 * LinearLayout measure, onMeasure compares the joined visible texts with the last set it handled,
 * and when they differ under a width limit it runs shrinkChildren. shrinkChildren remeasures every
 * visible child without a width limit to total the content width. It then keeps trimming the
 * widest text, tracked in TextViewItem records, until the running total fits. Finally it caps each
 * trimmed TextView with a single-line maxWidth and an end ellipsis, while the TextView's text
 * itself is left in full.
 */
package com.gh.zqzs.common.widget.layout

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import kotlin.math.max

class ShrinkWrapLinearLayout constructor(
        context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Set while a shrink pass runs, so a nested onMeasure on this view skips the shrink work.
     */
    private var isMeasuring = false
    /**
     * Running total of horizontal padding plus each visible child's width and margins; onMeasure
     * resets it to the padding before each shrink pass.
     */
    private var contentWidth = -1

    /**
     * Visible texts from the previous pass with a width limit; an unchanged value skips the shrink
     * pass, so a text change is required before children are shrunk again.
     */
    private var lastJoinedText = ""

    /**
     * Working state for one visible TextView during a shrink pass: lastTextWidth is the width
     * currently counted for the view, which includes a trailing "..." once showMore is true, and
     * fullTextWidth is the width of the untrimmed text.
     */
    private data class TextViewItem(
            val textView: TextView,
            val fullText: String,
            /**
             * 完整文本可以见[textView]的[TextView.getText]
             */
            var currentText: String,
            val fullTextWidth: Float,
            var lastTextWidth: Float,
            var showMore: Boolean = false
    )

    /**
     * Joins the texts of visible TextView children with '#', first replacing any '#' inside a text
     * with '_', so the separator falls only between texts.
     */
    private fun joinVisibleTexts() = children
            .filter { it.visibility == VISIBLE }
            .filter { it is TextView }
            .map { ((it as TextView).text.toString()) }
            .joinToString("#") { it.replace("#", "_") }

    /**
     * Takes the larger of the measured width and, for a TextView, the drawn width of its whole
     * text, so a view capped by an earlier pass still reports its full text width.
     */
    private fun measureViewWidth(view: View): Int {
        var width = view.measuredWidth
        if (view is TextView) {
            width = max(width, measureTextWidth(view, view.text).toInt())
        }
        if (width <= 0 && view is ShrinkWrapLinearLayout) {
            // 如果内部嵌套一个ShrinkWrapLinearLayout, 将无法正确获取到该嵌套View宽度
            // 只能先测量一次并获取宽度
            view.measure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            width = view.measuredWidth
        }
        return width
    }

    private fun shrinkChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        if (mode == MeasureSpec.UNSPECIFIED) {
            return
        }

        // The target is this layout's own measured width from super.onMeasure, padding included,
        // because contentWidth also counts the padding.
        val width = measureViewWidth(this)

        if (childCount > 0) {
            children
                    .filter { child -> child.visibility == VISIBLE }
                    .forEach { child ->
                        val layoutParams = (child.layoutParams as LayoutParams)

                        val horizontalPadding = paddingLeft + paddingRight
                        val verticalPadding = paddingTop + paddingBottom

                        // The width is unlimited here, so each child reports the width it wants
                        // rather than the width left over.
                        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width - horizontalPadding, MeasureSpec.UNSPECIFIED)
                        val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, layoutParams.height)

                        if (child is TextView) {
                            // A TextView with MATCH_PARENT or zero width is switched to
                            // WRAP_CONTENT, and any maxWidth cap from an earlier pass is lifted,
                            // so the measure below yields its natural width.
                            if (layoutParams.width <= 0) {
                                layoutParams.width = LayoutParams.WRAP_CONTENT
                            }
                            child.maxWidth = Integer.MAX_VALUE
                        }

                        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)

                        contentWidth += measureViewWidth(child) + layoutParams.leftMargin + layoutParams.rightMargin
                    }

            val data = children
                    .filter { child -> child.visibility == VISIBLE }
                    .filter { it is TextView }
                    .map { child ->
                        val textView = child as TextView
                        val fullText = textView.text.toString()
                        val currentText = textView.text.toString()
                        val fullTextWidth = measureTextWidth(textView, textView.text)
                        val lastTextWidth = measureTextWidth(textView, textView.text)
                        TextViewItem(textView, fullText, currentText, fullTextWidth, lastTextWidth)
                    }
                    .toList()

            // Each round trims the view whose current text, measured without the ellipsis, is
            // widest, with ties going to the earlier view. The width that trim removes is then
            // subtracted from this running total.
            var lastWidth = contentWidth.toFloat()

            // 每次截短当前最宽的文本, 直到总宽度不超过可用宽度
            while (lastWidth > width) {
                // With no visible TextView there is nothing to shrink, so the loop ends.
                var view = data.firstOrNull() ?: break
                var maxTextWidth = 0f
                for (item in data) {
                    val textWidth = measureTextWidth(item.textView, item.currentText)
                    if (textWidth > maxTextWidth) {
                        view = item
                        maxTextWidth = textWidth
                    }
                }
                // Stops once the widest remaining text is empty, which also ends the loop when
                // every text has been cut away.
                if (view.currentText.isEmpty()) {
                    break
                }

                if (!view.showMore) {
                    // The first trim drops two characters and starts counting the "..." width; for
                    // example "abcdef" becomes "abcd", counted as the width of "abcd...". On a
                    // short text the ellipsis can be wider than the removed characters, so
                    // lastWidth may grow here.
                    val shrink = view.currentText.substring(0, max(view.currentText.length - 2, 0))
                    val newTextWidth = measureTextWidth(view.textView, shrink + "...")
                    lastWidth -= view.lastTextWidth - newTextWidth
                    view.lastTextWidth = newTextWidth
                    view.currentText = shrink
                    view.showMore = true
                } else {
                    // Later trims drop one character at a time, still measured with the ellipsis.
                    val shrink = view.currentText.substring(0, max(view.currentText.length - 1, 0))
                    val newTextWidth = measureTextWidth(view.textView, shrink + "...")
                    lastWidth -= view.lastTextWidth - newTextWidth

                    view.lastTextWidth = newTextWidth
                    view.currentText = shrink
                }
            }

            data.forEach {
                val layoutParams = (it.textView.layoutParams as LayoutParams)
                val horizontalPadding = paddingLeft + paddingRight
                val verticalPadding = paddingTop + paddingBottom

                val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((it.lastTextWidth + horizontalPadding).toInt(), MeasureSpec.UNSPECIFIED)
                val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, verticalPadding, layoutParams.height)
                // A trimmed view is capped at its natural width minus the width cut away. For
                // example, a 200 px full text trimmed to 120 px in a view with 16 px of padding
                // measures 216, so the cap is 216 - 80 = 136.
                val maxWidth = if (it.showMore) {
                    it.textView.measure(childWidthMeasureSpec, childHeightMeasureSpec)
                    measureViewWidth(it.textView) - (it.fullTextWidth - it.lastTextWidth).toInt()
                } else {
                    Integer.MAX_VALUE
                }
                // Untrimmed views get no cap. Every view is set to one line with an end ellipsis
                // and measured AT_MOST its cap, so the TextView draws the ellipsis itself.
                it.textView.setSingleLine()
                it.textView.ellipsize = TextUtils.TruncateAt.END
                it.textView.maxWidth = maxWidth
                it.textView.measure(
                        MeasureSpec.makeMeasureSpec(it.textView.maxWidth, MeasureSpec.AT_MOST),
                        childHeightMeasureSpec)
            }
        }
    }

    /**
     * Returns the larger of the text's advance width and its ink bounds, covering both trailing
     * spaces and glyphs that overhang their advance.
     */
    private fun measureTextWidth(view: TextView, sequence: CharSequence): Float {
        val text = sequence.toString()
        val bounds = Rect()
        view.paint.getTextBounds(text, 0, sequence.length, bounds)
        val measureText = view.paint.measureText(text)
        return max(measureText, bounds.width().toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure runs first so that measuredWidth is set before shrinkChildren reads it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val joinedText = joinVisibleTexts()
        // A pass with no width limit shrinks nothing, so it leaves the texts to the next limited pass.
        if (lastJoinedText == joinedText || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return
        }
        // The text is recorded before the isMeasuring check, so a nested call with the same text
        // already returns at the comparison above.
        lastJoinedText = joinedText

        if (isMeasuring) {
            return
        }

        isMeasuring = true
        contentWidth = paddingLeft + paddingRight

        // Only a horizontal layout is shrunk, since only then do the children share one row of
        // width.
        if (orientation == HORIZONTAL) {
            shrinkChildren(widthMeasureSpec, heightMeasureSpec)
        }

        isMeasuring = false
    }
}
