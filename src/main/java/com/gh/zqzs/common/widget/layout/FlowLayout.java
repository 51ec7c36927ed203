/*
 * Places children in rows using two passes that must agree. onMeasure walks the visible children,
 * wraps when the running x plus the next child's width passes the content width, and adds up row
 * heights and verticalSpace. onLayout then repeats the same wrapping against the laid-out right
 * edge to position each child. The spacing setters only store the value, which takes effect at the
 * next measure and layout.
 */
package com.gh.zqzs.common.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Lays its children out left to right, starting a new row when the next child doesn't fit;
 * horizontalSpace goes between the children of a row, verticalSpace between rows.
 */
public class FlowLayout extends ViewGroup {
    private int horizontalSpace;
    private int verticalSpace;

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** The Kotlin default-arguments form: bit 4 of the mask leaves defStyleAttr at 0. */
    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child stays on one row and the
        // measured width becomes that row's width.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a child wider than the row on a row of its own, instead of
            // opening an empty row before it.
            if (x > 0 && bounded && x + w > maxWidth) {
                height += rowHeight + verticalSpace;
                x = 0;
                rowHeight = 0;
            }
            x += w + horizontalSpace;
            // Leaves out the trailing space. For example, children 40 and 30 wide with spacing 8
            // give x = 86 and widest = 78.
            widest = Math.max(widest, x - horizontalSpace);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row is never closed inside the loop, so its height is added here. With no
        // visible children the height is just the padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // A bounded width takes the full spec size, so AT_MOST fills the offered width rather than
        // wrapping to the widest row.
        int width = bounded ? MeasureSpec.getSize(widthMeasureSpec) : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the content's right edge in this view's own coordinates, since r - l is the
        // width.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule as onMeasure, counted from paddingLeft instead of 0, so both
            // passes wrap before the same children when the laid-out width equals the measured
            // one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpace;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
