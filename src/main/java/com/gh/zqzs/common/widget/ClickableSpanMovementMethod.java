/*
 * Turns touches on a TextView into clicks on the ClickableSpan under the finger. onTouchEvent
 * looks up the span at each event through findClickableSpan and holds it in pressedSpan from down
 * to up, so a press that slides off the link never clicks. getInstance hands out one shared
 * object, so pressedSpan, and what isSpanPressed reports, is shared by every TextView that uses
 * it.
 */
package com.gh.zqzs.common.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that keeps track of the pressed ClickableSpan itself: the span is selected on
 * touch down, released when the touch moves off it, and clicked on touch up only while still pressed.
 */
public class ClickableSpanMovementMethod extends LinkMovementMethod {

    private static ClickableSpanMovementMethod sInstance;

    private ClickableSpan pressedSpan;

    public static ClickableSpanMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new ClickableSpanMovementMethod();
        return sInstance;
    }

    /**
     * Maps the touch point from view into layout coordinates by removing padding and adding
     * scroll, e.g. x 50 with 10 px left padding and no scroll gives 40. The character offset on
     * that line picks the spans covering it; the first one is returned, or null if there is none.
     */
    private ClickableSpan findClickableSpan(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();
        x += textView.getScrollX();
        y += textView.getScrollY();
        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan[] link = spannable.getSpans(off, off, ClickableSpan.class);
        ClickableSpan clickSpan = null;
        if (link.length > 0) {
            clickSpan = link[0];
        }
        return clickSpan;
    }


    @Override
    public boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            pressedSpan = findClickableSpan(textView, spannable, motionEvent);
            if (pressedSpan != null) {
                Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan),
                        spannable.getSpanEnd(pressedSpan));
            }

        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            ClickableSpan touchedSpan = findClickableSpan(textView, spannable, motionEvent);
            if (pressedSpan != null && touchedSpan != pressedSpan) {
                pressedSpan = null;
                Selection.removeSelection(spannable);
            }
        } else {
            // Up, cancel and any other action end the press; LinkMovementMethod handles the event
            // only while a span is still pressed, and the selection is removed either way.
            if (pressedSpan != null) super.onTouchEvent(textView, spannable, motionEvent);
            pressedSpan = null;
            Selection.removeSelection(spannable);
        }

        // The event counts as consumed only while a span stays pressed, so after up or cancel this
        // is false.
        return (pressedSpan != null);
    }

    public boolean isSpanPressed() {
        return pressedSpan != null;
    }
}
