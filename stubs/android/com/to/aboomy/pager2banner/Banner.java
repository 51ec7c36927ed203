/*
 * Stand-in for the pager2banner library's Banner (com.to.aboomy:pager2banner), which no registry
 * serves: a ViewPager2 that loops over its adapter's pages, turns them on a timer, shows the
 * neighbouring pages at the given margins and reports real page positions to its indicator and to
 * the outer page-change listener. Only the members the app calls.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends RelativeLayout {
    /** Pages either side of the start, so the loop can be scrolled both ways for a long time. */
    private static final int LOOP_HALF = 10000;

    private final ViewPager2 viewPager2;
    private final CompositePageTransformer transformers = new CompositePageTransformer();
    private RecyclerView.Adapter<?> realAdapter;
    private Indicator indicator;
    private ViewPager2.OnPageChangeCallback outerListener;
    private long autoTurningTime = 3000L;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                postDelayed(this, autoTurningTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager2 = new ViewPager2(context);
        viewPager2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager2.setPageTransformer(transformers);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toRealPosition(position);
                if (indicator != null) indicator.onPageScrolled(real, positionOffset, positionOffsetPixels);
                if (outerListener != null) outerListener.onPageScrolled(real, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position);
                if (indicator != null) indicator.onPageSelected(real);
                if (outerListener != null) outerListener.onPageSelected(real);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (indicator != null) indicator.onPageScrollStateChanged(state);
                if (outerListener != null) outerListener.onPageScrollStateChanged(state);
            }
        });
        addView(viewPager2);
    }

    private int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getItemCount();
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /** The outer pages peek in by tlWidth + vWidth, with vWidth between pages. */
    public Banner setPageMargin(int tlWidth, int vWidth) {
        View child = viewPager2.getChildAt(0);
        if (child instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) child;
            int side = tlWidth + vWidth;
            recyclerView.setPadding(side, 0, side, 0);
            recyclerView.setClipToPadding(false);
        }
        if (vWidth > 0) {
            transformers.addTransformer(new MarginPageTransformer(vWidth));
        }
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        transformers.addTransformer(transformer);
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        if (this.indicator != null) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            addView(indicator.getView(), indicator.getParams());
            indicator.initIndicatorCount(getRealCount());
        }
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        this.outerListener = listener;
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Banner setAdapter(RecyclerView.Adapter adapter) {
        stopTurning();
        realAdapter = adapter;
        // The library's Banner watches the real adapter and passes its changes on; nothing here
        // forwards notify calls from it, so new data shows, and the indicator is recounted, only
        // after another setAdapter.
        viewPager2.setAdapter(new LoopAdapter(adapter));
        int count = getRealCount();
        if (indicator != null) {
            indicator.initIndicatorCount(count);
        }
        if (count > 1) {
            viewPager2.setCurrentItem(LOOP_HALF * count, false);
        }
        startTurning();
        return this;
    }

    /** The real position of the page shown, 0 when there are no pages. */
    public int getCurrentPager() {
        return Math.max(toRealPosition(viewPager2.getCurrentItem()), 0);
    }

    public void startTurning() {
        stopTurning();
        if (getRealCount() > 1) {
            turning = true;
            postDelayed(turnTask, autoTurningTime);
        }
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    /** Repeats the real adapter's pages; one page is not looped. */
    private static final class LoopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> real;

        LoopAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> real) {
            this.real = real;
        }

        @Override
        public int getItemCount() {
            int count = real.getItemCount();
            return count > 1 ? count * LOOP_HALF * 2 : count;
        }

        @Override
        public int getItemViewType(int position) {
            return real.getItemViewType(position % real.getItemCount());
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return real.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            real.onBindViewHolder(holder, position % real.getItemCount());
        }
    }
}
