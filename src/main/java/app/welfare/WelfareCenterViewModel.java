/*
 * Logs the welfare center's page analytics. trackPageEnter sends the page-enter event once per
 * view model instance. It sends the mask-visible event only while a stored preference flag is
 * still true, then clears that flag so later calls and later instances skip it.
 */
package app.welfare;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.Analytics;
import app.util2.SpHelper;

import app.base.BaseViewModel;

public final class WelfareCenterViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private boolean isFirstEnter = true;

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WelfareCenterViewModel(Application application) {
        super(application);
    }

    public final void trackPageEnter() {
        String sessionId = Analytics.newSessionId();
        // Both events logged in the same call share this call's new session id.
        if (this.isFirstEnter) {
            Analytics.getInstance().logEvent("enter_welfare_center_page", "session_id", sessionId);
            this.isFirstEnter = false;
        }
        // A missing preference counts as true, so the first call on a fresh preference store logs
        // the event.
        if (SpHelper.getBoolean("welfare_center_page_mask_visible", true)) {
            Analytics.getInstance().logEvent("welfare_center_page_mask_visible", "session_id", sessionId);
            SpHelper.putBoolean("welfare_center_page_mask_visible", false);
        }
    }
}
