package util;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Turns a jump link from the server into the URI to open: a web link is followed through its
 * redirects until it names an app scheme (such as a QQ group link) or ends on a page.
 */
public final class JumpUtils {
    public static final JumpUtils INSTANCE = new JumpUtils();

    private static final int MAX_REDIRECTS = 5;

    private JumpUtils() {
    }

    public final Single<String> resolveJumpUri(Fragment fragment, String link, int timeoutSeconds) {
        return Single.fromCallable(() -> {
            OkHttpClient client = new OkHttpClient.Builder()
                    .followRedirects(false)
                    .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
            String uri = link;
            for (int i = 0; i < MAX_REDIRECTS && (uri.startsWith("http://") || uri.startsWith("https://")); i++) {
                try (Response response = client.newCall(new Request.Builder().url(uri).build()).execute()) {
                    String location = response.header("Location");
                    if (!response.isRedirect() || location == null) {
                        break;
                    }
                    uri = location;
                }
            }
            return uri;
        });
    }

    /** The Kotlin default-arguments form: bit 4 of the mask leaves the timeout at 10 seconds. */
    public static Single<String> resolveJumpUri$default(JumpUtils utils, Fragment fragment, String link, int timeoutSeconds, int mask, Object marker) {
        return utils.resolveJumpUri(fragment, link, (mask & 4) != 0 ? 10 : timeoutSeconds);
    }
}
