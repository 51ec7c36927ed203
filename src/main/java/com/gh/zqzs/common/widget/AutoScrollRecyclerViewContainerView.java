/*
 * Scrolls a row of game icons sideways by itself. The step runnable moves the list and posts
 * itself again for as long as scrolling is true. resumeScrolling and pauseScrolling switch that
 * flag and the posted runnable. The lifecycle set through setLifeCycleOwner and attaching to or
 * detaching from the window drive those two methods. IconAdapter reports an endless count and maps
 * each position back onto the icons, so the row never runs out.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.GameIcon;
import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.ImageLoader;

import com.gh.zqzs.data.PageTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The icon wall of the home and lannelia feeds: a row of game icons that scrolls sideways by
 * itself, endlessly, while its lifecycle is resumed. Tapping an icon opens the game's detail.
 * The icon-wall bindings AutoScrollListBinding and LanneliaIconWallItemBinding hold it and hand
 * their items on through setData.
 */
public class AutoScrollRecyclerViewContainerView extends FrameLayout implements LifecycleEventObserver {
    /**
     * Together these give 2 px every 30 ms, roughly 67 px per second, to the right.
     */
    private static final long STEP_DELAY_MS = 30L;
    private static final int STEP_PX = 2;

    private final RecyclerView recyclerView;
    private final IconAdapter adapter = new IconAdapter();
    private Lifecycle lifecycle;
    private boolean scrolling;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // A run that was already queued when scrolling stopped ends here without posting
            // again.
            if (!scrolling) {
                return;
            }
            recyclerView.scrollBy(STEP_PX, 0);
            postDelayed(this, STEP_DELAY_MS);
        }
    };

    public AutoScrollRecyclerViewContainerView(Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerViewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** The icons to show and the track their taps extend. */
    public void setData(List<GameIcon> items, PageTrack pageTrack) {
        // A null list becomes empty, which makes the adapter report no items. A given list is used
        // as it is, without copying.
        adapter.items = items != null ? items : new ArrayList<>();
        adapter.pageTrack = pageTrack;
        adapter.notifyDataSetChanged();
    }

    public List<GameIcon> getItems() {
        return adapter.items;
    }

    /** Starts the sideways scroll (again); a no-op while it runs. */
    public void resumeScrolling() {
        if (scrolling) {
            return;
        }
        scrolling = true;
        // Clearing first keeps a single chain of step runs, so the speed never doubles.
        removeCallbacks(step);
        postDelayed(step, STEP_DELAY_MS);
    }

    public void pauseScrolling() {
        scrolling = false;
        removeCallbacks(step);
    }

    public boolean isScrolling() {
        return scrolling;
    }

    /** Scrolling follows this lifecycle: it pauses on pause and resumes on resume. */
    public void setLifeCycleOwner(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            // Leaving the old lifecycle first means a recycled view follows only its newest owner.
            this.lifecycle.removeObserver(this);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            // A lifecycle registry replays the events up to its current state to a new observer,
            // so adding to an already resumed lifecycle starts scrolling at once.
            lifecycle.addObserver(this);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumeScrolling();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            pauseScrolling();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            pauseScrolling();
            // Removing the observer on destroy lets the destroyed owner's lifecycle stop referring
            // to this view.
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts scrolling only while the lifecycle is resumed; without a lifecycle
        // it stays stopped.
        if (lifecycle != null && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumeScrolling();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops the step chain so it does not run for a view that is off the window.
        pauseScrolling();
        super.onDetachedFromWindow();
    }

    private static final class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<GameIcon> items = new ArrayList<>();
        PageTrack pageTrack;

        @Override
        public int getItemCount() {
            // Endless: positions wrap around the icons.
            return items.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView icon = new ImageView(parent.getContext());
            // Each icon is a 56 dp square followed by a 12 dp gap.
            int size = DensityUtils.dpToPx(56f);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = DensityUtils.dpToPx(12f);
            icon.setLayoutParams(params);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(icon) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // For example, with 5 icons position 12 shows the icon at index 2.
            GameIcon item = items.get(position % items.size());
            ImageView icon = (ImageView) holder.itemView;
            icon.setContentDescription(item.getName());
            ImageLoader.loadImage(icon.getContext(), item.getIcon(), icon);
            icon.setOnClickListener(v -> AppIntents.openGameDetail(v.getContext(), item.getGameId(),
                    pageTrack != null ? pageTrack.append("图标墙-游戏[" + item.getName() + "]") : null));
        }
    }
}
