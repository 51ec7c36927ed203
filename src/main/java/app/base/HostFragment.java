/*
 * Fragment base that forwards toolbar and view requests to its activity when that activity
 * implements ToolbarHost. Each forwarding call is skipped, or yields null, when the fragment is
 * detached or hosted by another kind of activity. updateTitle, setNavigationTitle, findViewById
 * and setContentRoot are other names for the same calls.
 */
package app.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tracking.TrackingBase;

public abstract class HostFragment extends TrackingBase {

    private ToolbarHost getHostActivity() {
        FragmentActivity activity = this.getActivity();
        // Null before attach as well as when the activity is not a ToolbarHost.
        return activity instanceof ToolbarHost ? (ToolbarHost) activity : null;
    }

    public final <T extends View> T findViewInHost(int id) {
        ToolbarHost host = this.getHostActivity();
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) (host != null ? host.findView(id) : null);
    }

    public final String getTitle() {
        String title;
        // With no host, the fallback is getDefaultTitle, which is empty unless overridden.
        if (this.getHostActivity() == null) {
            title = this.getDefaultTitle();
        } else {
            ToolbarHost hostActivity = this.getHostActivity();

            title = hostActivity.getToolbarTitle();
        }

        return title;
    }

    public final void refreshHost() {
        ToolbarHost host = this.getHostActivity();
        if (host != null) {
            host.refresh();
        }

    }


    public final void setTitleRes(int title_rec) {
        ToolbarHost host = this.getHostActivity();
        if (host != null) {
            host.setTitleRes(title_rec);
        }

    }

    public final void setTitle(String title) {
        ToolbarHost host = this.getHostActivity();
        if (host != null) {
            host.setTitle(title);
        }

    }

    public final void setNavigationTitle(String title) {
        setTitle(title);
    }

    public final void setRightIcon(int icon) {
        ToolbarHost host = this.getHostActivity();
        if (host != null) {
            host.setRightIcon(icon);
        }

    }

    public void onViewClick(View v) {
    }

    public String getDefaultTitle() {
        return "";
    }

    /** The same calls, as some fragments name them. */
    public final void updateTitle(String title) {
        setTitle(title);
    }

    public final <T extends View> T findViewById(int id) {
        return findViewInHost(id);
    }

    public final void setContentRoot(int menuRes) {
        setRightIcon(menuRes);
    }


}
