/*
 * Converts a topic's "width:height" ratio string into a pixel height for atlas images, taking the
 * screen width less 56dp as the image width.
 */
package app.home.cards;

import com.gh.zqzs.App;

import java.util.List;

import app.util2.CommonExtensionsKt;
import app.util2.ContextUtils;
import kotlin.text.StringsKt;

public final class RatioUtils {
    /**
     * Example: "16:9" on a 1080px screen where 56dp is 168px gives (1080 - 168) * 9 / 16 = 513,
     * with integer division truncating.
     */
    private static final int computeRatioHeight(String ratio) {
        List<String> ratioList = StringsKt.split(ratio, new String[]{":"}, false, 0);
        return (ContextUtils.getScreenWidth(App.getAppContext()) - CommonExtensionsKt.dpToPx(56)) *
                Integer.parseInt(ratioList.get(1)) /
                Integer.parseInt(ratioList.get(0));
    }

    public static final int ratioToHeight(String ratio) {
        return computeRatioHeight(ratio);
    }
}
