/*
 * Resolves the app's distribution channel and passes analytics setup and events to helpers that a
 * given build may lack. The static initializer fetches each helper's static INSTANCE by reflection
 * and leaves any failed lookup null. Each public method then skips its work or falls back when its
 * helper is null. The flavor appears as the literal "tea", so only the tea branches run.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;
import com.gh.zqzs.TeaHelper;

import java.util.Arrays;

import apkchannel.ChannelReader;
import app.util2.ToastUtils;

public final class ChannelManager {
    /**
     * Holds the same object as instance, and the constructor is private.
     */
    public static final ChannelManager INSTANCE;
    /**
     * The name App reads the instance by.
     */
    public static final ChannelManager instance;

    private static TeaProvider teaProvider;

    private static EventReporter eventReporter;

    private static KwaiProvider kwaiProvider;

    private static AlphaFlavorProvider alphaProvider;

    private ChannelManager() {
    }

    // Warns when the helper required by the current build flavor could not be loaded
    private final void checkHelpers() {
        // With flavor "tea" only this check can fire, showing a toast when the tea helper failed
        // to load.
        if (Intrinsics.areEqual("tea", "tea") && teaProvider == null) {
            ToastUtils.showToast("打包错误Tea");
        }
        if (Intrinsics.areEqual("gdt", "tea") && eventReporter == null) {
            ToastUtils.showToast("打包错误Gdt");
        }
        if (Intrinsics.areEqual("kwai", "tea") && kwaiProvider == null) {
            ToastUtils.showToast("打包错误Kwai");
        }
    }

    public final void report(String type, String ... kv) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(kv, "kv");

        // With no reporter the event is dropped; otherwise the reporter gets a copy of kv. Null
        // arguments throw in the checks above.
        if (eventReporter != null) {
            eventReporter.report(type, Arrays.copyOf(kv, kv.length));
        }
    }

    public final String getChannel() {
        String channel = "";
        // Under flavor "tea", a provider value like "abc" is returned, while no provider, null or
        // "" falls back to App's channel.
        if (Intrinsics.areEqual("tea", "tea")) {
            if (teaProvider != null) {
                TeaProvider provider = teaProvider;
                String teaChannel = provider.getTeaChannel(App.Companion.getInstance());
                if (teaChannel != null) {
                    channel = teaChannel;
                }
            }

            if (channel.length() == 0) {
                channel = App.Companion.getChannel();
            }
        } else if (Intrinsics.areEqual("tea", "kwai")) {
            if (kwaiProvider != null) {
                KwaiProvider provider = kwaiProvider;
                String kwaiChannel = provider.getChannel(App.Companion.getInstance());
                if (kwaiChannel != null) {
                    channel = kwaiChannel;
                }
            }

            if (channel.length() == 0) {
                channel = App.Companion.getChannel();
            }
        } else {
            // Here only null triggers the fallback; an empty string is returned unchanged.
            channel = ChannelReader.readChannel(App.Companion.getInstance());
            if (channel == null) channel = App.Companion.getChannel();
        }
        return channel;
    }

    public final AlphaFlavorProvider getAlphaProvider() {
        return alphaProvider;
    }

    public final void initReporter() {
        if (eventReporter != null) {
            eventReporter.init(App.Companion.getInstance());
        }

    }

    public final void initTea() {
        if (teaProvider != null) {
            // Hands over App's own channel, not the one getChannel would resolve through this same
            // provider.
            teaProvider.initTea(App.Companion.getInstance(), App.Companion.getChannel());
        }
    }

    public final boolean isInternal() {
        // Compares two literals, so under flavor "tea" it returns false.
        return Intrinsics.areEqual("internal", "tea");
    }

    static {
        ChannelManager manager = new ChannelManager();
        INSTANCE = manager;
        instance = manager;

        Exception ex;
        try {
            // The field is static, so get ignores its argument; a helper that is not a TeaProvider
            // throws ClassCastException, which is caught below.
            teaProvider = (TeaProvider) TeaHelper.class.getDeclaredField("INSTANCE").get(TeaHelper.INSTANCE);
        } catch (Exception e) {
            ex = e;
            ex.printStackTrace();
        }

        try {
            // Class.forName throws when the class is absent from this build, and the catch leaves
            // the field null.
            eventReporter = (EventReporter)Class.forName("com.gh.zqzs.GdtHelper").getDeclaredField("INSTANCE").get((Object) null);
        } catch (Exception e) {
            ex = e;
            ex.printStackTrace();
        }

        try {
            kwaiProvider = (KwaiProvider)Class.forName("com.gh.zqzs.KwaiHelper").getDeclaredField("INSTANCE").get((Object) null);
        } catch (Exception e) {
            ex = e;
            ex.printStackTrace();
        }

        try {
            // A failure here is swallowed without a trace, so getAlphaProvider returns null.
            alphaProvider = (AlphaFlavorProvider)Class.forName("com.gh.zqzs.alpha.AlphaFlavorProviderImpl").getDeclaredField("INSTANCE").get((Object) null);
        } catch (Exception e) {
        }

        // Runs last so it sees every lookup result.
        manager.checkHelpers();
    }
}
