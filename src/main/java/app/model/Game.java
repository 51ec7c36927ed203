/*
 * Holds one game record keyed by JSON names through Gson's SerializedName, and exposes it through
 * getters, a few setters and alias methods under other names. A Game is built in one of four ways.
 * The primary constructor rejects null for the required text fields and the event object. The
 * mask-taking constructor swaps chosen arguments for defaults. Game() defaults them all, and of
 * keeps only name, id, icon and apk. equals, hashCode and toString walk the constructor's fields,
 * so reassigning a mutable field changes a game's identity in hash-based collections. The
 * companion's isNameSuffixActive decides from seconds-based bounds whether the name suffix applies
 * at the current time.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Dorsania;
import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

/**
 * Most fields are final. Only downloadStatus, h5Url, installStatus, isAutoDownload, isUpdate,
 * dorsania, missionId, onlineTime, orientation, position, relativeTime, isShowTradeTab, topicName
 * and the four JSON-only fields declared after the companion can be reassigned.
 */
public final class Game {
   /**
    * The one Companion instance, made through its marker constructor because the no-argument one
    * is private; it keeps no state, and Game.isNameSuffixActive forwards this game's suffix fields
    * to it.
    */
   public static final Game.Companion Companion = new Game.Companion((DefaultConstructorMarker)null);
   /**
    * Read from the JSON key _id; the primary constructor rejects null for it, Game() leaves it as
    * an empty string, and getGameId returns the same value.
    */
   @SerializedName("_id")
   private final String id;
   @SerializedName("about_test_time")
   private final String aboutTestTime;
   @SerializedName("advertisements")
   private final List<Topic> advertisements;
   @SerializedName("age_tips")
   private final int ageTips;
   @SerializedName("apk")
   private final Apk apk;
   @SerializedName("apk_version")
   private final String apkVersion;
   @SerializedName("articles")
   private final List<Article> articles;
   @SerializedName("brief")
   private final String brief;
   @SerializedName("button_content")
   private final String buttonContent;
   @SerializedName("collection_id")
   private final String collectionId;
   @SerializedName("comments")
   private final List<Comment> comments;
   @SerializedName("complex_tags")
   private final List<Tag> complexTags;
   /**
    * A single CommentStatus from the "comment" key, distinct from comments, the list of Comment
    * objects; it is nullable and getCommentStatus returns it too.
    */
   @SerializedName("comment")
   private final CommentStatus comment;
   @SerializedName("corner_mark")
   private final String cornerMark;
   @SerializedName("date")
   private final long date;
   @SerializedName("discount_mount")
   private final String discountAmount;
   /**
    * Declared as ArrayList, not List, so a caller building a Game must pass an ArrayList or null;
    * null is the default.
    */
   @SerializedName("discount_tags")
   private final ArrayList<Tag> discountTags;
   /**
    * Required non-null by the primary constructor and hashed without a null guard; the defaulting
    * constructor supplies an empty string.
    */
   @SerializedName("download_status")
   private String downloadStatus;
   @SerializedName("feature_tag")
   private final List<Tag> featureTags;
   @SerializedName("first_line")
   private final String firstLine;
   @SerializedName("function_tags")
   private final List<Tag> functionTags;
   /**
    * One of the few non-text values the primary constructor checks for null; the defaulting
    * constructor builds a fresh GameEvent rather than passing null, and hashCode calls its
    * hashCode() unguarded.
    */
   @SerializedName("game_event")
   private final GameEvent gameEvent;
   @SerializedName("game_show_name")
   private final String gameShowName;
   @SerializedName("class")
   private final String gameType;
   @SerializedName("h5_method")
   private final String h5Method;
   @SerializedName("h5_url")
   private String h5Url;
   @SerializedName("horizontal_icon")
   private final String horizontalImage;
   @SerializedName("icon")
   private final String icon;
   @SerializedName("images")
   private final List<String> images;
   /**
    * Rewritten through setInstallStatus, which rejects null as the constructor does, so hashCode
    * can call installStatus.hashCode() directly.
    */
   @SerializedName("installStatus")
   private String installStatus;
   @SerializedName("introduction")
   private final String introduction;
   @SerializedName("isAutoDownload")
   private boolean isAutoDownload;
   @SerializedName("isUpdate")
   private boolean isUpdate;
   @SerializedName("language")
   private final String language;
   @SerializedName("last_login_time")
   private final long lastLoginTime;
   /**
    * Nullable list replaced wholesale by setDorsania; its default is null, not an empty list.
    */
   @SerializedName("dorsania")
   private List<Dorsania> dorsania;
   @SerializedName("mark_red")
   private final boolean markRed;
   @SerializedName("missionId")
   private String missionId;
   @SerializedName("name")
   private final String name;
   @SerializedName("name_suffix")
   private final String nameSuffix;
   /**
    * Read from "name_suffix_time" and used as the end bound by isNameSuffixActive, in seconds;
    * boxed so it may be null, which counts as an open bound.
    */
   @SerializedName("name_suffix_time")
   private final Long nameSuffixEndTime;
   /**
    * Start bound in seconds for the name suffix; null and any value at or below zero leave the
    * start open.
    */
   @SerializedName("name_suffix_start_time")
   private final Long nameSuffixStartTime;
   @SerializedName("official_score")
   private final String officialScore;
   @SerializedName("online_time")
   private long onlineTime;
   @SerializedName("orientation")
   private String orientation;
   @SerializedName("original_icon")
   private final String originalIcon;
   @SerializedName("peculiarity_tags")
   private final List<Tag> peculiarityTag;
   @SerializedName("play_tags")
   private final List<Tag> playTags;
   @SerializedName("point_end_time")
   private final long pointEndTime;
   @SerializedName("point_start_time")
   private final long pointStartTime;
   /**
    * Defaults to -1 in Game() and of, can be changed by setPosition, and is part of equals and
    * hashCode.
    */
   @SerializedName("position")
   private int position;
   @SerializedName("privacy_url")
   private final String privacyUrl;
   @SerializedName("rank")
   private final Rank rank;
   @SerializedName("rebate_content")
   private final List<RowData> rebateContent;
   @SerializedName("recommend_content")
   private final String recommendContent;
   @SerializedName("relative_time")
   private String relativeTime;
   @SerializedName("request_update_status")
   private final String requestUpdateStatus;
   @SerializedName("reservation_id")
   private final String reservationId;
   /**
    * Boxed, so a direct call to the primary constructor can leave it null; only the defaulting
    * constructor turns an absent value into 0.
    */
   @SerializedName("reserved_count")
   private final Integer reservedCount;
   @SerializedName("reserve_time")
   private final long reserveTime;
   @SerializedName("second_line")
   private final String secondLine;
   @SerializedName("servers_schedule")
   private final RowData serverTime;
   @SerializedName("servers_table")
   private final Chart serverTable;
   @SerializedName("show_name")
   private final String showName;
   @SerializedName("source")
   private final String source;
   @SerializedName("sourcePage")
   private final String sourcePage;
   @SerializedName("status")
   private final String status;
   @SerializedName("style_tags")
   private final List<Tag> styleTags;
   /**
    * Despite the is prefix this is a String from "sub_trade". Its default is "off" rather than
    * empty, it must be non-null, and getSubTrade and setSubTrade reach the same field.
    */
   @SerializedName("sub_trade")
   private String isShowTradeTab;
   /**
    * Required non-null; the defaulting constructor gives it and language fixed non-empty texts
    * instead of an empty string.
    */
   @SerializedName("system_require")
   private final String minimumSystem;
   @SerializedName("test_time")
   private final long testTime;
   @SerializedName("test_type")
   private final String testType;
   @SerializedName("theme_tags")
   private final List<Tag> themeTags;
   @SerializedName("top_text")
   private final RowData topText;
   @SerializedName("topicName")
   private String topicName;
   @SerializedName("update_content")
   private final UpdateContent updateContent;
   @SerializedName("update_status")
   private final String updateStatus;
   @SerializedName("version")
   private final String version;
   @SerializedName("version_suffix")
   private final String versionSuffix;
   @SerializedName("video")
   private final GameVideo gameVideo;
   @SerializedName("vip_table")
   private final Chart vipTable;
   @SerializedName("welfare_content")
   private final List<RowData> welfareContent;
   /**
    * Like discountTags, typed as ArrayList and nullable with null as the default.
    */
   @SerializedName("welfare_tags")
   private final ArrayList<Tag> welfareTags;

