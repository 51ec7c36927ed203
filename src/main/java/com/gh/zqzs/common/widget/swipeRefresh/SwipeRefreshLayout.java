/*
 * Adds no behaviour to androidx's layout. The nested OnRefreshListener extends androidx's own, so
 * listeners written against this name pass straight to setOnRefreshListener. Only the code and XML
 * constructors are provided.
 */
package com.gh.zqzs.common.widget.swipeRefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the lists: androidx's, under the name the layouts and lists use.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnRefreshListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    }

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
