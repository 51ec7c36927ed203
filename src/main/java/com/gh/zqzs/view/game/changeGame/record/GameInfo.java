/*
 * Holds one game record that Gson fills from JSON, using the keys in the @SerializedName
 * annotations, and that Android can pass between components as a Parcelable. Every instance is
 * built by the primary constructor, which rejects null for most String fields. The mask
 * constructor, the no-argument constructor and createFromParcel all feed it: the first two supply
 * defaults, the last supplies values read back from a Parcel. writeToParcel and createFromParcel
 * share one field order and one encoding for nullable values, so they must always change together.
 * equals, hashCode and toString walk every field, and a few getters expose selected fields, some
 * of them under a second name.
 */
package com.gh.zqzs.view.game.changeGame.record;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are final. onlineTime, relativeTime, downloadStatus, missionId, installStatus,
 * h5Url, isUpdate, autoDownload, orientation, libaos, position and topicName are not final, but
 * nothing in this class assigns them outside the constructor, so within this class they behave
 * like the final ones.
 */
public final class GameInfo implements Parcelable {

    /**
     * The JSON key and the toString label are both "name", while the Java field is gameName. It is
     * the first field that equals compares and the seed of hashCode.
     */
    @SerializedName("name")
    private final String gameName;

    @SerializedName("show_name")
    private final String showName;

    /**
     * getVersion returns this field as well as getVersionSuffix, not the separate version field.
     */
    @SerializedName("version_suffix")
    private final String versionSuffix;

    /**
     * This is a primitive long, so an absent value is 0, never null. The mask default for it is
     * also 0L.
     */
    @SerializedName("date")
    private final long date;

    @SerializedName("_id")
    private final String id;

    @SerializedName("online_time")
    private long onlineTime;

    @SerializedName("relative_time")
    private String relativeTime;

    @SerializedName("brief")
    private final String brief;

    /**
     * images is the first field that may be null, because the constructor does not check it.
     * hashCode guards it, and the Parcel code keeps null distinct from an empty list.
     */
    @SerializedName("images")
    private final List<String> images;

    @SerializedName("horizontal_icon")
    private final String horizontalIcon;

    @SerializedName("button_content")
    private final String buttonContent;

    @SerializedName("icon")
    private final String icon;

    /**
     * getOriginalDescription returns this same string.
     */
    @SerializedName("original_icon")
    private final String originalIcon;

    @SerializedName("corner_mark")
    private final String cornerMark;

    @SerializedName("download_status")
    private String downloadStatus;

    @SerializedName("introduction")
    private final String introduction;

    /**
     * This field is separate from versionSuffix and has no getter in this class; getVersion does
     * not read it.
     */
    @SerializedName("version")
    private final String version;

    @SerializedName("status")
    private final String status;

    @SerializedName("apk_version")
    private final String apkVersion;

    @SerializedName("source")
    private final String source;

    /**
     * apk and reservedCount are the two nullable single-value fields. In a Parcel, each is
     * preceded by a 0 or 1 presence flag.
     */
    @SerializedName("apk")
    private final Apk apk;

    /**
     * This is boxed, so it may be null when it comes from a Parcel or a caller, but the mask
     * default gives Integer 0. equals compares it by value through areEqual.
     */
    @SerializedName("reserved_count")
    private final Integer reservedCount;

    @SerializedName("reserve_time")
    private final long reserveTime;

    @SerializedName("last_login_time")
    private final long lastLoginTime;

    /**
     * This is keyed "class" in JSON, a word Java cannot use as a field name, and is stored as
     * gameType.
     */
    @SerializedName("class")
    private final String gameType;

    /**
     * missionId and installStatus use camelCase JSON keys, while most neighbouring keys are
     * snake_case. The key must match the JSON exactly.
     */
    @SerializedName("missionId")
    private String missionId;
    @SerializedName("update_status")
    private final String updateStatus;
    @SerializedName("installStatus")
    private String installStatus;
    /**
     * This is keyed "sub_trade" but is checked and printed under the label isShowTradeTab. Its
     * mask default is "off" rather than the empty string most other Strings get.
     */
    @SerializedName("sub_trade")
    private final String subTrade;

    /**
     * The five Tag lists are all nullable. welfareTags is declared as ArrayList and the other four
     * as List. All five share the flag, size, elements layout in a Parcel.
     */
    @SerializedName("complex_tags")
    private final List<Tag> complexTags;

    @SerializedName("welfare_tags")
    private final ArrayList<Tag> welfareTags;


    @SerializedName("theme_tags")
    private final List<Tag> themeTags;

    @SerializedName("play_tags")
    private final List<Tag> playTags;

    @SerializedName("style_tags")
    private final List<Tag> styleTags;

    /**
     * officialScore and topicName are the two String fields that may be null. Neither is checked
     * in the constructor, and hashCode guards both. officialScore's mask default is null, while
     * topicName's is "".
     */
    @SerializedName("official_score")
    private final String officialScore;

    /**
     * This is checked and printed under the label minimumSystem. Its mask default, like the one
     * for language, is a fixed non-empty literal rather than "".
     */
    @SerializedName("system_require")
    private final String systemRequire;

    @SerializedName("language")
    private final String language;

    @SerializedName("h5_url")
    private String h5Url;

    @SerializedName("h5_method")
    private final String h5Method;

