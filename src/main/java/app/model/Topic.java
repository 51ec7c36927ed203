/*
 * Maps one JSON object, through Gson key annotations, onto a value object of 61 fields: strings,
 * flags, counts, nested objects and lists of tags, games and other entries. A Topic is built
 * either by the full constructor, which rejects null for 22 string parameters, or by the no-arg
 * constructor, which goes through the mask constructor to give every field a default. Callers read
 * the data through getters that return the stored references. Only atlasContents, the two line
 * flags and toDayPosition can be changed later, through setters. equals, hashCode and toString
 * each cover all 61 fields in declaration order, and isNameSuffixShowing hands its decision to a
 * helper on Game.
 */
package app.model;

import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Equality depends on content. Two Topics are equal only when all 61 fields match, and this
 * includes the four fields that setters can change after construction. A Topic stored in a hash
 * set or used as a map key must not be changed through those setters while it is stored.
 */
public final class Topic {

    /**
     * Read from the JSON key "name". The full constructor requires it to be non-null, and hashCode
     * calls its hashCode with no guard, as it does for the other 21 checked strings.
     */
    @SerializedName("name")
    private String topicName;

    /**
     * Bound to the key "_id". The annotation fixes the key, so renaming the field does not change
     * what JSON it reads.
     */
    @SerializedName("_id")
    private String topicId;

    /**
     * Final, so only a constructor assigns it. It is checked for null and defaults to an empty
     * string through the no-arg path.
     */
    @SerializedName("lannelia_id")
    private final String lanneliaId;

    /**
     * Final and checked for null like lanneliaId. It is exposed through getContentType.
     */
    @SerializedName("content_type")
    private final String contentType;

    /**
     * Filled from the key "data1", and toString also labels it data1. It may be null: that is its
     * no-arg default, and hashCode counts it as 0.
     */
    @SerializedName("data1")
    private List<Rotation> primaryData;

    /**
     * The "data2" counterpart of primaryData, with the same null handling.
     */
    @SerializedName("data2")
    private List<Recommend> secondaryData;

    /**
     * Defaults to 0 through the no-arg constructor. hashCode adds its raw value, and toString
     * labels it set.
     */
    @SerializedName("index_game_set")
    private int indexGameSet;

    /**
     * Filled from "index_show_type". The full constructor's parameter named showType lands here,
     * and toString prints it under the label showType. The field actually named showType further
     * down holds "show_type". Keep the two apart when editing constructor calls.
     */
    @SerializedName("index_show_type")
    private String indexShowType;

    /**
     * This and the next four index picture fields take constructor parameters without the index
     * prefix: picture, pictureType, pictureHref, pictureName and pictureShowType. All five are
     * checked for null and default to empty strings.
     */
    @SerializedName("index_picture")
    private String indexPicture;

    @SerializedName("index_picture_type")
    private String indexPictureType;

    @SerializedName("index_picture_href")
    private String indexPictureHref;

    @SerializedName("index_picture_name")
    private String indexPictureName;

    @SerializedName("index_picture_show_type")
    private String indexPictureShowType;

    /**
     * A count stored as a plain int with default 0. toString labels it count.
     */
    @SerializedName("topic_game_count")
    private int topicGameCount;

    /**
     * Exposed as isShowName and defaults to false.
     */
    @SerializedName("show_name")
    private boolean showName;

    @SerializedName("image")
    private String image;

    /**
     * Read from the key "background_picture". It is checked for null in the full constructor and
     * defaults to an empty string.
     */
    @SerializedName("background_picture")
    private String background;

    /**
     * Final, but the list it refers to is handed out by getGames, so its contents can still
     * change. It may be null.
     */
    @SerializedName("games")
    private final List<Game> games;

    /**
     * One of the four fields with a setter. Replacing or editing this list changes what equals and
     * hashCode see.
     */
    @SerializedName("atlas_contents")
    private List<Atlas> atlasContents;

    /**
     * Unlike originalIcon, this string is not null-checked and defaults to null. hashCode guards
     * it.
     */
    @SerializedName("icon")
    private String icon;

    /**
     * Checked for null and defaults to an empty string, while icon above may be null.
     */
    @SerializedName("original_icon")
    private String originalIcon;

    /**
     * Checked for null in the full constructor. Default is an empty string.
     */
    @SerializedName("corner_mark")
    private String cornerMark;

    /**
     * Final and nullable. Default is null.
     */
    @SerializedName("brief")
    private final String brief;

    /**
     * toString prints this field under the label bigImageUrl.
     */
    @SerializedName("horizontal_icon")
    private final String horizontalIcon;

    /**
     * Kept as a String, not a number. Nullable, with default null.
     */
    @SerializedName("official_score")
    private final String officialScore;

    /**
     * The first of seven tag lists. Five are declared as List, while welfare and discount tags are
     * declared as ArrayList.
     */
    @SerializedName("theme_tags")
    private final List<Tag> themeTags;

    @SerializedName("play_tags")
    private final List<Tag> playTags;

    @SerializedName("style_tags")
    private final List<Tag> styleTags;

    @SerializedName("peculiarity_tags")
    private final List<Tag> peculiarityTags;

