/*
 * Draws solid divider bars between RecyclerView items and reserves room for them. getItemOffsets
 * adds dividerSize below each item when orientation is 1, or to its right otherwise, and onDraw
 * paints bars into that space along each child's bottom or right edge. For grid and staggered-grid
 * layouts each bar is cut to one span's share of the width or one row's share of the height. A
 * single lazily created anti-aliased Paint in dividerColor serves every draw.
 */
package app.base;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

import app.util2.DensityUtils;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The value 1 selects bars under items and any other value selects bars to their right;
     * getItemOffsets and onDraw both branch on it, so they stay in step.
     */
    private final int orientation;
    /**
     * Thickness in pixels: it is both the reserved offset and the bar width, so bars exactly fill
     * the gap.
     */
    private final int dividerSize;
    private final int dividerColor;
    private final Lazy dividerPaint$delegate = LazyKt.lazy(DividerPaintFactory.instance);
    private Rect bounds = new Rect();

    /**
     * Bit 2 of defaultsMask swaps dividerSize for 0.5dp in pixels and bit 4 swaps dividerColor for
     * a light grey; orientation is always passed on as given.
     */
    public DividerItemDecoration(int orientation, int dividerSize, int dividerColor, int defaultsMask, DefaultConstructorMarker marker) {
        this(orientation, (defaultsMask & 2) != 0 ? DensityUtils.dpToPx(0.5F) : dividerSize,
                (defaultsMask & 4) != 0 ? Color.parseColor("#EAEAEA") : dividerColor);
    }


    private final void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        int vTop;
        int vBottom;
        int childCount;
        int columnNumber;
        int spanCount;
        int x;
        int rowNumber;
        // Saved so that restore at the end undoes the padding clip before later drawing.
        canvas.save();
        int top = 0;
        int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            bottom = parent.getHeight();
        }
        childCount = parent.getChildCount();
        spanCount = this.getSpanCount(parent);
        // Row count, rounded up: 7 children in 3 spans give 2 + 1 = 3. It stays 0 for non-grid
        // layouts, where it is never read.
        columnNumber = spanCount > 0 ? childCount / spanCount + (childCount % spanCount > 0 ? 1 : 0) : 0;
        vBottom = bottom;
        vTop = top;
        rowNumber = 0;

        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            if (shouldDrawDivider(parent, child)) {
                if (spanCount > 0) {
                    // 算出当前View的纵向位置，即第几行
                    if (index % spanCount == 0) {
                        // The row counter moves only for children that pass shouldDrawDivider, at
                        // indices that start a row.
                        ++rowNumber;
                    }

                    // Each row gets an equal slice of 0..bottom: with bottom 900 and 3 rows, row 2
                    // spans 300 to 600. columnNumber is at least 1 here because spanCount and
                    // childCount are positive.
                    vBottom = bottom * rowNumber / columnNumber;
                    vTop = (rowNumber - 1) * bottom / columnNumber;
                }

                RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.getDecoratedBoundsWithMargins(child, this.bounds);
                }

                // The bar follows the right edge of the decorated bounds, shifted by any
                // translation so it tracks animating items, and reaches dividerSize leftwards into
                // the reserved offset.
                x = this.bounds.right + MathKt.roundToInt(child.getTranslationX());
                canvas.drawRect((float) (x - this.dividerSize), (float) vTop, (float) x, (float) vBottom, this.getDividerPaint());
            }
        }

        canvas.restore();
    }

    private final void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        int hLeft;
        int hRight;
        int childCount;
        canvas.save();
        int left = 0;
        int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth();
        }

        childCount = parent.getChildCount();
        int spanCount = this.getSpanCount(parent);
        hLeft = left;
        hRight = right;

        for (int index = 0; index < childCount; ++index) {
            View child = parent.getChildAt(index);
            if (shouldDrawDivider(parent, child)) {
                if (spanCount > 0) {
                    // rowEnd is the child's 1-based column: index 4 with 3 spans gives 5 % 3 = 2,
                    // so the bar runs from right/3 to 2*right/3; index 2 gives 0, which maps to
                    // column 3.
                    int singleLineRowEnd = (index + 1) % spanCount;
                    int rowEnd = singleLineRowEnd == 0 ? spanCount : singleLineRowEnd;
                    hRight = rowEnd * right / spanCount;
                    hLeft = (rowEnd - 1) * right / spanCount;
                }

                parent.getDecoratedBoundsWithMargins(child, this.bounds);
                int bottom = this.bounds.bottom + MathKt.roundToInt(child.getTranslationY());
                canvas.drawRect((float) hLeft, (float) (bottom - this.dividerSize), (float) hRight, (float) bottom, this.getDividerPaint());
            }
        }

        canvas.restore();
    }

    /**
     * Hook for subclasses to skip a child's bar; the default draws one for every child.
     */
    public boolean shouldDrawDivider(RecyclerView parent, View child) {
        return true;
    }

    private final Paint getDividerPaint() {
        return (Paint) this.dividerPaint$delegate.getValue();
    }

    /**
     * Returns -1 for any other layout manager, which leaves bars at the full clipped width or
     * height.
     */
    private final int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }

        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Must match onDraw's branch, so the reserved gap lies where the bar is painted.
        if (this.orientation == 1) {
            outRect.set(0, 0, 0, this.dividerSize);
        } else {
            outRect.set(0, 0, this.dividerSize, 0);
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (this.orientation == 1) {
            this.drawHorizontalDividers(c, parent);
        } else {
            this.drawVerticalDividers(c, parent);
        }

    }

    public DividerItemDecoration(int orientation, int dividerSize, int dividerColor) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.dividerColor = dividerColor;
        this.getDividerPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        this.getDividerPaint().setColor(dividerColor);
    }
}
