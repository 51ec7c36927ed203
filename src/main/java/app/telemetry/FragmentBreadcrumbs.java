/*
 * Sentry integration that records activity lifecycle events as navigation breadcrumbs. register
 * accepts only SentryAndroidOptions: it stores the hub and options, then registers this object for
 * the application's activity callbacks. Each lifecycle callback looks up the fragment tagged
 * "TOOLBAR_FRAGMENT_TAG" in a FragmentActivity and passes it to addFragmentBreadcrumb with a state
 * word. Breadcrumbs are sent only once the hub is set and such a fragment exists. close
 * unregisters the callbacks and logs a debug message through the stored options.
 */
package app.telemetry;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import io.sentry.Breadcrumb;
import io.sentry.IHub;
import io.sentry.ILogger;
import io.sentry.Integration;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.Closeable;
import java.io.IOException;

public final class FragmentBreadcrumbs
implements Integration,
Closeable,
Application.ActivityLifecycleCallbacks {
    private final Application application;
    /**
     * Both the hub and the options stay null until register succeeds; before that, every
     * breadcrumb is dropped.
     */
    private IHub hub;
    private SentryAndroidOptions options;

    public FragmentBreadcrumbs(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * The breadcrumb carries the lifecycle state word and the fragment's simple class name as
     * "screen", with type "navigation", category "ui.fragment" and level INFO.
     */
    private final void addFragmentBreadcrumb(Fragment fragment, String str) {
        SentryLevel level;
        if (this.hub != null && fragment != null) {
            Breadcrumb breadcrumb = new Breadcrumb();
            breadcrumb.setType("navigation");
            breadcrumb.setData("state", str);
            breadcrumb.setData("screen", fragment.getClass().getSimpleName());
            breadcrumb.setCategory("ui.fragment");
            level = SentryLevel.INFO;
            breadcrumb.setLevel(level);
            IHub iHub = this.hub;
            if (iHub != null) {
                iHub.addBreadcrumb(breadcrumb);
            }
        }
    }

    @Override // java.io.Closeable
    public void close()
    throws IOException {
        // Only the callbacks are removed; the hub reference is kept, but once unregistered no
        // further callbacks arrive to use it.
        this.application.unregisterActivityLifecycleCallbacks(this);
        SentryOptions sentryOptions = this.options;
        if (sentryOptions != null) {
            ILogger iLogger = sentryOptions.getLogger();
            if (iLogger != null) {
                iLogger.log(SentryLevel.DEBUG, "FragmentBreadcrumbsIntegration removed.", new Object[0]);
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        // Only a FragmentActivity has a support fragment manager to search. Other activities, or a
        // FragmentActivity without a fragment under this tag, produce a null fragment and so no
        // breadcrumb. The callbacks below repeat this lookup and differ only in the state word.
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            // Ensure fragment is of correct Fragment type
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        // Runs in the activity's onCreate, so the tagged fragment may not have been added yet; in
        // that case no breadcrumb is recorded.
        addFragmentBreadcrumb(fragment, "created");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "destroyed");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "paused");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "resumed");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState is checked for null as well, so a null bundle here throws before any lookup.
        Intrinsics.checkNotNullParameter(outState, "outState");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "saveInstanceState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "started");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        Fragment fragment = null;
        if (activity instanceof FragmentActivity && (fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) instanceof Fragment)
        {
            fragment = (Fragment) fragment;
        } else {
            fragment = null;
        }

        addFragmentBreadcrumb(fragment, "stopped");
    }

    @Override // io.sentry.Integration
    public void register(IHub iHub, SentryOptions sentryOptions) {
        ILogger iLogger;
        Intrinsics.checkNotNullParameter(iHub, "hub");
        Intrinsics.checkNotNullParameter(sentryOptions, "options");
        // Any other options type throws IllegalArgumentException, and nothing is stored or
        // registered.
        SentryAndroidOptions androidOptions = sentryOptions instanceof SentryAndroidOptions ? (SentryAndroidOptions) sentryOptions : null;
        if (androidOptions != null) {
            // The hub and options are stored before the callbacks are registered, so the first
            // callback already finds a hub.
            this.options = androidOptions;
            this.hub = iHub;
            this.application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this);
            iLogger = sentryOptions.getLogger();
            // Uses the options' logger; the options object is the same one just stored.
            iLogger.log(SentryLevel.DEBUG, "FragmentBreadcrumbsIntegration installed.", new Object[0]);
        } else {
            throw new IllegalArgumentException("SentryAndroidOptions is required");
        }
    }
}