    /**
     * Declared as a concrete ArrayList, so getWelfareTags returns ArrayList. Changing the declared
     * type changes that getter's signature for every caller.
     */
    @SerializedName("welfare_tags")
    private final ArrayList<Tag> welfareTags;

    /**
     * Also declared as a concrete ArrayList, so getDiscountTags returns one.
     */
    @SerializedName("discount_tags")
    private final ArrayList<Tag> discountTags;

    /**
     * The last field controlled by mask0, at bit 0x80000000.
     */
    @SerializedName("recommend_tags")
    private final List<Tag> recommendTags;

    /**
     * The first field controlled by mask1, at bit 1. toString labels it amwayWallList.
     */
    @SerializedName("amways")
    private List<AmwayWallEntity> amways;

    /**
     * toString labels it iconWall.
     */
    @SerializedName("icon_corner_wall")
    private List<GameIcon> iconCornerWall;

    /**
     * Not null-checked in the full constructor, yet the no-arg default is an empty string, not
     * null. hashCode still guards it for null. hrefLink and hrefName follow the same pattern.
     */
    @SerializedName("href_type")
    private String hrefType;

    @SerializedName("href_link")
    private String hrefLink;

    @SerializedName("href_name")
    private String hrefName;

    /**
     * Filled from "show_type" and set from the constructor parameter named type. toString prints
     * it as type=, and its no-arg default is an empty string.
     */
    @SerializedName("show_type")
    private String showType;

    /**
     * Unlike the href strings, its no-arg default is null, not an empty string.
     */
    @SerializedName("sort_type")
    private String sortType;

    /**
     * Final nested object that may be null.
     */
    @SerializedName("top")
    private final TopContent top;

    /**
     * The only string whose no-arg default is neither empty nor null: it starts as "off". It is
     * also one of the null-checked strings.
     */
    @SerializedName("atlas_title_status")
    private String atlasTitleStatus;

    @SerializedName("atlas_title_position")
    private String atlasTitlePosition;

    /**
     * An int with default 0. hashCode adds it directly.
     */
    @SerializedName("atlas_image_limit")
    private int atlasImageLimit;

    @SerializedName("atlas_style")
    private String atlasStyle;

    /**
     * Nullable text with default null. The flag below is a separate boolean that defaults to
     * false.
     */
    @SerializedName("href_top_right_content")
    private String hrefTopRightContent;

    @SerializedName("href_top_right_content_show_status")
    private boolean hrefTopRightContentShowStatus;

    /**
     * This field and atlasDetailStyle are checked for null and default to empty strings.
     */
    @SerializedName("atlas_ratio")
    private String atlasRatio;

    @SerializedName("atlas_detail_style")
    private String atlasDetailStyle;

    /**
     * toString labels this flag firstLineShowOnlineTime.
     */
    @SerializedName("index_game_first_line_online_time")
    private boolean indexGameFirstLineOnlineTime;

    /**
     * toString labels this flag isShowDotAndLight.
     */
    @SerializedName("index_game_show_point")
    private boolean indexGameShowPoint;

    /**
     * The JSON key keeps the "is" prefix that the field drops. The value can be changed later with
     * setShowFirstLine.
     */
    @SerializedName("isShowFirstLine")
    private boolean showFirstLine;

    /**
     * Read from the key "isShowSecondLine". The value can be changed with setShowSecondLine.
     */
    @SerializedName("isShowSecondLine")
    private boolean showSecondLine;

    /**
     * Defaults to -1 through the no-arg constructor, not 0. setToDayPosition accepts any int, with
     * no range check.
     */
    @SerializedName("toDayPosition")
    private int toDayPosition;

    /**
     * toString labels it gameVideo.
     */
    @SerializedName("video")
    private final GameVideo video;

    /**
     * toString labels it serverTime.
     */
    @SerializedName("servers_schedule")
    private final RowData serversSchedule;

    /**
     * Final flag with default false. toString labels it firstGameShowVideo.
     */
    @SerializedName("homepage_first_game_video")
    private final boolean homepageFirstGameVideo;

    /**
     * Checked for null and defaults to an empty string.
     */
    @SerializedName("game_show_name")
    private String gameShowName;

    /**
     * Set from the constructor parameter gameVersionSuffix.
     */
    @SerializedName("version_suffix")
    private String versionSuffix;

    /**
     * Set from the parameter gameNameSuffix and checked for null. It is the text passed to
     * isNameSuffixShowing.
     */
    @SerializedName("name_suffix")
    private String nameSuffix;

    /**
     * A boxed Long, so it may be null. The no-arg default is 0L, and hashCode maps null to 0.
     */
    @SerializedName("name_suffix_start_time")
    private final Long nameSuffixStartTime;

    /**
     * A boxed Long like the start time. toString labels it gameNameSuffixEndTime.
     */
    @SerializedName("name_suffix_time")
    private final Long nameSuffixTime;

