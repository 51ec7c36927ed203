/*
 * Relative layout that tracks whether a view animation is running and keeps invalidating itself
 * during it, so it redraws each frame. setEnabled also swaps the background between enabledColor
 * and a fixed light grey.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class CustomView extends RelativeLayout {
    public boolean selected = false;
    boolean animating = false;
    int enabledColor;
    final int disabledColor = Color.parseColor("#E2E2E2");


    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void onAnimationEnd() {
        super.onAnimationEnd();
        this.animating = false;
    }

    protected void onAnimationStart() {
        super.onAnimationStart();
        this.animating = true;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw during an animation schedules the next one, and the loop stops once
        // onAnimationEnd clears the flag.
        if (this.animating) {
            this.invalidate();
        }

    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // enabledColor is not set in this class, so as an int field it holds 0 unless code
            // elsewhere in the package assigns it.
            this.setBackgroundColor(this.enabledColor);
        } else {
            this.setBackgroundColor(this.disabledColor);
        }

        this.invalidate();
    }
}