    @SerializedName("isUpdate")
    private boolean isUpdate;

    /**
     * The JSON key and the toString label are isAutoDownload, while the field is autoDownload.
     */
    @SerializedName("isAutoDownload")
    private boolean autoDownload;

    @SerializedName("orientation")
    private String orientation;

    /**
     * This is keyed "dorsania" and printed under that label. It is a nullable list encoded in a
     * Parcel the same way as the Tag lists.
     */
    @SerializedName("dorsania")
    private List<Dorsania> libaos;

    /**
     * A plain int, so never null. The mask default is -1 rather than 0.
     */
    @SerializedName("position")
    private int position;

    @SerializedName("test_type")
    private final String testType;

    @SerializedName("test_time")
    private final long testTime;

    @SerializedName("about_test_time")
    private final String aboutTestTime;

    @SerializedName("topicName")
    private String topicName;

    @SerializedName("request_update_status")
    private final String requestUpdateStatus;

    @SerializedName("point_start_time")
    private final long pointStartTime;

    @SerializedName("point_end_time")
    private final long pointEndTime;

    @SerializedName("first_line")
    private final String firstLine;

    @SerializedName("second_line")
    private final String secondLine;

    @SerializedName("mark_red")
    private final boolean markRed;

    @SerializedName("recommend_content")
    private final String recommendContent;

    @SerializedName("privacy_url")
    private final String privacyUrl;

    /**
     * The JSON key is "discount_mount" while the field is discountAmount, so renaming either one
     * breaks the mapping.
     */
    @SerializedName("discount_mount")
    private final String discountAmount;

    /**
     * Primary constructor. Every String passed to Intrinsics.e here is one that hashCode later
     * dereferences without a null guard. The second argument of each call is the label used for
     * that field, which is not always the Java name, for example "horizontalImage" and
     * "minimumSystem".
     */
    public GameInfo(String name, String showName, String versionSuffix, long date, String id, long onlineTime, String relativeTime, String brief, List<String> images, String horizontalIcon, String buttonContent, String icon, String originalIcon, String cornerMark, String downloadStatus, String introduction, String version, String status, String apkVersion, String source, Apk apk, Integer reservedCount, long reserveTime, long lastLoginTime, String gameType, String missionId, String updateStatus, String installStatus, String subTrade, List<Tag> complexTags, ArrayList<Tag> welfareTags, List<Tag> themeTags, List<Tag> playTags, List<Tag> styleTags, String officialScore, String systemRequire, String language, String h5Url, String h5Method, boolean isUpdate, boolean autoDownload, String orientation, List<Dorsania> libaos, int position, String testType, long testTime, String aboutTestTime, String topicName, String requestUpdateStatus, long pointStartTime, long pointEndTime, String firstLine, String secondLine, boolean markRed, String recommendContent, String privacyUrl, String discountAmount) {
        // All checks run before any field is assigned, so a null argument fails the constructor
        // before any field is set. Each checkNotNullParameter call throws with the given label in
        // its message.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(versionSuffix, "versionSuffix");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(relativeTime, "relativeTime");
        Intrinsics.checkNotNullParameter(brief, "brief");
        Intrinsics.checkNotNullParameter(horizontalIcon, "horizontalImage");
        Intrinsics.checkNotNullParameter(buttonContent, "buttonContent");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(downloadStatus, "downloadStatus");
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(apkVersion, "apkVersion");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(gameType, "gameType");
        Intrinsics.checkNotNullParameter(missionId, "missionId");
        Intrinsics.checkNotNullParameter(updateStatus, "updateStatus");
        Intrinsics.checkNotNullParameter(installStatus, "installStatus");
        Intrinsics.checkNotNullParameter(subTrade, "isShowTradeTab");
        Intrinsics.checkNotNullParameter(systemRequire, "minimumSystem");
        Intrinsics.checkNotNullParameter(language, "language");
        Intrinsics.checkNotNullParameter(h5Url, "h5Url");
        Intrinsics.checkNotNullParameter(h5Method, "h5Method");
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        Intrinsics.checkNotNullParameter(testType, "testType");
        Intrinsics.checkNotNullParameter(aboutTestTime, "aboutTestTime");
        Intrinsics.checkNotNullParameter(requestUpdateStatus, "requestUpdateStatus");
        Intrinsics.checkNotNullParameter(firstLine, "firstLine");
        Intrinsics.checkNotNullParameter(secondLine, "secondLine");
        Intrinsics.checkNotNullParameter(recommendContent, "recommendContent");
        Intrinsics.checkNotNullParameter(privacyUrl, "privacyUrl");
        Intrinsics.checkNotNullParameter(discountAmount, "discountAmount");
        // Assignment stores each reference as given, so the lists passed in, such as images and
        // the tag lists, are shared with the caller. Later changes to them show up in this object,
        // in equals and in hashCode.
        this.gameName = name;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.date = date;
        this.id = id;
        this.onlineTime = onlineTime;
        this.relativeTime = relativeTime;
        this.brief = brief;
        this.images = images;
        this.horizontalIcon = horizontalIcon;
        this.buttonContent = buttonContent;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.downloadStatus = downloadStatus;
        this.introduction = introduction;
        this.version = version;
        this.status = status;
        this.apkVersion = apkVersion;
        this.source = source;
        this.apk = apk;
        this.reservedCount = reservedCount;
        this.reserveTime = reserveTime;
        this.lastLoginTime = lastLoginTime;
        this.gameType = gameType;
        this.missionId = missionId;
        this.updateStatus = updateStatus;
        this.installStatus = installStatus;
        this.subTrade = subTrade;
        this.complexTags = complexTags;
        this.welfareTags = welfareTags;
        this.themeTags = themeTags;
        this.playTags = playTags;
        this.styleTags = styleTags;
        this.officialScore = officialScore;
        this.systemRequire = systemRequire;
        this.language = language;
        this.h5Url = h5Url;
        this.h5Method = h5Method;
        this.isUpdate = isUpdate;
        this.autoDownload = autoDownload;
        this.orientation = orientation;
        this.libaos = libaos;
        this.position = position;
        this.testType = testType;
        this.testTime = testTime;
        this.aboutTestTime = aboutTestTime;
        this.topicName = topicName;
        this.requestUpdateStatus = requestUpdateStatus;
        this.pointStartTime = pointStartTime;
        this.pointEndTime = pointEndTime;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.markRed = markRed;
        this.recommendContent = recommendContent;
        this.privacyUrl = privacyUrl;
        this.discountAmount = discountAmount;
    }