   /**
    * Takes all 83 values in one call and stores them by reference: lists and nested objects are
    * not copied, so later changes to a passed list show through the getters and shift equals and
    * hashCode.
    */
   public Game(String name, String showName, String gameShowName, String versionSuffix, String nameSuffix, Long nameSuffixStartTime, Long nameSuffixEndTime, long date, String id, long onlineTime, String relativeTime, String brief, List<String> images, String horizontalImage, String buttonContent, String icon, String originalIcon, String cornerMark, String downloadStatus, String introduction, List<Tag> featureTags, List<Tag> functionTags, List<Tag> peculiarityTag, Chart vipTable, List<RowData> welfareContent, RowData topText, Chart serverTable, String version, String status, List<RowData> rebateContent, String apkVersion, String source, Apk apk, CommentStatus comment, Integer reservedCount, long reserveTime, long lastLoginTime, String gameType, String missionId, String updateStatus, String installStatus, String isShowTradeTab, List<Tag> complexTags, ArrayList<Tag> welfareTags, ArrayList<Tag> discountTags, List<Tag> themeTags, List<Tag> playTags, List<Tag> styleTags, String officialScore, GameVideo gameVideo, String minimumSystem, String language, String h5Url, String h5Method, boolean isUpdate, boolean isAutoDownload, String orientation, List<Comment> comments, List<Dorsania> dorsania, List<Article> articles, List<Topic> advertisements, int position, Rank rank, UpdateContent updateContent, String testType, long testTime, String aboutTestTime, String topicName, RowData serverTime, GameEvent gameEvent, String requestUpdateStatus, long pointStartTime, long pointEndTime, String firstLine, String secondLine, boolean markRed, String recommendContent, String privacyUrl, String discountAmount, String sourcePage, int ageTips, String collectionId, String reservationId) {
      // These checks run before any field is set and match exactly the fields hashCode
      // dereferences without a null guard; a null is rejected by checkNotNullParameter with the
      // parameter's name in the message, and no Game is built.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(showName, "showName");
      Intrinsics.checkNotNullParameter(gameShowName, "gameShowName");
      Intrinsics.checkNotNullParameter(id, "id");
      Intrinsics.checkNotNullParameter(relativeTime, "relativeTime");
      Intrinsics.checkNotNullParameter(brief, "brief");
      Intrinsics.checkNotNullParameter(horizontalImage, "horizontalImage");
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
      Intrinsics.checkNotNullParameter(isShowTradeTab, "isShowTradeTab");
      Intrinsics.checkNotNullParameter(minimumSystem, "minimumSystem");
      Intrinsics.checkNotNullParameter(language, "language");
      Intrinsics.checkNotNullParameter(h5Url, "h5Url");
      Intrinsics.checkNotNullParameter(h5Method, "h5Method");
      Intrinsics.checkNotNullParameter(orientation, "orientation");
      Intrinsics.checkNotNullParameter(testType, "testType");
      Intrinsics.checkNotNullParameter(aboutTestTime, "aboutTestTime");
      Intrinsics.checkNotNullParameter(gameEvent, "gameEvent");
      Intrinsics.checkNotNullParameter(requestUpdateStatus, "requestUpdateStatus");
      Intrinsics.checkNotNullParameter(firstLine, "firstLine");
      Intrinsics.checkNotNullParameter(secondLine, "secondLine");
      Intrinsics.checkNotNullParameter(recommendContent, "recommendContent");
      Intrinsics.checkNotNullParameter(privacyUrl, "privacyUrl");
      Intrinsics.checkNotNullParameter(discountAmount, "discountAmount");
      Intrinsics.checkNotNullParameter(sourcePage, "sourcePage");
      // Plain assignment in parameter order. Nullable parameters such as versionSuffix, images,
      // apk or reservedCount go in unchecked, and their nulls are handled by the guards in
      // hashCode and by areEqual in equals.
      this.name = name;
      this.showName = showName;
      this.gameShowName = gameShowName;
      this.versionSuffix = versionSuffix;
      this.nameSuffix = nameSuffix;
      this.nameSuffixStartTime = nameSuffixStartTime;
      this.nameSuffixEndTime = nameSuffixEndTime;
      this.date = date;
      this.id = id;
      this.onlineTime = onlineTime;
      this.relativeTime = relativeTime;
      this.brief = brief;
      this.images = images;
      this.horizontalImage = horizontalImage;
      this.buttonContent = buttonContent;
      this.icon = icon;
      this.originalIcon = originalIcon;
      this.cornerMark = cornerMark;
      this.downloadStatus = downloadStatus;
      this.introduction = introduction;
      this.featureTags = featureTags;
      this.functionTags = functionTags;
      this.peculiarityTag = peculiarityTag;
      this.vipTable = vipTable;
      this.welfareContent = welfareContent;
      this.topText = topText;
      this.serverTable = serverTable;
      this.version = version;
      this.status = status;
      this.rebateContent = rebateContent;
      this.apkVersion = apkVersion;
      this.source = source;
      this.apk = apk;
      this.comment = comment;
      this.reservedCount = reservedCount;
      this.reserveTime = reserveTime;
      this.lastLoginTime = lastLoginTime;
      this.gameType = gameType;
      this.missionId = missionId;
      this.updateStatus = updateStatus;
      this.installStatus = installStatus;
      this.isShowTradeTab = isShowTradeTab;
      this.complexTags = complexTags;
      this.welfareTags = welfareTags;
      this.discountTags = discountTags;
      this.themeTags = themeTags;
      this.playTags = playTags;
      this.styleTags = styleTags;
      this.officialScore = officialScore;
      this.gameVideo = gameVideo;
      this.minimumSystem = minimumSystem;
      this.language = language;
      this.h5Url = h5Url;
      this.h5Method = h5Method;
      this.isUpdate = isUpdate;
      this.isAutoDownload = isAutoDownload;
      this.orientation = orientation;
      this.comments = comments;
      this.dorsania = dorsania;
      this.articles = articles;
      this.advertisements = advertisements;
      this.position = position;
      this.rank = rank;
      this.updateContent = updateContent;
      this.testType = testType;
      this.testTime = testTime;
      this.aboutTestTime = aboutTestTime;
      this.topicName = topicName;
      this.serverTime = serverTime;
      this.gameEvent = gameEvent;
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
      this.collectionId = collectionId;
      this.reservationId = reservationId;
   }

