/*
 * Contract for the optional provider ChannelManager loads by reflection, receiving activity
 * attach, resume, destroy and result callbacks plus an OkHttp client builder.
 */
package app.channel;

import android.app.Activity;
import android.content.Intent;

import okhttp3.OkHttpClient;

public interface AlphaFlavorProvider {
    String getFlavor();
    void onResume();
    void onDestroy();
    void setListener(OkHttpClient.Builder listener2);
    void attach(Activity activity);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
