/*
 * Holds the settings of a splash-screen download promotion parsed by Gson. These include a game,
 * an auto-download flag, an icon display duration, guide text with an Href link, and three string
 * switches. No constructor is declared, so reference fields stay null, and the int and boolean
 * stay 0 and false, unless the JSON supplies them. The switch strings are read through boolean
 * methods that compare them against fixed words, so a missing or differently spelled value reads
 * as false. equals and hashCode cover all nine fields and accept nulls.
 */
package app.model;

import com.gh.zqzs.data.Href;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SplashDownload {

    @SerializedName("_id")
    private String id;
    @SerializedName("game_auto_download")
    private boolean isAutoDownload;
    @SerializedName("game")
    private Game game;
    @SerializedName("icon_continued_time")
    private int floatShowTime;
    /**
     * Holds the raw first_auto_close value, which callers read through isAutoCloseAfter3s.
     */
    @SerializedName("first_auto_close")
    private String dialogAutoClose;
    @SerializedName("guide_enter_context")
    private String guideContent;
    @SerializedName("guide_href")
    private Href guideHref;
    @SerializedName("guide_enter")
    private String guideEnter;
    @SerializedName("status")
    private String status;

    /**
     * floatShowTime is the raw icon_continued_time integer and is 0 when the key is absent.
     */
    public final int getFloatShowTime() {
        return this.floatShowTime;
    }

    public final Game getGame() {
        return this.game;
    }

    public final String getGuideContent() {
        return this.guideContent;
    }

    public final Href getGuideHref() {
        return this.guideHref;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean isAutoDownload() {
        return this.isAutoDownload;
    }

    public final boolean isAutoCloseAfter3s() {
        // Returns true only when the value is exactly "after3s". Null or any other word, including
        // a different letter case, gives false.
        return Intrinsics.areEqual(this.dialogAutoClose, "after3s");
    }

    public final boolean isGuideEnterShown() {
        // The same rule applies to guide_enter: exactly "show" gives true, and anything else, null
        // included, gives false.
        return Intrinsics.areEqual(this.guideEnter, "show");
    }

    public final boolean isStatusShown() {
        // status is compared against "show", so only that exact string marks it as shown.
        return Intrinsics.areEqual(this.status, "show");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashDownload)) {
            return false;
        }
        SplashDownload splashDownload = (SplashDownload) obj;
        if (!Intrinsics.areEqual(this.id, splashDownload.id)) {
            return false;
        }
        if (this.isAutoDownload != splashDownload.isAutoDownload) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, splashDownload.game)) {
            return false;
        }
        if (this.floatShowTime != splashDownload.floatShowTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogAutoClose, splashDownload.dialogAutoClose)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guideContent, splashDownload.guideContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guideHref, splashDownload.guideHref)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.guideEnter, splashDownload.guideEnter)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, splashDownload.status);
    }

    public int hashCode() {
        // Treats a null reference field as 0, matching equals, which accepts nulls.
        return ((((((((((((((((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.isAutoDownload ? 1 : 0)) * 31) + (this.game == null ? 0 : this.game.hashCode())) * 31) + this.floatShowTime) * 31) + (this.dialogAutoClose == null ? 0 : this.dialogAutoClose.hashCode())) * 31) + (this.guideContent == null ? 0 : this.guideContent.hashCode())) * 31) + (this.guideHref == null ? 0 : this.guideHref.hashCode())) * 31) + (this.guideEnter == null ? 0 : this.guideEnter.hashCode())) * 31) + (this.status == null ? 0 : this.status.hashCode());
    }

    public String toString() {
        // The labels for the three switch fields carry an m prefix that the field names lack.
        return "SplashDownload(id=" + this.id + ", isAutoDownload=" + this.isAutoDownload + ", game=" + this.game + ", floatShowTime=" + this.floatShowTime + ", mDialogAutoClose=" + this.dialogAutoClose + ", guideContent=" + this.guideContent + ", guideHref=" + this.guideHref + ", mGuideEnter=" + this.guideEnter + ", mStatus=" + this.status + ')';
    }

    /** status "on": the download is offered. */
    public final boolean isShow() {
        // Returns true only when status equals "show", by delegating to isStatusShown.
        return isStatusShown();
    }

    /** Hours after the first launch during which the floating icon shows (icon_continued_time). */
    public final int getFloatHours() {
        // Returns floatShowTime unchanged, with no unit conversion.
        return getFloatShowTime();
    }
}