   // Each set bit in the three masks replaces the matching argument with its default value.
   public Game(String name, String showName, String gameShowName, String versionSuffix, String nameSuffix, Long nameSuffixStartTime, Long nameSuffixEndTime, long date, String id, long onlineTime, String relativeTime, String brief, List images, String horizontalImage, String buttonContent, String icon, String originalIcon, String cornerMark, String downloadStatus, String introduction, List featureTags, List functionTags, List peculiarityTag, Chart vipTable, List welfareContent, RowData topText, Chart serverTable, String version, String status, List rebateContent, String apkVersion, String source, Apk apk, CommentStatus comment, Integer reservedCount, long reserveTime, long lastLoginTime, String gameType, String missionId, String updateStatus, String installStatus, String isShowTradeTab, List complexTags, ArrayList welfareTags, ArrayList discountTags, List themeTags, List playTags, List styleTags, String officialScore, GameVideo gameVideo, String minimumSystem, String language, String h5Url, String h5Method, boolean isUpdate, boolean isAutoDownload, String orientation, List comments, List dorsania, List articles, List advertisements, int position, Rank rank, UpdateContent updateContent, String testType, long testTime, String aboutTestTime, String topicName, RowData serverTime, GameEvent gameEvent, String requestUpdateStatus, long pointStartTime, long pointEndTime, String firstLine, String secondLine, boolean markRed, String recommendContent, String privacyUrl, String discountAmount, String sourcePage, int ageTips, String collectionId, String reservationId, int mask0, int mask1, int mask2, DefaultConstructorMarker marker) {
      // Bit 0 of mask0 stands for name and each higher bit for the next parameter; mask1 continues
      // from apk and mask2 from testType, covering 32, 32 and 19 parameters. For example, with
      // mask1 = 0x20000000 and the other masks zero, only position is replaced, by -1. Text mostly
      // defaults to empty strings, isShowTradeTab to "off", lists and nested objects to null,
      // booleans to false and numbers to 0, except position. The marker is not read.
      this((mask0 & 1) != 0 ? "" : name, (mask0 & 2) != 0 ? "" : showName, (mask0 & 4) != 0 ? "" : gameShowName,
            (mask0 & 8) != 0 ? "" : versionSuffix, (mask0 & 0x10) != 0 ? "" : nameSuffix,
            (mask0 & 0x20) != 0 ? Long.valueOf(0L) : nameSuffixStartTime,
            (mask0 & 0x40) != 0 ? Long.valueOf(0L) : nameSuffixEndTime, (mask0 & 0x80) != 0 ? 0L : date,
            (mask0 & 0x100) != 0 ? "" : id, (mask0 & 0x200) != 0 ? 0L : onlineTime,
            (mask0 & 0x400) != 0 ? "" : relativeTime, (mask0 & 0x800) != 0 ? "" : brief,
            (mask0 & 0x1000) != 0 ? null : images, (mask0 & 0x2000) != 0 ? "" : horizontalImage,
            (mask0 & 0x4000) != 0 ? "" : buttonContent, (mask0 & 0x8000) != 0 ? "" : icon,
            (mask0 & 0x10000) != 0 ? "" : originalIcon, (mask0 & 0x20000) != 0 ? "" : cornerMark,
            (mask0 & 0x40000) != 0 ? "" : downloadStatus, (mask0 & 0x80000) != 0 ? "" : introduction,
            (mask0 & 0x100000) != 0 ? null : featureTags, (mask0 & 0x200000) != 0 ? null : functionTags,
            (mask0 & 0x400000) != 0 ? null : peculiarityTag, (mask0 & 0x800000) != 0 ? null : vipTable,
            (mask0 & 0x1000000) != 0 ? null : welfareContent, (mask0 & 0x2000000) != 0 ? null : topText,
            (mask0 & 0x4000000) != 0 ? null : serverTable, (mask0 & 0x8000000) != 0 ? "" : version,
            (mask0 & 0x10000000) != 0 ? "" : status, (mask0 & 0x20000000) != 0 ? null : rebateContent,
            (mask0 & 0x40000000) != 0 ? "" : apkVersion, (mask0 & 0x80000000) != 0 ? "" : source,
            (mask1 & 1) != 0 ? null : apk, (mask1 & 2) != 0 ? null : comment,
            (mask1 & 4) != 0 ? Integer.valueOf(0) : reservedCount, (mask1 & 8) != 0 ? 0L : reserveTime,
            (mask1 & 0x10) != 0 ? 0L : lastLoginTime, (mask1 & 0x20) != 0 ? "" : gameType,
            (mask1 & 0x40) != 0 ? "" : missionId, (mask1 & 0x80) != 0 ? "" : updateStatus,
            (mask1 & 0x100) != 0 ? "" : installStatus, (mask1 & 0x200) != 0 ? "off" : isShowTradeTab,
            (mask1 & 0x400) != 0 ? null : complexTags, (mask1 & 0x800) != 0 ? null : welfareTags,
            (mask1 & 0x1000) != 0 ? null : discountTags, (mask1 & 0x2000) != 0 ? null : themeTags,
            (mask1 & 0x4000) != 0 ? null : playTags, (mask1 & 0x8000) != 0 ? null : styleTags,
            (mask1 & 0x10000) != 0 ? null : officialScore, (mask1 & 0x20000) != 0 ? null : gameVideo,
            (mask1 & 0x40000) != 0 ? "安卓4.3" : minimumSystem, (mask1 & 0x80000) != 0 ? "中文" : language,
            (mask1 & 0x100000) != 0 ? "" : h5Url, (mask1 & 0x200000) != 0 ? "" : h5Method,
            (mask1 & 0x400000) != 0 ? false : isUpdate, (mask1 & 0x800000) != 0 ? false : isAutoDownload,
            (mask1 & 0x1000000) != 0 ? "" : orientation, (mask1 & 0x2000000) != 0 ? null : comments,
            (mask1 & 0x4000000) != 0 ? null : dorsania, (mask1 & 0x8000000) != 0 ? null : articles,
            (mask1 & 0x10000000) != 0 ? null : advertisements, (mask1 & 0x20000000) != 0 ? -1 : position,
            (mask1 & 0x40000000) != 0 ? null : rank, (mask1 & 0x80000000) != 0 ? null : updateContent,
            (mask2 & 1) != 0 ? "" : testType, (mask2 & 2) != 0 ? 0L : testTime,
            (mask2 & 4) != 0 ? "" : aboutTestTime, (mask2 & 8) != 0 ? "" : topicName,
            (mask2 & 0x10) == 0 ? serverTime : null,
            (mask2 & 0x20) != 0 ? new GameEvent(null, null, 0L, null, null, null, null, 0L, null, null, 0L, 0L, 4095, null)
            : gameEvent, (mask2 & 0x40) != 0 ? "" : requestUpdateStatus, (mask2 & 0x80) != 0 ? 0L : pointStartTime,
            (mask2 & 0x100) != 0 ? 0L : pointEndTime, (mask2 & 0x200) != 0 ? "" : firstLine,
            (mask2 & 0x400) != 0 ? "" : secondLine, (mask2 & 0x800) != 0 ? false : markRed,
            (mask2 & 0x1000) != 0 ? "" : recommendContent, (mask2 & 0x2000) != 0 ? "" : privacyUrl,
            (mask2 & 0x4000) != 0 ? "" : discountAmount, (mask2 & 0x8000) != 0 ? "" : sourcePage,
            (mask2 & 0x10000) == 0 ? ageTips : 0, (mask2 & 0x20000) != 0 ? "" : collectionId,
            (mask2 & 0x40000) != 0 ? "" : reservationId);
   }

