/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class,
 * prints its stack trace and returns false, so that event is not intercepted and passes on to the
 * child view.
 */
package com.gh.zqzs.common.widget.multiImagePicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class ImagePager extends ViewPager {

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    public ImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
