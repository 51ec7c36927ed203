package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for descriptions whose text carries clickable spans: links in it react to taps.
 */
public class AppendClickableSpanTextView extends AppCompatTextView {

    public AppendClickableSpanTextView(Context context) {
        this(context, null);
    }

    public AppendClickableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(ClickableSpanMovementMethod.getInstance());
    }
}
