/*
 * Mutable settings bag handed to AppLogService.init. Its public fields start from the defaults
 * below and are read back through getters. A few setters return this so they can be chained. Some
 * getters derive their values: getDbName builds a name from appKey when no custom name is set, and
 * setConfig swaps in a RequestConfig produced by a factory for a level.
 */
package applog;

import android.accounts.Account;
import android.text.TextUtils;

import core.AppLogUtils;
import core.ConfigUtils;
import core.Extension;

import crypto.Encryptor;

import network.NetClient;

import security.SecurityProvider;

import java.util.List;
import java.util.Map;

public class AppLogConfig {

    /**
     * Exposed as getCustomParams, which returns this same map, not a copy.
     */
    public Map<String, Object> properties;
    public Account account;
    public boolean trackingEnabled;
    public Encryptor encryptor;
    public boolean reportEnabled;
    public String customDbName;
    public String statsName;
    public MacProvider macProvider;
    public List<String> tags;
    public String channel;
    public boolean autoClear;
    /**
     * Read back through getVersionName, not through a getter named after the field.
     */
    public String appName;
    public NetClient netClient;
    public String region;
    public String userAgent;
    public ErrorCallback errorCallback;
    public String processName;
    public String appId;
    public StringCallback statusCallback;
    public boolean silent;
    public boolean nativeEnabled;
    public String sessionId;
    public boolean encryptionEnabled;
    public String domain;
    /**
     * Replaced wholesale by setConfig(level). Until then it stays null.
     */
    public RequestConfig config;
    public String channelName;
    public String deviceId;
    public int retryCount;
    public int timeout;
    public int port;
    public String osName;
    public String osVersion;
    /**
     * From here on the fields have explicit defaults. Fields above this line start as Java
     * defaults: null, false or 0.
     */
    public boolean enabled = true;
    public boolean localDebug = false;
    public int mode = 0;
    public boolean enableLog = true;
    public boolean crashReport = false;
    public boolean eventsEnabled = true;
    public boolean sessionEnabled = true;
    public boolean activityTracking = true;
    public boolean networkEnabled = true;
    public boolean bundleEnabled = true;
    public boolean headless = false;
    public boolean testMode = false;
    public boolean silentMode = false;
    public boolean readOnly = false;
    public boolean cacheEnabled = false;
    public boolean featureEnabled = true;
    /**
     * A null filter is the default. An installed filter receives event names as an array and
     * returns whether to accept them.
     */
    public EventFilter filter = null;
    @Deprecated
    public String legacyKey = null;
    @Deprecated
    public String legacySecret = null;
    public boolean pageTracking = true;
    public boolean dryRun = false;
    public boolean anonymous = false;
    public boolean autoInit = true;
    public boolean autoUpload = true;
    public boolean collectDevice = true;
    public boolean proxyEnabled = false;
    public boolean localCache = false;
    public SecurityProvider securityProvider = null;
    public boolean batchSend = false;
    /**
     * Two separate gzip flags with opposite defaults: this one is false, and gzipEnabled below is
     * true. Each has its own getter.
     */
    public boolean gzipEnabled2 = false;
    public boolean gzipEnabled = true;
    /**
     * Default of 6, returned unchanged by getBatchSize. No range check is applied here.
     */
    public int batchSize = 6;
    public boolean reportOnStart = true;
    public boolean deferred = true;
    /**
     * Defaults to 0, and no setter is shown, so changing it means assigning the field directly.
     */
    public int sampleRate = 0;
    public Map<String, String> extraHeaders = null;
    public boolean filterEvents = true;
    public String appKey;
    public String secret;

    /**
     * appKey and secret are stored without null checks. appKey later feeds getDbName.
     */
    public AppLogConfig(String appKey, String secret) {
        this.appKey = appKey;
        this.secret = secret;
    }

    /**
     * Returns true to accept the given event names.
     */
    public interface EventFilter {
        boolean accept(String[] eventNames);
    }

    public int getMode() {
        return mode;
    }

