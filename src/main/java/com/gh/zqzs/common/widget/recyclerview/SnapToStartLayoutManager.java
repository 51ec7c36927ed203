/*
 * A LinearLayoutManager, vertical by default, whose smooth scrolls are run by SnapToStartScroller
 * instead of the stock scroller.
 */
package com.gh.zqzs.common.widget.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.zqzs.App;

public class SnapToStartLayoutManager extends LinearLayoutManager {
    public SnapToStartLayoutManager(@NonNull Context context) {
        super(context);
    }

    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        // The scroller is built from the RecyclerView's own context, not from the one given to
        // this manager.
        RecyclerView.SmoothScroller scroller = new SnapToStartScroller(context);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // Bit 0 of mask set: fall back to the application context
    public SnapToStartLayoutManager(Context context, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? App.Companion.getContext() : context);
    }

    public SnapToStartLayoutManager() {
        // Mask 1 sets bit 0, so the no-argument form always takes App.Companion.getContext() and
        // the null passed here is never used.
        this((Context) null, 1, (DefaultConstructorMarker) null);
    }
}
