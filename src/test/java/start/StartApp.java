/*
 * A test run by hand rather than as part of the suite, which launches through AppRunner, prints
 * the main screen and then, when the route property is set, opens and prints that screen. The args
 * property is a comma-separated list of key=value pairs, put into the Bundle as strings. print
 * writes the activity's class, its intent_type extra and its visible texts, then draws the decor
 * view into a bitmap and writes it as a PNG.
 */
package start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.gh.zqzs.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command: `mvn -q test -Dtest=StartApp [-Droute=game_detail -Dargs=game_id=g1]`. Starts the
 * stub server, launches the app from its launcher activity, accepts the privacy dialog, follows the
 * splash to MainActivity and prints the texts of its visible views; with -Droute it then opens that
 * screen through the app's router and prints it too. Each screen is also saved as a PNG under target/
 * (Robolectric's native graphics). Runs only when named (not a *Test class).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() {
        MainActivity main = AppRunner.launch();
        print(main);
        String route = System.getProperty("route", "");
        if (!route.isEmpty()) {
            Bundle args = new Bundle();
            // Only the first '=' splits a pair, so a=b=c gives key a and value b=c; pairs with no
            // '=' or an empty key (eq <= 0) are skipped, as is the single empty pair from an empty
            // property.
            for (String pair : System.getProperty("args", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) args.putString(pair.substring(0, eq), pair.substring(eq + 1));
            }
            print(AppRunner.open(main, route, args));
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " " + activity.getIntent().getStringExtra("intent_type"));
        for (String text : AppRunner.texts(activity)) {
            System.out.println("  " + text);
        }
        View screen = activity.getWindow().getDecorView();
        // Both sizes are at least 1 because createBitmap rejects zero sizes, which a window not
        // yet laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Screens of the same activity class share one file name, so the later PNG replaces the
        // earlier one.
        String file = "target/" + activity.getClass().getSimpleName() + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("  (saved " + file + ")");
        } catch (IOException e) {
            // A failed write is printed rather than thrown, so the text output still stands.
            System.out.println("  (no PNG: " + e + ")");
        }
    }
}
