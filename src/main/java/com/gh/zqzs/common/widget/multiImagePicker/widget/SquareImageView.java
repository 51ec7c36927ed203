/*
 * An image view measured as a square: after the normal pass, height is set to the measured width,
 * so a view 300 pixels wide in a grid cell is 300 tall.
 */
package com.gh.zqzs.common.widget.multiImagePicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        this.setMeasuredDimension(width, width);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
