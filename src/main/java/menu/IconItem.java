/*
 * An immutable value for one grid tile, built either directly or through the Kotlin
 * default-argument constructor. The action is kept as a Kotlin () -> Unit, which the caller
 * invokes on a tap.
 */
package menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One tile of the "me" tab's icon grid: icon, title, an optional badge and what a tap does.
 */
public final class IconItem {
    private final int iconRes;
    private final String title;
    private final BadgeType badge;
    private final Function0<Unit> action;

    public IconItem(int iconRes, String title, BadgeType badge, Function0<Unit> action) {
        this.iconRes = iconRes;
        this.title = title;
        this.badge = badge;
        this.action = action;
    }

    /** The Kotlin default-arguments form: bit 4 of the mask leaves the badge at null. */
    public IconItem(int iconRes, String title, BadgeType badge, Function0<Unit> action, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is read. A mask of 4 gives a null badge even if one was passed, and a mask of
        // 0 keeps the passed badge. The other arguments pass through unchanged whatever the mask.
        this(iconRes, title, (mask & 4) != 0 ? null : badge, action);
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public BadgeType getBadge() {
        return badge;
    }

    public Function0<Unit> getAction() {
        return action;
    }
}
