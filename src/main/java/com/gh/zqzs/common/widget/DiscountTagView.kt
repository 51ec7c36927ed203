/*
 * Renders a discount badge as a layered FrameLayout: a tinted shadow image along the bottom edge
 * and, over it, a text label on a two-stop gradient background. bindTag is the entry point; it
 * colours the gradient and shadow from the tag's colour string, falling back to a resource colour
 * on a bad or null string. It then builds styled text that enlarges the numeric part. Both
 * children are created and added lazily on first access, and the shadow is always touched before
 * the text in init and bindTag, so the label ends up drawn above the shadow.
 */
package com.gh.zqzs.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.data.Tag
import app.html.HtmlTextStyle
import app.html.SpannableBuilder
import app.html.TextBinder
import app.util2.DensityUtils
import app.util2.getColorCompat
import util.setTint

class DiscountTagView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Full width and 7dp high, pinned to the bottom-right, so it sits in the strip left free by
     * the label's 7dp bottom margin.
     */
    private val shadowView by lazy {
        ImageView(context).apply {
            addView(this, FrameLayout.LayoutParams(-1, dpToPx(7f), Gravity.END or Gravity.BOTTOM))
            setImageResource(R.drawable.bg_discount_tag_shadow)
        }
    }

    private val textView by lazy {
        TextView(context).apply {
            addView(this, FrameLayout.LayoutParams(-1, -1, Gravity.END or Gravity.CENTER_VERTICAL))
            val radius = dpToPx(12.5f).toFloat()
            // The radii come in x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners, so only the left side is rounded and the right edge stays
            // square.
            textBackgroundDrawable.cornerRadii = floatArrayOf(
                    radius, radius, 0f, 0f, 0f, 0f, radius, radius)
            background = textBackgroundDrawable
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                // After addView the params are FrameLayout.LayoutParams, a MarginLayoutParams
                // subclass, so the cast holds; reassigning them makes the margin change take
                // effect.
                topMargin = dpToPx(7f)
                bottomMargin = dpToPx(7f)
                layoutParams = this
            }
            setPadding(paddingLeft, paddingTop, dpToPx(7f), paddingBottom)
        }
    }

    /**
     * Its colours start as two transparent stops and are replaced on every bindTag call or
     * edit-mode preview.
     */
    private val textBackgroundDrawable by lazy {
        GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, 0))
    }


    init {
        if (isInEditMode) {
            val color = parseColorOrDefault("#123f12")
            textBackgroundDrawable.colors = intArrayOf(color, scaleAlpha(color, .75f))
            shadowView.setTint(color)
            textView.text = "0.2折"
            visibility = View.INVISIBLE
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Fixed scale in the layout editor preview
        return if (isInEditMode) {
            (dp * 1.8f).toInt()
        } else {
            DensityUtils.dpToPx(dp)
        }
    }

    private fun parseColorOrDefault(color: String?): Int {
        try {
            return Color.parseColor(color)
        } catch (ignore: Throwable) {
            return getColorCompat(App.instance, R.color.color_ff9f69)
        }
    }

    /**
     * Multiplies only the alpha byte and keeps RGB; for example, 0xFF123F12 at 0.75 gives an alpha
     * of 255 × 0.75 = 191.25, truncated to 191 (0xBF), so the result is 0xBF123F12.
     */
    private fun scaleAlpha(color: Int, rate: Float): Int {
        val a = (color shr 24 and 0xff) * rate
        val r = color shr 16 and 0xff
        val g = color shr 8 and 0xff
        val b = color and 0xff
        return ((a.toInt() shl 24) or ((r) shl 16) or ((g) shl 8) or b)
    }

    fun bindTag(tag: Tag?) {
        val color = parseColorOrDefault(tag?.color)
        textBackgroundDrawable.colors = intArrayOf(color, scaleAlpha(color, .75f))
        shadowView.setTint(color)
        val ssb = SpannableBuilder.create()
        val text = tag?.name ?: ""
        var start = 0
        // Each match is drawn bold at 14dp and the text between matches at 11dp; for "0.2折" the
        // empty prefix, then bold "0.2", then "折" are appended, and for "满5减" the pieces are "满",
        // bold "5", "减".
        val pattern = "([0-9].[0-9])|[0-9]"
        Regex(pattern).findAll(text).forEach { matchResult ->
            ssb.append(text.substring(start, matchResult.range.first),
                    HtmlTextStyle(bold = false, fontSize = dpToPx(11f)))
            start = matchResult.range.last + 1
            ssb.append(matchResult.value,
                    HtmlTextStyle(bold = true, fontSize = dpToPx(14f)))
        }
        // Appends whatever follows the last match, or the whole text when nothing matched.
        ssb.append(text.substring(start, text.length), HtmlTextStyle(bold = false, fontSize = dpToPx(11f)))
        TextBinder.bind(textView, ssb)
        // INVISIBLE rather than GONE, so a blank tag keeps its layout space.
        visibility = if (tag?.name.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
    }
}