    public String getProcessName() {
        return processName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MacProvider getMacProvider() {
        return macProvider;
    }

    public String getStatsName() {
        return statsName;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getTimeout() {
        return timeout;
    }

    public RequestConfig getConfig() {
        return config;
    }

    @Deprecated
    public String getLegacyKey() {
        return legacyKey;
    }

    @Deprecated
    public String getLegacySecret() {
        return legacySecret;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getOsName() {
        return osName;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public boolean isCrashReport() {
        return crashReport;
    }

    public boolean isCollectDevice() {
        return collectDevice;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public boolean isEnableEvents() {
        return eventsEnabled;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isActivityTracking() {
        return activityTracking;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public boolean isAutoClear() {
        return autoClear;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public Account getAccount() {
        return account;
    }

    public boolean isHeadless() {
        return headless;
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isSessionEnabled() {
        return sessionEnabled;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isDryRun() {
        return dryRun;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isFilterEvents() {
        return filterEvents;
    }

    public String getDomain() {
        return domain;
    }

    public boolean isBundleEnabled() {
        return bundleEnabled;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public boolean isSilentMode() {
        return silentMode;
    }

    public String getSecret() {
        return secret;
    }

    public boolean isNetworkEnabled() {
        return networkEnabled;
    }

    /**
     * Returns appName, so a version string has to be stored in appName to be read here.
     */
    public String getVersionName() {
        return appName;
    }

    public boolean isAutoInit() {
        return autoInit;
    }

    public Map<String, Object> getCustomParams() {
        return this.properties;
    }

    public boolean isReportOnStart() {
        return reportOnStart;
    }

    public String getDbName() {
        return TextUtils.isEmpty(customDbName) ? (AppLogUtils.encode(appKey) + "@bd_tea_agent.db") : customDbName;
    }

    public boolean isLocalCache() {
        return localCache;
    }

    public NetClient getNetClient() {
        return netClient;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public SecurityProvider getSecurityProvider() {
        return securityProvider;
    }

    public boolean isGzipEnabled() {
        return gzipEnabled;
    }

    public String getRegion() {
        return region;
    }

    public boolean isNativeEnabled() {
        return nativeEnabled;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isGzipEnabled2() {
        return this.gzipEnabled2;
    }

    public Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    public boolean isBatchSend() {
        return batchSend;
    }

    public EventFilter getFilter() {
        return filter;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isPageTracking() {
        return pageTracking;
    }

    public boolean isDebug() {
        return localDebug;
    }

    /**
     * Chainable. The value is stored without checks, so null or empty is kept.
     */
    public AppLogConfig setDomain(String domainName) {
        this.domain = domainName;
        return this;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public AppLogConfig setNativeEnabled(boolean nativeEnabled) {
        this.nativeEnabled = nativeEnabled;
        return this;
    }

    public int getPort() {
        return port;
    }

    /**
     * ConfigUtils.apply runs before the assignment, so it sees the previous localCache value. This
     * returns void, so it ends a setter chain.
     */
    public void setLocalCache(boolean localCache) {
        ConfigUtils.apply(this);
        this.localCache = localCache;
    }

    public Encryptor getEncryptor() {
        return encryptor;
    }

    public AppLogConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public boolean isEncrypt() {
        return encryptionEnabled;
    }

    /**
     * A null or empty name leaves the previous statsName in place, and the call still returns
     * this.
     */
    public AppLogConfig setStatsName(String statsName) {
        if (!TextUtils.isEmpty(statsName)) {
            this.statsName = statsName;
        }
        return this;
    }

    /**
     * Discards any earlier config and stores whatever RequestConfig.fromLevel builds for this
     * level.
     */
    public AppLogConfig setConfig(int level) {
        this.config = RequestConfig.fromLevel(level);
        return this;
    }

    public StringCallback getStatusCallback() {
        return statusCallback;
    }

    /**
     * Always returns null.
     */
    public Extension getExtension() {
        return null;
    }
}
