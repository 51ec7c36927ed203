// Stand-in for the Sensors analytics SDK's fragment helper, which no registry serves: tells whether a
// fragment is on screen, as the SDK does for its page tracking.
package com.sensorsdata.analytics.android.sdk.util;

import androidx.fragment.app.Fragment;

public final class SAFragmentUtils {
    private SAFragmentUtils() {
    }

    /**
     * Visible while resumed, not hidden and, in a pager, the page the user sees.
     */
    public static boolean isFragmentVisible(Fragment fragment) {
        // Looks at this fragment alone; the Sensors SDK also requires a parent fragment, when
        // there is one, to be resumed, not hidden and user-visible.
        return fragment.isResumed() && !fragment.isHidden() && fragment.getUserVisibleHint();
    }
}
