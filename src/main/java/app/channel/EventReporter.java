/*
 * Event sink that ChannelManager loads by reflection, initialised with a Context and handed typed
 * string events.
 */
package app.channel;

import android.content.Context;

public interface EventReporter {
    void init(Context context);

    void report(String type, String... kv);
}
