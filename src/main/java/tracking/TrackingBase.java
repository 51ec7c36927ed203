package tracking;

import app.base.LoadingFragment;

public abstract class TrackingBase extends LoadingFragment {

    private String pageName = "";

    // Applies the default title (null) when bit 0 of the mask is set.
    public static void startManualTrackFragmentAppViewScreen$default(TrackingBase trackingBase, String title, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startManualTrackFragmentAppViewScreen");
        }
        trackingBase.startManualTrackFragmentAppViewScreen((mask & 1) != 0 ? null : title);
    }

    /**
     * Overridden by pages that track under a fixed name.
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * Both tracking hooks are empty, so calls record nothing here.
     */
    public final void resetTrackingPage(final String pageName) {
    }

    public final void startManualTrackFragmentAppViewScreen(final String title) {
    }
}
