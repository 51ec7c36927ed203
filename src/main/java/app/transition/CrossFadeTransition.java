/*
 * Animates a newly loaded drawable over whatever the target currently shows, by wrapping both in a
 * TransitionDrawable and installing it on the target.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements ResourceTransition<Drawable> {
    private final int duration;
    private final boolean crossFade;

    public CrossFadeTransition(int duration, boolean crossFade) {
        this.duration = duration;
        this.crossFade = crossFade;
    }
    @Override
    public boolean onResourceReady(Drawable resource, Target target) {
        Drawable current = target.getDrawable();
        // A transparent first layer keeps the two-layer transition valid when the target is empty,
        // so the image simply fades in.
        if (current == null)
            current = new ColorDrawable(Color.TRANSPARENT);
        TransitionDrawable td = new TransitionDrawable(new Drawable[] { current, resource });
        // When cross-fade is off, the first layer stays opaque beneath the incoming one.
        td.setCrossFadeEnabled(crossFade);
        td.startTransition(duration);
        target.setDrawable(td);
        return true;
    }
}
