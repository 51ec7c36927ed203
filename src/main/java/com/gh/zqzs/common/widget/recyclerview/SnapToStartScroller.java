/*
 * Overrides both snap preferences, so a smooth scroll run through this scroller aligns the
 * target's leading edge with the list's start in a vertical or a horizontal list.
 */
package com.gh.zqzs.common.widget.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scrolling that stops with the target item at the start of the list.
 */
public class SnapToStartScroller extends LinearSmoothScroller {

    public SnapToStartScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }
}
