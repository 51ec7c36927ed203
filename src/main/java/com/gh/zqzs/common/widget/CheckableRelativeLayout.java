/*
 * RelativeLayout that keeps a checked flag and copies it to its direct Checkable children before
 * refreshing its own drawable state. initView makes it clickable for use as one option of a
 * choice, and toggle flips the flag through the same path.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout with a checked state, passed on to its Checkable children, so a tab or option and its
 * icon and text show as selected together.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    private boolean checked;

    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged flag returns at once, so children changed on their own are not resynced
        // until the layout's state flips.
        if (this.checked == checked) return;
        this.checked = checked;
        // Only direct children are reached; deeper Checkable views are left as they are.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) ((Checkable) child).setChecked(checked);
        }
        refreshDrawableState();
    }

    /** Readies the layout as an option of a choice: tappable, and not checked yet. */
    public void initView() {
        setClickable(true);
        // The flag starts false, so on a new layout this call returns at once and leaves the
        // children untouched. It only clears a layout that was checked.
        setChecked(false);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One spare slot for state_checked, which mergeDrawableStates writes into.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED_STATE_SET);
        return state;
    }
}
