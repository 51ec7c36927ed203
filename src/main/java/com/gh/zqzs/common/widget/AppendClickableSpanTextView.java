/*
 * Shows text whose clickable spans answer taps. setExpandableText caps the text at a number of
 * lines, and the first tap lifts the cap, removes the tap listener and calls onExpand.
 */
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
        // Set in the two-argument constructor that the one-argument constructor also goes through,
        // so every instance routes touches to the spans.
        setMovementMethod(ClickableSpanMovementMethod.getInstance());
    }

    /**
     * Shows at most maxLines lines of the text, ended with an ellipsis; a tap shows all of it and
     * tells onExpand (which keeps the expanded state for rebinding).
     */
    public void setExpandableText(CharSequence text, int maxLines, kotlin.jvm.functions.Function0<kotlin.Unit> onExpand) {
        setText(text);
        setMaxLines(maxLines);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            // MAX_VALUE lifts the line cap, and the listener removes itself, so a second tap
            // neither expands again nor calls onExpand twice.
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
            setOnClickListener(null);
            onExpand.invoke();
        });
    }
}
