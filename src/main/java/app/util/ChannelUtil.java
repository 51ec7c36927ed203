/*
 * Wraps ChannelReader.readChannel for callers that need a non-null string, and reads again on
 * every call with nothing cached.
 */
package app.util;

import android.content.Context;

import apkchannel.ChannelReader;

/**
 * The channel packaging wrote into the installed APK, or "" when it holds none.
 */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        String channel = ChannelReader.readChannel(context);
        return channel == null ? "" : channel;
    }
}
