/*
 * Stand-in for the pager2banner library's IndicatorView (com.to.aboomy:pager2banner), which no
 * registry serves: a row of round dots, the selected one drawn wider by the selected ratio.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.RelativeLayout;

public class IndicatorView extends View implements Indicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count;
    private int selected;
    private int color = 0x88ffffff;
    private int selectedColor = 0xffffffff;
    private float radius;
    private float selectedRatio = 1f;
    private float spacing;
    private RelativeLayout.LayoutParams params;

    public IndicatorView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = radius;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public IndicatorView setIndicatorColor(int color) {
        this.color = color;
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        this.selectedColor = color;
        return this;
    }

    /** In dp. */
    public IndicatorView setIndicatorRadius(float radius) {
        this.radius = dp(radius);
        return this;
    }

    public IndicatorView setIndicatorSelectedRatio(float ratio) {
        this.selectedRatio = ratio;
        return this;
    }

    /** Gap between dots in dp, added to one radius. */
    public IndicatorView setIndicatorSpacing(float spacing) {
        this.spacing = radius + dp(spacing);
        return this;
    }

    public IndicatorView setParams(RelativeLayout.LayoutParams params) {
        this.params = params;
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        if (params == null) {
            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        return params;
    }

    /**
     * The library's IndicatorView redraws while the page is dragged and moves the selected dot
     * along with positionOffset. This stub ignores scroll offsets, so the dots change only when
     * onPageSelected arrives.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private float dotWidth(int index) {
        return index == selected ? radius * 2 * selectedRatio : radius * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; i < count; i++) {
            width += dotWidth(i) + (i > 0 ? spacing : 0);
        }
        setMeasuredDimension((int) Math.ceil(width), (int) Math.ceil(radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < count; i++) {
            float w = dotWidth(i);
            paint.setColor(i == selected ? selectedColor : color);
            rect.set(left, 0, left + w, radius * 2);
            canvas.drawRoundRect(rect, radius, radius, paint);
            left += w + spacing;
        }
    }
}
