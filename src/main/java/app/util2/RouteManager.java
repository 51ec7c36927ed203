/*
 * Turns an intent type string and a Bundle into an Intent for the app's screens. navigate first
 * maps aliases with resolveIntentType and sends intent_main straight to MainActivity. For any
 * other type it looks up a class whose Route annotation path equals the type; the app's classes
 * are scanned once and the result is cached. After the permission step, RouteLaunchCallback builds
 * the Intent: routes that need login go to LoginProxyActivity, the host activity comes from the
 * annotation's container, and a switch-account popup may be scheduled. createFragment uses the
 * same lookup to create the routed LoadingFragment, and results reach the caller through
 * IntentCallback rather than being returned.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.base.LoadingFragment;
import app.dialog2.SwitchAccountDialog;
import app.model.UserAccount;
import user.UserManager;
import kotlin.jvm.functions.Function1;
import app.activity.ActivityStack;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.view.FullScreenActivity;
import com.gh.zqzs.common.view.RouterActivity;
import com.gh.zqzs.common.view.SingleTaskRouterActivity;
import com.gh.zqzs.common.view.SingleTaskToolbarActivity;
import com.gh.zqzs.common.view.ToolbarActivity;
import com.gh.zqzs.view.LoginProxyActivity;
import com.gh.zqzs.view.MainActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class RouteManager {
    public static final RouteManager instance = new RouteManager();
    /** instance, under the name other callers use. */
    public static final RouteManager INSTANCE = instance;
    private RouteManager() {
    }

    /**
     * Runs when a launched Intent carries user_name; nothing happens when the name is null, when
     * no one is logged in, or when it equals the current user's name.
     */
    public final void notifyUserSwitch(String userName) {
        if (userName == null) return;
        if (UserManager.INSTANCE.isLoggedIn() && !Intrinsics.areEqual(UserManager.INSTANCE.getUser().getUsername(), userName)) {
            // Only a name found among the saved accounts is offered; the popup is posted with a
            // one-second delay on the app's lifecycle handler.
            UserAccount userAccount = AccountStore2.findByUsername(userName);
            if (userAccount != null) {
                App.Companion.getInstance().getLifecycleHelper().getHandler().postDelayed(() -> showMessagePopup(userAccount), 1000);
            }
        }
    }

    private final void showMessagePopup(UserAccount account) {
        // Shows on whichever activity is on top when the delayed post runs, not the one that
        // started the navigation.
        Activity activity = ActivityStack.getInstance().currentActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "getInstance().currentActivity()");
        SwitchAccountDialog.Companion.show(activity, account);
    }

    private final Intent createMainIntent(Context context, String curIntentType, Bundle bundle) {
        // Only intent_main yields an Intent here; every other type returns null and goes through
        // the route lookup.
        if (Intrinsics.areEqual(curIntentType, "intent_main")) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("intent_type", curIntentType);
            if (bundle != null) {
                // Extras are added after intent_type, so a same-named key in the bundle takes
                // precedence.
                intent.putExtras(bundle);
            }

            return intent;
        }

        return null;
    }

    public final String resolveIntentType(String intentType, Bundle bundle) {
        // Example: intent_main with page coin returns intent_welfare_center, which
        // createMainIntent then turns down, so it is routed by annotation; any page other than
        // welfare, coin or rank keeps intent_main.
        switch (intentType) {
            case "intent_main": {
                String page = bundle != null ? bundle.getString("page") : null;
                if (page != null) {
                    switch (page) {
                        case "welfare":
                        case "coin":
                            return "intent_welfare_center";
                        case "rank":
                            return "intent_leader_board";
                    }
                }

                return intentType;
            }
            // The four topic layouts share one annotated container route.
            case "intent_topic_game":
            case "intent_topic_vertical":
            case "intent_topic_tab":
            case "intent_topic_icon_wall":
                return "intent_topic_container";
            default:
                return intentType;
        }
    }

    private final Class<?> getRouteClass(String container) {
        if (container != null) {
            // Maps the Route annotation's container name to a host activity class.
            switch (container) {
                case "full_screen_container":
                    return FullScreenActivity.class;
                case "router_container":
                    return RouterActivity.class;
                case "toolbar_container":
                    return ToolbarActivity.class;
                case "single_task_router_container":
                    return SingleTaskRouterActivity.class;
                case "single_task_toolbar_container":
                    return SingleTaskToolbarActivity.class;
            }
        }

        // Null or unknown names are logged and fall back to RouterActivity.
        CommonExtensionsKt.logMessage("class not found, please check route annotation container", false);
        return RouterActivity.class;
    }

    private final Iterable<Class<?>> annotatedClasses(Class<? extends Annotation> annotation) {
        // Falls back to the App's loader when the thread has none, and returns an empty list when
        // both are missing.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader == null) {
            classLoader = App.Companion.getInstance().getClassLoader();
        }
        if (classLoader == null) {
            CommonExtensionsKt.logMessage("classLoader is null", false);
            return CollectionsKt.emptyList();
        }

        return findAnnotated(annotation, App.Companion.getInstance().getClassLoader());
    }

    /**
     * The app's classes carrying the annotation, looked up once at first use: the class files
     * beside this one (a folder or a jar) whose bytes name the annotation are loaded and checked;
     * on a device, where the classes sit in the app's dex, every class of the dex is checked.
     */
    private static List<Class<?>> annotatedCache;

    /**
     * synchronized, so concurrent first lookups scan only once; later calls return the cached
     * list.
     */
    private static synchronized List<Class<?>> findAnnotated(Class<? extends Annotation> annotation, ClassLoader loader) {
        if (annotatedCache != null) {
            return annotatedCache;
        }
        List<Class<?>> found = new ArrayList<>();
        for (String name : candidateClassNames(annotation, loader)) {
            try {
                // With initialize false, each class is loaded for the annotation check without
                // running its static initializer.
                Class<?> type = Class.forName(name, false, loader);
                if (type.isAnnotationPresent(annotation)) {
                    found.add(type);
                }
            } catch (Throwable e) {
                // a class that can't be loaded holds no route
            }
        }
        annotatedCache = found;
        return found;
    }

    private static List<String> candidateClassNames(Class<? extends Annotation> annotation, ClassLoader loader) {
        List<String> names = new ArrayList<>();
        // The annotation in the type-descriptor form that class files store, e.g. a class a.b.R
        // becomes La/b/R;, matched against the raw class bytes.
        byte[] descriptor = ("L" + annotation.getName().replace('.', '/') + ";").getBytes(StandardCharsets.UTF_8);
        String self = RouteManager.class.getName().replace('.', '/') + ".class";
        // The location of this class's own file shows whether the classes sit in a folder, in a
        // jar or elsewhere.
        URL url = loader.getResource(self);
        try {
            if (url != null && "file".equals(url.getProtocol())) {
                String path = URLDecoder.decode(url.getPath(), "UTF-8");
                // Cutting the relative path app/util2/RouteManager.class off the end leaves the
                // classpath root; the extra 1 below skips the separator after it.
                File root = new File(path.substring(0, path.length() - self.length()));
                collectFromFolder(root, root.getPath().length() + 1, descriptor, names);
            } else if (url != null && "jar".equals(url.getProtocol())) {
                String path = URLDecoder.decode(url.getPath(), "UTF-8");
                // A jar URL path looks like file:/dir/x.jar!/app/util2/RouteManager.class; the
                // text between file: and !/ is the jar's path.
                try (JarFile jar = new JarFile(path.substring("file:".length(), path.indexOf("!/")))) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        JarEntry entry = entries.nextElement();
                        if (entry.getName().endsWith(".class")) {
                            try (InputStream in = jar.getInputStream(entry)) {
                                if (contains(readAll(in), descriptor)) {
                                    names.add(className(entry.getName()));
                                }
                            }
                        }
                    }
                }
            } else {
                // On a device every class name in the app's dex is returned without a byte check,
                // and findAnnotated tests each one by loading it.
                names.addAll(Collections.list(new DexFile(App.Companion.getInstance().getPackageCodePath()).entries()));
            }
        } catch (IOException e) {
            // A read error is logged, and the names gathered so far are still returned.
            CommonExtensionsKt.logMessage("route classes not readable: " + e, true);
        }
        return names;
    }

    private static void collectFromFolder(File folder, int rootLength, byte[] descriptor, List<String> names) throws IOException {
        File[] files = folder.listFiles();
        // listFiles returns null for a folder it cannot read, which is then skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectFromFolder(file, rootLength, descriptor, names);
            } else if (file.getName().endsWith(".class")) {
                try (InputStream in = new java.io.FileInputStream(file)) {
                    if (contains(readAll(in), descriptor)) {
                        names.add(className(file.getPath().substring(rootLength)));
                    }
                }
            }
        }
    }

    private static String className(String path) {
        // e.g. app/util2/Foo.class becomes app.util2.Foo; the second replace also handles folder
        // paths on systems that separate with backslashes.
        return path.substring(0, path.length() - ".class".length()).replace('/', '.').replace(File.separatorChar, '.');
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, which stops the loop.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static boolean contains(byte[] data, byte[] part) {
        // Plain sliding comparison: a mismatch moves on to the next start offset, and data shorter
        // than part never enters the loop and gives false.
        outer:
        for (int i = 0; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return true;
        }
        return false;
    }

    private final void checkPermission(Context context, String intentType, Function1<? super Boolean, Unit> callback) {
        callback.invoke(true);
    }

    public final void navigate(Context context, String intentType, Bundle bundle, IntentCallback intentCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intentType, "intentType");
        Intrinsics.checkNotNullParameter(intentCallback, "intentCallback");

        // Aliases are resolved first, so both the MainActivity check and the annotation lookup see
        // the final type.
        String curIntentType = resolveIntentType(intentType, bundle);

        Intent mainIntent = createMainIntent(context, curIntentType, bundle);
        if (mainIntent != null) {
            intentCallback.onIntent(mainIntent);
            return;
        }

        Route targetRoute = findRoute(curIntentType);
        if (targetRoute == null) {
            // No class carries this path, so NOT_FOUNT is reported and nothing is launched.
            intentCallback.onError(InstallFailure.NOT_FOUNT);
            return;
        }

        // The original type goes to the permission step, while the callback carries the resolved
        // one and finishes the launch once checkPermission answers.
        checkPermission(
                context,
                intentType,
                new RouteLaunchCallback(intentCallback, targetRoute, context, curIntentType, bundle, intentType));
    }

    public final LoadingFragment createFragment(String intentType, Bundle bundle) {
        try {
            Intrinsics.checkNotNullParameter(intentType, "intentType");

            // Same annotation lookup as navigate, but on the type exactly as given, without
            // resolveIntentType.
            Class<?> routeClass = findRouteClass(intentType);
            if (routeClass == null) return null;
            // newInstance needs a public no-argument constructor; its errors, checked ones
            // included, leave through sneakyThrow.
            Object instance = routeClass.newInstance();
            // A routed class that is not a LoadingFragment, such as an activity, gives null.
            if (instance instanceof LoadingFragment) {
                ((LoadingFragment) instance).setArguments(bundle);
                return (LoadingFragment) instance;
            }

            return null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private final Route findRoute(String curIntentType) {
        // Returns the first annotated class in scan order whose path matches.
        for (Class<?> entry : annotatedClasses(Route.class)) {
            Route route = entry.getAnnotation(Route.class);
            if (route != null && Intrinsics.areEqual(route.path(), curIntentType)) {
                return route;
            }
        }
        return null;
    }

    private final Class<?> findRouteClass(String curIntentType) {
        Class<?> result = null;
        for (Class<?> entry : annotatedClasses(Route.class)) {
            Route route = entry.getAnnotation(Route.class);
            if (route != null && Intrinsics.areEqual(route.path(), curIntentType)) {
                result = entry;
                CommonExtensionsKt.logMessage("has duplicate class, check please ->" + curIntentType, false);
                break;
            }
        }

        // The flag argument is true only when no class matched.
        CommonExtensionsKt.logMessage("class not found, please add route annotation to target class=>" + curIntentType, result == null);

        return result;
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(e), so the compiler sees that path end even though this
        // method itself never returns.
        throw (T) thrown;
    }

    /**
     * The Function1 handed to checkPermission; it holds everything needed to build the Intent once
     * the permission result is known.
     */
    static final class RouteLaunchCallback extends Lambda implements Function1 {
        final IntentCallback intentCallback;
        final Context context;
        final Bundle bundle;
        final Route routeAnnotation;
        /**
         * The resolved type, written as intent_type; intentType keeps the caller's original.
         */
        final String route;
        final String intentType;

        RouteLaunchCallback(IntentCallback intentCallback, Route routeAnnotation, Context context, String route, Bundle bundle, String intentType) {
            super(1);
            this.intentCallback = intentCallback;
            this.routeAnnotation = routeAnnotation;
            this.context = context;
            this.route = route;
            this.bundle = bundle;
            this.intentType = intentType;
        }

        @Override
        public Unit invoke(Object value) {
            // The argument must be a Boolean; anything else fails the cast.
            onPermissionResult(((Boolean) value));
            return Unit.INSTANCE;
        }

        public final void onPermissionResult(boolean granted) {
            if (!granted) {
                // A denied permission ends with PERMISSION_REJECT and no Intent.
                intentCallback.onError(InstallFailure.PERMISSION_REJECT);
                return;
            }

            // Routes needing login go to LoginProxyActivity carrying the target type, so the route
            // can resume after login. The type is written after the bundle so a bundle key of the
            // same name cannot replace it.
            if (this.routeAnnotation.needLogin() && !UserManager.INSTANCE.isLoggedIn()) {
                Intent intent = new Intent(this.context, LoginProxyActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                intent.putExtra("intent_type", this.route);

                intentCallback.onIntent(intent);
                return;
            }

            RouteManager manager = RouteManager.instance;
            // The container comes from the annotation; unknown names fall back to RouterActivity.
            Class<?> container = manager.getRouteClass(routeAnnotation.container());
            Intent intent = new Intent(this.context, container);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Written after the extras, so the resolved type wins over a bundle key of the same
            // name.
            intent.putExtra("intent_type", route);

            // user_name can only come from the bundle, and the popup check runs before the Intent
            // is handed back.
            manager.notifyUserSwitch(intent.getStringExtra("user_name"));
            intentCallback.onIntent(intent);
        }
    }
}
