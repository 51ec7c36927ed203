/*
 * Wraps one Window and forwards each status bar call, with that window, to the shared
 * StatusBarHelper instance, which decides per API level whether anything changes.
 */
package app.statusbar;

import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarController {

    private final Window window;

    public StatusBarController(Window window) {
        // Rejects null because every call hands this window on to the helper.
        Intrinsics.checkNotNullParameter(window, "window");
         this.window = window;
    }
    public final void setLightStatusBar(boolean isLight) {
        StatusBarHelper.instance.setLightStatusBar(this.window, isLight);
    }

    public final void setLayoutFullscreen(boolean isFullscreen) {
       StatusBarHelper.instance.setLayoutFullscreen(this.window, isFullscreen);
    }

    public final void setStatusBarColor(int color) {
        StatusBarHelper.instance.setStatusBarColor(this.window, color);
    }

    // The same three under the names ClassifyContainerFragment's updateStatusBarParams block uses.

    public final void lightMode(boolean isLight) {
        // These aliases add no logic, so behavior changes belong in the three methods above.
        setLightStatusBar(isLight);
    }

    public final void transparent(boolean isFullscreen) {
        setLayoutFullscreen(isFullscreen);
    }

    public final void backgroundColor(int color) {
        setStatusBarColor(color);
    }
}
