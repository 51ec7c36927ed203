/*
 * Keeps a page's floating icons on its activity in step with the page's visibility and scrolling.
 * updateData records the latest icons and page track. It then attaches a lazily made
 * GlobalFloatView and adds each icon, or detaches the view when the page is hidden or has nothing
 * to show. The visibility-only showFloat reuses the stored icons or asks the view model to load
 * them. Scrolling slides the view out and back in. release takes the view off the activity's decor
 * view and drops it, so a later update builds a fresh one.
 */
package app.welfare;

import android.app.Activity;
import android.view.ViewGroup;

import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.float_.GlobalFloatView;

import java.util.List;

import app.model.FloatIcon;

/**
 * The float icons of a page that is not a list (welfare centre, change-game centre, V8 exchange,
 * score missions): shows the icons its FloatEntryViewModel loaded over the activity while the
 * page is visible, slides them aside while the page scrolls, and removes them with the page.
 */
public final class ExchangeAdapter {
    private GlobalFloatView floatView;
    private List<FloatIcon> icons;
    private PageTrack pageTrack;

    /** Shows the page's icons when it is visible, or hides them. */
    public final void updateData(Activity activity, boolean visible, PageTrack pageTrack, List<FloatIcon> icons) {
        // The icons and track are stored before the activity check, so even a call without an
        // activity leaves them ready for a later showFloat(visible, ...).
        this.icons = icons;
        this.pageTrack = pageTrack;
        if (activity == null) {
            return;
        }
        if (!visible || icons == null || icons.isEmpty()) {
            if (floatView != null) {
                floatView.detachFromWindow();
            }
            return;
        }
        if (floatView == null) {
            floatView = new GlobalFloatView(activity);
        }
        floatView.attachToWindow();
        for (FloatIcon icon : icons) {
            // When the page track is absent, an empty string is passed as its label.
            floatView.addFloatIcon(icon, pageTrack, pageTrack == null ? "" : pageTrack.toString());
        }
    }

    // The same step under the names the pages call it by.

    public final void showFloat(Activity activity, boolean visible, PageTrack pageTrack, List<FloatIcon> icons) {
        updateData(activity, visible, pageTrack, icons);
    }

    public final void refreshData(Activity activity, boolean visible, PageTrack pageTrack, List<FloatIcon> icons) {
        updateData(activity, visible, pageTrack, icons);
    }

    public final void exposeItems(Activity activity, boolean visible, PageTrack pageTrack, List<FloatIcon> icons) {
        updateData(activity, visible, pageTrack, icons);
    }

    /** The page became visible or hidden: its icons follow, loading them first if none came yet. */
    public final void showFloat(boolean visible, FloatEntryViewModel viewModel, FloatEntryViewModel.FloatType floatType) {
        if (!visible) {
            if (floatView != null) {
                floatView.detachFromWindow();
            }
        } else if (icons == null) {
            // No icons have arrived yet, so loading is requested and nothing is shown on this
            // call. An empty list is treated differently: it counts as loaded, and nothing is
            // shown.
            viewModel.loadFloatByType(floatType);
        } else if (floatView != null && !icons.isEmpty()) {
            // Only a view that updateData already made is reattached; if there is none yet, a
            // visible call does nothing.
            floatView.attachToWindow();
            for (FloatIcon icon : icons) {
                floatView.addFloatIcon(icon, pageTrack, pageTrack == null ? "" : pageTrack.toString());
            }
        }
    }

    public final void onUserVisibleHintChanged(boolean visible, FloatEntryViewModel viewModel, FloatEntryViewModel.FloatType floatType) {
        showFloat(visible, viewModel, floatType);
    }

    public final void onScrollDown() {
        if (floatView != null) {
            floatView.slideOut();
        }
    }

    public final void onScrollUp() {
        if (floatView != null) {
            floatView.slideIn();
        }
    }

    /** Removes the icons from the activity. */
    public final void release(Activity activity) {
        if (floatView != null && activity != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).removeView(floatView);
            floatView.detachFromWindow();
        }
        floatView = null;
    }
}