    /**
     * For instances built through the constructors this is non-null, because id is checked there.
     */
    public final String getId() {
        return this.id;
    }

    /**
     * This may return null, since officialScore is neither checked nor defaulted to a non-null
     * value.
     */
    public final String getOfficialScore() {
        return this.officialScore;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter equals and
     * hashCode.
     */
    public final List<Tag> getPlayTags() {
        return this.playTags;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final List<Tag> getStyleTags() {
        return this.styleTags;
    }

    public final List<Tag> getThemeTags() {
        return this.themeTags;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    /**
     * Returns null when the record has no Apk, either from the mask default or from a 0 flag in a
     * Parcel.
     */
    public final Apk getApk() {
        return this.apk;
    }

    // The same values under the names the exchange page's binding reads.

    public final String getNameInGame() {
        // Returns showName, not gameName.
        return getShowName();
    }

    public final String getVersion() {
        // Returns versionSuffix. The field named version is not what this returns.
        return getVersionSuffix();
    }

    public final String getBalance() {
        // Returns officialScore unchanged, so it can be null just like that field.
        return getOfficialScore();
    }

    public final String getOriginalDescription() {
        // Returns the originalIcon string unchanged.
        return getOriginalIcon();
    }

    /**
     * This getter and the two after it return the same list objects as getThemeTags, getStyleTags
     * and getPlayTags, including null.
     */
    public final List<Tag> getThemes() {
        return getThemeTags();
    }

    public final List<Tag> getStyles() {
        return getStyleTags();
    }

    public final List<Tag> getPlays() {
        return getPlayTags();
    }

    /**
     * Returns icon, which the constructor guarantees is non-null.
     */
    public final String getIcon() {
        return this.icon;
    }

    // Each set bit in the two masks replaces the matching argument with its default value.
    public GameInfo(String name, String showName, String versionSuffix, long date, String id, long onlineTime,
            String relativeTime, String brief, List<String> images, String horizontalIcon, String buttonContent,
            String icon, String originalIcon, String cornerMark, String downloadStatus, String introduction,
            String version, String status, String apkVersion, String source, Apk apk, Integer reservedCount,
            long reserveTime, long lastLoginTime, String gameType, String missionId, String updateStatus,
            String installStatus, String subTrade, List<Tag> complexTags, ArrayList<Tag> welfareTags,
            List<Tag> themeTags, List<Tag> playTags, List<Tag> styleTags, String officialScore, String systemRequire,
            String language, String h5Url, String h5Method, boolean isUpdate, boolean autoDownload,
            String orientation, List<Dorsania> libaos, int position, String testType, long testTime,
            String aboutTestTime, String topicName, String requestUpdateStatus, long pointStartTime,
            long pointEndTime, String firstLine, String secondLine, boolean markRed, String recommendContent,
            String privacyUrl, String discountAmount, int defaultsMask, int defaultsMask2, DefaultConstructorMarker marker) {
        // Each bit of defaultsMask stands for one parameter: 0x1 is name and 0x80000000 is
        // themeTags. defaultsMask2 continues from playTags (0x1) to discountAmount (0x1000000).
        // For example, defaultsMask 0x10 | 0x10000000 replaces only id with "" and subTrade with
        // "off". The libaos and markRed tests use == 0 with the branches swapped, which has the
        // same effect. Every checked String gets a non-null default, so null is allowed where its
        // bit is set but fails the check where it is clear. The marker is never read.
        this((defaultsMask & 1) != 0 ? "" : name, (defaultsMask & 2) != 0 ? "" : showName,
                (defaultsMask & 4) != 0 ? "" : versionSuffix, (defaultsMask & 8) != 0 ? 0L : date,
                (defaultsMask & 0x10) != 0 ? "" : id, (defaultsMask & 0x20) != 0 ? 0L : onlineTime,
                (defaultsMask & 0x40) != 0 ? "" : relativeTime, (defaultsMask & 0x80) != 0 ? "" : brief,
                (defaultsMask & 0x100) != 0 ? null : images, (defaultsMask & 0x200) != 0 ? "" : horizontalIcon,
                (defaultsMask & 0x400) != 0 ? "" : buttonContent, (defaultsMask & 0x800) != 0 ? "" : icon,
                (defaultsMask & 0x1000) != 0 ? "" : originalIcon, (defaultsMask & 0x2000) != 0 ? "" : cornerMark,
                (defaultsMask & 0x4000) != 0 ? "" : downloadStatus, (defaultsMask & 0x8000) != 0 ? "" : introduction,
                (defaultsMask & 0x10000) != 0 ? "" : version, (defaultsMask & 0x20000) != 0 ? "" : status,
                (defaultsMask & 0x40000) != 0 ? "" : apkVersion, (defaultsMask & 0x80000) != 0 ? "" : source,
                (defaultsMask & 0x100000) != 0 ? null : apk,
                (defaultsMask & 0x200000) != 0 ? Integer.valueOf(0) : reservedCount,
                (defaultsMask & 0x400000) != 0 ? 0L : reserveTime, (defaultsMask & 0x800000) != 0 ? 0L : lastLoginTime,
                (defaultsMask & 0x1000000) != 0 ? "" : gameType, (defaultsMask & 0x2000000) != 0 ? "" : missionId,
                (defaultsMask & 0x4000000) != 0 ? "" : updateStatus, (defaultsMask & 0x8000000) != 0 ? "" : installStatus,
                (defaultsMask & 0x10000000) != 0 ? "off" : subTrade, (defaultsMask & 0x20000000) != 0 ? null : complexTags,
                (defaultsMask & 0x40000000) != 0 ? null : welfareTags, (defaultsMask & 0x80000000) != 0 ? null : themeTags,
                (defaultsMask2 & 1) != 0 ? null : playTags, (defaultsMask2 & 2) != 0 ? null : styleTags,
                (defaultsMask2 & 4) != 0 ? null : officialScore,
                (defaultsMask2 & 8) != 0 ? "\u5b89\u53534.3" : systemRequire,
                (defaultsMask2 & 0x10) != 0 ? "\u4e2d\u6587" : language, (defaultsMask2 & 0x20) != 0 ? "" : h5Url,
                (defaultsMask2 & 0x40) != 0 ? "" : h5Method, (defaultsMask2 & 0x80) != 0 ? false : isUpdate,
                (defaultsMask2 & 0x100) != 0 ? false : autoDownload, (defaultsMask2 & 0x200) != 0 ? "" : orientation,
                (defaultsMask2 & 0x400) == 0 ? libaos : null, (defaultsMask2 & 0x800) != 0 ? -1 : position,
                (defaultsMask2 & 0x1000) != 0 ? "" : testType, (defaultsMask2 & 0x2000) != 0 ? 0L : testTime,
                (defaultsMask2 & 0x4000) != 0 ? "" : aboutTestTime, (defaultsMask2 & 0x8000) != 0 ? "" : topicName,
                (defaultsMask2 & 0x10000) != 0 ? "" : requestUpdateStatus,
                (defaultsMask2 & 0x20000) != 0 ? 0L : pointStartTime, (defaultsMask2 & 0x40000) != 0 ? 0L : pointEndTime,
                (defaultsMask2 & 0x80000) != 0 ? "" : firstLine, (defaultsMask2 & 0x100000) != 0 ? "" : secondLine,
                (defaultsMask2 & 0x200000) == 0 ? markRed : false,
                (defaultsMask2 & 0x400000) != 0 ? "" : recommendContent,
                (defaultsMask2 & 0x800000) != 0 ? "" : privacyUrl, (defaultsMask2 & 0x1000000) != 0 ? "" : discountAmount);
    }

    /**
     * -1 sets all 32 bits of the first mask, and 33554431 (0x1FFFFFF) sets the low 25 bits of the
     * second, one bit for each remaining parameter. Every argument is therefore replaced by its
     * default, and none of the nulls passed here reaches a check. The result has empty strings,
     * null lists and apk, reservedCount 0, position -1 and false flags. Gson uses a no-argument
     * constructor when one exists, so fields whose keys are missing from the JSON keep these
     * defaults.
     */
    public GameInfo() {
        this(null, null, null, 0L, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, 0, null, 0L, null, null, null, 0L, 0L, null, null, false, null, null, null, -1, 33554431, null);
    }


    /**
     * Android looks up a static field named exactly CREATOR to rebuild Parcelable objects, so this
     * field must keep its name and stay public and static.
     */
    public static final Creator<GameInfo> CREATOR = new ParcelCreator();

    /**
     * Reverses writeToParcel. A Parcel holds no field names, so each read here must match the
     * write in the same position, and any mismatch shifts every field that follows.
     */
    public static final class ParcelCreator implements Parcelable.Creator<GameInfo> {
        @Override
        public final GameInfo createFromParcel(Parcel parcel) {
            // This fails fast on a null parcel instead of failing later on the first read.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String name = parcel.readString();
            String showName = parcel.readString();
            String versionSuffix = parcel.readString();
            long date = parcel.readLong();
            String id = parcel.readString();
            long onlineTime = parcel.readLong();
            String relativeTime = parcel.readString();
            String brief = parcel.readString();
            // writeStringList and createStringArrayList keep a null list as null, so images keeps
            // its null state across the round trip.
            ArrayList<String> images = parcel.createStringArrayList();
            String horizontalIcon = parcel.readString();
            String buttonContent = parcel.readString();
            String icon = parcel.readString();
            String originalIcon = parcel.readString();
            String cornerMark = parcel.readString();
            String downloadStatus = parcel.readString();
            String introduction = parcel.readString();
            String version = parcel.readString();
            String status = parcel.readString();
            String apkVersion = parcel.readString();
            String source = parcel.readString();
            Apk apk;
            // A 0 flag means writeToParcel saw a null apk. Otherwise the Apk's own data follows,
            // and Apk.CREATOR reads it.
            if (parcel.readInt() == 0) {
                apk = null;
            } else {
                apk = Apk.CREATOR.createFromParcel(parcel);
            }
            // A present count takes two ints and a null takes one. For reservedCount 5 the Parcel
            // holds 1 then 5, and for null it holds just 0. The second read is auto-boxed into an
            // Integer.
            Integer reservedCount = parcel.readInt() == 0 ? null : parcel.readInt();
            long reserveTime = parcel.readLong();
            long lastLoginTime = parcel.readLong();
            String gameType = parcel.readString();
            String missionId = parcel.readString();
            String updateStatus = parcel.readString();
            String installStatus = parcel.readString();
            String subTrade = parcel.readString();

            ArrayList complexTags;
            // Flag 0 gives null, while flag 1 with size 0 gives an empty list, so the two stay
            // distinct after the round trip.
            if (parcel.readInt() == 0) {
                complexTags = null;
            } else {
                int size = parcel.readInt();
                // The list is presized to the count read from the Parcel.
                complexTags = new ArrayList(size);
                int index;
                // Reads exactly size Tags in the order they were written. For size 2 it calls
                // Tag.CREATOR twice and then moves on to welfareTags.
                for (index = 0; index != size; ++index) {
                    complexTags.add(Tag.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList welfareTags;
            // The same flag, size, elements layout as complexTags. The result is an ArrayList,
            // which matches the declared type of welfareTags.
            if (parcel.readInt() == 0) {
                welfareTags = null;
            } else {
                int size = parcel.readInt();
                welfareTags = new ArrayList(size);
                int index;
                for (index = 0; index != size; ++index) {
                    welfareTags.add(Tag.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList themeTags;
            // The same layout again; the order themeTags, playTags, styleTags must match the
            // writes.
            if (parcel.readInt() == 0) {
                themeTags = null;
            } else {
                int size = parcel.readInt();
                themeTags = new ArrayList(size);
                int index;
                for (index = 0; index != size; ++index) {
                    themeTags.add(Tag.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList playTags;
            if (parcel.readInt() == 0) {
                playTags = null;
            } else {
                int size = parcel.readInt();
                playTags = new ArrayList(size);

                int index;
                for (index = 0; index != size; ++index) {
                    playTags.add(Tag.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList styleTags;
            if (parcel.readInt() == 0) {
                styleTags = null;
            } else {
                int size = parcel.readInt();
                styleTags = new ArrayList(size);
                int index;
                for (index = 0; index != size; ++index) {
                    styleTags.add(Tag.CREATOR.createFromParcel(parcel));
                }
            }

            // Plain readString returns null when null was written, which is how a null
            // officialScore comes back.
            String officialScore = parcel.readString();
            String systemRequire = parcel.readString();
            String language = parcel.readString();
            String h5Url = parcel.readString();
            String h5Method = parcel.readString();
            // Booleans travel as ints, and any non-zero value reads as true.
            boolean isUpdate = parcel.readInt() != 0;
            boolean autoDownload = parcel.readInt() != 0;
            String orientation = parcel.readString();

            ArrayList libaos;
            // libaos uses the same flag and size prefix, with each element rebuilt by
            // Dorsania.CREATOR.
            if (parcel.readInt() == 0) {
                libaos = null;
            } else {
                int size = parcel.readInt();
                libaos = new ArrayList(size);

                int index;
                for (index = 0; index != size; ++index) {
                    libaos.add(Dorsania.CREATOR.createFromParcel(parcel));
                }
            }

            // position is written as a bare int with no flag, so -1 survives the round trip
            // unchanged.
            int position = parcel.readInt();
            String testType = parcel.readString();
            long testTime = parcel.readLong();
            String aboutTestTime = parcel.readString();
            String topicName = parcel.readString();
            String requestUpdateStatus = parcel.readString();
            long pointStartTime = parcel.readLong();
            long pointEndTime = parcel.readLong();
            String firstLine = parcel.readString();
            String secondLine = parcel.readString();
            // markRed is the last boolean and is encoded like isUpdate and autoDownload.
            boolean markRed = parcel.readInt() != 0;
            String recommendContent = parcel.readString();
            String privacyUrl = parcel.readString();
            String discountAmount = parcel.readString();

            // This goes through the primary constructor, so a null read for any checked String
            // field reaches the Intrinsics.e calls there.
            return new GameInfo(name, showName, versionSuffix, date, id, onlineTime, relativeTime, brief, images, horizontalIcon, buttonContent, icon, originalIcon, cornerMark, downloadStatus, introduction, version, status, apkVersion, source, apk, reservedCount, reserveTime, lastLoginTime, gameType, missionId, updateStatus, installStatus, subTrade, complexTags, welfareTags, themeTags, playTags, styleTags, officialScore, systemRequire, language, h5Url, h5Method, isUpdate, autoDownload, orientation, libaos, position, testType, testTime, aboutTestTime, topicName, requestUpdateStatus, pointStartTime, pointEndTime, firstLine, secondLine, markRed, recommendContent, privacyUrl, discountAmount);
        }

        @Override
        public final GameInfo[] newArray(int size) {
            // Returns an array of nulls of the requested length for the caller to fill.
            return new GameInfo[size];
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors among the written contents.
        return 0;
    }

    /**
     * Compares all 57 fields in declaration order and returns at the first difference. Primitive
     * fields use != and all others go through Intrinsics.a. The field set must stay the same as in
     * hashCode.
     */
    @Override
    public boolean equals(Object other) {
        // Identity short-cut, which makes equals reflexive without walking the fields.
        if (this == other) {
            return true;
        } else if (!(other instanceof GameInfo)) {
            return false;
        } else {
            GameInfo info = (GameInfo) other;
            // areEqual treats two nulls as equal and otherwise calls equals on the first value.
            // This lets nullable fields such as images, apk and officialScore compare without a
            // null check.
            if (!Intrinsics.areEqual(this.gameName, info.gameName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.showName, info.showName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionSuffix, info.versionSuffix)) {
                return false;
            } else if (this.date != info.date) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, info.id)) {
                return false;
            } else if (this.onlineTime != info.onlineTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.relativeTime, info.relativeTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.brief, info.brief)) {
                return false;
            } else if (!Intrinsics.areEqual(this.images, info.images)) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalIcon, info.horizontalIcon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.buttonContent, info.buttonContent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, info.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalIcon, info.originalIcon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cornerMark, info.cornerMark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.downloadStatus, info.downloadStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introduction, info.introduction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.version, info.version)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, info.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apkVersion, info.apkVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, info.source)) {
                return false;
            } else if (!Intrinsics.areEqual(this.apk, info.apk)) {
                // Equality here delegates to Apk's own equals.
                return false;
            } else if (!Intrinsics.areEqual(this.reservedCount, info.reservedCount)) {
                return false;
            } else if (this.reserveTime != info.reserveTime) {
                return false;
            } else if (this.lastLoginTime != info.lastLoginTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameType, info.gameType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.missionId, info.missionId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updateStatus, info.updateStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.installStatus, info.installStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.subTrade, info.subTrade)) {
                return false;
            } else if (!Intrinsics.areEqual(this.complexTags, info.complexTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.welfareTags, info.welfareTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.themeTags, info.themeTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playTags, info.playTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.styleTags, info.styleTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.officialScore, info.officialScore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.systemRequire, info.systemRequire)) {
                return false;
            } else if (!Intrinsics.areEqual(this.language, info.language)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h5Url, info.h5Url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.h5Method, info.h5Method)) {
                return false;
            } else if (this.isUpdate != info.isUpdate) {
                return false;
            } else if (this.autoDownload != info.autoDownload) {
                return false;
            } else if (!Intrinsics.areEqual(this.orientation, info.orientation)) {
                return false;
            } else if (!Intrinsics.areEqual(this.libaos, info.libaos)) {
                // Also compared through areEqual, so two null lists count as equal.
                return false;
            } else if (this.position != info.position) {
                return false;
            } else if (!Intrinsics.areEqual(this.testType, info.testType)) {
                return false;
            } else if (this.testTime != info.testTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.aboutTestTime, info.aboutTestTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topicName, info.topicName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.requestUpdateStatus, info.requestUpdateStatus)) {
                return false;
            } else if (this.pointStartTime != info.pointStartTime) {
                return false;
            } else if (this.pointEndTime != info.pointEndTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstLine, info.firstLine)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondLine, info.secondLine)) {
                return false;
            } else if (this.markRed != info.markRed) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendContent, info.recommendContent)) {
                return false;
            } else if (!Intrinsics.areEqual(this.privacyUrl, info.privacyUrl)) {
                return false;
            } else {
                // The last field decides the result directly once every earlier field has matched.
                return Intrinsics.areEqual(this.discountAmount, info.discountAmount);
            }
        }
    }

    @Override
    public int hashCode() {
        // A polynomial hash over the fields in the same order as equals: each step computes result
        // * 31 + fieldHash, and int overflow wraps silently. For example, if gameName hashes to 1
        // and showName to 2, result is 1 * 31 + 2 = 33 before versionSuffix is folded in.
        int nameHash = this.gameName.hashCode();
        int result = nameHash * 31 + this.showName.hashCode();
        result = result * 31 + this.versionSuffix.hashCode();
        // Long.hashCode XORs the two halves. Date 1 gives 1, and date 4294967296 (1L << 32) also
        // gives 1.
        result = result * 31 + Long.hashCode(this.date);
        result = result * 31 + this.id.hashCode();
        result = result * 31 + Long.hashCode(this.onlineTime);
        result = result * 31 + this.relativeTime.hashCode();
        result = result * 31 + this.brief.hashCode();
        List<String> images = this.images;
        // Nullable fields contribute 0 when null. An empty list contributes 1, so null and empty
        // still hash differently here.
        result = result * 31 + (images == null ? 0 : images.hashCode());
        result = result * 31 + this.horizontalIcon.hashCode();
        result = result * 31 + this.buttonContent.hashCode();
        result = result * 31 + this.icon.hashCode();
        result = result * 31 + this.originalIcon.hashCode();
        result = result * 31 + this.cornerMark.hashCode();
        result = result * 31 + this.downloadStatus.hashCode();
        result = result * 31 + this.introduction.hashCode();
        result = result * 31 + this.version.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.apkVersion.hashCode();
        result = result * 31 + this.source.hashCode();
        Apk apk = this.apk;
        // Delegates to Apk's own hashCode when apk is present.
        result = result * 31 + (apk == null ? 0 : apk.hashCode());
        Integer reservedCount = this.reservedCount;
        result = result * 31 + (reservedCount == null ? 0 : reservedCount.hashCode());
        result = result * 31 + Long.hashCode(this.reserveTime);
        result = result * 31 + Long.hashCode(this.lastLoginTime);
        result = result * 31 + this.gameType.hashCode();
        result = result * 31 + this.missionId.hashCode();
        result = result * 31 + this.updateStatus.hashCode();
        result = result * 31 + this.installStatus.hashCode();
        result = result * 31 + this.subTrade.hashCode();

        // The local tags is reused for each List<Tag> field. welfareTags gets its own local
        // because of its ArrayList type.
        List<Tag> tags = this.complexTags;
        result = result * 31 + (tags == null ? 0 : tags.hashCode());
        ArrayList<Tag> welfareTags = this.welfareTags;
        result = result * 31 + (welfareTags == null ? 0 : welfareTags.hashCode());
        tags = this.themeTags;
        result = result * 31 + (tags == null ? 0 : tags.hashCode());
        tags = this.playTags;
        result = result * 31 + (tags == null ? 0 : tags.hashCode());
        tags = this.styleTags;
        result = result * 31 + (tags == null ? 0 : tags.hashCode());
        String text = this.officialScore;
        // officialScore is guarded because it can be null, unlike systemRequire and the other
        // checked Strings that follow.
        result = result * 31 + (text == null ? 0 : text.hashCode());
        result = result * 31 + this.systemRequire.hashCode();
        result = result * 31 + this.language.hashCode();
        result = result * 31 + this.h5Url.hashCode();
        result = result * 31 + this.h5Method.hashCode();
        // Booleans fold in as 1 or 0.
        int flagHash = this.isUpdate ? 1 : 0;
        result = result * 31 + flagHash;
        flagHash = this.autoDownload ? 1 : 0;
        result = result * 31 + flagHash;
        result = result * 31 + this.orientation.hashCode();
        List<Dorsania> libaos = this.libaos;
        result = result * 31 + (libaos == null ? 0 : libaos.hashCode());
        // position is added as is, so the default -1 contributes -1.
        result = result * 31 + this.position;
        result = result * 31 + this.testType.hashCode();
        result = result * 31 + Long.hashCode(this.testTime);
        result = result * 31 + this.aboutTestTime.hashCode();
        text = this.topicName;
        // topicName may be null and contributes 0 in that case.
        result = result * 31 + (text != null ? text.hashCode() : 0);
        result = result * 31 + this.requestUpdateStatus.hashCode();
        result = result * 31 + Long.hashCode(this.pointStartTime);
        result = result * 31 + Long.hashCode(this.pointEndTime);
        result = result * 31 + this.firstLine.hashCode();
        result = result * 31 + this.secondLine.hashCode();
        flagHash = this.markRed ? 1 : 0;
        result = result * 31 + flagHash;
        result = result * 31 + this.recommendContent.hashCode();
        result = result * 31 + this.privacyUrl.hashCode();
        result = result * 31 + this.discountAmount.hashCode();
        // Equal records produce equal results only because the same fields feed both methods, so a
        // field added to equals must be added here too.
        return result;
    }

    /**
     * Null fields such as officialScore or a missing tag list print as the text null through
     * string concatenation, and lists print through their own toString.
     */
    @Override
    public String toString() {
        // The labels follow the field-check names rather than the Java field names, for example
        // "name", "horizontalImage", "isShowTradeTab", "minimumSystem" and "dorsania".
        return "GameInfo(name=" + this.gameName + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", date=" + this.date + ", id=" + this.id + ", onlineTime=" + this.onlineTime + ", relativeTime=" + this.relativeTime + ", brief=" + this.brief + ", images=" + this.images + ", horizontalImage=" + this.horizontalIcon + ", buttonContent=" + this.buttonContent + ", icon=" + this.icon + ", originalIcon=" + this.originalIcon + ", cornerMark=" + this.cornerMark + ", downloadStatus=" + this.downloadStatus + ", introduction=" + this.introduction + ", version=" + this.version + ", status=" + this.status + ", apkVersion=" + this.apkVersion + ", source=" + this.source + ", apk=" + this.apk + ", reservedCount=" + this.reservedCount + ", reserveTime=" + this.reserveTime + ", lastLoginTime=" + this.lastLoginTime + ", gameType=" + this.gameType + ", missionId=" + this.missionId + ", updateStatus=" + this.updateStatus + ", installStatus=" + this.installStatus + ", isShowTradeTab=" + this.subTrade + ", complexTags=" + this.complexTags + ", welfareTags=" + this.welfareTags + ", themeTags=" + this.themeTags + ", playTags=" + this.playTags + ", styleTags=" + this.styleTags + ", officialScore=" + this.officialScore + ", minimumSystem=" + this.systemRequire + ", language=" + this.language + ", h5Url=" + this.h5Url + ", h5Method=" + this.h5Method + ", isUpdate=" + this.isUpdate + ", isAutoDownload=" + this.autoDownload + ", orientation=" + this.orientation + ", dorsania=" + this.libaos + ", position=" + this.position + ", testType=" + this.testType + ", testTime=" + this.testTime + ", aboutTestTime=" + this.aboutTestTime + ", topicName=" + this.topicName + ", requestUpdateStatus=" + this.requestUpdateStatus + ", pointStartTime=" + this.pointStartTime + ", pointEndTime=" + this.pointEndTime + ", firstLine=" + this.firstLine + ", secondLine=" + this.secondLine + ", markRed=" + this.markRed + ", recommendContent=" + this.recommendContent + ", privacyUrl=" + this.privacyUrl + ", discountAmount=" + this.discountAmount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes fields in exactly the order createFromParcel reads them. The checked String
        // fields are non-null here, so the constructor checks pass when the record is read back.
        out.writeString(this.gameName);
        out.writeString(this.showName);
        out.writeString(this.versionSuffix);
        out.writeLong(this.date);
        out.writeString(this.id);
        out.writeLong(this.onlineTime);
        out.writeString(this.relativeTime);
        out.writeString(this.brief);
        // writeStringList accepts a null list and marks it so that createStringArrayList returns
        // null.
        out.writeStringList(this.images);
        out.writeString(this.horizontalIcon);
        out.writeString(this.buttonContent);
        out.writeString(this.icon);
        out.writeString(this.originalIcon);
        out.writeString(this.cornerMark);
        out.writeString(this.downloadStatus);
        out.writeString(this.introduction);
        out.writeString(this.version);
        out.writeString(this.status);
        out.writeString(this.apkVersion);
        out.writeString(this.source);
        Apk apk = this.apk;
        // A 0 flag alone for a missing apk; otherwise 1 followed by the Apk's own data, written
        // with the same flags.
        if (apk == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            apk.writeToParcel(out, flags);
        }
        Integer reservedCount = this.reservedCount;
        // reservedCount is unboxed for writeInt only after the null test, so a null value writes
        // just the 0 flag.
        if (reservedCount == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(reservedCount);
        }
        out.writeLong(this.reserveTime);
        out.writeLong(this.lastLoginTime);
        out.writeString(this.gameType);
        out.writeString(this.missionId);
        out.writeString(this.updateStatus);
        out.writeString(this.installStatus);
        out.writeString(this.subTrade);
        // Lists get flag 1, then the size, then each Tag in iteration order. An empty list writes
        // 1 and 0, and null writes only 0.
        List<Tag> complexTags = this.complexTags;
        if (complexTags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(complexTags.size());
            for (Tag tag : complexTags) {
                tag.writeToParcel(out, flags);
            }
        }
        ArrayList<Tag> welfareTags = this.welfareTags;
        if (welfareTags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(welfareTags.size());
            for (Tag tag : welfareTags) {
                tag.writeToParcel(out, flags);
            }
        }
        List<Tag> themeTags = this.themeTags;
        if (themeTags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(themeTags.size());
            for (Tag tag : themeTags) {
                tag.writeToParcel(out, flags);
            }
        }
        List<Tag> playTags = this.playTags;
        if (playTags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(playTags.size());
            for (Tag tag : playTags) {
                tag.writeToParcel(out, flags);
            }
        }
        List<Tag> styleTags = this.styleTags;
        if (styleTags == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(styleTags.size());
            for (Tag tag : styleTags) {
                tag.writeToParcel(out, flags);
            }
        }
        // officialScore may be null here; writeString accepts null and readString returns it as
        // null.
        out.writeString(this.officialScore);
        out.writeString(this.systemRequire);
        out.writeString(this.language);
        out.writeString(this.h5Url);
        out.writeString(this.h5Method);
        // true is written as 1 and false as 0, matching the non-zero test on read.
        out.writeInt(this.isUpdate ? 1 : 0);
        out.writeInt(this.autoDownload ? 1 : 0);
        out.writeString(this.orientation);
        // libaos follows the same flag, size, elements layout, with each Dorsania writing itself.
        List<Dorsania> libaos = this.libaos;
        if (libaos == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(libaos.size());
            for (Dorsania dorsania : libaos) {
                dorsania.writeToParcel(out, flags);
            }
        }
        out.writeInt(this.position);
        out.writeString(this.testType);
        out.writeLong(this.testTime);
        out.writeString(this.aboutTestTime);
        // topicName may be null, and since the constructor does not check it, a null topicName
        // round-trips.
        out.writeString(this.topicName);
        out.writeString(this.requestUpdateStatus);
        out.writeLong(this.pointStartTime);
        out.writeLong(this.pointEndTime);
        out.writeString(this.firstLine);
        out.writeString(this.secondLine);
        out.writeInt(this.markRed ? 1 : 0);
        out.writeString(this.recommendContent);
        out.writeString(this.privacyUrl);
        // The final write. Any field added later must be appended in the same position here and in
        // createFromParcel.
        out.writeString(this.discountAmount);
    }

}
