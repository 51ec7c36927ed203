/*
 * A do-nothing blur callback. Invoking it passes the bitmap to onBlurred, which only checks that
 * it is non-null, and then returns Unit.
 */
package com.gh.zqzs.common.widget.blur;

import android.graphics.Bitmap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class EmptyBlurCallback extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    /**
     * One shared instance; it holds no state.
     */
    public static final EmptyBlurCallback instance = new EmptyBlurCallback();

    public final void onBlurred(Bitmap it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    EmptyBlurCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Bitmap bitmap) {
        onBlurred(bitmap);

        return Unit.INSTANCE;
    }
}
