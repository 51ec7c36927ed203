/*
 * Wraps both of ViewPager's touch entry points in a catch for IllegalArgumentException. Any other
 * exception still propagates, and every other behaviour is ViewPager's own.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The image viewer's pager: a pinch that ends outside a zoomable picture makes ViewPager's touch
 * handling throw ("pointerIndex out of range"); such an event is dropped instead.
 */
public class FixPhotoViewPager extends ViewPager {

    public FixPhotoViewPager(Context context) {
        super(context);
    }

    public FixPhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not take the gesture over, so the event still
            // reaches the child page.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Reports the event as not handled; the pager keeps whatever state ViewPager had
            // reached when it threw.
            return false;
        }
    }
}
