/*
 * Holds per-request identity and routing values. They are set through Builder, whose fields the
 * private constructor copies one-to-one, or produced through fromLevel, which delegates to
 * RequestConfigFactory. Fields stay public and mutable after build.
 */
package applog;

import factory.RequestConfigFactory;

public class RequestConfig {
    public String appId;
    public String channel;
    public String userId;
    public String[] tags;
    public String token;
    public String region;
    public String brand;
    public String model;
    public String sessionId;
    public String deviceId;
    /**
     * Has no getter, so it can only be read through the public field.
     */
    public String extra;

    /**
     * Private, so instances come from Builder.build or the factory. The tags array reference is
     * shared with the builder, not copied.
     */
    private RequestConfig(Builder builder) {
        this.appId = builder.appId;
        this.channel = builder.channel;
        this.userId = builder.userId;
        this.tags = builder.tags;
        this.token = builder.token;
        this.region = builder.region;
        this.brand = builder.brand;
        this.model = builder.model;
        this.sessionId = builder.sessionId;
        this.deviceId = builder.deviceId;
        this.extra = builder.extra;
    }

    /**
     * Any mapping from level to values lives in RequestConfigFactory, and AppLogConfig.setConfig
     * calls this.
     */
    public static RequestConfig fromLevel(int level) {
        return RequestConfigFactory.create(level);
    }

    public String getRegion() {
        return region;
    }

    public String getUserId() {
        return userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String[] getTags() {
        return tags;
    }

    public String getToken() {
        return token;
    }

    /**
     * Each setter returns this for chaining. model and extra have no setters, so they are only set
     * by assigning the builder's public fields.
     */
    public static class Builder {
        public String appId;
        public String channel;
        public String userId;
        public String[] tags;
        public String token;
        public String region;
        public String brand;
        public String model;
        public String sessionId;
        public String deviceId;
        public String extra;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder tags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder region(String region) {
            this.region = region;
            return this;
        }

        public Builder brand(String brand) {
            this.brand = brand;
            return this;
        }

        public Builder sessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Each call produces a new RequestConfig from the builder's current fields. The builder
         * can be reused afterward.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }
}
