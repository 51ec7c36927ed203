// Stand-in for the analytics SDK behind applog (its request presets), which no registry serves.
package factory;

import applog.RequestConfig;

public final class RequestConfigFactory {
    private RequestConfigFactory() {
    }

    /**
     * Every level gets a config with no preset values.
     */
    public static RequestConfig create(int level) {
        return new RequestConfig.Builder().build();
    }
}