    /**
     * Assigns each of the 61 parameters to its field, storing the given list and object references
     * as they are. It first checks 22 string parameters for null, and any null among them stops
     * construction with an exception naming that parameter. Lists, nested objects, boxed Longs,
     * icon, brief and the href strings may be null.
     */
    public Topic(String topicName, String topicId, String lanneliaId, String contentType, List<Rotation> primaryData, List<Recommend> secondaryData, int indexGameSet, String showType, String picture, String pictureType, String pictureHref, String pictureName, String pictureShowType, int topicGameCount, boolean showName, String image, String background, List<Game> games, List<Atlas> atlasContents, String icon, String originalIcon, String cornerMark, String brief, String horizontalIcon, String officialScore, List<Tag> themeTags, List<Tag> playTags, List<Tag> styleTags, List<Tag> peculiarityTags, ArrayList<Tag> welfareTags, ArrayList<Tag> discountTags, List<Tag> recommendTags, List<AmwayWallEntity> amways, List<GameIcon> iconCornerWall, String hrefType, String hrefLink, String hrefName, String type, String sortType, TopContent top, String atlasTitleStatus, String atlasTitlePosition, int atlasImageLimit, String atlasStyle, String hrefTopRightContent, boolean hrefTopRightContentShowStatus, String atlasRatio, String atlasDetailStyle, boolean indexGameFirstLineOnlineTime, boolean indexGameShowPoint, boolean showFirstLine, boolean showSecondLine, int toDayPosition, GameVideo video, RowData serversSchedule, boolean homepageFirstGameVideo, String gameShowName, String gameVersionSuffix, String gameNameSuffix, Long nameSuffixStartTime, Long nameSuffixTime) {
        // All checks run before any assignment, in parameter order. The first null parameter found
        // is the one reported, and no field is left half set.
        Intrinsics.checkNotNullParameter(topicName, "topicName");
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        Intrinsics.checkNotNullParameter(lanneliaId, "lanneliaId");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(pictureType, "pictureType");
        Intrinsics.checkNotNullParameter(pictureHref, "pictureHref");
        Intrinsics.checkNotNullParameter(pictureName, "pictureName");
        Intrinsics.checkNotNullParameter(pictureShowType, "pictureShowType");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        Intrinsics.checkNotNullParameter(atlasTitleStatus, "atlasTitleStatus");
        Intrinsics.checkNotNullParameter(atlasTitlePosition, "atlasTitlePosition");
        Intrinsics.checkNotNullParameter(atlasStyle, "atlasStyle");
        Intrinsics.checkNotNullParameter(atlasRatio, "atlasRatio");
        Intrinsics.checkNotNullParameter(atlasDetailStyle, "atlasDetailStyle");
        Intrinsics.checkNotNullParameter(gameShowName, "gameShowName");
        Intrinsics.checkNotNullParameter(gameVersionSuffix, "gameVersionSuffix");
        Intrinsics.checkNotNullParameter(gameNameSuffix, "gameNameSuffix");
        this.topicName = topicName;
        this.topicId = topicId;
        this.lanneliaId = lanneliaId;
        this.contentType = contentType;
        this.primaryData = primaryData;
        this.secondaryData = secondaryData;
        this.indexGameSet = indexGameSet;
        // The parameter showType goes to indexShowType, not to the showType field. The parameter
        // type fills showType further down.
        this.indexShowType = showType;
        this.indexPicture = picture;
        this.indexPictureType = pictureType;
        this.indexPictureHref = pictureHref;
        this.indexPictureName = pictureName;
        this.indexPictureShowType = pictureShowType;
        this.topicGameCount = topicGameCount;
        this.showName = showName;
        this.image = image;
        this.background = background;
        this.games = games;
        this.atlasContents = atlasContents;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
        this.brief = brief;
        this.horizontalIcon = horizontalIcon;
        this.officialScore = officialScore;
        this.themeTags = themeTags;
        this.playTags = playTags;
        this.styleTags = styleTags;
        this.peculiarityTags = peculiarityTags;
        this.welfareTags = welfareTags;
        this.discountTags = discountTags;
        this.recommendTags = recommendTags;
        this.amways = amways;
        this.iconCornerWall = iconCornerWall;
        this.hrefType = hrefType;
        this.hrefLink = hrefLink;
        this.hrefName = hrefName;
        // The parameter named type is the one stored in showType.
        this.showType = type;
        this.sortType = sortType;
        this.top = top;
        this.atlasTitleStatus = atlasTitleStatus;
        this.atlasTitlePosition = atlasTitlePosition;
        this.atlasImageLimit = atlasImageLimit;
        this.atlasStyle = atlasStyle;
        this.hrefTopRightContent = hrefTopRightContent;
        this.hrefTopRightContentShowStatus = hrefTopRightContentShowStatus;
        this.atlasRatio = atlasRatio;
        this.atlasDetailStyle = atlasDetailStyle;
        this.indexGameFirstLineOnlineTime = indexGameFirstLineOnlineTime;
        this.indexGameShowPoint = indexGameShowPoint;
        this.showFirstLine = showFirstLine;
        this.showSecondLine = showSecondLine;
        this.toDayPosition = toDayPosition;
        this.video = video;
        this.serversSchedule = serversSchedule;
        this.homepageFirstGameVideo = homepageFirstGameVideo;
        this.gameShowName = gameShowName;
        // gameVersionSuffix and gameNameSuffix lose their game prefix when stored, becoming
        // versionSuffix and nameSuffix.
        this.versionSuffix = gameVersionSuffix;
        this.nameSuffix = gameNameSuffix;
        this.nameSuffixStartTime = nameSuffixStartTime;
        this.nameSuffixTime = nameSuffixTime;
    }

