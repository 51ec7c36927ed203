/*
 * Shows a row of TagView children for a collection of Tag values alongside the other children of a
 * horizontal LinearLayout. It shows at most TAG_MAX_LIMIT tags, and only as many as fit the
 * measured width. setTags stores the tags, hides every existing TagView, flags a pending layout
 * and requests one. The next onLayout totals the widths of the visible non-tag children, adds each
 * usable tag's estimated width, and shows reused or new TagViews until it reaches the limit or the
 * first overflow. It then requests another layout 50 ms later so the changed views get measured
 * and placed.
 */
package com.gh.zqzs.common.widget.layout

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.gh.zqzs.common.util.disposeOnDetach
import com.gh.zqzs.common.widget.TagView
import com.gh.zqzs.data.Tag
import io.reactivex.Single
import app.util2.DensityUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * # TagView的数量大于一定数量(TAG_MAX_LIMIT)时只显示少量TagView
 */
class TagLayout constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private var tags: Collection<Tag> = emptyList()

    /**
     * Set by setTags and cleared by onLayout, so tag views are rebuilt only once per new tag set.
     */
    private var hasPendingLayout = false

    /**
     * Never added to the layout; it only provides a Paint with the tag text size for width
     * estimates.
     */
    private val measureTagView: TagView by lazy { createTagView() }

    /**
     * Calls the superclass directly because the override of setOrientation below ignores every
     * call.
     */
    init {
        super.setOrientation(HORIZONTAL)
    }

    private var tagSpacing = DensityUtils.dpToPx(4f)
    private var tagPadding = DensityUtils.dpToPx(4f)
    private var tagHeight = DensityUtils.dpToPx(17f)
    private val tagTextSize: Int by lazy { DensityUtils.spToPx(context, 10f) }

    /**
     * Caps how many tags are shown; the tag at this index and all later tags are skipped.
     */
    private var TAG_MAX_LIMIT = 3 // 最大显示张数

    fun setTags(tags: Collection<Tag>?) {
        // An equal collection changes nothing. A null is stored as an empty list, which hides all
        // tags.
        if (this.tags == tags) {
            return
        }
        this.tags = tags ?: emptyList()

        hasPendingLayout = true

        // Every TagView is hidden here; onLayout makes visible again only the ones it fills.
        for (index in childCount - 1 downTo 0) {
            val view = getChildAt(index)
            if (view is TagView) {
                view.visibility = GONE
            }
        }

        requestLayout()
    }

    private fun createTagView() = TagView(context).also { view ->
        view.setMaxLines(1)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagTextSize.toFloat())

        view.setPadding(tagPadding, 0, tagPadding, 0)

        // Fixed tag height and wrap-content width, matching the padding counted in the width
        // estimate.
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, tagHeight)
        view.layoutParams = layoutParams
    }

    private fun measureTextWidth(view: TextView, sequence: CharSequence): Float {
        val text = sequence.toString()
        val bounds = Rect()
        view.paint.getTextBounds(text, 0, sequence.length, bounds)
        val measureText = view.paint.measureText(text)
        return max(measureText, bounds.width().toFloat())
    }

    private fun measureChildWidth(view: View): Int {
        var width = view.measuredWidth
        if (view is TextView) {
            width = max(width, measureTextWidth(view, view.text).toInt())
        }
        if (width <= 0 && view is TagLayout) {
            // 如果内部嵌套一个TagLayout, 将无法正确获取到该嵌套View宽度
            // 只能先测量一次并获取宽度
            view.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            width = view.measuredWidth
        }
        return width
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (!hasPendingLayout) {
            return
        }
        hasPendingLayout = false

        // The available width is this view's measured width, padding included, as is the running
        // total below.
        val width = measureChildWidth(this)

        // Tags whose status is "off" or whose name is empty are never shown and do not count
        // toward the limit.
        val realTags = tags.filter { it.status != "off" && it.name.isNotEmpty() }
        if (realTags.isNotEmpty()) {

            val size = children
                .filter { child -> child !is TagView && child.visibility == VISIBLE }
                .fold(paddingLeft + paddingRight) { contentWidth, view: View ->
                    val layoutParams = (view.layoutParams as LayoutParams)
                    // Each non-tag child is remeasured without a width limit, so its full natural
                    // width is counted.
                    view.measure(
                        MeasureSpec.makeMeasureSpec(
                            width - (paddingLeft + paddingRight),
                            MeasureSpec.UNSPECIFIED
                        ),
                        MeasureSpec.makeMeasureSpec(
                            measuredHeight,
                            MeasureSpec.UNSPECIFIED
                        )
                    )
                    contentWidth + measureChildWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin
                }
            var lastWidth = size.toFloat()

            var countLimit = true

            realTags.forEachIndexed { index, tag ->
                if (index >= TAG_MAX_LIMIT) countLimit = false

                // After the limit or the first overflow, all remaining tags are skipped, even
                // smaller ones.
                if (lastWidth >= width || !countLimit) return@forEachIndexed

                // The estimate is the spacing before every tag but the first, plus padding on both
                // sides, plus the text width. For example, at 4 px spacing and padding and a 30 px
                // name, the estimate is 4 + 8 + 30 = 42 px.
                val tagWidth = (if (index == 0) 0 else tagSpacing) + tagPadding * 2 + measureTextWidth(measureTagView, tag.name)
                lastWidth += tagWidth

                if (lastWidth >= width) {
                    countLimit = false
                    return@forEachIndexed
                }

                // Reuses the child at the same index if it is a TagView; otherwise a new TagView
                // is created and inserted at that index.
                val view = if (getChildAt(index) is TagView) {
                    getChildAt(index) as TagView
                } else {
                    createTagView()
                }

                view.text = tag.name
                if ("solid" == tag.font) {
                    view.setSolidColor(tag.color)
                } else {
                    view.setHollowColor(tag.color)
                }
                val layoutParams = view.layoutParams as LayoutParams
                layoutParams.marginStart = if (index == 0) 0 else tagSpacing
                view.layoutParams = layoutParams
                view.visibility = VISIBLE
                // Only a newly created view is added; a reused one already has this layout as
                // parent.
                if (view.parent == null) {
                    addView(view, index, view.layoutParams)
                }
            }
        }

        // Runs after any pending rebuild: 50 ms later on the main thread it requests a fresh
        // layout, so shown or added tags get measured. The subscription is handed to
        // disposeOnDetach with this view.
        Single.timer(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                requestLayout()
            }.disposeOnDetach(this)
    }

    override fun setOrientation(orientation: Int) {
        // 强制横向，外部不能修改
    }

    object TagLayoutUpdater {

        @JvmStatic
        fun updateTags(tagLayout: TagLayout, tags: Collection<Tag>?) {
            tagLayout.setTags(tags)
        }
    }

}