   /**
    * Builds a Game with every value at its default. Gson uses a no-argument constructor when one
    * exists, so a Game it reads keeps these defaults for keys the JSON leaves out.
    */
   public Game() {
      // -1 sets every bit of mask0 and mask1, and 524287 (0x7FFFF) sets the low 19 bits of mask2,
      // one per parameter from testType to reservationId. Each argument passed here is therefore
      // replaced, the nulls never reach the null checks, and every checked field receives a
      // non-null default.
      this(null, null, null, null, null, null, null, 0L, null, 0L, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            0L, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, false, false, null, null, null, null, null, 0, null, null, null, 0L, null, null, null, null, null,
            0L, 0L, null, null, false, null, null, null, null, 0, null, null, -1, -1, 524287, null);
   }

   /** A game made of its name, id, icon and package alone, the rest at their defaults (Kotlin callers name only these). */
   public static Game of(String name, String id, String icon, Apk apk) {
      // The masks clear only the bits of the four given values: ~0x8101 clears 0x1 (name), 0x100
      // (id) and 0x8000 (icon) in mask0, and ~1 clears 0x1 (apk) in mask1, while mask2 stays fully
      // set. Name, id and icon must therefore be non-null or the constructor's checks reject them;
      // apk may be null, and everything else gets the same defaults as Game().
      return new Game(
            name, null, null, null, null, null, null, 0L, id, 0L, null, null, null, null, null, icon, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, apk, null, null, 0L,
            0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            false, false, null, null, null, null, null, 0, null, null, null, 0L, null, null, null, null, null, 0L,
            0L, null, null, false, null, null, null, null, 0, null, null, -1 & ~0x8101, -1 & ~1, 524287, null);
   }

   public final String getIntroduction() {
      return introduction;
   }

   /**
    * Changes isUpdate in place; because isUpdate is part of equals and hashCode, the game
    * afterwards compares unequal to a copy taken before the call.
    */
   public final void setUpdate(boolean isUpdate) {
      this.isUpdate = isUpdate;
   }

   /**
    * Returns the stored list itself, so changes made through it alter this game's equals and
    * hashCode.
    */
   public final List<Dorsania> getDorsania() {
      return dorsania;
   }

   /**
    * Passes this game's suffix and its two bounds to the companion; the answer depends on the
    * current clock, so it can change between calls on the same object.
    */
   public final boolean isNameSuffixActive() {
      return Companion.isNameSuffixActive(nameSuffix, nameSuffixStartTime, nameSuffixEndTime);
   }

   public final boolean getMarkRed() {
      return markRed;
   }

   public final String getMinimumSystem() {
      return minimumSystem;
   }

   public final String getMissionId() {
      return missionId;
   }

   public final String getName() {
      return name;
   }

   public final String getNameSuffix() {
      return nameSuffix;
   }

   public final String getOfficialScore() {
      return officialScore;
   }

   public final String getOrientation() {
      return orientation;
   }

   public final String getOriginalIcon() {
      return originalIcon;
   }

   public final List<Tag> getPeculiarityTag() {
      return peculiarityTag;
   }

   public final String getDiscountAmount() {
      return discountAmount;
   }

   /** The bindings' name for getPeculiarityTag(). */
   public final List<Tag> getPeculiarityTags() {
      // Returns the very list getPeculiarityTag returns, null included, not a copy.
      return getPeculiarityTag();
   }

   public final List<Tag> getPlayTags() {
      return playTags;
   }

   public final long getPointEndTime() {
      return pointEndTime;
   }

   public final long getPointStartTime() {
      return pointStartTime;
   }

   /**
    * Reads -1 for a game built by Game() or of until setPosition or JSON supplies another value.
    */
   public final int getPosition() {
      return position;
   }

   public final String getPrivacyUrl() {
      return privacyUrl;
   }

   public final Rank getRank() {
      return rank;
   }

   public final List<RowData> getRebateContent() {
      return rebateContent;
   }

   public final String getRecommendContent() {
      return recommendContent;
   }

   public final String getRelativeTime() {
      return relativeTime;
   }

   public final String getRequestUpdateStatus() {
      return requestUpdateStatus;
   }

   public final String getReservationId() {
      return reservationId;
   }

   /**
    * May return null, since the primary constructor does not check reservedCount.
    */
   public final Integer getReservedCount() {
      return reservedCount;
   }

   public final String getSecondLine() {
      return secondLine;
   }

   public final Chart getServerTable() {
      return serverTable;
   }

   /**
    * Comes from the "servers_schedule" key, unlike getServerTable, which reads "servers_table".
    */
   public final RowData getServerTime() {
      return serverTime;
   }

   public final String getAboutTestTime() {
      return aboutTestTime;
   }

   public final String getShowName() {
      return showName;
   }

   public final List<Topic> getAdvertisements() {
      return advertisements;
   }

