/*
 * Makes a vertical list report the combined size of all its items as its own measured size, while
 * scrolling is turned off in both directions. onMeasure walks every adapter position and calls
 * measureChild for each one. measureChild fetches, measures and recycles that position's view,
 * then writes its margin-inclusive width and height into the shared childSize array. onMeasure
 * reads those two values back before moving to the next position.
 */
package com.gh.zqzs.common.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.LogUtils

/**
 * 纵向的 LinearLayoutManager，测量所有 item 得到完整尺寸，且不可滚动
 */
class FullyLinearLayoutManager(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {

    /**
     * Scratch pair reused for every item: index 0 is width plus left and right margins, index 1 is
     * height plus top and bottom margins.
     */
    private val childSize = intArrayOf(0, 0)

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        val widthSize = View.MeasureSpec.getSize(widthSpec)
        val heightSize = View.MeasureSpec.getSize(heightSpec)
        var width = 0
        var height = 0

        // Every item is measured, not only the visible ones, so the cost grows with itemCount;
        // with no items both totals stay 0.
        val count = itemCount
        for (i in 0 until count) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), childSize)

            // 沿布局方向累加尺寸，另一方向取第一个 item 的尺寸
            if (orientation == RecyclerView.HORIZONTAL) {
                width += childSize[0]
                if (i == 0) {
                    height = childSize[1]
                }
            } else {
                height += childSize[1]
                if (i == 0) {
                    width = childSize[0]
                }
            }
        }
        // An EXACTLY spec wins; AT_MOST and UNSPECIFIED both take the content total, even past an
        // AT_MOST limit. Example: in vertical orientation, items 40, 60 and 50 px tall under
        // wrap_content give a height of 150.
        setMeasuredDimension(if (widthMode == View.MeasureSpec.EXACTLY) widthSize else width,
                if (heightMode == View.MeasureSpec.EXACTLY) heightSize else height)
    }

    /**
     * Subtracts the padding from the parent specs, combines the result with the view's own layout
     * params and measures the view. It then writes the size into sizes and hands the view back to
     * the recycler. If anything throws, the exception is logged and sizes keeps the previous
     * item's values.
     */
    private fun measureChild(recycler: RecyclerView.Recycler, position: Int, widthSpec: Int, heightSpec: Int, sizes: IntArray) {
        try {
            val view: View = recycler.getViewForPosition(position)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, paddingLeft + paddingRight, params.width)
            val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, paddingTop + paddingBottom, params.height)
            view.measure(childWidthSpec, childHeightSpec)
            sizes[0] = view.measuredWidth + params.leftMargin + params.rightMargin
            sizes[1] = view.measuredHeight + params.bottomMargin + params.topMargin
            recycler.recycleView(view)
        } catch (e: IndexOutOfBoundsException) {
            LogUtils.log(e.message)
        } catch (e: Exception) {
            LogUtils.log(e.stackTraceToString())
        }
    }

}
