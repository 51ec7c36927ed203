/*
 * Applies status bar settings to a Window through one shared instance. Layout-fullscreen and color
 * changes need API 21 or higher, and light icons need API 23. On API 23 and up, setLightStatusBar
 * first tries the setMiuiDarkStatusBar reflection path, which acts only below 28, and then toggles
 * the platform flag. Each flag change reads the current system UI visibility, edits only its own
 * bits and writes back only when the value differs, so other flags survive.
 */
package app.statusbar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

public final class StatusBarHelper {
    public static final StatusBarHelper instance = new StatusBarHelper();
        private StatusBarHelper() {}
    
        /**
         * 设置内容是否延伸到状态栏下方（并保持布局稳定）。
         */
        public final void setLayoutFullscreen(Window window, boolean isFullscreen) {
            Intrinsics.checkNotNullParameter(window, "window");
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            int sysVis = window.getDecorView().getSystemUiVisibility();
            // Both flags move together: true ORs in LAYOUT_STABLE and LAYOUT_FULLSCREEN, and false
            // clears both, even if other code set LAYOUT_STABLE.
            int newVis = isFullscreen ? sysVis | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : sysVis &
                            ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (newVis != sysVis) {
                window.getDecorView().setSystemUiVisibility(newVis);
            }
        }
    
        /**
         * 设置状态栏颜色。
         */
        public final void setStatusBarColor(Window window, int statusBarColor) {
            Intrinsics.checkNotNullParameter(window, "window");
            if (Build.VERSION.SDK_INT < 21) {
                return;
            }
            window.setStatusBarColor(statusBarColor);
        }
    
        /**
         * 设置状态栏图标是否使用亮底色。
         */
        public final void setLightStatusBar(Window window, boolean isLight) {
            Intrinsics.checkNotNullParameter(window, "window");
            if (Build.VERSION.SDK_INT < 23) {
                return;
            }
            // Has an effect only on API 23 to 27, because of the check above and its own check
            // below 28. Example: on API 26 both the reflection call and the platform flag apply,
            // while on API 30 only the platform flag does.
            setMiuiDarkStatusBar(window, isLight);

            int sysVis = window.getDecorView().getSystemUiVisibility();
            int newVis = isLight ? sysVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : sysVis &
                    ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            if (newVis != sysVis) {
                window.getDecorView().setSystemUiVisibility(newVis);
            }

        }
    
            
        // 小米深色模式
        @SuppressLint("PrivateApi")
        private final void setMiuiDarkStatusBar(Window window, boolean isLightStatusBar) {
            if (Build.VERSION.SDK_INT >= 28) {
                return;
            }
            try {
                Class clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(clazz);
                Method m = window.getClass().getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                Object[] objArr = new Object[2];
                // setExtraFlags takes a value and a mask. The mask is always the dark-mode flag,
                // and the value is 0 when isLightStatusBar is true, which clears that flag, or the
                // flag itself otherwise, which sets it.
                objArr[0] = isLightStatusBar ? 0 : Integer.valueOf(darkModeFlag);
                objArr[1] = Integer.valueOf(darkModeFlag);
                m.invoke(window, objArr); // 添加或清除EXTRA_FLAG_STATUS_BAR_DARK_MODE
            } catch (Throwable th) {
                // 非 MIUI 系统或接口不可用时忽略
            }
        }
}
