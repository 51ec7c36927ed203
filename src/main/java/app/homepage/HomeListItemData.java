/*
 * Holds one row of the home list in sixteen nullable slots. Each row built in HomepageViewModel
 * fills at most one slot, so the slot that is non-null tells what kind of row it is. All fields
 * are final and set once by the primary constructor. The mask constructor nulls selected arguments
 * before delegating to it, and the no-argument constructor uses that path to null every slot.
 * equals, hashCode and toString all walk the same sixteen fields in declaration order, so two rows
 * are equal only when every slot matches.
 */
package app.homepage;

import java.util.List;

import app.model.AmwayWallEntity;
import app.model.Divider;
import app.model.Game;
import app.model.Recommend;
import app.model.Rotation;
import app.model.Topic;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeListItemData {

    /**
     * Set for a "horizontal" topic whose background is null or blank; that topic also gets its own
     * header row through topic.
     */
    private final Topic horizontalTopic;

    /**
     * Set instead of horizontalTopic when the background is non-blank, and in that case no header
     * row is added before it.
     */
    private final Topic horizontalBgTopic;

    private final Topic recommendTopic;

    /**
     * Header slot: vertical, time-axis, icon-wall, atlas and plain horizontal topics put the topic
     * here as a row of its own, ahead of their content rows.
     */
    private final Topic topic;

    private final Topic rankingTopic;

    /**
     * An ordinary game under a "vertical" topic, already tagged with that topic's name.
     */
    private final Game game;

    private final List<Recommend> recommendList;

    /**
     * Filled for atlas styles "single" and "horizontal"; the "rotation" style uses rotationAtlas
     * instead.
     */
    private final Topic atlas;

    private final Topic rotationAtlas;

    private final Topic timeAxis;

    /**
     * Holds the whole Topic for show type "game"; that row has no header before it.
     */
    private final Topic bigImageGame;

    /**
     * The amway list taken from an "amway" topic, passed through exactly as the topic returned it.
     */
    private final List<AmwayWallEntity> amwayWall;

    private final Topic iconWall;

    private final Divider divider;

    /**
     * The whole banner list forms one row, placed first in the list when it is non-empty.
     */
    private final List<Rotation> banner;

    /**
     * Set instead of game for the first game of a topic flagged for a first-game video, when that
     * game has a non-blank video URL.
     */
    private final Game videoGame;

    /**
     * Stores every argument as given, without null checks or copies, so a list passed in stays
     * shared with the caller.
     */
    public HomeListItemData(Topic horizontalTopic, Topic horizontalBgTopic, Topic recommendTopic, Topic topic, Topic rankingTopic, Game game, List<Recommend> recommendList, Topic atlas, Topic rotationAtlas, Topic timeAxis, Topic bigImageGame, List<AmwayWallEntity> amwayWall, Topic iconWall, Divider divider, List<Rotation> banner, Game videoGame) {
        this.horizontalTopic = horizontalTopic;
        this.horizontalBgTopic = horizontalBgTopic;
        this.recommendTopic = recommendTopic;
        this.topic = topic;
        this.rankingTopic = rankingTopic;
        this.game = game;
        this.recommendList = recommendList;
        this.atlas = atlas;
        this.rotationAtlas = rotationAtlas;
        this.timeAxis = timeAxis;
        this.bigImageGame = bigImageGame;
        this.amwayWall = amwayWall;
        this.iconWall = iconWall;
        this.divider = divider;
        this.banner = banner;
        this.videoGame = videoGame;
    }

    public final List<AmwayWallEntity> getAmwayWall() {
        return this.amwayWall;
    }

    public final Topic getAtlas() {
        return this.atlas;
    }

    public final List<Rotation> getBanner() {
        return this.banner;
    }

    public final Topic getBigImageGame() {
        return this.bigImageGame;
    }

    public final Divider getDivider() {
        return this.divider;
    }

    public final Game getGame() {
        return this.game;
    }

    public final Topic getHorizontalBgTopic() {
        return this.horizontalBgTopic;
    }

    public final Topic getHorizontalTopic() {
        return this.horizontalTopic;
    }

    public final Topic getIconWall() {
        return this.iconWall;
    }

    public final Topic getRankingTopic() {
        return this.rankingTopic;
    }

    public final List<Recommend> getRecommendList() {
        return this.recommendList;
    }

    public final Topic getRotationAtlas() {
        return this.rotationAtlas;
    }

    public final Topic getTimeAxis() {
        return this.timeAxis;
    }

    public final Topic getTopic() {
        return this.topic;
    }

    public final Game getVideoGame() {
        return this.videoGame;
    }

    // Each set bit in mask replaces the matching argument with null
    public HomeListItemData(Topic topic, Topic topic2, Topic topic3, Topic topic4, Topic topic5, Game game, List list, Topic topic6, Topic topic7, Topic topic8, Topic topic9, List list2, Topic topic10, Divider divider, List list3, Game game2, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit k (value 2 to the power k) maps to the k-th argument counting from zero, and the
        // marker is never read. For example, 49151 is 65535 minus 16384, so only bit 14 is clear
        // and only banner (the fifteenth argument) survives. 65535 sets all sixteen bits and nulls
        // everything.
        this((mask & 1) != 0 ? null : topic, (mask & 2) != 0 ? null : topic2, (mask & 4) != 0 ? null : topic3, (mask & 8) != 0 ? null : topic4, (mask & 16) != 0 ? null : topic5, (mask & 32) != 0 ? null : game, (mask & 64) != 0 ? null : list, (mask & 128) != 0 ? null : topic6, (mask & 256) != 0 ? null : topic7, (mask & 512) != 0 ? null : topic8, (mask & 1024) != 0 ? null : topic9, (mask & 2048) != 0 ? null : list2, (mask & 4096) != 0 ? null : topic10, (mask & 8192) != 0 ? null : divider, (mask & 16384) != 0 ? null : list3, (mask & 32768) != 0 ? null : game2);
    }

    public HomeListItemData() {
        // Mask 65535 has all sixteen bits set, so every slot is null whatever is passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /**
     * Fields are compared in declaration order, and the first mismatch returns false.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the list slots
     * compare element by element.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeListItemData)) {
            return false;
        }

        HomeListItemData homeListItemData = (HomeListItemData) obj;
        if (!Intrinsics.areEqual(this.horizontalTopic, homeListItemData.horizontalTopic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.horizontalBgTopic, homeListItemData.horizontalBgTopic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendTopic, homeListItemData.recommendTopic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.topic, homeListItemData.topic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rankingTopic, homeListItemData.rankingTopic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, homeListItemData.game)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendList, homeListItemData.recommendList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.atlas, homeListItemData.atlas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rotationAtlas, homeListItemData.rotationAtlas)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeAxis, homeListItemData.timeAxis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bigImageGame, homeListItemData.bigImageGame)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amwayWall, homeListItemData.amwayWall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconWall, homeListItemData.iconWall)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.divider, homeListItemData.divider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.banner, homeListItemData.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoGame, homeListItemData.videoGame)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the sixteen fields with the usual multiply-by-31 scheme, with a null field adding 0; a
     * row with every slot null hashes to 0. It uses exactly the fields that equals compares, so
     * equal rows get equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCode = (((((((((((((((((((((((((((((this.horizontalTopic == null ? 0 : this.horizontalTopic.hashCode()) * 31) + (this.horizontalBgTopic == null ? 0 : this.horizontalBgTopic.hashCode())) * 31) + (this.recommendTopic == null ? 0 : this.recommendTopic.hashCode())) * 31) + (this.topic == null ? 0 : this.topic.hashCode())) * 31) + (this.rankingTopic == null ? 0 : this.rankingTopic.hashCode())) * 31) + (this.game == null ? 0 : this.game.hashCode())) * 31) + (this.recommendList == null ? 0 : this.recommendList.hashCode())) * 31) + (this.atlas == null ? 0 : this.atlas.hashCode())) * 31) + (this.rotationAtlas == null ? 0 : this.rotationAtlas.hashCode())) * 31) + (this.timeAxis == null ? 0 : this.timeAxis.hashCode())) * 31) + (this.bigImageGame == null ? 0 : this.bigImageGame.hashCode())) * 31) + (this.amwayWall == null ? 0 : this.amwayWall.hashCode())) * 31) + (this.iconWall == null ? 0 : this.iconWall.hashCode())) * 31) + (this.divider == null ? 0 : this.divider.hashCode())) * 31) + (this.banner == null ? 0 : this.banner.hashCode())) * 31;
        Game game = this.videoGame;
        return hashCode + (game != null ? game.hashCode() : 0);
    }

    /**
     * Prints every slot by name, including the null ones.
     */
    @Override
    public String toString() {
        return "MainGameListItemData(horizontalTopic=" + this.horizontalTopic + ", horizontalBgTopic=" + this.horizontalBgTopic + ", recommendTopic=" + this.recommendTopic + ", topic=" + this.topic + ", rankingTopic=" + this.rankingTopic + ", game=" + this.game + ", recommendList=" + this.recommendList + ", atlas=" + this.atlas + ", rotationAtlas=" + this.rotationAtlas + ", timeAxis=" + this.timeAxis + ", bigImageGame=" + this.bigImageGame + ", amwayWall=" + this.amwayWall + ", iconWall=" + this.iconWall + ", divider=" + this.divider + ", banner=" + this.banner + ", videoGame=" + this.videoGame + ')';
    }
}
