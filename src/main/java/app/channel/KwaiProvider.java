/*
 * Supplies a channel name; ChannelManager treats null or empty as absent.
 */
package app.channel;

import android.content.Context;

public interface KwaiProvider {
    String getChannel(Context context);
}
