package app.channel;

import android.app.Activity;
import android.content.Intent;

import okhttp3.x_2;

/**
 * Hooks a flavor-specific component into an activity's lifecycle and results.
 */
public interface AlphaFlavorProvider {
    String getFlavor();
    void onResume();
    void onDestroy();
    void setListener(x_2.b_2 listener2);
    void attach(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
