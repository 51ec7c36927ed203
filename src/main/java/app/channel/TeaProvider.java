/*
 * Takes a context and channel for setup, and supplies a channel that ChannelManager prefers over
 * App's.
 */
package app.channel;

import android.content.Context;

public interface TeaProvider {
    void initTea(Context context, String channel);

    String getTeaChannel(Context context);
}
