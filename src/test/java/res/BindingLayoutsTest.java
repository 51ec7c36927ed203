/*
 * Reflection-driven Robolectric tests over the compiled binding classes and the app's layout
 * resources, plus a few tests that bind model objects parsed from JSON by Gson.
 * bindingsFindTheirViews scans target/classes/app/binding. For each class it picks a static
 * inflate with inflateMethod, inflates it, runs pending bindings on the main looper, and walks its
 * fields with checkViews. layoutsInflate inflates each R.layout entry that has a source XML under
 * src/main/res/layout, and tolerates only class-not-found failures. Both depend on relative paths,
 * so they need the working directory to be the module root after compilation.
 */
package res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import app.binding.BaseGameBinding;
import app.binding.GameDetailBindingBase;
import app.binding.GameDetailHeaderBinding;
import app.binding.GameStatusItemBindingBase;
import app.binding.ItemVoucherCenterBinding;
import app.binding.PermissionDialogBindingBase;
import app.binding.ServerOpenTimeBindingBase;
import app.binding.TagItemBinding;
import app.binding.VideoGameBinding;
import app.model.AmwayWallEntity;
import app.model.Game;
import app.model.RowData;
import app.model.VoucherCenter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.google.gson.Gson;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppRunner;
import start.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Every binding class in the build inflates its layout through its own inflate and finds each view
 * it names (its included bindings too); every app layout inflates, unless a view class it names is
 * still outside the build.
 */
