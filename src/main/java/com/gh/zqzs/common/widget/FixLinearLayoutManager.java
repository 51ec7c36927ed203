/*
 * Wraps each layout pass in a catch; all other LinearLayoutManager behaviour is left as it is.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager that skips a layout pass instead of crashing when the adapter's
 * data changed under a running layout (RecyclerView's "Inconsistency detected").
 */
public class FixLinearLayoutManager extends LinearLayoutManager {

    public FixLinearLayoutManager(Context context) {
        // The context-only constructor keeps vertical orientation and normal item order.
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The trace is printed and the pass ends early. The next layout request runs
            // onLayoutChildren again.
            e.printStackTrace();
        }
    }
}
