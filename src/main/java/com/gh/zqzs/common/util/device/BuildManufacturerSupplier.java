/*
 * Zero-argument Kotlin function object that returns Build.MANUFACTURER; Manufacturer wraps its
 * single INSTANCE in a lazy value, so the field is read once and then cached.
 */
package com.gh.zqzs.common.util.device;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BuildManufacturerSupplier extends Lambda<String> implements Function0<String> {
    public static final BuildManufacturerSupplier INSTANCE = new BuildManufacturerSupplier();

    BuildManufacturerSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return Build.MANUFACTURER;
    }
}
