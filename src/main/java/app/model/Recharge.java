/*
 * Holds one recharge order that Gson reads: placement time, the game's icons, name and corner
 * mark, order id, status and paid text, server, sub-account number, amount, CP amount and display
 * time. The constructor requires the first seven reference fields to be non-null, and hashCode
 * calls them directly. The server, sub-account number, CP amount and display time may be null.
 * Only single-letter accessors are exposed; the id, status and real_pay fields have none and
 * appear only in equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * 充值记录
 */
public final class Recharge {
    @SerializedName(value = "create_time")
    private final long a; // 下单时间

    @SerializedName(value = "icon")
    private final String b; // 游戏图标

    @SerializedName(value = "original_icon")
    private final String c; // 原始图标

    @SerializedName(value = "game")
    private final String d; // 游戏名称

    @SerializedName(value = "corner_mark")
    private final String e; // 角标

    @SerializedName(value = "_id")
    private final String f; // 订单号

    @SerializedName(value = "status")
    private final String g; // 状态

    @SerializedName(value = "real_pay")
    private final String h; // 实际支付

    @SerializedName(value = "server_name")
    private String i; // 充值区服

    @SerializedName(value = "sub_user_number")
    private String j; // 小号编号

    @SerializedName(value = "money")
    private final float k; // 支付金额

    @SerializedName(value = "cp_amount")
    private Float l; // CP金额

    @SerializedName(value = "show_time")
    private final String m; // 显示时间

    public final String a() {
        return this.e;
    }

    public final Float b() {
        return this.l;
    }

    public final long c() {
        return this.a;
    }

    public final String d() {
        return this.d;
    }

    public final String e() {
        return this.b;
    }

    public final float f() {
        return this.k;
    }

    public final String g() {
        return this.c;
    }

    public final String h() {
        return this.i;
    }

    public final String i() {
        return this.m;
    }

    public final String j() {
        return this.j;
    }

    public Recharge(long createTime, String icon, String originalIcon, String game, String cornerMark, String str, String status, String realPlay, String str2, String subUserNumber, float money, Float cpAmount, String showTime, int i, DefaultConstructorMarker marker) {
        // Bits 1 to 4096 default the thirteen parameters in order. Strings become "", the time 0
        // and money 0.0f. The CP amount becomes a boxed 0.0f rather than null. For example, i =
        // 2048 replaces only cpAmount, with 0.0f.
        this((i & 1) != 0 ? 0L : createTime, (i & 2) != 0 ? "" : icon, (i & 4) != 0 ? "" : originalIcon, (i & 8) != 0 ? "" : game, (i & 16) != 0 ? "" : cornerMark, (i & 32) != 0 ? "" : str, (i & 64) != 0 ? "" : status, (i & 128) != 0 ? "" : realPlay, (i & 256) != 0 ? "" : str2, (i & 512) != 0 ? "" : subUserNumber, (i & 1024) != 0 ? 0.0f : money, (i & 2048) != 0 ? Float.valueOf(0.0f) : cpAmount, (i & 4096) != 0 ? "" : showTime);
    }

    public Recharge(long createTime, String icon, String originalIcon, String game, String cornerMark, String str, String status, String realPlay, String serverName, String str2, float money, Float cpAmount, String showTime) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(game, "game");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(realPlay, "realPlay");
        this.a = createTime;
        this.b = icon;
        this.c = originalIcon;
        this.d = game;
        this.e = cornerMark;
        this.f = str;
        this.g = status;
        this.h = realPlay;
        this.i = serverName;
        this.j = str2;
        this.k = money;
        this.l = cpAmount;
        this.m = showTime;
    }

    public Recharge() {
        // 8191 sets all thirteen bits, so every field takes its default and each required string
        // is empty.
        this(0L, null, null, null, null, null, null, null, null, null, 0.0f, null, null, 8191, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recharge)) {
            return false;
        }
        Recharge recharge = (Recharge)obj;
        if (this.a != recharge.a) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, recharge.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, recharge.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, recharge.d)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.e, recharge.e)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.f, recharge.f)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.g, recharge.g)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h, recharge.h)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.i, recharge.i)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.j, recharge.j)) {
            return false;
        }
        // Boxing into Float makes equals compare bit patterns, so NaN matches NaN while 0.0f and
        // -0.0f do not match.
        if (!Intrinsics.areEqual((Object) Float.valueOf(this.k), (Object) Float.valueOf(recharge.k))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.l, recharge.l)) {
            return false;
        }
            
        return Intrinsics.areEqual(this.m, recharge.m);
    }

    public int hashCode() {
        int result = Long.hashCode(this.a);
        result = result * 31 + this.b.hashCode();
        result = result * 31 + this.c.hashCode();
        result = result * 31 + this.d.hashCode();
        result = result * 31 + this.e.hashCode();
        result = result * 31 + this.f.hashCode();
        result = result * 31 + this.g.hashCode();
        result = result * 31 + this.h.hashCode();
        // From here the optional fields add 0 when null.
        String str = this.i;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        String str4 = this.j;
        result = result * 31 + (str4 == null ? 0 : str4.hashCode());
        // floatToIntBits follows the same bit-pattern rule as the Float comparison in equals, so
        // equal orders hash alike.
        result = result * 31 + Float.floatToIntBits(this.k);
        Float f9 = this.l;
        result = result * 31 + (f9 == null ? 0 : f9.hashCode());
        String str5 = this.m;
        return result * 31 + (str5 == null ? 0 : str5.hashCode());
    }

    public String toString() {
        return "Recharge(createTime=" + this.a + ", icon=" + this.b + ", originalIcon=" + this.c + ", game=" + this.d + ", cornerMark=" + this.e + ", id=" + this.f + ", status=" + this.g + ", realPlay=" + this.h + ", serverName=" + this.i + ", subUserNumber=" + this.j + ", money=" + this.k + ", cpAmount=" + this.l + ", showTime=" + this.m + ')';
    }
}
