/*
 * Holds one game record that Gson fills from JSON through the @SerializedName keys, together with
 * login and online times and a sub-account list, and turns it into the shared Game model in
 * toGameInfo. Gson builds an instance through the no-argument constructor. That constructor routes
 * through the mask constructor into the primary one, so every field starts at a default, and Gson
 * then overwrites each field whose key appears in the JSON. The primary constructor rejects null
 * for most String arguments, and hashCode reads exactly those fields without a null guard. equals,
 * hashCode and toString walk the same fields in the same order, so a new field has to be added to
 * all three and to every constructor.
 */
package app.mygame;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.CommentStatus;
import app.model.Game;
import app.model.RowData;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The JSON key lives only in each annotation, and the Java name often differs from it, for example
 * gameType for "class", subTrade for "sub_trade" and serverTime for "servers_schedule", so match
 * server payloads by key, not by field name.
 */
public final class MyGamePlayedGame {

    /**
     * Gson matches these keys exactly and case-sensitively, and this class mixes snake_case keys
     * with camelCase ones such as "missionId", "isUpdate" and "sourcePage". A renamed key on
     * either side therefore leaves the field at its constructor default without any error.
     */
    @SerializedName("_id")
    private final String gameId;
    /**
     * Required by the primary constructor and hashed without a guard; the mask constructor starts
     * it at "".
     */
    @SerializedName("name")
    private final String gameName;
    @SerializedName("show_name")
    private final String showName;
    /**
     * Not checked by the constructor and hashed with a null guard, like nameSuffix below, though
     * the defaults path still starts it at "".
     */
    @SerializedName("version_suffix")
    private final String versionSuffix;
    @SerializedName("name_suffix")
    private final String nameSuffix;
    /**
     * Boxed Long, so a JSON null stores null here, whereas the primitive long fields keep their
     * previous value when the JSON holds null.
     */
    @SerializedName("name_suffix_start_time")
    private final Long nameSuffixStartTime;
    /**
     * Read from the key "name_suffix_time" and paired with nameSuffixStartTime; both start at 0 on
     * the defaults path.
     */
    @SerializedName("name_suffix_time")
    private final Long nameSuffixEndTime;
    /**
     * Primitive long: Gson does not write a JSON null into a primitive field, so an absent or null
     * "date" leaves the constructor default of 0.
     */
    @SerializedName("date")
    private final long date;
    @SerializedName("horizontal_icon")
    private final String horizontalIcon;
    @SerializedName("brief")
    private final String brief;
    @SerializedName("relative_time")
    private String relativeTime;
    @SerializedName("button_content")
    private final String buttonContent;
    /**
     * Named gameType because "class" is a Java keyword; the constructor and toString also use
     * gameType.
     */
    @SerializedName("class")
    private final String gameType;
    @SerializedName("download_status")
    private String downloadStatus;
    @SerializedName("icon")
    private final String icon;
    @SerializedName("original_icon")
    private final String originalIcon;
    @SerializedName("corner_mark")
    private final String cornerMark;
    @SerializedName("introduction")
    private final String introduction;
    /**
     * Nullable: this list and the other tag lists default to null rather than an empty list, so
     * callers must check before iterating.
     */
    @SerializedName("peculiarity_tags")
    private final List<Tag> peculiarityTags;
    @SerializedName("version")
    private final String version;
    @SerializedName("status")
    private final String status;
    @SerializedName("apk_version")
    private final String apkVersion;
    @SerializedName("source")
    private final String source;
    /**
     * apk and comment default to null, are not checked by the constructor and are hashed with a
     * guard.
     */
    @SerializedName("apk")
    private final Apk apk;
    @SerializedName("comment")
    private final CommentStatus comment;
    /**
     * Boxed so it can be null; the defaults path starts it at 0, and hashCode counts a null as 0.
     */
    @SerializedName("reserved_count")
    private final Integer reservedCount;
    @SerializedName("missionId")
    private String missionId;
    @SerializedName("update_status")
    private final String updateStatus;
    @SerializedName("installStatus")
    private String installStatus;
    @SerializedName("sub_trade")
    private final String subTrade;
    /**
     * Declared as ArrayList rather than List, so the constructor argument and the value handed to
     * Game carry the concrete type.
     */
    @SerializedName("welfare_tags")
    private final ArrayList<Tag> welfareTags;
    @SerializedName("theme_tags")
    private final List<Tag> themeTags;
    @SerializedName("play_tags")
    private final List<Tag> playTags;
    @SerializedName("style_tags")
    private final List<Tag> styleTags;
    /**
     * Unlike most String fields this one is nullable: its default is null, the constructor does
     * not check it and hashCode guards it.
     */
    @SerializedName("official_score")
    private final String officialScore;
    /**
     * Filled through the constructor parameter minimumSystem. Its default, like that of language,
     * is a fixed non-empty literal rather than "".
     */
    @SerializedName("system_require")
    private final String systemRequire;
    @SerializedName("language")
    private final String language;
    @SerializedName("h5_url")
    private String h5Url;
    @SerializedName("h5_method")
    private final String h5Method;
    /**
     * Primitive booleans default to false and contribute 1 or 0 to the hash.
     */
    @SerializedName("isUpdate")
    private boolean isUpdate;
    @SerializedName("isAutoDownload")
    private boolean isAutoDownload;
    @SerializedName("orientation")
    private String orientation;
    /**
     * Defaults to -1, not 0, when the object is built through the no-argument or mask constructor.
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
    /**
     * Holds a RowData read from "servers_schedule". It may be null and is handed to Game
     * unchanged.
     */
    @SerializedName("servers_schedule")
    private final RowData serverTime;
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
     * The JSON key is spelled "discount_mount", and the field only fills when the payload uses
     * exactly that spelling.
     */
    @SerializedName("discount_mount")
    private final String discountAmount;
    @SerializedName("sourcePage")
    private final String sourcePage;
    /**
     * Primitive int defaulting to 0 and added to the hash as is.
     */
    @SerializedName("age_tips")
    private final int ageTips;
    @SerializedName("last_login_time")
    private final long lastLoginTime;
    @SerializedName("online_time")
    private long onlineTime;
    /**
     * Filled from "sub_user_data" and null when that key is absent. toGameInfo does not pass this
     * list on, so it is reachable only through getSubAccounts.
     */
    @SerializedName("sub_user_data")
    private final List<MyGameSubAccount> subAccounts;

