/*
 * ViewPager whose swiping can be turned off through a styled attribute or setScrollable. When it
 * is off, both touch callbacks return false without reaching the ViewPager logic.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;

public class ControllableViewPager extends ViewPager {

    //控制viewpager 是否可以滑动
    private boolean scrollable = true;

    public ControllableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ControllableViewPager, 0, 0);
        // Styled attribute index 0, defaulting to scrollable.
        scrollable = a.getBoolean(0, true);
        a.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit means the parent ViewPager never sees the event while scrolling is
        // disabled, so it cannot start a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    public void setScrollable(boolean scrollable) {
        // Takes effect from the next touch event.
        this.scrollable = scrollable;
    }

}
