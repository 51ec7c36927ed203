/*
 * Draws the banner's dots from two numbers. initIndicatorCount sets count and resets the
 * selection, and onPageSelected moves it. onMeasure and onDraw both size each dot through
 * dotWidth, so the measured width matches what is drawn. Scroll progress callbacks are ignored, so
 * the selection jumps from dot to dot without animation. The setters return this for chaining and
 * do not redraw, so they should be called before the banner sets its page count.
 */
package com.gh.zqzs.view.game.lannelia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

import com.to.aboomy.pager2banner.Indicator;

/**
 * The board's banner dots: one round dot a page, the current page's dot stretched to selectedScale
 * times its width; sizes in px. Placed by the layout params the caller sets on it.
 */
public final class LanneliaIndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * These are ARGB colours. The unselected default is white at partial alpha, and the selected
     * default is opaque white.
     */
    private int indicatorColor = 0x80ffffff;
    private int selectedColor = 0xffffffff;
    private int dotSize = 10;
    /**
     * At the default scale of 1 the selected dot is as wide as the others and differs only by
     * colour.
     */
    private float selectedScale = 1f;
    private int dotSpacing = 10;
    private int count;
    private int selected;

    public LanneliaIndicatorView(Context context) {
        super(context);
    }

    public LanneliaIndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        return this;
    }

    public LanneliaIndicatorView setSelectedColor(int color) {
        selectedColor = color;
        return this;
    }

    public LanneliaIndicatorView setDotSize(int px) {
        dotSize = px;
        return this;
    }

    public LanneliaIndicatorView setSelectedScale(float scale) {
        selectedScale = scale;
        return this;
    }

    public LanneliaIndicatorView setDotSpacing(int px) {
        dotSpacing = px;
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        // With zero or one page the view is GONE and takes no space.
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        // Relayout is needed because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        // Keeps RelativeLayout params the caller already set. Otherwise it falls back to
        // wrap-content params with no placement rules.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            return (RelativeLayout.LayoutParams) getLayoutParams();
        }
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A redraw is enough here: exactly one dot is stretched whatever the selection, so the
        // total width is unchanged.
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dotWidth(int index) {
        return index == selected ? dotSize * selectedScale : dotSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) {
            // For example, count 3, dotSize 10, scale 2 and spacing 10 give 20 + 10 + 10 + 10 + 10
            // = 60.
            width += dotWidth(i) + (i > 0 ? dotSpacing : 0);
        }
        // Rounding up keeps a fractional scale from clipping the last dot. The height is dotSize
        // whatever the height spec says.
        setMeasuredDimension((int) Math.ceil(width), dotSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        // A corner radius of half the height makes a dot of width dotSize a circle and the wider
        // selected dot a pill.
        float radius = dotSize / 2f;
        for (int i = 0; i < count; i++) {
            float width = dotWidth(i);
            paint.setColor(i == selected ? selectedColor : indicatorColor);
            rect.set(left, 0, left + width, dotSize);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += width + dotSpacing;
        }
    }
}
