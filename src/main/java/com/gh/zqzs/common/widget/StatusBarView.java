/*
 * View whose measured height matches the system status bar from API 21 up and is 0 below it; its
 * width is the size the parent's spec offers.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.util2.DensityUtils;

public final class StatusBarView extends View {

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        if (Build.VERSION.SDK_INT >= 21) {
            height = DensityUtils.getStatusBarHeight(this.getResources());
        }
        // The width spec's mode is ignored; only its size is used.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    public StatusBarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public StatusBarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