    /**
     * Each check below throws as soon as it meets a null, so construction fails at the first null
     * argument before any field is assigned. Unchecked arguments, such as versionSuffix,
     * nameSuffix, the Long and Integer boxes, the lists, apk, comment, officialScore, topicName
     * and serverTime, may be null.
     */
    public MyGamePlayedGame(String gameName, String showName, String versionSuffix,
                            String nameSuffix, Long nameSuffixStartTime, Long nameSuffixEndTime,
                            long date, String gameId, long onlineTime, String relativeTime,
                            String brief, String horizontalIcon, String buttonContent,
                            String icon, String originalIcon, String cornerMark,
                            String downloadStatus, String introduction, List<Tag> peculiarityTag,
                            String version, String status, String apkVersion, String source, Apk apk,
                            CommentStatus comment, Integer reservedCount,
                            long lastLoginTime, String gameType, String missionId, String updateStatus,
                            String installStatus, String isShowTradeTab,
                            ArrayList<Tag> welfareTags, List<Tag> themeTags, List<Tag> playTags,
                            List<Tag> styleTags, String officialScore, String minimumSystem,
                            String language, String h5Url, String h5Method, boolean isUpdate,
                            boolean isAutoDownload, String orientation, int position,
                            String testType, long testTime, String aboutTestTime, String topicName,
                            RowData serverTime, String requestUpdateStatus, long pointStartTime,
                            long pointEndTime, String firstLine, String secondLine, boolean markRed,
                            String recommendContent, String privacyUrl, String discountAmount,
                            String sourcePage, int ageTips, List<MyGameSubAccount> subAccounts) {
        // The label given to each check is the name that appears in the failure message. Several
        // labels differ from the Java parameter, such as "name" for gameName, "id" for gameId and
        // "horizontalImage" for horizontalIcon, and they match the toString labels.
        Intrinsics.checkNotNullParameter(gameName, "name");
        Intrinsics.checkNotNullParameter(showName, "showName");
        Intrinsics.checkNotNullParameter(gameId, "id");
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
        // isShowTradeTab is stored in subTrade, so both this check and the mask default "off"
        // apply to that field.
        Intrinsics.checkNotNullParameter(isShowTradeTab, "isShowTradeTab");
        Intrinsics.checkNotNullParameter(minimumSystem, "minimumSystem");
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
        Intrinsics.checkNotNullParameter(sourcePage, "sourcePage");

        // The assignments are independent of each other and can run in any order; lists and
        // objects are stored as the references the caller passed.
        this.gameName = gameName;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.nameSuffix = nameSuffix;
        this.nameSuffixStartTime = nameSuffixStartTime;
        this.nameSuffixEndTime = nameSuffixEndTime;
        this.date = date;
        this.gameId = gameId;
        this.onlineTime = onlineTime;
        this.relativeTime = relativeTime;
        this.brief = brief;
        this.horizontalIcon = horizontalIcon;
        this.buttonContent = buttonContent;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.downloadStatus = downloadStatus;
        this.introduction = introduction;
        this.peculiarityTags = peculiarityTag;
        this.version = version;
        this.status = status;
        this.apkVersion = apkVersion;
        this.source = source;
        this.apk = apk;
        this.comment = comment;
        this.reservedCount = reservedCount;
        this.lastLoginTime = lastLoginTime;
        this.gameType = gameType;
        this.missionId = missionId;
        this.updateStatus = updateStatus;
        this.installStatus = installStatus;
        this.subTrade = isShowTradeTab;
        this.welfareTags = welfareTags;
        this.themeTags = themeTags;
        this.playTags = playTags;
        this.styleTags = styleTags;
        this.officialScore = officialScore;
        this.systemRequire = minimumSystem;
        this.language = language;
        this.h5Url = h5Url;
        this.h5Method = h5Method;
        this.isUpdate = isUpdate;
        this.isAutoDownload = isAutoDownload;
        this.orientation = orientation;
        this.position = position;
        this.testType = testType;
        this.testTime = testTime;
        this.aboutTestTime = aboutTestTime;
        this.topicName = topicName;
        this.serverTime = serverTime;
        this.requestUpdateStatus = requestUpdateStatus;
        this.pointStartTime = pointStartTime;
        this.pointEndTime = pointEndTime;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.markRed = markRed;
        this.recommendContent = recommendContent;
        this.privacyUrl = privacyUrl;
        this.discountAmount = discountAmount;
        this.sourcePage = sourcePage;
        this.ageTips = ageTips;
        this.subAccounts = subAccounts;
    }

