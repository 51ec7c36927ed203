/*
 * Sends an informational Sentry event with the event id as its message and tags taken from
 * alternating key/value strings, logging the same data locally before the event is captured.
 */
package app.util2;

import android.text.TextUtils;


import io.sentry.Sentry;
import io.sentry.SentryEvent;
import io.sentry.SentryLevel;
import io.sentry.protocol.Message;

import kotlin.collections.ArraysKt;

public final class SentryReporter {

    public static final SentryReporter INSTANCE = new SentryReporter();

    private SentryReporter() {
    }

    public static final void reportEvent(String eventId, String... kv) {
        SentryEvent event = new SentryEvent();

        Message message = new Message();
        message.setMessage(eventId);
        event.setMessage(message);
        event.setLevel(SentryLevel.INFO);
        event.setThreads(null);

        // Only odd indexes act, pairing kv[i-1] as key with kv[i] as value; for ("a","1","b") the
        // tag a=1 is set and the unpaired trailing "b" is dropped, as is any pair whose key or
        // value is empty or null.
        for (int index = 0; index < kv.length; index++) {
            if (index % 2 == 0) {
                continue;
            }

            String key = kv[index - 1];
            String value = kv[index];

            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                event.setTag(key, value);
            }
        }

        LogUtils.log("Sentry", eventId + " + [" + ArraysKt.joinToString(kv, " , ", "", "", -1, "...", null) + "]");

        Sentry.captureEvent(event);
    }
}
