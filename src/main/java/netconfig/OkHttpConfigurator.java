/*
 * Singleton that passes an OkHttp client builder to the alpha flavor provider's setListener. It
 * does so only when ChannelManager reports an internal channel and returns a non-null provider;
 * otherwise configure leaves the builder untouched.
 */
package netconfig;

import kotlin.jvm.internal.Intrinsics;

import app.channel.ChannelManager;
import app.channel.AlphaFlavorProvider;

import okhttp3.OkHttpClient;

public final class OkHttpConfigurator {

    public static final OkHttpConfigurator INSTANCE;

    private OkHttpConfigurator() {
    }

    public final void configure(final OkHttpClient.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        if (ChannelManager.INSTANCE.isInternal()) {
            final AlphaFlavorProvider alphaProvider = ChannelManager.INSTANCE.getAlphaProvider();
            if (alphaProvider != null) {
                alphaProvider.setListener(builder);
            }
        }
    }

    static {
        INSTANCE = new OkHttpConfigurator();
    }
}
