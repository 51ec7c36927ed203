/*
 * Supplies the pixel size of 12dp, taken from DensityUtils, as a no-argument Kotlin function
 * shared through one INSTANCE.
 */
package app.download.ui;

import app.util2.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// 返回 12dp 对应的像素值
final class Dp12Supplier extends Lambda<Integer> implements Function0<Integer> {

    public static final Dp12Supplier INSTANCE = new Dp12Supplier();

    Dp12Supplier() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return DensityUtils.dp2px(12.0F);
    }
}