    // Each set bit in mask0/mask1 replaces the matching argument with its default value.
    public MyGamePlayedGame(String gameName, String showName, String versionSuffix, String nameSuffix, Long nameSuffixStartTime, Long nameSuffixEndTime, long date, String gameId, long onlineTime, String relativeTime, String brief, String horizontalIcon, String buttonContent, String icon, String originalIcon, String cornerMark, String downloadStatus, String introduction, List peculiarityTag, String version, String status, String apkVersion, String source, Apk apk, CommentStatus comment, Integer reservedCount, long lastLoginTime, String gameType, String missionId, String updateStatus, String installStatus, String isShowTradeTab, ArrayList welfareTags, List themeTags, List playTags, List styleTags, String officialScore, String minimumSystem, String language, String h5Url, String h5Method, boolean isUpdate, boolean isAutoDownload, String orientation, int position, String testType, long testTime, String aboutTestTime, String topicName, RowData serverTime, String requestUpdateStatus, long pointStartTime, long pointEndTime, String firstLine, String secondLine, boolean markRed, String recommendContent, String privacyUrl, String discountAmount, String sourcePage, int ageTips, List subAccounts, int mask0, int mask1, DefaultConstructorMarker marker) {
        // Bits follow argument order: mask0 bit 0 is gameName and bit 31 (Integer.MIN_VALUE) is
        // isShowTradeTab, then mask1 bit 0 is welfareTags and bit 29 is subAccounts. For example,
        // mask0 = 129 (bits 0 and 7) replaces gameName and gameId with "" and passes every other
        // argument through. Defaults are "" for most strings, null for officialScore, lists, apk,
        // comment and serverTime, 0 for numbers including the boxed ones, false for booleans,
        // "off" for isShowTradeTab, fixed literals for minimumSystem and language, and -1 for
        // position.
        this((mask0 & 1) != 0 ? "" : gameName, (mask0 & 2) != 0 ? "" : showName, (mask0 & 4) != 0 ? "" : versionSuffix, (mask0 & 8) != 0 ? "" : nameSuffix, (mask0 & 16) != 0 ? Long.valueOf(0L) : nameSuffixStartTime, (mask0 & 32) != 0 ? Long.valueOf(0L) : nameSuffixEndTime, (mask0 & 64) != 0 ? 0L : date, (mask0 & 128) != 0 ? "" : gameId, (mask0 & 256) != 0 ? 0L : onlineTime, (mask0 & 512) != 0 ? "" : relativeTime, (mask0 & 1024) != 0 ? "" : brief, (mask0 & 2048) != 0 ? "" : horizontalIcon, (mask0 & 4096) != 0 ? "" : buttonContent, (mask0 & 8192) != 0 ? "" : icon, (16384 & mask0) != 0 ? "" : originalIcon, (mask0 & 32768) != 0 ? "" : cornerMark, (65536 & mask0) != 0 ? "" : downloadStatus, (mask0 & 131072) != 0 ? "" : introduction, (262144 & mask0) != 0 ? null : peculiarityTag, (524288 & mask0) != 0 ? "" : version, (1048576 & mask0) != 0 ? "" : status, (mask0 & 2097152) != 0 ? "" : apkVersion, (mask0 & 4194304) != 0 ? "" : source, (mask0 & 8388608) != 0 ? null : apk, (mask0 & 16777216) != 0 ? null : comment, (mask0 & 33554432) != 0 ? Integer.valueOf(0) : reservedCount, (mask0 & 67108864) != 0 ? 0L : lastLoginTime, (mask0 & 134217728) != 0 ? "" : gameType, (mask0 & 268435456) != 0 ? "" : missionId, (mask0 & 536870912) != 0 ? "" : updateStatus, (mask0 & 1073741824) != 0 ? "" : installStatus, (mask0 & Integer.MIN_VALUE) != 0 ? "off" : isShowTradeTab, (mask1 & 1) != 0 ? null : welfareTags, (mask1 & 2) != 0 ? null : themeTags, (mask1 & 4) != 0 ? null : playTags, (mask1 & 8) != 0 ? null : styleTags, (mask1 & 16) != 0 ? null : officialScore, (mask1 & 32) != 0 ? "安卓4.3" : minimumSystem, (mask1 & 64) != 0 ? "中文" : language, (mask1 & 128) != 0 ? "" : h5Url, (mask1 & 256) != 0 ? "" : h5Method, (mask1 & 512) != 0 ? false : isUpdate, (mask1 & 1024) != 0 ? false : isAutoDownload, (mask1 & 2048) != 0 ? "" : orientation, (mask1 & 4096) != 0 ? -1 : position, (mask1 & 8192) != 0 ? "" : testType, (mask1 & 16384) != 0 ? 0L : testTime, (32768 & mask1) != 0 ? "" : aboutTestTime, (mask1 & 65536) != 0 ? "" : topicName, (131072 & mask1) != 0 ? null : serverTime, (mask1 & 262144) != 0 ? "" : requestUpdateStatus, (524288 & mask1) != 0 ? 0L : pointStartTime, (mask1 & 1048576) != 0 ? 0L : pointEndTime, (mask1 & 2097152) != 0 ? "" : firstLine, (mask1 & 4194304) != 0 ? "" : secondLine, (mask1 & 8388608) != 0 ? false : markRed, (16777216 & mask1) != 0 ? "" : recommendContent, (33554432 & mask1) != 0 ? "" : privacyUrl, (mask1 & 67108864) != 0 ? "" : discountAmount, (mask1 & 134217728) != 0 ? "" : sourcePage, (mask1 & 268435456) != 0 ? 0 : ageTips, (mask1 & 536870912) != 0 ? null : subAccounts);
    }


