/*
 * Contract for applying a loaded resource to a target that exposes its current drawable.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public interface ResourceTransition<R> {
    interface Target {
        Drawable getDrawable();
        void setDrawable(Drawable drawable);
    }
    boolean onResourceReady(R resource, Target target);
}
