/*
 * Records a navigation trail as one string of parenthesised page names joined by "+", such as
 * "(home)+(detail)". append never changes the receiver; it returns a new PageTrack with one more
 * segment. getCurrentPage and getPreviousPage split that string on "+" to read back the last and
 * second-to-last names. The single path field is also the Gson key, the Parcel payload and the
 * basis of equality.
 */
package com.gh.zqzs.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.text.StringsKt;

import app.util2.StringUtils;

public final class PageTrack implements Parcelable {

    public static final Parcelable.Creator<PageTrack> CREATOR = new PageTrackCreator();

    @SerializedName("path")
    private final String path;

    public PageTrack(String path) {
        this.path = path;
    }

    /**
     * Returns a new track, where empty means null or "". Both empty gives "", and an empty path
     * gives "(child)". An empty child keeps the path as it is. Otherwise "(home)" plus "detail"
     * gives "(home)+(detail)".
     */
    public final PageTrack append(String child) {
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(child)) {
            return new PageTrack("");
        }

        if (TextUtils.isEmpty(path) && !TextUtils.isEmpty(child)) {
            return new PageTrack(StringUtils.concat("(", child, ")"));
        }

        if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(child)) {
            return new PageTrack(path);
        }

        return new PageTrack(StringUtils.concat(path, "+(", child, ")"));
    }

    /**
     * Takes the segment after the last "+" and strips one leading "(" and one trailing ")", so
     * "(home)+(detail)" yields "detail"; a null or empty path yields "".
     */
    public final String getCurrentPage() {
        String page;
        if (path == null || path.length() == 0) {
            page = "";
        } else {
            List paths = StringsKt.split(path, new String[]{"+"}, false, 0);
            if (paths.isEmpty()) {
                page = "";
            } else {
                String segment = (String) paths.get(paths.size() - 1);
                page = StringsKt.removeSuffix(StringsKt.removePrefix(segment, "("), ")");
            }
        }
        return page;
    }

    /**
     * Uses the same split as getCurrentPage but takes the segment before the last one.
     * "(home)+(detail)" yields "home", while a single-segment track such as "(home)" has no
     * previous page and yields "".
     */
    public final String getPreviousPage() {
        String page;
        if (path == null || path.length() == 0) {
            page = "";
        } else {
            List paths = StringsKt.split(path, new String[]{"+"}, false, 0);
            if (paths.isEmpty()) {
                page = "";
            } else {
                page = "";
                if (paths.size() >= 2) {
                    String segment = (String) paths.get(paths.size() - 2);
                    page = StringsKt.removeSuffix(StringsKt.removePrefix(segment, "("), ")");
                }
            }
        }
        return page;
    }

    public final String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PageTrack)) return false;
        PageTrack that = (PageTrack) other;
        // Intrinsics.areEqual is null-aware, so two tracks whose paths are both null compare
        // equal.
        if (!Intrinsics.areEqual(this.path, that.path)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String result = path;
        return result == null ? 0 : result.hashCode();
    }

    @Override
    public String toString() {
        return "PageTrack(path=" + path + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(path);
    }

    public static final class PageTrackCreator implements Parcelable.Creator<PageTrack> {
        @Override
        public final PageTrack createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PageTrack(parcel.readString());
        }

        @Override
        public final PageTrack[] newArray(int size) {
            return new PageTrack[size];
        }
    }
}
