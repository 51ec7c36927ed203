/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed pace per pixel, set by its own
 * scroller instead of the default one.
 */
package com.gh.zqzs.view.game;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollLayoutManager extends LinearLayoutManager {
    public AutoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(context) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // LinearSmoothScroller reads this value as milliseconds per pixel. At density 2 it
                // gives 1.15 ms per pixel, so a 1000 px scroll takes about 1.15 s.
                return 2.3f / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // Uses the layout manager's direction so that the scroller can head toward targets
                // that are not laid out yet.
                return AutoScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
