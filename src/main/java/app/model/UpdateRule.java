/*
 * Decides whether to announce an app update, from a rule Gson fills with id, version, channel,
 * introduction, popup frequency, force attribute and new app. The popup record key comes from the
 * new app's id, or else from an MD5 of its download URL cached in h. f stores today's day-start
 * value under that key through SpHelper, and g compares the stored value with today to apply the
 * popup frequency. Callers should check g before calling f, because once f has run, a once_a_day
 * or one rule returns false for that day. The named methods at the end only forward to these.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.TimeFormatter;

/**
 * 更新规则
 */
public final class UpdateRule {
    @SerializedName(value = "_id")
    private String a; // 唯一标志-id

    @SerializedName(value = "new_version")
    private String b; // 新版本号

    @SerializedName(value = "channel")
    private String c; // 渠道

    @SerializedName(value = "introduction")
    private String d; // 更新简介

    @SerializedName(value = "popup_frequency")
    private String e; // 弹窗频率 "once_a_day" 每天一次 one 只弹一次 each_time 不限次数 to_setting_update 不限次数

    @SerializedName(value = "force_attribute")
    private String f; // 更新属性

    @SerializedName(value = "new_app")
    private NewApp g; // app实体

    /**
     * Not read from JSON and left out of equals, hashCode and toString, so computing the key never
     * changes equality.
     */
    private String h; // 下载地址的MD5(缓存)

    // 弹窗记录的键: "upgrade_" + id，id为空时用下载地址的MD5
    public final String a() {
        // The MD5 is computed whenever h is empty, even when the id ends up being used. A null
        // result is stored as empty, so the next call computes it again.
        if (this.h == null || this.h.length() == 0) {
            String md5 = Md5Util.md5OfString(this.g.getUrl());
            this.h = md5 == null ? "" : md5;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("upgrade_");
        String id = this.g.getId();
        // A blank id falls back to the hash: an id "abc" gives "upgrade_abc", while an id of
        // spaces gives "upgrade_" followed by the URL's MD5.
        stringBuilder.append(StringsKt.isBlank(id) ? this.h : id);
        return stringBuilder.toString();
    }

    public final String b() {
        return this.f;
    }

    public final String c() {
        return this.d;
    }

    public final NewApp d() {
        return this.g;
    }

    public final String e() {
        return this.e;
    }

    public final void f() {
        // Stores the start of the current day as a decimal string, the same form g builds for its
        // comparison.
        String currentDate = String.valueOf(TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()));
        SpHelper.putString(this.a(), currentDate);
    }

    public final boolean g() {
        String value = SpHelper.getString(a());
        String currentDate = String.valueOf(TimeFormatter.INSTANCE.getDayStart(System.currentTimeMillis()));
        // to_setting_update and each_time always show. once_a_day shows unless the stored value
        // equals today's, and one shows only while nothing has been stored. Any other value never
        // shows. For example, a once_a_day rule recorded yesterday holds a different day-start
        // value, so g returns true.
        if (!(Intrinsics.areEqual(this.e, "to_setting_update") || Intrinsics.areEqual(this.e, "each_time"))) {
            if (Intrinsics.areEqual(this.e, "once_a_day")) {
                if (!Intrinsics.areEqual(value, currentDate)) {
                    return true;
                }
            }
            if (Intrinsics.areEqual(this.e, "one") && value.length() == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final boolean h() {
        // isBlank treats a URL of only whitespace as missing, so that rule counts as having no new
        // version.
        if (!StringsKt.isBlank(this.g.getUrl())) {
            return true;
        }
        return false;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateRule)) {
            return false;
        }
        UpdateRule updateRule = (UpdateRule)obj;
        if (!Intrinsics.areEqual(this.a, updateRule.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, updateRule.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, updateRule.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, updateRule.d)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.e, updateRule.e)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.f, updateRule.f)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.g, updateRule.g)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (((((((((this.a == null ? 0 : this.a.hashCode()) * 31 + (this.b == null ? 0 : this.b.hashCode())) * 31 + (this.c == null ? 0 : this.c.hashCode())) * 31 + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31 + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode()));
    }

    public String toString() {
        return "UpdateRule(id=" + this.a + ", newVersion=" + this.b + ", channel=" + this.c + ", introduction=" + this.d + ", popupFrequency=" + this.e + ", forceAttribute=" + this.f + ", newApp=" + this.g + ')';
    }

    // The members above under the names their callers use.

    public final String getUpgradeKey() {
        return a();
    }

    public final String getForceAttribute() {
        return b();
    }

    public final String getIntroduction() {
        return c();
    }

    public final NewApp getNewApp() {
        return d();
    }

    public final String getPopupFrequency() {
        return e();
    }

    /** The popup frequency under the name DialogHelper reads ("to_setting_update" sends to the upgrade screen). */
    public final String getUpdateType() {
        return e();
    }

    public final void recordShownTime() {
        f();
    }

    public final boolean shouldShowUpdate() {
        return g();
    }

    public final boolean hasNewVersion() {
        return h();
    }

    /** The id of the new app (new_app), which its download is stored under. */
    public final String getAppId() {
        // Returns null when new_app is absent.
        return this.g == null ? null : this.g.getId();
    }
}
