package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The icon wall's container: a horizontal list (its adapter is set by the binding) that scrolls by
 * itself, one step every few seconds, while its screen is resumed.
 */
public class AutoScrollRecyclerViewContainerView extends FrameLayout {
    private static final long STEP_DELAY_MS = 3000L;
    private static final int STEP_DP = 80;

    private final RecyclerView recyclerView;
    private boolean scrolling;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!scrolling) {
                return;
            }
            recyclerView.smoothScrollBy(Math.round(STEP_DP * getResources().getDisplayMetrics().density), 0);
            postDelayed(this, STEP_DELAY_MS);
        }
    };
    private final LifecycleEventObserver lifecycleObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                resumeScrolling();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                pauseScrolling();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                pauseScrolling();
                source.getLifecycle().removeObserver(this);
            }
        }
    };
    private Lifecycle lifecycle;

    public AutoScrollRecyclerViewContainerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerViewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void resumeScrolling() {
        if (!scrolling) {
            scrolling = true;
            postDelayed(step, STEP_DELAY_MS);
        }
    }

    public void pauseScrolling() {
        scrolling = false;
        removeCallbacks(step);
    }

    /** Scrolling follows the screen's lifecycle: on while resumed, off when paused or destroyed. */
    public void setLifeCycleOwner(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        lifecycle.addObserver(lifecycleObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScrolling();
        super.onDetachedFromWindow();
    }
}
