/*
 * Zero-argument Kotlin function object that returns Build.BRAND; Manufacturer wraps its single
 * INSTANCE in a lazy value, so the brand is read once.
 */
package com.gh.zqzs.common.util.device;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BuildBrandSupplier extends Lambda<String> implements Function0<String> {
    public static final BuildBrandSupplier INSTANCE = new BuildBrandSupplier();

    BuildBrandSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Build.BRAND;
    }
}
