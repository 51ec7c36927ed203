/*
 * Intercepts every touch from the down event onward. Children never receive one, and each event
 * goes to this layout's onTouchEvent and, if unhandled there, on to its parent.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that keeps touches from its children: the icon wall of a topic row takes the tap
 * as a whole, so the row's own click handles it.
 */
public final class NotDispatchTouchEventLinearLayout extends LinearLayout {

    public NotDispatchTouchEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
