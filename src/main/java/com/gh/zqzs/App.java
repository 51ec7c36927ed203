/*
 * Process-wide application object. In onCreate it records itself as the shared instance, loads two
 * native libraries, registers broadcast receivers and activity tracking, and reads the channel and
 * first-launch flag. Device-id, analytics and crash-report setup wait in initLazily until privacy
 * has been accepted. Shared state lives in static fields reached through Companion and static
 * accessors, many of them aliases of the same field. Any getInstance call throws until onCreate
 * has stored the instance.
 */
package com.gh.zqzs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.receiver.DownloadNotificationDeleteReceiver;
import com.gh.zqzs.common.receiver.DownloadReceiver;
import com.gh.zqzs.common.receiver.InstallReceiver;
import com.gh.zqzs.common.receiver.NetWorkReceiver;
import com.gh.zqzs.common.receiver.PackageReceiver;
import com.gh.zqzs.common.receiver.WiFIReceiver;
import com.zhiqu.sdk.util.TimeUtils;

import app.download2.DownloadManager;

import app.channel.ChannelManager;

import app.base.BaseApplication;
import app.base.AppContextHelper;

import io.sentry.Hint;
import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;

import app.util2.PackageUtils;
import app.util2.DeviceIdReporter;
import app.util2.StartupHelper;
import app.util2.EventTracker;
import app.util2.LogUtils;
import app.util2.SpHelper;
import app.util2.MacUtils;
import app.util2.GameIdCache;

import app.model.PopUp;
import app.model.UpdateRule;
import model.GameUpdate;

import app.stat.DeviceIds;

import app.home2.HomeChannelInfo;

import app.analytics.AdTracker;
import app.analytics.DownloadTracker;
import app.analytics.InstallPromptHelper;
import app.analytics.VideoPlayTracker;

import app.lifecycle.ActivityTracker;
import app.lifecycle.LifecycleHelper;

import app.login2.OneClickLogin;

import io.reactivex.plugins.RxJavaPlugins;

import app.activity.ActivityStack;

import app.init.ReporterInitializer;

import app.telemetry.FragmentBreadcrumbs;

import device.identity.GidManager;

public final class App extends BaseApplication {
    /**
     * Holds the getters and setters for the static fields below.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreate through Companion.setInstance, together with app and CONTEXT.
     */
    public static App instance;
    /**
     * Stays empty until the OAID request from initLazily calls back or setOaid is used.
     */
    private static String oaid = "";
    /**
     * Replaced in onCreate by the channel ChannelManager reports.
     */
    private static String channel = "default";
    private static boolean gameCenterInstalled;
    public static boolean ready;
    private static HomeChannelInfo userInfo;
    private static UpdateRule newAppRule;
    private static List<PopUp> items;
    /**
     * True when the stored has-normal flag is absent or false; isRestricted and
     * isGameFeedbackHidden return it.
     */
    private static boolean firstLaunch;
    /** firstLaunch under the name Kotlin callers read (App.isFirstLaunch); kept equal to it. */
    public static boolean isFirstLaunch;
    /** The instance under the names callers read (App.app, App.CONTEXT). */
    public static App app;
    public static Context CONTEXT;
    private static List<GameUpdate> updateGames;
    /**
     * Set near the end of initLazily so that later calls return early.
     */
    private boolean initializedInstance;

    /**
     * An empty string means the user agent has not been fetched yet.
     */
    private String userAgent = "";
    private LifecycleHelper lifecycleHelper = new LifecycleHelper();

    /**
     * The install action is app-internal, so its receiver goes through registerOwnReceiver.
     */
    private void registerInstallReceiver() {
        InstallReceiver installReceiver = new InstallReceiver();
        IntentFilter installFilter = new IntentFilter();
        installFilter.addAction("com.gh.zqzs.INSTALL");
        registerOwnReceiver(installReceiver, installFilter);
    }