@RunWith(AppTestRunner.class)
public class BindingLayoutsTest {
    /**
     * Layouts inflate under AppTheme, so theme attributes they reference resolve; every test
     * shares this context and the inflater built on it.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsFindTheirViews() throws Exception {
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // The directory is relative to the working directory and is read from the compiled output,
        // so only binding classes in this build are checked.
        for (File file : new File("target/classes/app/binding").listFiles()) {
            String name = file.getName();
            // Nested and synthetic classes such as Foo$1.class are skipped, along with any
            // non-class files.
            if (!name.endsWith(".class") || name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("app.binding." + name.replace(".class", ""));
            Method inflate = inflateMethod(type);
            // A class without a usable inflate is skipped. So is a data binding when the generated
            // DataBinderMapperImpl is absent, because data bindings inflate through that mapper.
            if (inflate == null || (ViewDataBinding.class.isAssignableFrom(type) && !mapperInBuild())) {
                continue;  // checked where a layout includes it; data bindings bind through the mapper
            }
            try {
                // A one-parameter inflate takes only the inflater. Otherwise the three-parameter
                // form gets a fresh FrameLayout parent and false, so the root is built with the
                // parent's layout params but not attached.
                Object binding = inflate.getParameterCount() == 1 ? inflate.invoke(null, inflater)
                        : inflate.invoke(null, inflater, new FrameLayout(context), false);
                // Idling the main looper lets pending work scheduled during inflation run before
                // the views are checked.
                shadowOf(Looper.getMainLooper()).idle();  // runs the pending bindings
                checkViews(binding, type.getSimpleName(), failures);
                checked++;
            } catch (InvocationTargetException e) {
                // Reflection wraps the inflate's own exception, so the cause is examined.
                // String.valueOf turns a null message into "null", which does not match the prefix
                // and is reported as a failure.
                if (!mapperInBuild() && String.valueOf(e.getCause().getMessage()).startsWith("No data-binding mapper")) {
                    continue;  // a view binding that binds an included data binding, through the mapper
                }
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // checked > 0 makes the test fail when nothing was inflated, for example when every class
        // was skipped.
        assertTrue(String.join("\n", failures), failures.isEmpty() && checked > 0);
    }

    @Test
    public void layoutsInflate() throws Exception {
        List<String> failures = new ArrayList<>();
        // R.layout also lists library layouts, so only names with a matching XML file in this
        // module's res/layout are inflated.
        for (Field field : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists()) {
                continue;  // a library's layout
            }
            try {
                // getInt(null) reads the static id. Attaching to a fresh FrameLayout gives the
                // root real layout params.
                inflater.inflate(field.getInt(null), new FrameLayout(context), true);
            } catch (RuntimeException e) {
                // Only failures whose cause chain contains a ClassNotFoundException are ignored;
                // any other RuntimeException is recorded with the layout's name.
                if (!outsideBuild(e)) {
                    failures.add(field.getName() + ": " + e);
                }
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void bindingsShowTheirData() {
        BaseGameBinding game = DataBindingUtil.inflate(inflater, R.layout.item_change_game_v8_exchange, new FrameLayout(context), false);
        // The brief carries HTML tags. The bound text must show them stripped: "<b>新服</b>今日开启"
        // becomes "新服今日开启".
        game.setGame(new Gson().fromJson("{\"brief\": \"<b>新服</b>今日开启\"}", Game.class));
        game.executePendingBindings();
        assertEquals("新服今日开启", ((TextView) game.llGameDesc.getChildAt(1)).getText().toString());

        ServerOpenTimeBindingBase server = ServerOpenTimeBindingBase.inflate(inflater, new FrameLayout(context), false);
        server.setServerInfo(new Gson().fromJson("{\"key\": \"10:00\", \"note\": \"新服\"}", RowData.class));
        server.executePendingBindings();
        // The key view is the first child of the root's first LinearLayout, and it must be visible
        // once the row has a key.
        View key = ((LinearLayout) ((ViewGroup) server.getRoot()).getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, key.getVisibility());

        VideoGameBinding card = VideoGameBinding.inflate(inflater, new FrameLayout(context), false);
        // With a non-empty welfare_tags list the brief is hidden. The second setGame, with an
        // empty list, must show it again on the same view.
        card.setGame(new Gson().fromJson("{\"brief\":\"brief\",\"welfare_tags\":[{\"name\":\"tag\",\"color\":\"#ff5a5a\"}]}", Game.class));
        card.executePendingBindings();
        View brief = ((ViewGroup) card.getRoot()).getChildAt(11);  // binding_12, the brief
        assertEquals(View.GONE, brief.getVisibility());
        card.setGame(new Gson().fromJson("{\"brief\":\"brief\",\"welfare_tags\":[]}", Game.class));
        card.executePendingBindings();
        assertEquals(View.VISIBLE, brief.getVisibility());
    }

    @Test
    public void gameRowsShowTheirGameIcon() {
        // The icon URL is built from the stats.url system property plus files/img/g1.png, so the
        // image loader fetches a real file from that server.
        Game game = new Gson().fromJson("{\"name\":\"龙城传说\",\"icon\":\"" + System.getProperty("stats.url") + "files/img/g1.png\"}", Game.class);
        GameStatusItemBindingBase row = GameStatusItemBindingBase.inflate(inflater, new FrameLayout(context), false);
        row.setViewModel(game);
        PermissionDialogBindingBase dialog = PermissionDialogBindingBase.inflate(inflater, new FrameLayout(context), false);
        dialog.setViewModel(game);
        VideoGameBinding card = VideoGameBinding.inflate(inflater, new FrameLayout(context), false);
        card.setGame(game);
        GameDetailBindingBase timeAxisRow = DataBindingUtil.inflate(inflater, R.layout.item_time_axis_game, new FrameLayout(context), false);
        timeAxisRow.setViewModel(game);
        ItemVoucherCenterBinding voucherRow = ItemVoucherCenterBinding.inflate(inflater, new FrameLayout(context), false);
        voucherRow.setVoucher(new Gson().fromJson("{\"name\":\"龙城传说\",\"icon\":\"" + System.getProperty("stats.url") + "files/img/g1.png\"}", VoucherCenter.class));
        GameDetailHeaderBinding amwayCard = DataBindingUtil.inflate(inflater, R.layout.item_amway_wall_for_home_page, new FrameLayout(context), false);
        amwayCard.setViewModel(new Gson().fromJson("{\"game\":{\"name\":\"龙城传说\",\"icon\":\"" + System.getProperty("stats.url") + "files/img/g1.png\",\"corner_mark\":\"" + System.getProperty("stats.url") + "files/img/mark.png\"}}", AmwayWallEntity.class));
        // Each root is measured at exactly 1080 px wide with an unspecified height and laid out
        // before its bindings run, so the image views have a size when they bind.
        for (ViewDataBinding binding : new ViewDataBinding[] {row, dialog, card, timeAxisRow, voucherRow, amwayCard}) {
            View root = binding.getRoot();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            binding.executePendingBindings();
        }
        // timeAxisRow's TagItemBinding is its btnAction field. For each of the five, either the
        // icon or the badge must end up with a drawable.
        for (TagItemBinding icon : new TagItemBinding[] {row.pieceGameIcon, dialog.pieceGameIcon, card.pieceGameIcon, timeAxisRow.btnAction, voucherRow.pieceGameIcon}) {
            AppRunner.await(() -> icon.ivIcon.getDrawable() != null || icon.ivBadge.getDrawable() != null);
        }
        AppRunner.await(() -> amwayCard.includedHeader.ivBadge.getDrawable() != null);  // the amway card's corner mark, over its icon
    }

    /**
     * The first loop prefers a static inflate whose return type fits the class and whose
     * parameters are (anything, ViewGroup, boolean). The second loop falls back to any static
     * one-parameter inflate without checking its return type. A null result makes the caller skip
     * the class.
     */
    private static Method inflateMethod(Class<?> type) {
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers()) && type.isAssignableFrom(m.getReturnType())) {
                Class<?>[] p = m.getParameterTypes();
                if (p.length == 3 && p[1] == ViewGroup.class && p[2] == boolean.class) {
                    return m;
                }
            }
        }
        for (Method m : type.getMethods()) {
            if (m.getName().equals("inflate") && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1) {
                return m;
            }
        }
        return null;
    }

    /** The root and every view, view-stub and included binding that the binding holds are there. */
    private static void checkViews(Object binding, String path, List<String> failures) throws Exception {
        // A null binding is reported under its path, and its fields are not walked.
        if (binding == null) {
            failures.add(path + ": no binding");
            return;
        }
        // Every public no-argument method whose name starts with getRoot must return a non-null
        // view.
        for (Method m : binding.getClass().getMethods()) {
            if (m.getName().startsWith("getRoot") && m.getParameterCount() == 0 && m.invoke(binding) == null) {
                failures.add(path + ": no root");
            }
        }
        // The walk covers the class and its superclasses, such as the *BindingBase types, but
        // stops before ViewDataBinding and Object so their own fields are not checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                boolean isBinding = t.getName().startsWith("app.binding.");
                // Static fields are skipped. Only fields holding views, view-stub proxies or
                // bindings from app.binding are checked.
                if (Modifier.isStatic(f.getModifiers()) || !(View.class.isAssignableFrom(t) || isBinding || t == ViewStubProxy.class)) {
                    continue;
                }
                f.setAccessible(true);
                Object value = f.get(binding);
                if (value == null) {
                    // A missing view is reported as its dotted path, for example
                    // Outer.included.ivIcon when it lies inside an included binding.
                    failures.add(path + "." + f.getName());
                } else if (isBinding) {
                    // An included binding is checked recursively, and its fields are added to the
                    // same failure list.
                    checkViews(value, path + "." + f.getName(), failures);
                }
            }
        }
    }

    /**
     * The mapper's presence is judged only by its class file in the compiled output.
     */
    private static boolean mapperInBuild() {
        return new File("target/classes/com/gh/zqzs/DataBinderMapperImpl.class").exists();
    }

    private static boolean outsideBuild(Throwable e) {
        // The loop follows getCause until it returns null, so a ClassNotFoundException wrapped at
        // any depth counts.
        for (; e != null; e = e.getCause()) {
            if (e instanceof ClassNotFoundException) {
                return true;
            }
        }
        return false;
    }
}
