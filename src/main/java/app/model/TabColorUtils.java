/*
 * Turns a home tab's background color string into a color int, falling back to the colorBlueBg
 * resource.
 */
package app.model;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.HomeTabs;

public final class TabColorUtils {

    public static final int getTabColor(HomeTabs tab) {
        if (tab == null) {
            return ContextCompat.getColor(App.Companion.getApplicationContext(), R.color.colorBlueBg);
        }
        // 0 marks failure: a string that fails to parse, or one that parses to 0, falls back to
        // the resource color.
        int color = 0;
        try {
            color = Color.parseColor(tab.getBackgroundColor());
        } catch (Exception ignore) {
        }
        Integer tabColor = color != 0 ? color : null;
        if (tabColor != null) {
            return tabColor.intValue();
        }
        return ContextCompat.getColor(App.Companion.getApplicationContext(), R.color.colorBlueBg);
    }

}
