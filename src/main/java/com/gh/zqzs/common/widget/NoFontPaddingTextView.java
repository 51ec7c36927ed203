/*
 * Font padding is turned off after the superclass has applied the XML attributes, so an
 * includeFontPadding attribute in a layout has no effect here.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView without the font's extra top and bottom padding, so short texts such as the article
 * rows' titles and times line up with the views beside them.
 */
public final class NoFontPaddingTextView extends AppCompatTextView {

    public NoFontPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
