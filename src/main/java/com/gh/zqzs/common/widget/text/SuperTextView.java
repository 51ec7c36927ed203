/*
 * Adds no behaviour of its own. The three constructors forward to AppCompatTextView's matching
 * ones, so the view can be created in code or inflated from XML with or without a default style
 * attribute.
 */
package com.gh.zqzs.common.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's label text view; layouts style it with the usual TextView attributes.
 */
public class SuperTextView extends AppCompatTextView {

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
