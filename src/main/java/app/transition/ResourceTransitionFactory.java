/*
 * Besides the DataSource, implementations learn whether this is the request's first resource and
 * may pick a different transition for each.
 */
package app.transition;

import com.bumptech.glide.load.DataSource;

/**
 * Picks the transition for a loaded resource by where it came from.
 */
public interface ResourceTransitionFactory<R> {
    ResourceTransition<R> getTransition(DataSource dataSource, boolean isFirstResource);
}
