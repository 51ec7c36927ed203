/*
 * Holds one recommendation entry that Gson reads: id, icon, name, type, link, sort order, status,
 * topic name and show type. The constructor rejects null for every string, so each string defaults
 * to empty and hashCode needs no null checks. Callers read six of the fields through the get
 * methods, each of which forwards to a single-letter accessor. The id, order and status have no
 * accessor and serve only equality, hashing and toString.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * 推荐
 */
public final class Recommend {
    @SerializedName(value = "_id")
    private final String a; // 唯一标志-id

    @SerializedName(value = "icon")
    private final String b; // 图标

    @SerializedName(value = "name")
    private final String c; // 名称

    @SerializedName(value = "type")
    private final String d; // 类型

    @SerializedName(value = "link")
    private final String e; // 链接

    @SerializedName(value = "order")
    private final int f; // 排序

    @SerializedName(value = "status")
    private final String g; // 状态

    @SerializedName(value = "topic_name")
    private final String h; // 主题名称

    @SerializedName(value = "show_type")
    private String i; // 显示类型

    /**
     * The accessors do not follow field order: a returns the icon, b the link, c the name, d the
     * show type, e the topic name and f the type.
     */
    public final String a() {
        return this.b;
    }

    public final String b() {
        return this.e;
    }

    public final String c() {
        return this.c;
    }

    public final String d() {
        return this.i;
    }

    public final String e() {
        return this.h;
    }

    public final String f() {
        return this.d;
    }

    /** The fields under the names Kotlin callers read (recommend.icon, .link, .name, .showType, .topicName, .type). */
    public final String getIcon() {
        return a();
    }

    public final String getLink() {
        return b();
    }

    public final String getName() {
        return c();
    }

    public final String getShowType() {
        return d();
    }

    public final String getTopicName() {
        return e();
    }

    public final String getType() {
        return f();
    }

    public Recommend(String id, String icon, String name, String type, String link, int order, String status, String topicName, String showType, int i, DefaultConstructorMarker marker) {
        // Bits 1 to 256 default the nine parameters in order, to an empty string or, for the
        // order, to 0. For example, i = 32 resets only the sort order.
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : icon, (i & 4) != 0 ? "" : name, (i & 8) != 0 ? "" : type, (i & 16) != 0 ? "" : link, (i & 32) != 0 ? 0 : order, (i & 64) != 0 ? "" : status, (i & 128) != 0 ? "" : topicName, (i & 256) != 0 ? "" : showType);
    }

    public Recommend(String id, String icon, String name, String type, String link, int order, String str, String str2, String showType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(str, "status");
        Intrinsics.checkNotNullParameter(str2, "topicName");
        Intrinsics.checkNotNullParameter(showType, "showType");
        this.a = id;
        this.b = icon;
        this.c = name;
        this.d = type;
        this.e = link;
        this.f = order;
        this.g = str;
        this.h = str2;
        this.i = showType;
    }

    public Recommend() {
        // 511 sets all nine bits, so every string is empty and the order is 0.
        this(null, null, null, null, null, 0, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recommend)) {
            return false;
        }
        Recommend recommend = (Recommend)obj;
        if (!Intrinsics.areEqual(this.a, recommend.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, recommend.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, recommend.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, recommend.d)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.e, recommend.e)) {
            return false;
        }
        // The sort order is the only field compared with ==.
        if (this.f != recommend.f) {
            return false;
        }
        if (!Intrinsics.areEqual(this.g, recommend.g)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.h, recommend.h)) {
            return false;
        }
            
        return Intrinsics.areEqual(this.i, recommend.i);
    }

    public int hashCode() {
        // Mixes the nine fields in declaration order, multiplying by 31 at each step; the order
        // enters through Integer.hashCode.
        return (((((((this.a.hashCode() * 31 + this.b.hashCode()) * 31 + this.c.hashCode()) * 31 + this.d.hashCode()) * 31 + this.e.hashCode()) * 31 + Integer.hashCode(this.f)) * 31 + this.g.hashCode()) * 31 + this.h.hashCode()) * 31 + this.i.hashCode();
    }

    public String toString() {
        return "Recommend(id=" + this.a + ", icon=" + this.b + ", name=" + this.c + ", type=" + this.d + ", link=" + this.e + ", order=" + this.f + ", status=" + this.g + ", topicName=" + this.h + ", showType=" + this.i + ')';
    }
}
