/*
 * Holds one stateless callback, shared as a singleton, that sets a status bar controller to a
 * light style with fullscreen layout and a transparent color, in the form of a one-argument Kotlin
 * function returning Unit.
 */
package com.gh.zqzs.view.welfare;

import android.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.statusbar.StatusBarController;

final class StatusBarStyle extends Lambda<Unit> implements Function1<StatusBarController, Unit> {
    public static final StatusBarStyle instance = new StatusBarStyle();

    StatusBarStyle() {
        // Arity 1 matches the single controller argument.
        super(1);
    }

    @Override
    public final Unit invoke(StatusBarController arg) {
        applyStatusBar(arg);
        return Unit.INSTANCE;
    }

    private void applyStatusBar(StatusBarController updateStatusBarParams) {
        updateStatusBarParams.setLightStatusBar(true);
        updateStatusBarParams.setLayoutFullscreen(true);
        updateStatusBarParams.setStatusBarColor(Color.TRANSPARENT);
    }
}