   public final String getSource() {
      return source;
   }

   /**
    * Any int is accepted; the defaulting constructor gives 0.
    */
   public final int getAgeTips() {
      return ageTips;
   }

   public final String getStatus() {
      return status;
   }

   public final Apk getApk() {
      return apk;
   }

   public final List<Tag> getStyleTags() {
      return styleTags;
   }

   public final List<Article> getArticles() {
      return articles;
   }

   public final long getTestTime() {
      return testTime;
   }

   public final String getBrief() {
      return brief;
   }

   public final String getTestType() {
      return testType;
   }

   public final String getButtonContent() {
      return buttonContent;
   }

   public final List<Tag> getThemeTags() {
      return themeTags;
   }

   public final String getCollectionId() {
      return collectionId;
   }

   public final RowData getTopText() {
      return topText;
   }

   public final CommentStatus getComment() {
      return comment;
   }

   public final String getTopicName() {
      return topicName;
   }

   public final List<Comment> getComments() {
      return comments;
   }

   public final UpdateContent getUpdateContent() {
      return updateContent;
   }

   public final List<Tag> getComplexTags() {
      return complexTags;
   }

   public final String getUpdateStatus() {
      return updateStatus;
   }

   public final String getCornerMark() {
      return cornerMark;
   }

   public final String getVersion() {
      return version;
   }

   public final ArrayList<Tag> getDiscountTags() {
      return discountTags;
   }

   public final String getVersionSuffix() {
      return versionSuffix;
   }

   public final String getDownloadStatus() {
      return downloadStatus;
   }

   public final Chart getVipTable() {
      return vipTable;
   }

   public final String getFirstLine() {
      return firstLine;
   }

   public final List<RowData> getWelfareContent() {
      return welfareContent;
   }

   public final List<Tag> getFunctionTags() {
      return functionTags;
   }

   public final ArrayList<Tag> getWelfareTags() {
      return welfareTags;
   }

   public final String getGameShowName() {
      return gameShowName;
   }

   public final boolean isAutoDownload() {
      return isAutoDownload;
   }

   public final String getGameType() {
      return gameType;
   }

   /**
    * Returns the raw string, not a boolean, so callers compare the text themselves; Game() and of
    * set it to "off".
    */
   public final String isShowTradeTab() {
      return isShowTradeTab;
   }

   /** The "sub_trade" switch under the names the game page uses. */
   /** The comment switch and the server table under the names the game page's view model reads. */
   public final CommentStatus getCommentStatus() {
      // Same value as getComment, possibly null because the constructor does not check it.
      return getComment();
   }

   public final Chart getServersTable() {
      // Reads the "servers_table" chart through getServerTable, so it is null whenever that one
      // is.
      return getServerTable();
   }

   public final String getSubTrade() {
      // Reads the field directly and gives the same string as isShowTradeTab().
      return isShowTradeTab;
   }

   public final void setSubTrade(String subTrade) {
      // Goes through setShowTradeTab, so null is rejected here as well and the field stays
      // non-null for hashCode.
      setShowTradeTab(subTrade);
   }

   /** The same video, as most callers name it. */
   public final GameVideo getVideo() {
      // Null when the JSON had no video and when the game was built by Game() or of.
      return getGameVideo();
   }

   public final GameVideo getGameVideo() {
      return gameVideo;
   }

   public final boolean isUpdate() {
      return isUpdate;
   }

   public final String getH5Method() {
      return h5Method;
   }

   public final void setAutoDownload(boolean isAutoDownload) {
      this.isAutoDownload = isAutoDownload;
   }

   public final String getH5Url() {
      return h5Url;
   }

   public final void setInstallStatus(String installStatus) {
      // Keeps the non-null rule the constructor established; "<set-?>" is the name Kotlin gives a
      // setter's argument in the error message.
      Intrinsics.checkNotNullParameter(installStatus, "<set-?>");
      this.installStatus = installStatus;
   }

   public final String getHorizontalImage() {
      return horizontalImage;
   }

   public final void setDorsania(List<Dorsania> dorsania) {
      // The list is stored as given, so later changes to it by the caller show through getDorsania
      // and change equals and hashCode. Null is accepted.
      this.dorsania = dorsania;
   }

   public final String getIcon() {
      return icon;
   }

   public final void setOrientation(String orientation) {
      // Rejects null because hashCode calls orientation.hashCode() without a guard.
      Intrinsics.checkNotNullParameter(orientation, "<set-?>");
      this.orientation = orientation;
   }

   public final String getId() {
      return id;
   }

   public final void setPosition(int position) {
      // No range check: any int, -1 included, is stored and alters hashCode.
      this.position = position;
   }

   /**
    * Returns the list the constructor received, or null; it is not copied.
    */
   public final List<String> getImages() {
      return images;
   }

   public final void setShowTradeTab(String isShowTradeTab) {
      // Besides the constructor, the only writer of isShowTradeTab in this class; setSubTrade also
      // ends up here.
      Intrinsics.checkNotNullParameter(isShowTradeTab, "<set-?>");
      this.isShowTradeTab = isShowTradeTab;
   }

   public final String getInstallStatus() {
      return installStatus;
   }

   public final void setTopicName(String topicName) {
      // Unlike the checked setters, this one accepts null: topicName is nullable, and hashCode and
      // toString guard for it.
      this.topicName = topicName;
   }

