/*
 * Stateless function object, shared through its single INSTANCE, that the trade fragment passes to
 * withStatusBar. On invoke it sets a light, non-fullscreen status bar whose colour is -1, the ARGB
 * int for opaque white.
 */
package com.gh.zqzs.view.trade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.statusbar.StatusBarController;

final class StatusBarParamsLambda
extends Lambda
implements Function1 {
    public static final StatusBarParamsLambda INSTANCE = new StatusBarParamsLambda();

    StatusBarParamsLambda() {
        super(1);
    }

    /**
     * Casts the argument to a StatusBarController, so any other argument type throws
     * ClassCastException. It returns Unit to satisfy Function1.
     */
    @Override
    public Object invoke(final Object p1) {
        this.applyStatusBarParams((StatusBarController)p1);
        return Unit.INSTANCE;
    }

    public final void applyStatusBarParams(final StatusBarController updateStatusBarParams) {
        Intrinsics.checkNotNullParameter(updateStatusBarParams, "$this$updateStatusBarParams");
        updateStatusBarParams.setLightStatusBar(true);
        updateStatusBarParams.setLayoutFullscreen(false);
        updateStatusBarParams.setStatusBarColor(-1);
    }
}
