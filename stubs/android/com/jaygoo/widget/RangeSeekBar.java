/*
 * Stand-in for the RangeSeekBar library (com.jaygoo.widget), which no registry this build uses
 * serves: a two-thumb bar over [min, max]. Dragging moves the nearer thumb; the left thumb never
 * passes the right one. Only the members the app calls.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final SeekBar rightSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        // XML attributes beyond View's are ignored in this stub; the library reads its own
        // attributes for mode, range, colours and thumbs.
        super(context, attrs);
    }

    /** Sets the bar's span and clamps both thumbs into it. */
    public void setRange(float min, float max) {
        minValue = min;
        maxValue = max;
        setProgress(leftValue, rightValue);
    }

    /** Places the thumbs, clamped into the span, left never above right. */
    public void setProgress(float left, float right) {
        float l = Math.max(minValue, Math.min(maxValue, left));
        float r = Math.max(minValue, Math.min(maxValue, right));
        leftValue = Math.min(l, r);
        rightValue = Math.max(l, r);
        invalidate();
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        leftSeekBar.setIndicatorTextDecimalFormat(pattern);
        rightSeekBar.setIndicatorTextDecimalFormat(pattern);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    /** The two thumbs' values, left first. */
    public SeekBarState[] getRangeSeekBarState() {
        // Only value is filled in this stub; the library's states also carry the indicator text
        // and the min and max flags.
        SeekBarState left = new SeekBarState();
        left.value = leftValue;
        SeekBarState right = new SeekBarState();
        right.value = rightValue;
        return new SeekBarState[]{left, right};
    }

    private float valueAt(float x) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        if (w <= 0) return minValue;
        float f = Math.max(0f, Math.min(1f, (x - getPaddingLeft()) / w));
        return minValue + f * (maxValue - minValue);
    }

    private float xOf(float value) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        float span = maxValue - minValue;
        return getPaddingLeft() + (span == 0 ? 0 : (value - minValue) / span * w);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float v = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(v - leftValue) <= Math.abs(v - rightValue) ? leftSeekBar : rightSeekBar;
                // fall through: the thumb jumps to the touch
            case MotionEvent.ACTION_MOVE:
                if (dragging == leftSeekBar) {
                    setProgress(Math.min(v, rightValue), rightValue);
                } else if (dragging == rightSeekBar) {
                    setProgress(leftValue, Math.max(v, leftValue));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * This stub draws a fixed grey track, a blue span and 12-pixel round thumbs with no indicator
     * text; the library draws these from its attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setStrokeWidth(4f);
        paint.setColor(0xFFDDDDDD);
        canvas.drawLine(getPaddingLeft(), cy, getWidth() - getPaddingRight(), cy, paint);
        paint.setColor(0xFF3A8BFF);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, paint);
        canvas.drawCircle(xOf(leftValue), cy, 12f, paint);
        canvas.drawCircle(xOf(rightValue), cy, 12f, paint);
    }
}