   /**
    * Compares fields in the primary constructor's parameter order and returns false at the first
    * difference. Objects go through Intrinsics.areEqual, which counts two nulls as equal and
    * otherwise calls equals; primitives are compared with !=. notices, developer, publisher and
    * switchStatus are not compared, so games differing only there are equal.
    */
   @Override
   public boolean equals(Object o) {
      // Same reference: no need for the field-by-field pass.
      if (this == o) {
         return true;
      }
      // instanceof also rejects null, and since Game is final no subclass can make the comparison
      // asymmetric.
      if (!(o instanceof Game)) {
         return false;
      }
      Game game = (Game) o;
      // name is compared first; as the constructor keeps it non-null, areEqual here amounts to
      // String.equals.
      if (!Intrinsics.areEqual(name, game.name)) {
         return false;
      }
      if (!Intrinsics.areEqual(showName, game.showName)) {
         return false;
      }
      if (!Intrinsics.areEqual(gameShowName, game.gameShowName)) {
         return false;
      }
      if (!Intrinsics.areEqual(versionSuffix, game.versionSuffix)) {
         return false;
      }
      if (!Intrinsics.areEqual(nameSuffix, game.nameSuffix)) {
         return false;
      }
      if (!Intrinsics.areEqual(nameSuffixStartTime, game.nameSuffixStartTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(nameSuffixEndTime, game.nameSuffixEndTime)) {
         return false;
      }
      // Primitive longs are compared by value; the boxed suffix times above used areEqual because
      // they may be null.
      if (date != game.date) {
         return false;
      }
      if (!Intrinsics.areEqual(id, game.id)) {
         return false;
      }
      if (onlineTime != game.onlineTime) {
         return false;
      }
      if (!Intrinsics.areEqual(relativeTime, game.relativeTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(brief, game.brief)) {
         return false;
      }
      if (!Intrinsics.areEqual(images, game.images)) {
         return false;
      }
      if (!Intrinsics.areEqual(horizontalImage, game.horizontalImage)) {
         return false;
      }
      if (!Intrinsics.areEqual(buttonContent, game.buttonContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(icon, game.icon)) {
         return false;
      }
      if (!Intrinsics.areEqual(originalIcon, game.originalIcon)) {
         return false;
      }
      if (!Intrinsics.areEqual(cornerMark, game.cornerMark)) {
         return false;
      }
      if (!Intrinsics.areEqual(downloadStatus, game.downloadStatus)) {
         return false;
      }
      if (!Intrinsics.areEqual(introduction, game.introduction)) {
         return false;
      }
      if (!Intrinsics.areEqual(featureTags, game.featureTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(functionTags, game.functionTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(peculiarityTag, game.peculiarityTag)) {
         return false;
      }
      if (!Intrinsics.areEqual(vipTable, game.vipTable)) {
         return false;
      }
      if (!Intrinsics.areEqual(welfareContent, game.welfareContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(topText, game.topText)) {
         return false;
      }
      if (!Intrinsics.areEqual(serverTable, game.serverTable)) {
         return false;
      }
      if (!Intrinsics.areEqual(version, game.version)) {
         return false;
      }
      if (!Intrinsics.areEqual(status, game.status)) {
         return false;
      }
      if (!Intrinsics.areEqual(rebateContent, game.rebateContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(apkVersion, game.apkVersion)) {
         return false;
      }
      if (!Intrinsics.areEqual(source, game.source)) {
         return false;
      }
      if (!Intrinsics.areEqual(apk, game.apk)) {
         return false;
      }
      if (!Intrinsics.areEqual(comment, game.comment)) {
         return false;
      }
      if (!Intrinsics.areEqual(reservedCount, game.reservedCount)) {
         return false;
      }
      if (reserveTime != game.reserveTime) {
         return false;
      }
      if (lastLoginTime != game.lastLoginTime) {
         return false;
      }
      if (!Intrinsics.areEqual(gameType, game.gameType)) {
         return false;
      }
      if (!Intrinsics.areEqual(missionId, game.missionId)) {
         return false;
      }
      if (!Intrinsics.areEqual(updateStatus, game.updateStatus)) {
         return false;
      }
      if (!Intrinsics.areEqual(installStatus, game.installStatus)) {
         return false;
      }
      if (!Intrinsics.areEqual(isShowTradeTab, game.isShowTradeTab)) {
         return false;
      }
      if (!Intrinsics.areEqual(complexTags, game.complexTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(welfareTags, game.welfareTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(discountTags, game.discountTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(themeTags, game.themeTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(playTags, game.playTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(styleTags, game.styleTags)) {
         return false;
      }
      if (!Intrinsics.areEqual(officialScore, game.officialScore)) {
         return false;
      }
      if (!Intrinsics.areEqual(gameVideo, game.gameVideo)) {
         return false;
      }
      if (!Intrinsics.areEqual(minimumSystem, game.minimumSystem)) {
         return false;
      }
      if (!Intrinsics.areEqual(language, game.language)) {
         return false;
      }
      if (!Intrinsics.areEqual(h5Url, game.h5Url)) {
         return false;
      }
      if (!Intrinsics.areEqual(h5Method, game.h5Method)) {
         return false;
      }
      if (isUpdate != game.isUpdate) {
         return false;
      }
      if (isAutoDownload != game.isAutoDownload) {
         return false;
      }
      if (!Intrinsics.areEqual(orientation, game.orientation)) {
         return false;
      }
      if (!Intrinsics.areEqual(comments, game.comments)) {
         return false;
      }
      if (!Intrinsics.areEqual(dorsania, game.dorsania)) {
         return false;
      }
      if (!Intrinsics.areEqual(articles, game.articles)) {
         return false;
      }
      if (!Intrinsics.areEqual(advertisements, game.advertisements)) {
         return false;
      }
      if (position != game.position) {
         return false;
      }
      if (!Intrinsics.areEqual(rank, game.rank)) {
         return false;
      }
      if (!Intrinsics.areEqual(updateContent, game.updateContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(testType, game.testType)) {
         return false;
      }
      if (testTime != game.testTime) {
         return false;
      }
      if (!Intrinsics.areEqual(aboutTestTime, game.aboutTestTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(topicName, game.topicName)) {
         return false;
      }
      if (!Intrinsics.areEqual(serverTime, game.serverTime)) {
         return false;
      }
      if (!Intrinsics.areEqual(gameEvent, game.gameEvent)) {
         return false;
      }
      if (!Intrinsics.areEqual(requestUpdateStatus, game.requestUpdateStatus)) {
         return false;
      }
      if (pointStartTime != game.pointStartTime) {
         return false;
      }
      if (pointEndTime != game.pointEndTime) {
         return false;
      }
      if (!Intrinsics.areEqual(firstLine, game.firstLine)) {
         return false;
      }
      if (!Intrinsics.areEqual(secondLine, game.secondLine)) {
         return false;
      }
      if (markRed != game.markRed) {
         return false;
      }
      if (!Intrinsics.areEqual(recommendContent, game.recommendContent)) {
         return false;
      }
      if (!Intrinsics.areEqual(privacyUrl, game.privacyUrl)) {
         return false;
      }
      if (!Intrinsics.areEqual(discountAmount, game.discountAmount)) {
         return false;
      }
      if (!Intrinsics.areEqual(sourcePage, game.sourcePage)) {
         return false;
      }
      if (ageTips != game.ageTips) {
         return false;
      }
      if (!Intrinsics.areEqual(collectionId, game.collectionId)) {
         return false;
      }
      if (!Intrinsics.areEqual(reservationId, game.reservationId)) {
         return false;
      }
      return true;
   }

   /**
    * Folds each field in as result * 31 + h, in the same order and over the same fields as equals,
    * so equal games hash alike; int overflow simply wraps around. Unchecked fields contribute 0
    * when null.
    */
   @Override
   public int hashCode() {
      // Starts from name without a null guard; this and the other unguarded calls below rely on
      // the constructor's checks having kept those fields non-null.
      int result = name.hashCode();
      result = result * 31 + showName.hashCode();
      result = result * 31 + gameShowName.hashCode();
      result = result * 31 + (versionSuffix == null ? 0 : versionSuffix.hashCode());
      result = result * 31 + (nameSuffix == null ? 0 : nameSuffix.hashCode());
      result = result * 31 + (nameSuffixStartTime == null ? 0 : nameSuffixStartTime.hashCode());
      result = result * 31 + (nameSuffixEndTime == null ? 0 : nameSuffixEndTime.hashCode());
      // Long.hashCode(v) is (int)(v ^ (v >>> 32)), folding the high and low halves together; for
      // date = 1 it adds 1.
      result = result * 31 + Long.hashCode(date);
      result = result * 31 + id.hashCode();
      result = result * 31 + Long.hashCode(onlineTime);
      result = result * 31 + relativeTime.hashCode();
      result = result * 31 + brief.hashCode();
      result = result * 31 + (images == null ? 0 : images.hashCode());
      result = result * 31 + horizontalImage.hashCode();
      result = result * 31 + buttonContent.hashCode();
      result = result * 31 + icon.hashCode();
      result = result * 31 + originalIcon.hashCode();
      result = result * 31 + cornerMark.hashCode();
      result = result * 31 + downloadStatus.hashCode();
      result = result * 31 + introduction.hashCode();
      result = result * 31 + (featureTags == null ? 0 : featureTags.hashCode());
      result = result * 31 + (functionTags == null ? 0 : functionTags.hashCode());
      result = result * 31 + (peculiarityTag == null ? 0 : peculiarityTag.hashCode());
      result = result * 31 + (vipTable == null ? 0 : vipTable.hashCode());
      result = result * 31 + (welfareContent == null ? 0 : welfareContent.hashCode());
      result = result * 31 + (topText == null ? 0 : topText.hashCode());
      result = result * 31 + (serverTable == null ? 0 : serverTable.hashCode());
      result = result * 31 + version.hashCode();
      result = result * 31 + status.hashCode();
      result = result * 31 + (rebateContent == null ? 0 : rebateContent.hashCode());
      result = result * 31 + apkVersion.hashCode();
      result = result * 31 + source.hashCode();
      result = result * 31 + (apk == null ? 0 : apk.hashCode());
      result = result * 31 + (comment == null ? 0 : comment.hashCode());
      result = result * 31 + (reservedCount == null ? 0 : reservedCount.hashCode());
      result = result * 31 + Long.hashCode(reserveTime);
      result = result * 31 + Long.hashCode(lastLoginTime);
      result = result * 31 + gameType.hashCode();
      result = result * 31 + missionId.hashCode();
      result = result * 31 + updateStatus.hashCode();
      result = result * 31 + installStatus.hashCode();
      result = result * 31 + isShowTradeTab.hashCode();
      result = result * 31 + (complexTags == null ? 0 : complexTags.hashCode());
      result = result * 31 + (welfareTags == null ? 0 : welfareTags.hashCode());
      result = result * 31 + (discountTags == null ? 0 : discountTags.hashCode());
      result = result * 31 + (themeTags == null ? 0 : themeTags.hashCode());
      result = result * 31 + (playTags == null ? 0 : playTags.hashCode());
      result = result * 31 + (styleTags == null ? 0 : styleTags.hashCode());
      result = result * 31 + (officialScore == null ? 0 : officialScore.hashCode());
      result = result * 31 + (gameVideo == null ? 0 : gameVideo.hashCode());
      result = result * 31 + minimumSystem.hashCode();
      result = result * 31 + language.hashCode();
      result = result * 31 + h5Url.hashCode();
      result = result * 31 + h5Method.hashCode();
      // A boolean adds 1 when true and 0 when false, so a running value r becomes r * 31 + 1 for
      // an update.
      result = result * 31 + (isUpdate ? 1 : 0);
      result = result * 31 + (isAutoDownload ? 1 : 0);
      result = result * 31 + orientation.hashCode();
      result = result * 31 + (comments == null ? 0 : comments.hashCode());
      result = result * 31 + (dorsania == null ? 0 : dorsania.hashCode());
      result = result * 31 + (articles == null ? 0 : articles.hashCode());
      result = result * 31 + (advertisements == null ? 0 : advertisements.hashCode());
      // position is included in the hash, and it can change through setPosition. Changing it, or
      // any other mutable field (downloadStatus, h5Url, installStatus, isAutoDownload, isUpdate,
      // dorsania, missionId, onlineTime, orientation, isShowTradeTab, relativeTime, topicName), while
      // the Game is a key in a hash-based collection makes that entry unreachable.
      result = result * 31 + position;
      result = result * 31 + (rank == null ? 0 : rank.hashCode());
      result = result * 31 + (updateContent == null ? 0 : updateContent.hashCode());
      result = result * 31 + testType.hashCode();
      result = result * 31 + Long.hashCode(testTime);
      result = result * 31 + aboutTestTime.hashCode();
      result = result * 31 + (topicName == null ? 0 : topicName.hashCode());
      result = result * 31 + (serverTime == null ? 0 : serverTime.hashCode());
      // Hashed without a guard because the constructor rejected a null gameEvent.
      result = result * 31 + gameEvent.hashCode();
      result = result * 31 + requestUpdateStatus.hashCode();
      result = result * 31 + Long.hashCode(pointStartTime);
      result = result * 31 + Long.hashCode(pointEndTime);
      result = result * 31 + firstLine.hashCode();
      result = result * 31 + secondLine.hashCode();
      result = result * 31 + (markRed ? 1 : 0);
      result = result * 31 + recommendContent.hashCode();
      result = result * 31 + privacyUrl.hashCode();
      result = result * 31 + discountAmount.hashCode();
      result = result * 31 + sourcePage.hashCode();
      // ageTips is an int and goes in as its own value.
      result = result * 31 + ageTips;
      // collectionId and reservationId are guarded for null: the defaulting constructor gives them
      // empty strings, but a direct call to the primary constructor may pass null.
      result = result * 31 + (collectionId == null ? 0 : collectionId.hashCode());
      result = result * 31 + (reservationId == null ? 0 : reservationId.hashCode());
      return result;
   }

   @Override
   public String toString() {
      // Prints the constructor fields as name=value in parameter order, with nested objects and
      // lists through their own toString and nulls as "null"; the four fields declared after the
      // companion are left out.
      return "Game(name=" + name + ", showName=" + showName + ", gameShowName=" + gameShowName + ", versionSuffix="
            + versionSuffix + ", nameSuffix=" + nameSuffix + ", nameSuffixStartTime=" + nameSuffixStartTime
            + ", nameSuffixEndTime=" + nameSuffixEndTime + ", date=" + date + ", id=" + id + ", onlineTime="
            + onlineTime + ", relativeTime=" + relativeTime + ", brief=" + brief + ", images=" + images
            + ", horizontalImage=" + horizontalImage + ", buttonContent=" + buttonContent + ", icon=" + icon
            + ", originalIcon=" + originalIcon + ", cornerMark=" + cornerMark + ", downloadStatus=" + downloadStatus
            + ", introduction=" + introduction + ", featureTags=" + featureTags + ", functionTags=" + functionTags
            + ", peculiarityTag=" + peculiarityTag + ", vipTable=" + vipTable + ", welfareContent=" + welfareContent
            + ", topText=" + topText + ", serverTable=" + serverTable + ", version=" + version + ", status=" + status
            + ", rebateContent=" + rebateContent + ", apkVersion=" + apkVersion + ", source=" + source + ", apk="
            + apk + ", comment=" + comment + ", reservedCount=" + reservedCount + ", reserveTime=" + reserveTime
            + ", lastLoginTime=" + lastLoginTime + ", gameType=" + gameType + ", missionId=" + missionId
            + ", updateStatus=" + updateStatus + ", installStatus=" + installStatus + ", isShowTradeTab="
            + isShowTradeTab + ", complexTags=" + complexTags + ", welfareTags=" + welfareTags + ", discountTags="
            + discountTags + ", themeTags=" + themeTags + ", playTags=" + playTags + ", styleTags=" + styleTags
            + ", officialScore=" + officialScore + ", gameVideo=" + gameVideo + ", minimumSystem=" + minimumSystem
            + ", language=" + language + ", h5Url=" + h5Url + ", h5Method=" + h5Method + ", isUpdate=" + isUpdate
            + ", isAutoDownload=" + isAutoDownload + ", orientation=" + orientation + ", comments=" + comments
            + ", dorsania=" + dorsania + ", articles=" + articles + ", advertisements=" + advertisements + ", position="
            + position + ", rank=" + rank + ", updateContent=" + updateContent + ", testType=" + testType
            + ", testTime=" + testTime + ", aboutTestTime=" + aboutTestTime + ", topicName=" + topicName
            + ", serverTime=" + serverTime + ", gameEvent=" + gameEvent + ", requestUpdateStatus="
            + requestUpdateStatus + ", pointStartTime=" + pointStartTime + ", pointEndTime=" + pointEndTime
            + ", firstLine=" + firstLine + ", secondLine=" + secondLine + ", markRed=" + markRed
            + ", recommendContent=" + recommendContent + ", privacyUrl=" + privacyUrl + ", discountAmount="
            + discountAmount + ", sourcePage=" + sourcePage + ", ageTips=" + ageTips + ", collectionId="
            + collectionId + ", reservationId=" + reservationId + ")";
   }

   /**
    * Static helper reached as Game.Companion; it keeps no state of its own.
    */
   public static final class Companion {
      private Companion() {
      }

      // Start and end times are in seconds; a non-positive value means that bound is open.
      public final boolean isNameSuffixActive(String nameSuffix, Long nameSuffixStartTime, Long nameSuffixEndTime) {
         // A null, empty or whitespace-only suffix is never active, whatever the times say.
         if (nameSuffix == null || StringsKt.isBlank(nameSuffix)) {
            return false;
         }

         // Missing bounds become 0, which the checks below treat as open, just like any negative
         // value.
         long startTime = nameSuffixStartTime != null ? nameSuffixStartTime : 0L;
         long endTime = nameSuffixEndTime != null ? nameSuffixEndTime : 0L;

         // No usable bound at either end: the suffix counts as active at all times.
         if (startTime <= 0L && endTime <= 0L) {
            return true;
         }
         // Only an end bound, inclusive. With endTime = 200, the suffix stays active while
         // currentTimeMillis() is at most 200000.
         if (startTime <= 0L) {
            return System.currentTimeMillis() <= endTime * 1000;
         }
         // Only a start bound, inclusive: active once the clock reaches startTime * 1000
         // milliseconds.
         if (endTime <= 0L) {
            return startTime * 1000 <= System.currentTimeMillis();
         }
         // Both bounds give an inclusive window: with start 100 and end 200 it holds for clock
         // readings from 100000 to 200000 ms. The clock is read once per side of the test, and a
         // bound above Long.MAX_VALUE / 1000 seconds wraps when multiplied by 1000.
         return startTime * 1000 <= System.currentTimeMillis() && System.currentTimeMillis() <= endTime * 1000;
      }

      /**
       * The marker is not read; this public route lets the static Companion field be created while
       * the no-argument constructor stays private.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /** The game's id (_id), under the name most callers use. */
   public final String getGameId() {
      // Non-null because the constructor checks id; an empty string for a game built by Game().
      return getId();
   }

   /** The toolbar's second line on the game page: the version suffix. */
   public final String getSubTitle() {
      // May be null: the primary constructor does not check versionSuffix, though the defaulting
      // constructor gives an empty string.
      return getVersionSuffix();
   }

   /** isAutoDownload as the game page names it (with setAutoDownload). */
   public final boolean getAutoDownload() {
      // Reads the same boolean that setAutoDownload writes.
      return isAutoDownload();
   }

   /** What the game page shares: the H5 link and the brief. */
   public final String getUrl() {
      // Non-null, since the constructor checks h5Url.
      return getH5Url();
   }

   /**
    * Returns brief, which the constructor requires to be non-null.
    */
   public final String getDescription() {
      return getBrief();
   }

   /** The notices the game page lists above its welfare rows. */
   @SerializedName("notices")
   private List<RowData> notices;

   /**
    * Only the "notices" JSON key fills this field; no constructor or setter here writes it, so a
    * Game built in code returns null.
    */
   public final List<RowData> getNotices() {
      return notices;
   }

   /** The game-info block's developer, publisher and switch ("on" shows its link). */
   @SerializedName("developer")
   private String developer;

   /**
    * developer and publisher are nullable strings read only from JSON; like notices they are left
    * out of equals, hashCode and toString.
    */
   @SerializedName("publisher")
   private String publisher;

   /**
    * Kept as the raw "switch_status" string and not interpreted by this class; null unless JSON
    * supplied it.
    */
   @SerializedName("switch_status")
   private String switchStatus;

   /** The game-info block's tags: the theme, play and style tags, merged as the game page shows them. */
   public final List<Tag> getTags() {
      // Builds a fresh list on each call, so edits to the result never reach the game's own tag
      // lists.
      List<Tag> tags = new ArrayList<>();
      // The order is fixed: theme tags first, then play, then style. Duplicates across groups are
      // kept; themes [A], play [A, B] and style null give [A, A, B].
      for (List<Tag> group : java.util.Arrays.asList(themeTags, playTags, styleTags)) {
         // A null group is skipped, so with all three null the result is an empty list rather than
         // null.
         if (group != null) {
            tags.addAll(group);
         }
      }
      return tags;
   }

   /**
    * Null unless the JSON carried a "developer" key.
    */
   public final String getDeveloper() {
      return developer;
   }

   public final String getPublisher() {
      return publisher;
   }

   public final String getSwitchStatus() {
      return switchStatus;
   }
}
