package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the image viewer, whose pages are zoomable photo views: a pinch that ends while a
 * page is swiped hands the pager a pointer it no longer tracks, which ViewPager reports with an
 * IllegalArgumentException; this pager drops that one event instead.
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
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
