/*
 * Activity that reports its route path and title, read from its own annotation, as page info, and
 * holds public static pending values shared by every instance.
 */
package app.simulate;

import android.app.Activity;

import applog.PageInfo;

import route.RouteAnnotation;

@RouteAnnotation(path = "/simulateLaunch", title = "圈选/埋点验证")
public class SimulateLaunchActivity extends Activity implements PageInfo {

    public static int pendingCount;
    public static String pendingData = "", pendingKey = "", pendingTag = "", pendingValue = "";

    // PageInfo: the page as its route annotation names it.
    @Override
    public org.json.JSONObject getExtras() {
        // No extras: each call returns a new empty object.
        return new org.json.JSONObject();
    }

    @Override
    public String path() {
        return getClass().getAnnotation(RouteAnnotation.class).path();
    }

    @Override
    public String title() {
        return getClass().getAnnotation(RouteAnnotation.class).title();
    }
}