    public final boolean isHrefTopRightContentShowStatus() {
        return this.hrefTopRightContentShowStatus;
    }

    public final String getHrefType() {
        return this.hrefType;
    }

    public final String getIcon() {
        return this.icon;
    }

    /**
     * Returns the stored list itself. Changes made through it are seen by this Topic's equals and
     * hashCode. The other list getters behave the same way.
     */
    public final List<GameIcon> getIconCornerWall() {
        return this.iconCornerWall;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getOfficialScore() {
        return this.officialScore;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    public final List<Tag> getPeculiarityTags() {
        return this.peculiarityTags;
    }

    public final String getIndexPicture() {
        return this.indexPicture;
    }

    public final String getIndexPictureHref() {
        return this.indexPictureHref;
    }

    public final String getIndexPictureName() {
        return this.indexPictureName;
    }

    public final String getIndexPictureShowType() {
        return this.indexPictureShowType;
    }

    public final String getIndexPictureType() {
        return this.indexPictureType;
    }

    public final List<Tag> getPlayTags() {
        return this.playTags;
    }

    public final List<Tag> getRecommendTags() {
        return this.recommendTags;
    }

    public final RowData getServersSchedule() {
        return this.serversSchedule;
    }

    public final int getIndexGameSet() {
        return this.indexGameSet;
    }

    public final boolean isShowName() {
        return this.showName;
    }

    /**
     * Returns the "index_show_type" value. For the "show_type" value, use getShowType.
     */
    public final String getIndexShowType() {
        return this.indexShowType;
    }

    public final String getSortType() {
        return this.sortType;
    }

    public final List<Tag> getStyleTags() {
        return this.styleTags;
    }

    public final List<Tag> getThemeTags() {
        return this.themeTags;
    }

    /**
     * Returns -1 after the no-arg constructor unless deserialisation or setToDayPosition stores
     * another value.
     */
    public final int getToDayPosition() {
        return this.toDayPosition;
    }

    public final TopContent getTop() {
        return this.top;
    }

    public final String getTopicId() {
        return this.topicId;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final List<AmwayWallEntity> getAmways() {
        return this.amways;
    }

    /**
     * Returns the "show_type" value, which came from the constructor parameter type.
     */
    public final String getShowType() {
        return this.showType;
    }

    public final List<Atlas> getAtlasContents() {
        return this.atlasContents;
    }

    /**
     * Returns the concrete ArrayList held in the field, the same object and not a copy.
     */
    public final ArrayList<Tag> getWelfareTags() {
        return this.welfareTags;
    }

    public final int getAtlasImageLimit() {
        return this.atlasImageLimit;
    }

    public final boolean isIndexGameShowPoint() {
        return this.indexGameShowPoint;
    }

    public final String getAtlasRatio() {
        return this.atlasRatio;
    }

    public final boolean isShowFirstLine() {
        return this.showFirstLine;
    }

    public final String getAtlasStyle() {
        return this.atlasStyle;
    }

    public final boolean isShowSecondLine() {
        return this.showSecondLine;
    }

    public final String getAtlasTitlePosition() {
        return this.atlasTitlePosition;
    }

    /**
     * Replaces the list reference and accepts null. The getter then returns null, and hashCode
     * counts it as 0.
     */
    public final void setAtlasContents(List<Atlas> atlasContents) {
        this.atlasContents = atlasContents;
    }

    public final String getAtlasTitleStatus() {
        return this.atlasTitleStatus;
    }

    /**
     * Changes a field that equals and hashCode include, so the hash of a Topic already stored in a
     * hash-based collection stops matching.
     */
    public final void setShowFirstLine(boolean showFirstLine) {
        this.showFirstLine = showFirstLine;
    }

    public final String getBackground() {
        return this.background;
    }

    public final void setShowSecondLine(boolean showSecondLine) {
        this.showSecondLine = showSecondLine;
    }

    public final String getHorizontalIcon() {
        return this.horizontalIcon;
    }

    /**
     * Stores any int without a range check. -1 is the value the no-arg constructor starts with.
     */
    public final void setToDayPosition(int toDayPosition) {
        this.toDayPosition = toDayPosition;
    }

    /**
     * Takes nameSuffix together with the start time and the duration or end time. The rule that
     * decides visibility is in Game.Companion.isNameSuffixActive. Both times are nullable here,
     * and they default to 0.
     */
    public final boolean isNameSuffixShowing() {
        // Passes the two boxed Longs without unboxing them, so a null time reaches the helper
        // unchanged. The result is recomputed on every call.
        return Game.Companion.isNameSuffixActive(this.nameSuffix, this.nameSuffixStartTime, this.nameSuffixTime);
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getCornerMark() {
        return this.cornerMark;
    }

    public final int getTopicGameCount() {
        return this.topicGameCount;
    }

    public final List<Rotation> getPrimaryData() {
        return this.primaryData;
    }

    public final List<Recommend> getSecondaryData() {
        return this.secondaryData;
    }

    public final ArrayList<Tag> getDiscountTags() {
        return this.discountTags;
    }

    public final boolean isHomepageFirstGameVideo() {
        return this.homepageFirstGameVideo;
    }

    public final boolean isIndexGameFirstLineOnlineTime() {
        return this.indexGameFirstLineOnlineTime;
    }

    /**
     * Returns the stored suffix whatever isNameSuffixShowing would answer.
     */
    public final String getNameSuffix() {
        return this.nameSuffix;
    }

    public final String getGameShowName() {
        return this.gameShowName;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    public final GameVideo getVideo() {
        return this.video;
    }

    public final List<Game> getGames() {
        return this.games;
    }

    public final String getHrefLink() {
        return this.hrefLink;
    }

    public final String getHrefName() {
        return this.hrefName;
    }

    public final String getHrefTopRightContent() {
        return this.hrefTopRightContent;
    }

    // Replaces each argument whose bit is set in the masks with its default value.
    public Topic(String topicName, String topicId, String lanneliaId, String contentType, List primaryData, List secondaryData, int indexGameSet, String showType, String picture, String pictureType, String pictureHref, String pictureName, String pictureShowType, int topicGameCount, boolean showName, String image, String background, List games, List atlasContents, String icon, String originalIcon, String cornerMark, String brief, String horizontalIcon, String officialScore, List themeTags, List playTags, List styleTags, List peculiarityTags, ArrayList welfareTags, ArrayList discountTags, List recommendTags, List amways, List iconCornerWall, String hrefType, String hrefLink, String hrefName, String type, String sortType, TopContent top, String atlasTitleStatus, String atlasTitlePosition, int atlasImageLimit, String atlasStyle, String hrefTopRightContent, boolean hrefTopRightContentShowStatus, String atlasRatio, String atlasDetailStyle, boolean indexGameFirstLineOnlineTime, boolean indexGameShowPoint, boolean showFirstLine, boolean showSecondLine, int toDayPosition, GameVideo video, RowData serversSchedule, boolean homepageFirstGameVideo, String gameShowName, String gameVersionSuffix, String gameNameSuffix, Long nameSuffixStartTime, Long nameSuffixTime, int mask0, int mask1, DefaultConstructorMarker marker) {
        // Bits of mask0, counted from 1 upward, map in order to the first 32 parameters, topicName
        // through recommendTags. For example, 0x80 selects showType. Bits 0 to 28 of mask1 map to
        // amways through nameSuffixTime; for example, mask1 & 0x100000 selects toDayPosition and
        // replaces it with -1. Arguments whose bit is clear pass through, so they still face the
        // full constructor's null checks.
        this((mask0 & 1) != 0 ? "" : topicName, (mask0 & 2) != 0 ? "" : topicId, (mask0 & 4) != 0 ? "" : lanneliaId, (mask0 & 8) != 0 ? "" : contentType,
                (mask0 & 0x10) != 0 ? null : primaryData, (mask0 & 0x20) != 0 ? null : secondaryData, (mask0 & 0x40) != 0 ? 0 : indexGameSet,
                (mask0 & 0x80) != 0 ? "" : showType, (mask0 & 0x100) != 0 ? "" : picture, (mask0 & 0x200) != 0 ? "" : pictureType,
                (mask0 & 0x400) != 0 ? "" : pictureHref, (mask0 & 0x800) != 0 ? "" : pictureName, (mask0 & 0x1000) != 0 ? "" : pictureShowType,
                (mask0 & 0x2000) != 0 ? 0 : topicGameCount, (mask0 & 0x4000) != 0 ? false : showName, (mask0 & 0x8000) != 0 ? "" : image,
                (mask0 & 0x10000) != 0 ? "" : background, (mask0 & 0x20000) != 0 ? null : games, (mask0 & 0x40000) != 0 ? null : atlasContents,
                (mask0 & 0x80000) != 0 ? null : icon, (mask0 & 0x100000) != 0 ? "" : originalIcon, (mask0 & 0x200000) != 0 ? "" : cornerMark,
                (mask0 & 0x400000) != 0 ? null : brief, (mask0 & 0x800000) != 0 ? null : horizontalIcon,
                (mask0 & 0x1000000) != 0 ? null : officialScore, (mask0 & 0x2000000) != 0 ? null : themeTags,
                (mask0 & 0x4000000) != 0 ? null : playTags, (mask0 & 0x8000000) != 0 ? null : styleTags,
                (mask0 & 0x10000000) != 0 ? null : peculiarityTags, (mask0 & 0x20000000) != 0 ? null : welfareTags,
                (mask0 & 0x40000000) != 0 ? null : discountTags, (mask0 & 0x80000000) != 0 ? null : recommendTags,
                (mask1 & 1) != 0 ? null : amways, (mask1 & 2) != 0 ? null : iconCornerWall, (mask1 & 4) != 0 ? "" : hrefType,
                (mask1 & 8) != 0 ? "" : hrefLink, (mask1 & 0x10) != 0 ? "" : hrefName, (mask1 & 0x20) != 0 ? "" : type,
                (mask1 & 0x40) != 0 ? null : sortType, (mask1 & 0x80) != 0 ? null : top, (mask1 & 0x100) != 0 ? "off" : atlasTitleStatus,
                (mask1 & 0x200) != 0 ? "" : atlasTitlePosition, (mask1 & 0x400) != 0 ? 0 : atlasImageLimit, (mask1 & 0x800) != 0 ? "" : atlasStyle,
                (mask1 & 0x1000) != 0 ? null : hrefTopRightContent, (mask1 & 0x2000) != 0 ? false : hrefTopRightContentShowStatus, (mask1 & 0x4000) != 0 ? "" : atlasRatio,
                (mask1 & 0x8000) != 0 ? "" : atlasDetailStyle, (mask1 & 0x10000) != 0 ? false : indexGameFirstLineOnlineTime, (mask1 & 0x20000) != 0 ? false : indexGameShowPoint,
                (mask1 & 0x40000) != 0 ? false : showFirstLine, (mask1 & 0x80000) != 0 ? false : showSecondLine, (mask1 & 0x100000) != 0 ? -1 : toDayPosition,
                (mask1 & 0x200000) != 0 ? null : video, (mask1 & 0x400000) != 0 ? null : serversSchedule, (mask1 & 0x800000) != 0 ? false : homepageFirstGameVideo,
                (mask1 & 0x1000000) != 0 ? "" : gameShowName, (mask1 & 0x2000000) != 0 ? "" : gameVersionSuffix, (mask1 & 0x4000000) != 0 ? "" : gameNameSuffix,
                (mask1 & 0x8000000) != 0 ? Long.valueOf(0L) : nameSuffixStartTime, (mask1 & 0x10000000) != 0 ? Long.valueOf(0L) : nameSuffixTime);
    }

    /**
     * Builds a fully defaulted Topic. mask0 = -1 sets all 32 bits, and mask1 = 536870911, which is
     * 2^29 - 1, sets bits 0 to 28, so every placeholder argument in the call is discarded.
     */
    public Topic() {
        // Resulting defaults: the null-checked strings get "" except atlasTitleStatus, which gets
        // "off"; hrefType, hrefLink, hrefName and showType also get "". Lists, nested objects,
        // icon, brief, horizontalIcon, officialScore, sortType and hrefTopRightContent get null.
        // Primitives get 0 or false, except toDayPosition, which gets -1, and both suffix times
        // get 0L. Clearing a mask bit here would let a null placeholder reach the null checks and
        // fail.
        this((String)null, (String)null, (String)null, (String)null, (List)null, (List)null, 0, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 0, false, (String)null, (String)null, (List)null, (List)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (List)null, (List)null, (List)null, (List)null, (ArrayList)null, (ArrayList)null, (List)null, (List)null, (List)null, (String)null, (String)null, (String)null, (String)null, (String)null, (TopContent)null, (String)null, (String)null, 0, (String)null, (String)null, false, (String)null, (String)null, false, false, false, false, 0, (GameVideo)null, (RowData)null, false, (String)null, (String)null, (String)null, (Long)null, (Long)null, -1, 536870911, (DefaultConstructorMarker)null);
    }

    /**
     * Compares field by field in declaration order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so lists match
     * only when they hold equal elements in the same order. The class is final, so the instanceof
     * test keeps the comparison symmetric.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Topic)) {
            return false;
        } else {
            Topic topic = (Topic)other;
            if (!Intrinsics.areEqual(this.topicName, topic.topicName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topicId, topic.topicId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lanneliaId, topic.lanneliaId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contentType, topic.contentType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.primaryData, topic.primaryData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondaryData, topic.secondaryData)) {
                return false;
            } else if (this.indexGameSet != topic.indexGameSet) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexShowType, topic.indexShowType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexPicture, topic.indexPicture)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexPictureType, topic.indexPictureType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexPictureHref, topic.indexPictureHref)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexPictureName, topic.indexPictureName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.indexPictureShowType, topic.indexPictureShowType)) {
                return false;
            } else if (this.topicGameCount != topic.topicGameCount) {
                return false;
            } else if (this.showName != topic.showName) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, topic.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.background, topic.background)) {
                return false;
            } else if (!Intrinsics.areEqual(this.games, topic.games)) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasContents, topic.atlasContents)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, topic.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originalIcon, topic.originalIcon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cornerMark, topic.cornerMark)) {
                return false;
            } else if (!Intrinsics.areEqual(this.brief, topic.brief)) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalIcon, topic.horizontalIcon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.officialScore, topic.officialScore)) {
                return false;
            } else if (!Intrinsics.areEqual(this.themeTags, topic.themeTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playTags, topic.playTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.styleTags, topic.styleTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.peculiarityTags, topic.peculiarityTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.welfareTags, topic.welfareTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.discountTags, topic.discountTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recommendTags, topic.recommendTags)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amways, topic.amways)) {
                return false;
            } else if (!Intrinsics.areEqual(this.iconCornerWall, topic.iconCornerWall)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrefType, topic.hrefType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrefLink, topic.hrefLink)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrefName, topic.hrefName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.showType, topic.showType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sortType, topic.sortType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.top, topic.top)) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasTitleStatus, topic.atlasTitleStatus)) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasTitlePosition, topic.atlasTitlePosition)) {
                return false;
            } else if (this.atlasImageLimit != topic.atlasImageLimit) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasStyle, topic.atlasStyle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.hrefTopRightContent, topic.hrefTopRightContent)) {
                return false;
            } else if (this.hrefTopRightContentShowStatus != topic.hrefTopRightContentShowStatus) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasRatio, topic.atlasRatio)) {
                return false;
            } else if (!Intrinsics.areEqual(this.atlasDetailStyle, topic.atlasDetailStyle)) {
                return false;
            } else if (this.indexGameFirstLineOnlineTime != topic.indexGameFirstLineOnlineTime) {
                return false;
            } else if (this.indexGameShowPoint != topic.indexGameShowPoint) {
                return false;
            } else if (this.showFirstLine != topic.showFirstLine) {
                return false;
            } else if (this.showSecondLine != topic.showSecondLine) {
                return false;
            } else if (this.toDayPosition != topic.toDayPosition) {
                return false;
            } else if (!Intrinsics.areEqual(this.video, topic.video)) {
                return false;
            } else if (!Intrinsics.areEqual(this.serversSchedule, topic.serversSchedule)) {
                return false;
            } else if (this.homepageFirstGameVideo != topic.homepageFirstGameVideo) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameShowName, topic.gameShowName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.versionSuffix, topic.versionSuffix)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameSuffix, topic.nameSuffix)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameSuffixStartTime, topic.nameSuffixStartTime)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nameSuffixTime, topic.nameSuffixTime)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Folds each field into result as result * 31 + fieldHash, in the same order as equals,
     * letting int overflow wrap. null adds 0, booleans add 1 or 0 and ints add their own value.
     * Both methods cover the same 61 fields, so equal Topics always produce the same hash.
     */
    @Override
    public int hashCode() {
        // Starts from topicName with no null guard. This field and the other 21 strings hashed
        // without a guard below depend on the full constructor's null checks.
        int result = this.topicName.hashCode();
        result = result * 31 + this.topicId.hashCode();
        result = result * 31 + this.lanneliaId.hashCode();
        result = result * 31 + this.contentType.hashCode();
        // Nullable fields go through a null guard, so an absent list adds 0 instead of throwing.
        result = result * 31 + (this.primaryData == null ? 0 : this.primaryData.hashCode());
        result = result * 31 + (this.secondaryData == null ? 0 : this.secondaryData.hashCode());
        result = result * 31 + this.indexGameSet;
        result = result * 31 + this.indexShowType.hashCode();
        result = result * 31 + this.indexPicture.hashCode();
        result = result * 31 + this.indexPictureType.hashCode();
        result = result * 31 + this.indexPictureHref.hashCode();
        result = result * 31 + this.indexPictureName.hashCode();
        result = result * 31 + this.indexPictureShowType.hashCode();
        result = result * 31 + this.topicGameCount;
        result = result * 31 + (this.showName ? 1 : 0);
        result = result * 31 + this.image.hashCode();
        result = result * 31 + this.background.hashCode();
        result = result * 31 + (this.games == null ? 0 : this.games.hashCode());
        result = result * 31 + (this.atlasContents == null ? 0 : this.atlasContents.hashCode());
        result = result * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        result = result * 31 + this.originalIcon.hashCode();
        result = result * 31 + this.cornerMark.hashCode();
        result = result * 31 + (this.brief == null ? 0 : this.brief.hashCode());
        result = result * 31 + (this.horizontalIcon == null ? 0 : this.horizontalIcon.hashCode());
        result = result * 31 + (this.officialScore == null ? 0 : this.officialScore.hashCode());
        result = result * 31 + (this.themeTags == null ? 0 : this.themeTags.hashCode());
        result = result * 31 + (this.playTags == null ? 0 : this.playTags.hashCode());
        result = result * 31 + (this.styleTags == null ? 0 : this.styleTags.hashCode());
        result = result * 31 + (this.peculiarityTags == null ? 0 : this.peculiarityTags.hashCode());
        result = result * 31 + (this.welfareTags == null ? 0 : this.welfareTags.hashCode());
        result = result * 31 + (this.discountTags == null ? 0 : this.discountTags.hashCode());
        result = result * 31 + (this.recommendTags == null ? 0 : this.recommendTags.hashCode());
        result = result * 31 + (this.amways == null ? 0 : this.amways.hashCode());
        result = result * 31 + (this.iconCornerWall == null ? 0 : this.iconCornerWall.hashCode());
        result = result * 31 + (this.hrefType == null ? 0 : this.hrefType.hashCode());
        result = result * 31 + (this.hrefLink == null ? 0 : this.hrefLink.hashCode());
        result = result * 31 + (this.hrefName == null ? 0 : this.hrefName.hashCode());
        result = result * 31 + (this.showType == null ? 0 : this.showType.hashCode());
        result = result * 31 + (this.sortType == null ? 0 : this.sortType.hashCode());
        result = result * 31 + (this.top == null ? 0 : this.top.hashCode());
        // For a no-arg Topic every earlier term is 0: empty strings hash to 0, and nulls, zeros
        // and false add nothing. result is still 0 here, and "off" gives the first non-zero
        // contribution.
        result = result * 31 + this.atlasTitleStatus.hashCode();
        result = result * 31 + this.atlasTitlePosition.hashCode();
        result = result * 31 + this.atlasImageLimit;
        result = result * 31 + this.atlasStyle.hashCode();
        result = result * 31 + (this.hrefTopRightContent == null ? 0 : this.hrefTopRightContent.hashCode());
        result = result * 31 + (this.hrefTopRightContentShowStatus ? 1 : 0);
        result = result * 31 + this.atlasRatio.hashCode();
        result = result * 31 + this.atlasDetailStyle.hashCode();
        result = result * 31 + (this.indexGameFirstLineOnlineTime ? 1 : 0);
        result = result * 31 + (this.indexGameShowPoint ? 1 : 0);
        result = result * 31 + (this.showFirstLine ? 1 : 0);
        result = result * 31 + (this.showSecondLine ? 1 : 0);
        // toDayPosition is added as is, so its default of -1 subtracts one after the
        // multiplication.
        result = result * 31 + this.toDayPosition;
        result = result * 31 + (this.video == null ? 0 : this.video.hashCode());
        result = result * 31 + (this.serversSchedule == null ? 0 : this.serversSchedule.hashCode());
        result = result * 31 + (this.homepageFirstGameVideo ? 1 : 0);
        result = result * 31 + this.gameShowName.hashCode();
        result = result * 31 + this.versionSuffix.hashCode();
        result = result * 31 + this.nameSuffix.hashCode();
        // A 0L start time hashes to 0, the same as null, although equals tells them apart. Unequal
        // objects may share a hash, so this still meets the hashCode contract.
        result = result * 31 + (this.nameSuffixStartTime == null ? 0 : this.nameSuffixStartTime.hashCode());
        result = result * 31 + (this.nameSuffixTime == null ? 0 : this.nameSuffixTime.hashCode());
        return result;
    }

    /**
     * Prints every field, but many labels differ from the field names: data1 and data2, set,
     * count, atlas, bigImageUrl, peculiarityTag, amwayWallList, iconWall, gameVideo, serverTime
     * and the gameNameSuffix time labels. The label showType prints indexShowType, while type
     * prints showType.
     */
    @Override
    public String toString() {
        // Lists and nested objects print through their own toString, and null fields print as the
        // word null.
        return "Topic(topicName=" + this.topicName + ", topicId=" + this.topicId + ", lanneliaId=" + this.lanneliaId + ", contentType=" + this.contentType + ", data1=" + this.primaryData + ", data2=" + this.secondaryData + ", set=" + this.indexGameSet + ", showType=" + this.indexShowType + ", picture=" + this.indexPicture + ", pictureType=" + this.indexPictureType + ", pictureHref=" + this.indexPictureHref + ", pictureName=" + this.indexPictureName + ", pictureShowType=" + this.indexPictureShowType + ", count=" + this.topicGameCount + ", showName=" + this.showName + ", image=" + this.image + ", background=" + this.background + ", games=" + this.games + ", atlas=" + this.atlasContents + ", icon=" + this.icon + ", originalIcon=" + this.originalIcon + ", cornerMark=" + this.cornerMark + ", brief=" + this.brief + ", bigImageUrl=" + this.horizontalIcon + ", officialScore=" + this.officialScore + ", themeTags=" + this.themeTags + ", playTags=" + this.playTags + ", styleTags=" + this.styleTags + ", peculiarityTag=" + this.peculiarityTags + ", welfareTags=" + this.welfareTags + ", discountTags=" + this.discountTags + ", recommendTags=" + this.recommendTags + ", amwayWallList=" + this.amways + ", iconWall=" + this.iconCornerWall + ", hrefType=" + this.hrefType + ", hrefLink=" + this.hrefLink + ", hrefName=" + this.hrefName + ", type=" + this.showType + ", sortType=" + this.sortType + ", top=" + this.top + ", atlasTitleStatus=" + this.atlasTitleStatus + ", atlasTitlePosition=" + this.atlasTitlePosition + ", atlasImageLimit=" + this.atlasImageLimit + ", atlasStyle=" + this.atlasStyle + ", hrefTopRightContent=" + this.hrefTopRightContent + ", hrefTopRightContentShowStatus=" + this.hrefTopRightContentShowStatus + ", atlasRatio=" + this.atlasRatio + ", atlasDetailStyle=" + this.atlasDetailStyle + ", firstLineShowOnlineTime=" + this.indexGameFirstLineOnlineTime + ", isShowDotAndLight=" + this.indexGameShowPoint + ", isShowFirstLine=" + this.showFirstLine + ", isShowSecondLine=" + this.showSecondLine + ", toDayPosition=" + this.toDayPosition + ", gameVideo=" + this.video + ", serverTime=" + this.serversSchedule + ", firstGameShowVideo=" + this.homepageFirstGameVideo + ", gameShowName=" + this.gameShowName + ", gameVersionSuffix=" + this.versionSuffix + ", gameNameSuffix=" + this.nameSuffix + ", gameNameSuffixStartTime=" + this.nameSuffixStartTime + ", gameNameSuffixEndTime=" + this.nameSuffixTime + ")";
    }
}
