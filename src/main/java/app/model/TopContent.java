/*
 * Describes one block of top content read from JSON: two text lines, a main picture, left and
 * right pictures, a link given by type, target and name, a line count, a color string and an
 * intercept flag. Every field except isExpand is final. isExpand is the only field with a setter,
 * so it can change after construction. The main constructor rejects null for its nine String
 * arguments. The masked and no-argument constructors supply empty strings, 0 and false before that
 * check runs. equals, hashCode and toString cover all twelve fields, isExpand included.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class TopContent {

    @SerializedName("color")
    private final String color;

    @SerializedName("content1")
    private final String content1;

    @SerializedName("content2")
    private final String content2;

    @SerializedName("href_link")
    private final String hrefLink;

    @SerializedName("href_name")
    private final String hrefName;

    @SerializedName("href_type")
    private final String hrefType;

    @SerializedName("intercept")
    private final boolean intercept;

    @SerializedName("left_pic")
    private final String leftPic;

    @SerializedName("line")
    private final int line;

    @SerializedName("picture")
    private final String picture;

    @SerializedName("right_pic")
    private final String rightPic;

    /**
     * isExpand is also mapped from JSON, so incoming data can set its starting value before the
     * setter is ever used.
     */
    @SerializedName("isExpand")
    private boolean isExpand;

    public final String getColor() {
        return color;
    }

    public final String getContent1() {
        return content1;
    }

    public final String getContent2() {
        return content2;
    }

    public final String getHrefLink() {
        return hrefLink;
    }

    public final String getHrefName() {
        return hrefName;
    }

    public final String getHrefType() {
        return hrefType;
    }

    public final boolean isIntercept() {
        return intercept;
    }

    public final String getLeftPic() {
        return leftPic;
    }

    public final int getLine() {
        return line;
    }

    public final String getPicture() {
        return picture;
    }

    public final String getRightPic() {
        return rightPic;
    }

    public final boolean isExpand() {
        return isExpand;
    }

    /**
     * Flipping this changes both equals and hashCode, so an instance changed while held in a
     * hash-based collection can no longer be found there.
     */
    public final void setExpand(boolean expand) {
        isExpand = expand;
    }

    /**
     * Every String argument except none is checked by kotlin.jvm.internal.Intrinsics.e before assignment, so this
     * constructor is the place where nulls are rejected; the int and booleans need no check.
     */
    public TopContent(String content1, String content2, String picture, String leftPic, String rightPic,
                      String hrefType, String hrefLink, String hrefName, int line,
                      String color, boolean intercept, boolean isExpand) {
        // Each check throws if its argument is null, before any field is assigned. The name passed
        // is the one reported, so a null leftPic or rightPic is reported as left_pic or right_pic.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content1, "content1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content2, "content2");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(picture, "picture");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftPic, "left_pic");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rightPic, "right_pic");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hrefType, "hrefType");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hrefLink, "hrefLink");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hrefName, "hrefName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        this.content1 = content1;
        this.content2 = content2;
        this.picture = picture;
        this.leftPic = leftPic;
        this.rightPic = rightPic;
        this.hrefType = hrefType;
        this.hrefLink = hrefLink;
        this.hrefName = hrefName;
        this.line = line;
        this.color = color;
        this.intercept = intercept;
        this.isExpand = isExpand;
    }

    // Each bit set in i2 replaces the matching argument with its default value.
    public TopContent(String str, String str2, String str3, String str4, String str5, String str6, String str7,
                      String str8, int i, String str9, boolean z, boolean z2, int i2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit values 1 through 128 default the eight text arguments, content1 through hrefName, to
        // empty strings. 256 sets line to 0, 512 defaults color, and 1024 and 2048 set intercept
        // and isExpand to false. For example, mask 768 (256 + 512) zeroes line and blanks color
        // while keeping every other argument.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2,
                (i2 & 4) != 0 ? "" : str3, (i2 & 8) != 0 ? "" : str4,
                (i2 & 16) != 0 ? "" : str5, (i2 & 32) != 0 ? "" : str6,
                (i2 & 64) != 0 ? "" : str7, (i2 & 128) != 0 ? "" : str8,
                (i2 & 256) != 0 ? 0 : i, (i2 & 512) == 0 ? str9 : "",
                (i2 & 1024) != 0 ? false : z, (i2 & 2048) == 0 ? z2 : false);
    }

    public TopContent() {
        // 4095 has all twelve low bits set, giving empty strings, 0 and false throughout; Gson can
        // start from this constructor, so absent keys keep those values.
        this(null, null, null, null, null, null,
                null, null, 0, null, false, false, 4095, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TopContent)) {
            return false;
        }
        TopContent that = (TopContent) o;
        // Returns false at the first differing field, in constructor argument order; the int and
        // the booleans are compared with !=.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content1, that.content1)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content2, that.content2)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(picture, that.picture)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(leftPic, that.leftPic)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(rightPic, that.rightPic)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(hrefType, that.hrefType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(hrefLink, that.hrefLink)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(hrefName, that.hrefName)) {
            return false;
        }
        if (line != that.line) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(color, that.color)) {
            return false;
        }
        if (intercept != that.intercept) {
            return false;
        }
        return isExpand == that.isExpand;
    }

    @Override
    public int hashCode() {
        // The strings are hashed without null checks, which relies on the constructor having
        // rejected null. line is added as is, and each boolean adds 1 or 0.
        int result = content1.hashCode();
        result = result * 31 + content2.hashCode();
        result = result * 31 + picture.hashCode();
        result = result * 31 + leftPic.hashCode();
        result = result * 31 + rightPic.hashCode();
        result = result * 31 + hrefType.hashCode();
        result = result * 31 + hrefLink.hashCode();
        result = result * 31 + hrefName.hashCode();
        result = result * 31 + line;
        result = result * 31 + color.hashCode();
        result = result * 31 + (intercept ? 1 : 0);
        result = result * 31 + (isExpand ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // leftPic and rightPic are labelled left_pic and right_pic, their JSON names.
        return "TopContent(content1=" + content1 + ", content2=" + content2 + ", picture=" + picture
                + ", left_pic=" + leftPic + ", right_pic=" + rightPic + ", hrefType=" + hrefType
                + ", hrefLink=" + hrefLink + ", hrefName=" + hrefName + ", line=" + line + ", color=" + color
                + ", intercept=" + intercept + ", isExpand=" + isExpand + ")";
    }
}
