/*
 * Builds AppListAdapter by hand inside a plain activity. Two packages are installed into
 * Robolectric's package manager, a progress layout pb and a RecyclerView are stacked in one
 * vertical page, and the adapter is expected to hide pb once it has loaded the apps. The test then
 * checks which labels are shown and taps a row to confirm the callback receives that app's
 * LocalAppInfo.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import app.model.LocalAppInfo;
import applist.AppListAdapter;
import kotlin.Unit;
import start.AppRunner;

/** The installed-apps list: the user's own apps other than this one, and a tapped app handed to the caller. */
@RunWith(start.AppTestRunner.class)
public class AppListTest {

    @Test
    public void listsTheUsersOtherAppsAndHandsOverTheTappedOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        install(host, "com.example.notes", "随手记", 0);
        // FLAG_SYSTEM marks this package as a system app, which the list must leave out.
        install(host, "com.example.launcher", "系统桌面", ApplicationInfo.FLAG_SYSTEM);
        LinearLayout pb = new LinearLayout(host);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // A one-element array lets the lambda record the tapped app, since a Java lambda may only
        // capture effectively final locals.
        LocalAppInfo[] tapped = new LocalAppInfo[1];
        list.setAdapter(new AppListAdapter(host, pb, app -> {
            tapped[0] = app;
            // The callback is a Kotlin function type returning Unit, so the Java lambda has to
            // return Unit.INSTANCE.
            return Unit.INSTANCE;
        }));
        LinearLayout page = new LinearLayout(host);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(pb);
        page.addView(list);
        host.setContentView(page);

        // pb turning GONE marks the end of loading; settle then lets the RecyclerView lay out its
        // rows before their texts are read.
        AppRunner.await(() -> pb.getVisibility() == View.GONE);
        AppRunner.settle();
        List<String> shown = AppRunner.texts(host);
        assertTrue(shown.toString(), shown.contains("随手记"));
        // The app's own name, app_name, must be absent as well, since the list leaves out this
        // app.
        assertFalse(shown.toString(), shown.contains("系统桌面") || shown.contains(host.getString(com.beieryouxi.zqyxh.mcff4.R.string.app_name)));

        // Only laid-out rows are children of the RecyclerView; with at most two candidate apps,
        // the notes row is among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("随手记".contentEquals(((TextView) row.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.name)).getText())) row.performClick();
        }
        assertEquals("com.example.notes", tapped[0].getPackageName());
    }

    /**
     * Registers a fake package under the given label and flags, with an apk path derived from its
     * package name.
     */
    private static void install(Activity host, String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        shadowOf(host.getPackageManager()).installPackage(info);
    }
}
