/*
 * Chooses a transition for each loaded drawable. Loads from the memory cache get no animation, and
 * all others share one CrossFadeTransition built lazily from the factory's duration and cross-fade
 * flag.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

public class TransitionFactory implements ResourceTransitionFactory<Drawable> {
    public static class Builder {
        private final int duration;
        private boolean crossFade;
        public Builder() {
            // The default duration is 300 ms, which is passed to
            // TransitionDrawable.startTransition.
            this(300);
        }
        public Builder(int duration) {
            this.duration = duration;
        }
        public TransitionFactory build() {
            return new TransitionFactory(duration, crossFade);
        }
    }
    private final int duration;
    private final boolean crossFade;
    private CrossFadeTransition transition;
    protected TransitionFactory(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
    private ResourceTransition<Drawable> getOrCreateTransition() {
        // The transition is created on the first request that is not from the memory cache and
        // then reused, since it holds only the fixed duration and flag.
        if (transition == null)
            transition = new CrossFadeTransition(duration, crossFade);
        return transition;
    }
    @Override
    public ResourceTransition<Drawable> getTransition(DataSource dataSource, boolean isFirstResource) {
        // Resources from the memory cache are shown without animation
        return dataSource == DataSource.MEMORY_CACHE
                ? FilterType.noTransition()
                : getOrCreateTransition();
    }
}
