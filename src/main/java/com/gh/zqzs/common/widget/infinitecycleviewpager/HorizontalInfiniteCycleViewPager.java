/*
 * Wraps the caller's adapter in CycleAdapter, which repeats the pages CYCLES times and maps each
 * pager position back to a real index. setAdapter then starts in the middle, so the user can swipe
 * a long way in either direction. Auto-scroll is one self-reposting Runnable that start and stop
 * control through a flag, and attach and detach pause and resume it.
 */
package com.gh.zqzs.common.widget.infinitecycleviewpager;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home banner's pager: it cycles through its adapter's pages without an end (the pager's
 * positions run on past the page count; getRealItem() is the page shown) and can turn them on a
 * timer, forward or backward.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {
    /**
     * With 5 pages the pager has 5000 positions.
     */
    private static final int CYCLES = 1000;
    /**
     * Delay in milliseconds between automatic page turns.
     */
    private static final long AUTO_SCROLL_DELAY = 5000L;

    private PagerAdapter realAdapter;
    /**
     * true moves to the next position, false to the previous one.
     */
    private boolean autoScrollPositive = true;
    /**
     * Stays true across detach, so onAttachedToWindow can restart the timer.
     */
    private boolean autoScrolling;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Stopping, or dropping to one page, ends the loop because the task does not post
            // itself again.
            if (autoScrolling && getRealCount() > 1) {
                setCurrentItem(getCurrentItem() + (autoScrollPositive ? 1 : -1), true);
                // Reposting from inside run keeps a single loop going, with one turn every five
                // seconds, until it is stopped.
                postDelayed(this, AUTO_SCROLL_DELAY);
            }
        }
    };

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getRealCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        // A null adapter clears both the real adapter and the wrapper.
        super.setAdapter(adapter == null ? null : new CycleAdapter(adapter));
        int count = getRealCount();
        if (count > 1) {
            // count * CYCLES / 2 is always a multiple of count, so the first page shows. With 4
            // pages the start is 2000 (2000 % 4 = 0), leaving 2000 steps back and 1999 forward.
            setCurrentItem(count * CYCLES / 2, false);
        }
    }

    /** The index of the page shown within the adapter's pages. */
    public int getRealItem() {
        int count = getRealCount();
        // With 4 pages at position 2003, this returns 3.
        return count == 0 ? 0 : getCurrentItem() % count;
    }

    public void startAutoScroll(boolean isAutoScrollPositive) {
        autoScrollPositive = isAutoScrollPositive;
        // Removes any pending post first, so a second start does not run two loops.
        stopAutoScroll();
        autoScrolling = true;
        postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrolling) {
            // Removed first so an earlier post is not left running alongside the new one.
            removeCallbacks(autoScrollTask);
            postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; autoScrolling is kept so a later attach resumes it.
        removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /** Repeats the real adapter's pages CYCLES times, handing it positions within its own count. */
    private static final class CycleAdapter extends PagerAdapter {
        private final PagerAdapter real;

        CycleAdapter(PagerAdapter real) {
            this.real = real;
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            // One page or none is not repeated, so a single page cannot be swiped around.
            return count > 1 ? count * CYCLES : count;
        }

        private int toReal(int position) {
            // With 4 pages, position 2001 maps to 1.
            return position % real.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page objects come from the real adapter, so it alone can match them to views.
            return real.isViewFromObject(view, object);
        }

        @Override
        public Parcelable saveState() {
            // Saving and restoring go straight to the real adapter.
            return real.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            real.restoreState(state, loader);
        }
    }
}
