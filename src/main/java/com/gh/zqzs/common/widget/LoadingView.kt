/*
 * Draws a spinning gradient ring followed by a label whose trailing dots grow as the animation
 * repeats. A ValueAnimator sweeps an angle from 0 to 360 every 500ms forever. Each update stores
 * the angle and invalidates; onDraw then rotates the ring around its own centre and draws the
 * current dotted text. The animator starts as soon as the view is constructed; setLoading shows
 * the view and restarts it, or hides the view and cancels it. Detaching cancels it as well. The
 * measured size is fixed by the label plus four dots and the ring diameter.
 */
package com.gh.zqzs.common.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import app.util2.DensityUtils
import com.beieryouxi.zqyxh.mcff4.R

class LoadingView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val radius = DensityUtils.dpToPx(context, 7f)
    private val textSize = DensityUtils.dpToPx(context, 14f).toFloat()
    private val gap = DensityUtils.dpToPx(context, 10f).toFloat()
    private val strokeWidth = DensityUtils.dpToPx(context, 1.5f).toFloat()

    private var centerX = 0
    private var centerY = 0
    private val textBounds = Rect()

    private val textPaint = Paint()
    private val ringPaint = Paint()
    private val textGradient = LinearGradient(radius * 2 + gap + 2 * strokeWidth + 40f, getHeight().toFloat(), getWidth() - 40f, 0f, Color.parseColor("#219bfd"), Color.parseColor("#219bfd"), Shader.TileMode.CLAMP)
    private val ringGradient = LinearGradient(radius + 5f, 2 * strokeWidth - 5f, 5f, 15f, Color.parseColor("#d3e4ff"), Color.parseColor("#219bfd"), Shader.TileMode.CLAMP)

    private var angle = 0f
    private var dotText = ""

    var text = "加载中"

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
        text = a.getString(0) ?: "加载中"
        a.recycle()
        textPaint.apply {
            textSize = this@LoadingView.textSize
            isAntiAlias = true
            color = Color.BLACK
        }
        ringPaint.apply {
            isAntiAlias = true
            color = Color.BLACK
            style = Paint.Style.STROKE
            strokeWidth = this@LoadingView.strokeWidth
        }
    }

    /**
     * Declared after init, so the styled-attribute text is already set when the animator is built
     * and started.
     */
    private val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        duration = 500
        addListener(object : Animator.AnimatorListener {
            // With the default label the text cycles "加载中." → "加载中.." → "加载中..." and then back to
            // one dot, one step per 500ms loop.
            override fun onAnimationRepeat(animation: Animator) {
                // Cycle the trailing dots of the label
                dotText = if (!dotText.contentEquals("$text.") && !dotText.contentEquals("加载中..")) {
                    "$text."
                } else {
                    "$dotText."
                }
            }

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                dotText = "$text."
            }
        })
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
        // Starts at construction, so the view animates without any setLoading call.
        start()
    }

    /**
     * Cancelling stops the update callbacks, so no further invalidates happen while the view is
     * GONE.
     */
    private fun hide() {
        visibility = View.GONE
        animator.cancel()
    }

    private fun show() {
        visibility = View.VISIBLE
        animator.start()
    }

    private fun drawRing(canvas: Canvas) {
        canvas.apply {
            save()
            // The pivot equals the ring's centre, so the gradient stroke appears to spin in place
            // without moving the circle.
            rotate(angle, strokeWidth + radius, centerY.toFloat())
            drawCircle(strokeWidth + radius, centerY.toFloat(), radius.toFloat(), ringPaint)
            restore()
        }
    }


    private fun drawLabel(canvas: Canvas) {
        // The text starts just right of the ring: its diameter plus the stroke on both sides, plus
        // the gap. Subtracting half of (descent + ascent) moves the baseline so the glyphs are
        // centred vertically on centerY.
        canvas.drawText(dotText, radius * 2 + gap + 2 * strokeWidth,
                centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    /** setLoading, as the goods detail screen calls it. */
    fun showLoading(loading: Boolean) = setLoading(loading)

    fun setLoading(loading: Boolean) {
        if (loading) show() else hide()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRing(canvas)
        drawLabel(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // These values are read by the draw methods, so the first layout must happen before any
        // meaningful draw.
        centerX = (right - left) / 2
        centerY = (bottom - top) / 2
        textPaint.shader = textGradient
        ringPaint.shader = ringGradient
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Four dots are measured, one more than the label shows, so the width never needs to
        // change as the dots cycle.
        textPaint.getTextBounds("$text....", 0, "$text....".length, textBounds)
        val width = textBounds.width() + 2 * radius + 2 * strokeWidth + gap
        val height = 2 * radius + 2 * strokeWidth
        setMeasuredDimension(width.toInt(), height.toInt())
    }
}
