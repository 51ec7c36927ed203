/*
 * Identifies which phone maker, or an emulator, the app is running on by comparing each constant's
 * identify string, ignoring case, against the device brand and manufacturer. Those two Build
 * values come from lazy delegates fed by the supplier singletons, so each is read once per
 * process. Companion.detect tests Emulator first, then walks the other makers in declaration
 * order, where a few constants add extra matches through check, and falls back to UNKNOWN. The
 * static current field holds one detection made at class initialization, while current() and
 * getCurrent() detect again on every call.
 */
package com.gh.zqzs.common.util.device;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import app.util2.EmulatorDetector;
import app.util2.SpHelper;

public enum Manufacturer {

    HONOR("荣耀", "honor"),

    HUAWEI("华为", "huawei"),

    OPPO("OPPO", "oppo"),

    VIVO("VIVO", "vivo"),

    /**
     * The identify match on "xiaomi" still runs in detect; this override adds a brand equal to the
     * label string as a second way to match, ignoring case.
     */
    XIAOMI("小米", "xiaomi") {
        @Override
        protected boolean check() {
            return StringsKt.equals("小米", Companion.getBuildBrand(), true);
        }
    },

    SAMSUNG("三星", "samsung"),

    OnePlus("一加", "OnePlus"),

    Realme("真我", "realme"),

    Blackshark("黑鲨", "blackshark"),

    /**
     * Besides the identify match on "meizu", a brand equal to either of these two strings,
     * ignoring case, also selects MEIZU.
     */
    MEIZU("魅族", "meizu") {
        @Override
        protected boolean check() {
            return StringsKt.equals("魅蓝", Companion.getBuildBrand(), true)
                    || StringsKt.equals("22c4185e", Companion.getBuildBrand(), true);
        }
    },

    LENOVO("联想", "lenovo"),

    Motorola("摩托罗拉", "motorola"),

    Nubia("努比亚", "nubia"),

    Koobee("酷比", "koobee"),

    SONY("索尼", "sony"),

    LG("LG", "lg"),

    LETV("乐视", "letv"),

    ZTE("中兴", "zte"),

    YULONG("酷派", "yulong"),

    /**
     * detect leaves Emulator out of the identify loop, so only this check decides it: a stored
     * flag or the detector's cached result.
     */
    Emulator("模拟器", "模拟器") {
        @Override
        protected boolean check() {
            return SpHelper.getBoolean("sp_key_is_run_in_simulator", false)
                    || EmulatorDetector.INSTANCE.isEmulatorCached();
        }
    },

    /**
     * Never matched directly; detect returns it only when no other constant matches.
     */
    UNKNOWN("未知", "其他厂商");

    public static final Companion Companion = new Companion();

    /** This device's manufacturer (Companion.detect), for callers that name it statically. */
    public static Manufacturer current() {
        // Runs detection again on every call, unlike the current field, which is fixed once at
        // class initialization.
        return Companion.detect();
    }

    /**
     * Must be declared before the current field: static initializers run in source order, and
     * detect reads both delegates. If they came later, they would still be null when detect runs.
     */
    private static final Lazy<String> buildManufacturer$delegate = LazyKt.lazy(BuildManufacturerSupplier.INSTANCE);

    private static final Lazy<String> buildBrand$delegate = LazyKt.lazy(BuildBrandSupplier.INSTANCE);

    /** This device's manufacturer as a value (Kotlin callers read Manufacturer.current). */
    public static final Manufacturer current = Companion.detect();

    private final String label;

    private final String identify;

    Manufacturer(String label, String identify) {
        this.label = label;
        this.identify = identify;
    }

    /**
     * Either Build value can match, ignoring case; for example, a manufacturer "HUAWEI" with any
     * brand selects HUAWEI through "huawei".
     */
    private boolean checkIdentify() {
        return StringsKt.equals(identify, Companion.getBuildBrand(), true)
                || StringsKt.equals(identify, Companion.getBuildManufacturer(), true);
    }

    public final String getIdentify() {
        return identify;
    }

    public final String getLabel() {
        return label;
    }

    /**
     * The default adds no extra match; only the constants that override it use anything beyond
     * identify.
     */
    protected boolean check() {
        return false;
    }

    public static final class Companion {

        private Companion() {
        }

        private String getBuildBrand() {
            return buildBrand$delegate.getValue();
        }

        private String getBuildManufacturer() {
            return buildManufacturer$delegate.getValue();
        }

        /** The manufacturer of this device, as detect() finds it. */
        public final Manufacturer getCurrent() {
            return detect();
        }

        public final Manufacturer detect() {
            // The emulator test comes first, so an emulator that reports a real maker's brand
            // still yields Emulator.
            if (Emulator.check()) {
                return Emulator;
            }
            List<Manufacturer> candidates = new ArrayList<>();
            for (Manufacturer manufacturer : values()) {
                if (manufacturer != Emulator && manufacturer != UNKNOWN) {
                    candidates.add(manufacturer);
                }
            }
            for (Manufacturer manufacturer : candidates) {
                // The first match in declaration order wins; for example, brand "honor" with
                // manufacturer "HUAWEI" returns HONOR, because HONOR is declared before HUAWEI.
                if (manufacturer.checkIdentify() || manufacturer.check()) {
                    return manufacturer;
                }
            }
            return UNKNOWN;
        }
    }

}