    /** Registers a receiver for the app's own actions, not exported where the platform allows it. */
    private void registerOwnReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists only from API 33; older releases use the overload without
        // an export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Listens for the system connectivity broadcast, so no not-exported flag is passed.
     */
    private void registerNetworkReceiver() {
        NetWorkReceiver networkReceiver = new NetWorkReceiver();
        IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkFilter);
    }

    private void registerPackageReceiver() {
        PackageReceiver packageReceiver = new PackageReceiver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and a filter with no data scheme would not
        // match them.
        packageFilter.addDataScheme("package");
        registerReceiver(packageReceiver, packageFilter);
    }

    /**
     * Six receivers are registered for the life of the process; none is unregistered here.
     */
    private void registerReceivers() {
        registerPackageReceiver();
        registerNetworkReceiver();
        registerWifiReceiver();
        registerDownloadReceiver();
        registerInstallReceiver();
        registerDownloadDeleteReceiver();
    }

    /**
     * Uses the same connectivity action as the network receiver, so one change reaches both
     * receivers.
     */
    private void registerWifiReceiver() {
        WiFIReceiver wifIReceiver = new WiFIReceiver();
        IntentFilter wifiFilter = new IntentFilter();
        wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiver(wifIReceiver, wifiFilter);
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before onCreate, so AppContextHelper holds the application before any other setup.
        AppContextHelper.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: later steps and any getInstance call throw until the instance is set.
        Companion.setInstance(this);
        // loadLibrary throws UnsatisfiedLinkError when a library cannot be loaded, which ends
        // startup here.
        System.loadLibrary("zhiqusdk");
        System.loadLibrary("msaoaidsec");
        registerReceivers();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        channel = ChannelManager.instance.getChannel();
        // Example: with no stored flag, getBoolean returns the default false, so firstLaunch
        // becomes true.
        firstLaunch = !SpHelper.getBoolean(SpHelper.getHasNormalKey(), false);
        isFirstLaunch = firstLaunch;
        StartupHelper.INSTANCE.start();
        // The signed-in user's reserved games load now and again on each sign-in and sign-out.
        GameIdCache.instance.register();
        // Errors RxJava cannot deliver to a subscriber are sent to Sentry under the label "RxJava
        // catch".
        RxJavaPlugins.setErrorHandler(App::reportRxError);
        // Without privacy acceptance nothing below initLazily runs, so it has to be called later
        // once consent is given.
        if (DeviceIds.instance.isPrivacyAccepted()) {
            initLazily();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Disables WebView remote debugging; the call exists from API 19.
            WebView.setWebContentsDebuggingEnabled(false);
        }
    }

    /** A Sentry hint carrying the label the error was caught under. */
    private static Hint hint(String label) {
        Hint hint = new Hint();
        hint.set("label", label);
        return hint;
    }

    private static void reportRxError(Throwable error) {
        Sentry.captureException(error, hint("RxJava catch"));
    }

    /**
     * Finishes every activity that ActivityStack holds; exit does the same.
     */
    public final void releaseResources() {
        ActivityStack.getInstance().finishAll();
    }

    /**
     * getExecutors and getAppExecutors return this same LifecycleHelper.
     */
    public final LifecycleHelper getLifecycleHelper() {
        return lifecycleHelper;
    }

    /** The app's threads, as some callers name them. */
    public final LifecycleHelper getExecutors() {
        return lifecycleHelper;
    }

    public final LifecycleHelper getAppExecutors() {
        return lifecycleHelper;
    }

    /** Leaves the app: every open activity is finished. */
    public final void exit() {
        releaseResources();
    }

    public final void setUpdateRule(UpdateRule rule) {
        setNewAppRule(rule);
    }

    // The forms other classes reach the application and its state by; all hand back the one instance.
    public static App getInstance() {
        return Companion.getInstance();
    }

    public static App getApp() {
        return Companion.getInstance();
    }

    public static Context getContext() {
        return Companion.getInstance();
    }

    public static Context getAppContext() {
        return Companion.getInstance();
    }

    public static HomeChannelInfo getUserInfo() {
        return Companion.getUserInfo();
    }

    public static UpdateRule getNewAppRule() {
        return Companion.getNewAppRule();
    }

    public static String getStringCompat(int id) {
        return Companion.getInstance().getString(id);
    }

    public static int getColorCompat(int id) {
        return ContextCompat.getColor(Companion.getInstance(), id);
    }

    public static String getFormattedString(int id, Object... formatArgs) {
        return Companion.getInstance().getString(id, formatArgs);
    }

    /**
     * The first call stores the value from MacUtils and later calls return the cached copy; if
     * MacUtils returns an empty string, the next call fetches again.
     */
    public final String getUserAgent2() {
        if (userAgent.length() == 0) {
            // Computed once and cached
            String userAgent = MacUtils.getUserAgent();
            Intrinsics.checkNotNullExpressionValue(userAgent, "getUserAgent()");
            this.userAgent = userAgent;
        }
        return this.userAgent;
    }

    /**
     * Returns at once after a full earlier run. The flag is set only after DeviceIdReporter.init,
     * so if an earlier step throws, a later call repeats the steps.
     */
    public final void initLazily() {
        if (initializedInstance) return;
        // Asynchronous: oaid changes only when updateOaid is called back.
        GidManager.getInstance(this).requestOaid(App::updateOaid);
        DownloadManager.INSTANCE.ensureInitialized();
        ChannelManager channelManager = ChannelManager.instance;
        channelManager.initReporter();
        ReporterInitializer.INSTANCE.init(this);
        gameCenterInstalled = PackageUtils.isInstalled("com.gh.gamecenter");
        TimeUtils.init();
        EventTracker.INSTANCE.init(this);
        channelManager.initTea();
        // Sentry is configured by configureSentry with this application bound in.
        SentryAndroid.init(this, (options) -> configureSentry(this, options));
        OneClickLogin oneClickLogin = OneClickLogin.INSTANCE;
        DeviceIdReporter.INSTANCE.init();
        this.initializedInstance = true;
        InstallPromptHelper.instance.init(this);
        DownloadTracker.instance.init(this);
        VideoPlayTracker.instance.init(this);
        AdTracker.instance.init(this);
    }

    /**
     * Null becomes an empty string, so oaid is never null.
     */
    private static void updateOaid(String newOaid) {
        oaid = newOaid == null ? "" : newOaid;
        LogUtils.debug("oaid=>" + oaid);
    }

    /**
     * Returns every event unchanged, so nothing is dropped before sending.
     */
    private static SentryEvent filterEvent(SentryEvent event, Object hint) {
        Intrinsics.checkNotNullParameter(event, "event");
        return event;
    }

    private static void configureSentry(App $this, SentryAndroidOptions options) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        Intrinsics.checkNotNullParameter(options, "options");
        options.setRelease("6.0.1");
        options.setEnableAutoSessionTracking(true);
        options.setDebug(false);
        // The two literals differ, so the environment is always "production".
        options.setEnvironment(Intrinsics.areEqual("tea", "internal") ? "development" : "production");
        options.addIntegration(new FragmentBreadcrumbs($this));
        options.setBeforeSend(App::filterEvent);
    }

    private void registerDownloadDeleteReceiver() {
        DownloadNotificationDeleteReceiver downloadDeleteReceiver = new DownloadNotificationDeleteReceiver();
        IntentFilter downloadDeleteFilter = new IntentFilter();
        downloadDeleteFilter.addAction("com.gh.zqzs.DOWNLOAD.DELETE");
        registerOwnReceiver(downloadDeleteReceiver, downloadDeleteFilter);
    }

    private void registerDownloadReceiver() {
        DownloadReceiver downloadReceiver = new DownloadReceiver();
        IntentFilter downloadFilter = new IntentFilter();
        downloadFilter.addAction("com.gh.zqzs.DOWNLOAD");
        registerOwnReceiver(downloadReceiver, downloadFilter);
    }

    public final void setNewAppRule(UpdateRule rule) {
        Intrinsics.checkNotNullParameter(rule, "rule");
        App.newAppRule = rule;
        // Also persists the rule's app id under new_app_id in shared preferences.
        SpHelper.putString("new_app_id", rule != null ? rule.getAppId() : null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws UninitializedPropertyAccessException when called before onCreate has set the
         * instance.
         */
        public final App getInstance() {
            App app = App.instance;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
            }

            return app;
        }

        /**
         * Keeps instance, app and CONTEXT pointing at the same object.
         */
        public final void setInstance(App app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            App.instance = app;
            App.app = app;
            App.CONTEXT = app;
        }

        public final String getChannel() {
            return App.channel;
        }

        public final boolean getGameCenterInstalled() {
            return App.gameCenterInstalled;
        }

        public final boolean getFirstLaunch() {
            return App.firstLaunch;
        }

        public final boolean getReady() {
            return App.ready;
        }

        /**
         * Write through here rather than the field, so firstLaunch and isFirstLaunch stay equal.
         */
        public final void setFirstLaunch(boolean value) {
            App.firstLaunch = value;
            App.isFirstLaunch = value;
        }

        public final void setReady(boolean value) {
            App.ready = value;
        }

        public final HomeChannelInfo getUserInfo() {
            return App.userInfo;
        }

        public final void setUserInfo(HomeChannelInfo value) {
            App.userInfo = value;
        }

        public final String getOaid() {
            return App.oaid;
        }

        public final void setOaid(String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            App.oaid = value;
        }

        public final List<PopUp> getItems() {
            return App.items;
        }

        public final void setItems(List<PopUp> value) {
            App.items = value;
        }

        public final UpdateRule getNewAppRule() {
            return App.newAppRule;
        }

        /**
         * Alias of getNewAppRule, reading the same field.
         */
        public final UpdateRule getUpdateRule() {
            return App.newAppRule;
        }

        /**
         * This getter and the context getters below all return getInstance and share its throw
         * before onCreate.
         */
        public final App getApp() {
            return getInstance();
        }

        public final Context getAppContext() {
            return getInstance();
        }

        public final Context getContext() {
            return getInstance();
        }

        public final Context getApplicationContext() {
            return getInstance();
        }

        /** The home channel the server assigned, kept as userInfo. */
        public final HomeChannelInfo getHomeChannelInfo() {
            return App.userInfo;
        }

        public final void setHomeChannelInfo(HomeChannelInfo value) {
            App.userInfo = value;
        }

        public final List<PopUp> getPopUps() {
            return App.items;
        }

        public final List<GameUpdate> getUpdateGames() {
            return App.updateGames;
        }

        public final void setUpdateGames(List<GameUpdate> value) {
            App.updateGames = value;
        }

        /** In the server's restricted ("armour") mode, the first-launch mode, game content stays hidden. */
        public final boolean isRestricted() {
            return App.firstLaunch;
        }

        /**
         * Returns the same first-launch flag as isRestricted.
         */
        public final boolean isGameFeedbackHidden() {
            return App.firstLaunch;
        }
    }
}
