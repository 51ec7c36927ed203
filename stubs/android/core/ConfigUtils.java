// Stand-in for the analytics SDK behind applog (its config checks), which no registry serves.
package core;

import applog.AppLogConfig;

public final class ConfigUtils {
    private ConfigUtils() {
    }

    public static void apply(AppLogConfig config) {
    }
}