    /**
     * 0xffffffff sets all 32 bits of mask0 and 0x3fffffff sets the low 30 bits of mask1, one bit
     * per remaining argument, so every placeholder here is discarded. The nulls become defaults
     * and the 0 for position becomes -1. Every checked string then gets a non-null default, so the
     * primary constructor's checks pass.
     */
    public MyGamePlayedGame() {
        this(null, null, null, null, null, null, 0L, null, 0L, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null,
                null, null, null, null, null, null, null, null, null, null,null,false,false, null,
                0,null,0,null,null,null, null, 0, 0, null,
                null,false,null, null,null, null,0,null,0xffffffff, 0x3fffffff, null);
    }

    public final String getCornerMark() {
        return cornerMark;
    }

    /**
     * Builds Game purely by argument position, filling slots this record has no data for with null
     * or 0L. Adding or removing an argument shifts every later slot, so the list must stay aligned
     * with Game's parameter list and with the trailing masks.
     */
    public final Game toGameInfo() {
        // These locals only snapshot fields before the call; the later arguments read the fields
        // directly, with the same effect.
        String name = this.gameName;
        String showName = this.showName;
        String versionSuffix = this.versionSuffix;
        String nameSuffix = this.nameSuffix;
        Long nameSuffixStartTime = this.nameSuffixStartTime;
        Long nameSuffixEndTime = this.nameSuffixEndTime;
        long date = this.date;
        String id = this.gameId;
        long onlineTime = this.onlineTime;
        String relativeTime = this.relativeTime;
        String brief = this.brief;
        String horizontalIcon = this.horizontalIcon;
        String buttonContent = this.buttonContent;
        String icon = this.icon;
        String originalIcon = this.originalIcon;
        String cornerMark = this.cornerMark;
        String downloadStatus = this.downloadStatus;
        String introduction = this.introduction;
        String version = this.version;
        String status = this.status;
        String apkVersion = this.apkVersion;
        String source = this.source;
        Apk apk = this.apk;
        CommentStatus commentStatus = this.comment;
        Integer reservedCount = this.reservedCount;

        // The trailing ints are the default-argument masks of Game's defaults constructor.
        return new Game(name, showName, null, versionSuffix, nameSuffix, nameSuffixStartTime, nameSuffixEndTime, date, id, onlineTime, relativeTime, brief, null, horizontalIcon, buttonContent, icon, originalIcon, cornerMark, downloadStatus, introduction, null, null, this.peculiarityTags, null, null, null, null, version, status, null, apkVersion, source, apk, commentStatus, reservedCount, 0L, this.lastLoginTime,
                this.gameType, this.missionId, this.updateStatus, this.installStatus, this.subTrade, null, this.welfareTags, null, this.themeTags, this.playTags, this.styleTags, this.officialScore, null, this.systemRequire, this.language, this.h5Url, this.h5Method, this.isUpdate, this.isAutoDownload, this.orientation, null, null, null, null, this.position, null, null, this.testType, this.testTime, this.aboutTestTime, this.topicName, this.serverTime, null, this.requestUpdateStatus, this.pointStartTime, this.pointEndTime, this.firstLine, this.secondLine, this.markRed,
                this.recommendContent, this.privacyUrl, this.discountAmount, this.sourcePage, this.ageTips, null, null,
                665849860, -570289144, 393248, null);
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getGameName() {
        return this.gameName;
    }

    public final long getOnlineTime() {
        return this.onlineTime;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    /**
     * Returns the stored list reference itself, which may be null.
     */
    public final List<Tag> getPeculiarityTags() {
        return this.peculiarityTags;
    }

    public final String getShowName() {
        return this.showName;
    }

    /**
     * Returns the stored list reference itself, null when the JSON had no "sub_user_data".
     */
    public final List<MyGameSubAccount> getSubAccounts() {
        return this.subAccounts;
    }

    public final String getUpdateStatus() {
        return this.updateStatus;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    public final Apk getApk() {
        return this.apk;
    }

    /**
     * Compares every stored field in constructor-argument order. References go through
     * Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals, while
     * primitives use ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // instanceof is false for null, so a null argument falls through to the last return false.
        if (obj instanceof MyGamePlayedGame) {
            MyGamePlayedGame playedGame = (MyGamePlayedGame) obj;

            // The chain stops at the first differing field. Tag lists compare element by element
            // in order, as the List contract requires, so the same tags in another order make two
            // objects unequal.
            if (Intrinsics.areEqual(this.gameName, playedGame.gameName)
                    && Intrinsics.areEqual(this.showName, playedGame.showName)
                    && Intrinsics.areEqual(this.versionSuffix, playedGame.versionSuffix)
                    && Intrinsics.areEqual(this.nameSuffix, playedGame.nameSuffix)
                    && Intrinsics.areEqual(this.nameSuffixStartTime, playedGame.nameSuffixStartTime)
                    && Intrinsics.areEqual(this.nameSuffixEndTime, playedGame.nameSuffixEndTime)
                    && this.date == playedGame.date
                    && Intrinsics.areEqual(this.gameId, playedGame.gameId)
                    && this.onlineTime == playedGame.onlineTime
                    && Intrinsics.areEqual(this.relativeTime, playedGame.relativeTime)
                    && Intrinsics.areEqual(this.brief, playedGame.brief)
                    && Intrinsics.areEqual(this.horizontalIcon, playedGame.horizontalIcon)
                    && Intrinsics.areEqual(this.buttonContent, playedGame.buttonContent)
                    && Intrinsics.areEqual(this.icon, playedGame.icon)
                    && Intrinsics.areEqual(this.originalIcon, playedGame.originalIcon)
                    && Intrinsics.areEqual(this.cornerMark, playedGame.cornerMark)
                    && Intrinsics.areEqual(this.downloadStatus, playedGame.downloadStatus)
                    && Intrinsics.areEqual(this.introduction, playedGame.introduction)
                    && Intrinsics.areEqual(this.peculiarityTags, playedGame.peculiarityTags)
                    && Intrinsics.areEqual(this.version, playedGame.version)
                    && Intrinsics.areEqual(this.status, playedGame.status)
                    && Intrinsics.areEqual(this.apkVersion, playedGame.apkVersion)
                    && Intrinsics.areEqual(this.source, playedGame.source)
                    && Intrinsics.areEqual(this.apk, playedGame.apk)
                    && Intrinsics.areEqual(this.comment, playedGame.comment)
                    && Intrinsics.areEqual(this.reservedCount, playedGame.reservedCount)
                    && this.lastLoginTime == playedGame.lastLoginTime
                    && Intrinsics.areEqual(this.gameType, playedGame.gameType)
                    && Intrinsics.areEqual(this.missionId, playedGame.missionId)
                    && Intrinsics.areEqual(this.updateStatus, playedGame.updateStatus)
                    && Intrinsics.areEqual(this.installStatus, playedGame.installStatus)
                    && Intrinsics.areEqual(this.subTrade, playedGame.subTrade)
                    && Intrinsics.areEqual(this.welfareTags, playedGame.welfareTags)
                    && Intrinsics.areEqual(this.themeTags, playedGame.themeTags)
                    && Intrinsics.areEqual(this.playTags, playedGame.playTags)
                    && Intrinsics.areEqual(this.styleTags, playedGame.styleTags)
                    && Intrinsics.areEqual(this.officialScore, playedGame.officialScore)
                    && Intrinsics.areEqual(this.systemRequire, playedGame.systemRequire)
                    && Intrinsics.areEqual(this.language, playedGame.language)
                    && Intrinsics.areEqual(this.h5Url, playedGame.h5Url)
                    && Intrinsics.areEqual(this.h5Method, playedGame.h5Method)
                    && this.isUpdate == playedGame.isUpdate
                    && this.isAutoDownload == playedGame.isAutoDownload
                    && Intrinsics.areEqual(this.orientation, playedGame.orientation)
                    && this.position == playedGame.position
                    && Intrinsics.areEqual(this.testType, playedGame.testType)
                    && this.testTime == playedGame.testTime
                    && Intrinsics.areEqual(this.aboutTestTime, playedGame.aboutTestTime)
                    && Intrinsics.areEqual(this.topicName, playedGame.topicName)
                    && Intrinsics.areEqual(this.serverTime, playedGame.serverTime)
                    && Intrinsics.areEqual(this.requestUpdateStatus, playedGame.requestUpdateStatus)
                    && this.pointStartTime == playedGame.pointStartTime
                    && this.pointEndTime == playedGame.pointEndTime
                    && Intrinsics.areEqual(this.firstLine, playedGame.firstLine)
                    && Intrinsics.areEqual(this.secondLine, playedGame.secondLine)
                    && this.markRed == playedGame.markRed
                    && Intrinsics.areEqual(this.recommendContent, playedGame.recommendContent)
                    && Intrinsics.areEqual(this.privacyUrl, playedGame.privacyUrl)
                    && Intrinsics.areEqual(this.discountAmount, playedGame.discountAmount)
                    && Intrinsics.areEqual(this.sourcePage, playedGame.sourcePage)
                    && this.ageTips == playedGame.ageTips
                    && Intrinsics.areEqual(this.subAccounts, playedGame.subAccounts)) {
                return true;
            }

            // Reached when the other object has the same type but at least one field differs.
            return false;
        }
        return false;
    }

    /**
     * Hashes the same fields as equals, in the same order, so equal objects get equal codes; a
     * field added to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        // No null guard here: gameName and the other unguarded fields are the ones the primary
        // constructor checks. Values Gson writes directly do not pass through those checks, so a
        // JSON null in such a field throws at its step.
        int code = this.gameName.hashCode();
        // Each step multiplies by 31 and adds the next field's code, and int overflow wraps
        // silently. For example, gameName "a" (hash 97) and showName "" (hash 0) give 97 * 31 + 0
        // = 3007 at this point.
        code = (code * 31) + this.showName.hashCode();
        code = (code * 31) + (this.versionSuffix == null ? 0 : this.versionSuffix.hashCode());
        code = (code * 31) + (this.nameSuffix == null ? 0 : this.nameSuffix.hashCode());
        code = (code * 31) + (this.nameSuffixStartTime == null ? 0 : this.nameSuffixStartTime.hashCode());
        code = (code * 31) + (this.nameSuffixEndTime == null ? 0 : this.nameSuffixEndTime.hashCode());
        // Long.hashCode XORs the upper and lower 32 bits, so a date of 0 adds 0.
        code = (code * 31) + Long.hashCode(this.date);
        code = (code * 31) + this.gameId.hashCode();
        code = (code * 31) + Long.hashCode(this.onlineTime);
        code = (code * 31) + this.relativeTime.hashCode();
        code = (code * 31) + this.brief.hashCode();
        code = (code * 31) + this.horizontalIcon.hashCode();
        code = (code * 31) + this.buttonContent.hashCode();
        code = (code * 31) + this.icon.hashCode();
        code = (code * 31) + this.originalIcon.hashCode();
        code = (code * 31) + this.cornerMark.hashCode();
        code = (code * 31) + this.downloadStatus.hashCode();
        code = (code * 31) + this.introduction.hashCode();
        code = (code * 31) + (this.peculiarityTags == null ? 0 : this.peculiarityTags.hashCode());
        code = (code * 31) + this.version.hashCode();
        code = (code * 31) + this.status.hashCode();
        code = (code * 31) + this.apkVersion.hashCode();
        code = (code * 31) + this.source.hashCode();
        code = (code * 31) + (this.apk == null ? 0 : this.apk.hashCode());
        code = (code * 31) + (this.comment == null ? 0 : this.comment.hashCode());
        code = (code * 31) + (this.reservedCount == null ? 0 : this.reservedCount.hashCode());
        code = (code * 31) + Long.hashCode(this.lastLoginTime);
        code = (code * 31) + this.gameType.hashCode();
        code = (code * 31) + this.missionId.hashCode();
        code = (code * 31) + this.updateStatus.hashCode();
        code = (code * 31) + this.installStatus.hashCode();
        code = (code * 31) + this.subTrade.hashCode();
        code = (code * 31) + (this.welfareTags == null ? 0 : this.welfareTags.hashCode());
        code = (code * 31) + (this.themeTags == null ? 0 : this.themeTags.hashCode());
        code = (code * 31) + (this.playTags == null ? 0 : this.playTags.hashCode());
        code = (code * 31) + (this.styleTags == null ? 0 : this.styleTags.hashCode());
        code = (code * 31) + (this.officialScore == null ? 0 : this.officialScore.hashCode());
        code = (code * 31) + this.systemRequire.hashCode();
        code = (code * 31) + this.language.hashCode();
        code = (code * 31) + this.h5Url.hashCode();
        code = (code * 31) + this.h5Method.hashCode();
        code = (code * 31) + (this.isUpdate ? 1 : 0);
        code = (code * 31) + (this.isAutoDownload ? 1 : 0);
        code = (code * 31) + this.orientation.hashCode();
        // The int is added directly, so the default position of -1 subtracts 1 at this step before
        // the later multiplications.
        code = (code * 31) + this.position;
        code = (code * 31) + this.testType.hashCode();
        code = (code * 31) + Long.hashCode(this.testTime);
        code = (code * 31) + this.aboutTestTime.hashCode();
        code = (code * 31) + (this.topicName == null ? 0 : this.topicName.hashCode());
        code = (code * 31) + (this.serverTime == null ? 0 : this.serverTime.hashCode());
        code = (code * 31) + this.requestUpdateStatus.hashCode();
        code = (code * 31) + Long.hashCode(this.pointStartTime);
        code = (code * 31) + Long.hashCode(this.pointEndTime);
        code = (code * 31) + this.firstLine.hashCode();
        code = (code * 31) + this.secondLine.hashCode();
        code = (code * 31) + (this.markRed ? 1 : 0);
        code = (code * 31) + this.recommendContent.hashCode();
        code = (code * 31) + this.privacyUrl.hashCode();
        code = (code * 31) + this.discountAmount.hashCode();
        code = (code * 31) + this.sourcePage.hashCode();
        code = (code * 31) + this.ageTips;
        // The last field is folded straight into the return value instead of into code.
        return (code * 31) + (this.subAccounts == null ? 0 : this.subAccounts.hashCode());
    }


    /**
     * Labels follow the constructor's parameter names, such as name, id, horizontalImage,
     * peculiarityTag, isShowTradeTab and minimumSystem, not the field names, and null fields print
     * as "null".
     */
    @Override
    public String toString() {
        return
                "MyGamePlayedGame("
                        + "name=" + this.gameName + ", "
                        + "showName=" + this.showName + ", "
                        + "versionSuffix=" + this.versionSuffix + ", "
                        + "nameSuffix=" + this.nameSuffix + ", "
                        + "nameSuffixStartTime=" + this.nameSuffixStartTime + ", "
                        + "nameSuffixEndTime=" + this.nameSuffixEndTime + ", "

                        + "date=" + this.date + ", "
                        + "id=" + this.gameId + ", "
                        + "onlineTime=" + this.onlineTime + ", "
                        + "relativeTime=" + this.relativeTime + ", "
                        + "brief=" + this.brief + ", "

                        + "horizontalImage=" + this.horizontalIcon + ", "
                        + "buttonContent=" + this.buttonContent + ", "
                        + "icon=" + this.icon + ", "
                        + "originalIcon=" + this.originalIcon + ", "
                        + "cornerMark=" + this.cornerMark + ", "
                        + "downloadStatus=" + this.downloadStatus + ", "

                        + "introduction=" + this.introduction + ", "
                        + "peculiarityTag=" + this.peculiarityTags + ", "
                        + "version=" + this.version + ", "
                        + "status=" + this.status + ", "
                        + "apkVersion=" + this.apkVersion + ", "
                        + "source=" + this.source + ", "
                        + "apk=" + this.apk + ", "
                        + "comment=" + this.comment + ", "

                        + "reservedCount=" + this.reservedCount + ", "
                        + "lastLoginTime=" + this.lastLoginTime + ", "
                        + "gameType=" + this.gameType + ", "
                        + "missionId=" + this.missionId + ", "
                        + "updateStatus=" + this.updateStatus + ", "
                        + "installStatus=" + this.installStatus + ", "
                        + "isShowTradeTab=" + this.subTrade + ", "
                        + "welfareTags=" + this.welfareTags + ", "
                        + "themeTags=" + this.themeTags + ", "
                        + "playTags=" + this.playTags + ", "
                        + "styleTags=" + this.styleTags + ", "
                        + "officialScore=" + this.officialScore + ", "
                        + "minimumSystem=" + this.systemRequire + ", "
                        + "language=" + this.language + ", "
                        + "h5Url=" + this.h5Url + ", "
                        + "h5Method=" + this.h5Method + ", "
                        + "isUpdate=" + this.isUpdate + ", "
                        + "isAutoDownload=" + this.isAutoDownload + ", "
                        + "orientation=" + this.orientation + ", "
                        + "position=" + this.position + ", "
                        + "testType=" + this.testType + ", "
                        + "testTime=" + this.testTime + ", "
                        + "aboutTestTime=" + this.aboutTestTime + ", "
                        + "topicName=" + this.topicName + ", "
                        + "serverTime=" + this.serverTime + ", "
                        + "requestUpdateStatus=" + this.requestUpdateStatus + ", "
                        + "pointStartTime=" + this.pointStartTime + ", "
                        + "pointEndTime=" + this.pointEndTime + ", "
                        + "firstLine=" + this.firstLine + ", "
                        + "secondLine=" + this.secondLine + ", "
                        + "markRed=" + this.markRed + ", "
                        + "recommendContent=" + this.recommendContent + ", "
                        + "privacyUrl=" + this.privacyUrl + ", "
                        + "discountAmount=" + this.discountAmount + ", "
                        + "sourcePage=" + this.sourcePage + ", "
                        + "ageTips=" + this.ageTips + ", "
                        + "subAccounts=" + this.subAccounts + ")";
    }
}
