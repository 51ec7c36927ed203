/*
 * Starts at three lines with an end ellipsis. The constructor installs a tap handler that expands
 * once and then runs the callback. setStatusByPosition always sets the flag and the line limit
 * together, so the two cannot drift apart.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown on a few lines with an ellipsis until tapped, then in full. Lists keep the expanded
 * state of each row and restore it with setStatusByPosition when a row is bound again.
 */
public class ExpendTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;
    private boolean expanded;
    private Runnable expandCallback;

    public ExpendTextView(Context context) {
        // Both constructors end in the two-argument one, so every instance gets the ellipsis, the
        // line limit and the tap handler.
        this(context, null);
    }

    public ExpendTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(view -> {
            // A tap on text that is already expanded does nothing, so a tap never collapses it.
            if (!expanded) {
                setStatusByPosition(true);
                // Runs after expanding, so the callback sees the new state.
                if (expandCallback != null) expandCallback.run();
            }
        });
    }

    public void setStatusByPosition(boolean expanded) {
        this.expanded = expanded;
        // Integer.MAX_VALUE lifts the line cap, so the whole text shows.
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }

    public void setExpandCallback(Runnable callback) {
        this.expandCallback = callback;
    }
}
