/*
 * Adds the same left, top, right and bottom spacing around RecyclerView items, with three options.
 * firstOnly gives spacing to adapter position 0 alone, skipFirst zeroes position 0, and skipLast
 * zeroes the last item; firstOnly takes precedence over both skip flags.
 */
package app.base;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private boolean firstOnly;
    private boolean skipFirst;
    private boolean skipLast;
    private int leftSpace;
    private int topSpace;
    private int rightSpace;
    private int bottomSpace;

    /**
     * Each defaultsMask bit, from 1 up to 0x40, resets the matching argument in order to false or
     * 0.
     */
    public SpacingItemDecoration(boolean firstOnly, boolean skipFirst, boolean skipLast, int leftSpace, int topSpace, int rightSpace, int bottomSpace, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? false : firstOnly, (defaultsMask & 2) != 0 ? false : skipFirst,
                (defaultsMask & 4) != 0 ? false : skipLast, (defaultsMask & 8) != 0 ? 0 : leftSpace,
                (defaultsMask & 0x10) != 0 ? 0 : topSpace, (defaultsMask & 0x20) != 0 ? 0 : rightSpace,
                (defaultsMask & 0x40) != 0 ? 0 : bottomSpace);
    }

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (this.firstOnly) {
            // Every other item is left with outRect untouched.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(this.leftSpace, this.topSpace, this.rightSpace, this.bottomSpace);
            }
        } else if (parent.getChildAdapterPosition(view) == 0 && this.skipFirst) {
            outRect.set(0, 0, 0, 0);
        } else {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter adapter = parent.getAdapter();
            // Needs an attached adapter. With 10 items and skipLast set, position 9 gets no
            // spacing.
            if (position == adapter.getItemCount() - 1 && this.skipLast) {
                outRect.set(0, 0, 0, 0);
            } else {
                outRect.set(this.leftSpace, this.topSpace, this.rightSpace, this.bottomSpace);
            }
        }
    }

    public SpacingItemDecoration( boolean firstOnly, boolean skipFirst, boolean skipLast, int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
        this.firstOnly = firstOnly;
        this.skipFirst = skipFirst;
        this.skipLast = skipLast;
        this.leftSpace = leftSpace;
        this.topSpace = topSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
    }


}
