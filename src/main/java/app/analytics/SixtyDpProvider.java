/*
 * Supplies 60dp converted to pixels as a shared zero-argument Kotlin function, which
 * InstallPromptHelper passes to the install prompt.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util2.DensityUtils;

final class SixtyDpProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final SixtyDpProvider instance = new SixtyDpProvider();

    SixtyDpProvider() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return DensityUtils.dp2px(60.0f);
    }
}
