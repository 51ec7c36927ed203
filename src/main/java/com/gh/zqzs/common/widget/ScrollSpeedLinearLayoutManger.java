/*
 * LinearLayoutManager whose smoothScrollToPosition runs a LinearSmoothScroller timed by
 * scrollSpeed, in milliseconds per dp, so larger values scroll more slowly.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义LinearLayoutManager 调整RecyclerView自动滚动速度
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    private Context context;


    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        this.context = context;
    }

    private float scrollSpeed = 0.03f;

    // 在这里调整速度
    public void updateScrollSpeed() {
        float density = context.getResources().getDisplayMetrics().density;
        // Makes the per-pixel time density-independent: density 3 gives 0.9, and 0.9 / 3 = 0.3ms
        // per pixel on any screen.
        scrollSpeed = density * 0.3f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
            int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(
                recyclerView.getContext()) {

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // With the default 0.03 on density 3 this is 0.01ms per pixel; the scroll
                // direction comes from this manager's own vector.
                return scrollSpeed / displayMetrics.density;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this
                        .computeScrollVectorForPosition(targetPosition);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
