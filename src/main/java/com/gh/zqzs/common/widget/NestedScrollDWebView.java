/*
 * Turns on nested scrolling at construction. Its only constructor takes an AttributeSet, the form
 * used by layout inflation.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.gh.zqzs.common.js.DWebView;

/**
 * A DWebView that takes part in nested scrolling, for pages that scroll inside a scrolling parent.
 */
public class NestedScrollDWebView extends DWebView {

    public NestedScrollDWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }
}
