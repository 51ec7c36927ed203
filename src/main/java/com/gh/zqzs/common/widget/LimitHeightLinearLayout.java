/*
 * Caps the measured height of a LinearLayout at maxHeight. The cap comes from the layout
 * attribute, defaulting to 240dp, or from setLimitHeight. onMeasure rewrites the parent's height
 * spec before handing it to the normal LinearLayout measure.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

import app.util2.DensityUtils;

/**
 * 设置最大高度
 */
public class LimitHeightLinearLayout extends LinearLayout {

    /**
     * The cap in pixels, read once in the constructor and changed only through setLimitHeight.
     */
    private int maxHeight;

    public LimitHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LimitHeightLinearLayout);
            // Index 0 is the first attribute of the styleable; when it is unset, the fallback is
            // 240dp converted to pixels.
            maxHeight = a.getDimensionPixelSize(0, DensityUtils.dpToPx(getContext(), 240f));
            a.recycle();
        } else {
            maxHeight = DensityUtils.dpToPx(getContext(), 240f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Every mode is capped, so UNSPECIFIED (whose size is often 0) is measured as AT_MOST
        // maxHeight. Content is never taller than maxHeight, provided the parent's size
        // exceeds it.
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            if (mode == MeasureSpec.UNSPECIFIED) {
                // An UNSPECIFIED spec becomes AT_MOST maxHeight, so content shorter than the cap
                // keeps its own height.
                heightSpecSize = maxHeight;
                mode = MeasureSpec.AT_MOST;
            } else if (heightSpecSize > maxHeight) {
                // EXACTLY keeps its mode, so a parent that demands 800 px with a 600 px cap gets a
                // view exactly 600 px tall.
                heightSpecSize = maxHeight;
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, mode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLimitHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout is needed because the new cap takes effect only at the next onMeasure.
        requestLayout();
    }
}
