/*
 * Holds one row of the board feed as sixteen nullable, read-only values: mostly topics, plus
 * games, lists and a big-image card. The mask constructor lets the feed pass just the value for
 * the row it builds and null out the rest. equals and hashCode compare all sixteen values, so list
 * diffing can tell an unchanged row from a changed one.
 */
package app.lannelia.list;

import java.util.List;
import java.util.Objects;

import app.model.AmwayWallEntity;
import app.model.Game;
import app.model.Recommend;
import app.model.Rotation;
import app.model.Topic;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the board (lannelia) feed. Exactly one field is set; LanneliaListAdapter picks the row
 * type from the first that is not null. The fields follow HomeListItemData's order where the two
 * feeds share a row kind.
 */
public final class LanneliaItem {
    /**
     * Every field may be null, and each is set once in the first constructor and never changed
     * here.
     */
    private final Topic horizontalTopic;
    private final Topic horizontalBgTopic;
    private final Topic topic;
    private final Topic summaryTopic;
    private final Game game;
    private final List<Rotation> banners;
    private final List<Recommend> recommendList;
    private final Topic atlasTopic;
    private final Topic rotationAtlas;
    private final Topic timeAxisTopic;
    private final Topic bigImageTopic;
    private final List<AmwayWallEntity> gameList;
    private final Topic anotherTopic;
    private final Topic iconWallTopic;
    private final Game videoGame;
    private final CardBigImageData cardBigImage;

    /**
     * Stores the given references without copying, so a list passed in stays shared with the
     * caller. A later change to that list shows in this row and in its equals and hashCode.
     */
    public LanneliaItem(Topic horizontalTopic, Topic horizontalBgTopic, Topic topic, Topic summaryTopic, Game game,
                        List<Rotation> banners, List<Recommend> recommendList, Topic atlasTopic, Topic rotationAtlas,
                        Topic timeAxisTopic, Topic bigImageTopic, List<AmwayWallEntity> gameList, Topic anotherTopic,
                        Topic iconWallTopic, Game videoGame, CardBigImageData cardBigImage) {
        this.horizontalTopic = horizontalTopic;
        this.horizontalBgTopic = horizontalBgTopic;
        this.topic = atlasTopic;
        this.summaryTopic = summaryTopic;
        this.game = game;
        this.banners = banners;
        this.recommendList = recommendList;
        this.atlasTopic = topic;
        this.rotationAtlas = rotationAtlas;
        this.timeAxisTopic = timeAxisTopic;
        this.bigImageTopic = bigImageTopic;
        this.gameList = gameList;
        this.anotherTopic = anotherTopic;
        this.iconWallTopic = iconWallTopic;
        this.videoGame = videoGame;
        this.cardBigImage = cardBigImage;
    }

    /** The form the feed builds rows with: every field whose bit is set in mask is left null. */
    @SuppressWarnings("unchecked")
    public LanneliaItem(Topic horizontalTopic, Topic horizontalBgTopic, Topic topic, Topic summaryTopic, Game game,
                        List banners, List recommendList, Topic atlasTopic, Topic rotationAtlas, Topic timeAxisTopic,
                        Topic bigImageTopic, List gameList, Topic anotherTopic, Topic iconWallTopic, Game videoGame,
                        CardBigImageData cardBigImage, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask stands for parameter n, counting from 0, so horizontalTopic is 1, game is
        // 16 and cardBigImage is 32768; a set bit puts null in place of that argument. For
        // example, with mask 65519 every bit but 16 is set, so only game survives. The raw lists
        // pass on unchecked, so a list with the wrong element type fails only where its elements
        // are read.
        this((mask & 1) != 0 ? null : horizontalTopic, (mask & 2) != 0 ? null : horizontalBgTopic,
                (mask & 4) != 0 ? null : topic, (mask & 8) != 0 ? null : summaryTopic, (mask & 16) != 0 ? null : game,
                (mask & 32) != 0 ? null : banners, (mask & 64) != 0 ? null : recommendList,
                (mask & 128) != 0 ? null : atlasTopic, (mask & 256) != 0 ? null : rotationAtlas,
                (mask & 512) != 0 ? null : timeAxisTopic, (mask & 1024) != 0 ? null : bigImageTopic,
                (mask & 2048) != 0 ? null : gameList, (mask & 4096) != 0 ? null : anotherTopic,
                (mask & 8192) != 0 ? null : iconWallTopic, (mask & 16384) != 0 ? null : videoGame,
                (mask & 32768) != 0 ? null : cardBigImage);
    }

    public Topic getHorizontalTopic() {
        return horizontalTopic;
    }

    public Topic getHorizontalBgTopic() {
        return horizontalBgTopic;
    }

    public Topic getTopic() {
        return topic;
    }

    public Topic getSummaryTopic() {
        return summaryTopic;
    }

    public Game getGame() {
        return game;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes the row.
     */
    public List<Rotation> getBanners() {
        return banners;
    }

    public List<Recommend> getRecommendList() {
        return recommendList;
    }

    public Topic getAtlasTopic() {
        return atlasTopic;
    }

    public Topic getRotationAtlas() {
        return rotationAtlas;
    }

    public Topic getTimeAxisTopic() {
        return timeAxisTopic;
    }

    public Topic getBigImageTopic() {
        return bigImageTopic;
    }

    public List<AmwayWallEntity> getGameList() {
        return gameList;
    }

    public Topic getAnotherTopic() {
        return anotherTopic;
    }

    public Topic getIconWallTopic() {
        return iconWallTopic;
    }

    public Game getVideoGame() {
        return videoGame;
    }

    public CardBigImageData getCardBigImage() {
        return cardBigImage;
    }

    /** Rows are equal when they hold the same data, so a republished feed diffs to what changed. */
    @Override
    public boolean equals(Object o) {
        // The same instance matches at once; instanceof also rejects null, and because the class
        // is final no subclass can take part.
        if (this == o) return true;
        if (!(o instanceof LanneliaItem)) return false;
        LanneliaItem other = (LanneliaItem) o;
        // Objects.equals counts two nulls as equal, so rows that leave the same fields unset
        // match. Lists compare element by element, so two rows built from equal copies of the same
        // data are equal.
        return Objects.equals(horizontalTopic, other.horizontalTopic) &&
                Objects.equals(horizontalBgTopic, other.horizontalBgTopic) &&
                Objects.equals(topic, other.topic) &&
                Objects.equals(summaryTopic, other.summaryTopic) &&
                Objects.equals(game, other.game) && Objects.equals(banners, other.banners) &&
                Objects.equals(recommendList, other.recommendList) &&
                Objects.equals(atlasTopic, other.atlasTopic) &&
                Objects.equals(rotationAtlas, other.rotationAtlas) &&
                Objects.equals(timeAxisTopic, other.timeAxisTopic) &&
                Objects.equals(bigImageTopic, other.bigImageTopic) &&
                Objects.equals(gameList, other.gameList) &&
                Objects.equals(anotherTopic, other.anotherTopic) &&
                Objects.equals(iconWallTopic, other.iconWallTopic) &&
                Objects.equals(videoGame, other.videoGame) &&
                Objects.equals(cardBigImage, other.cardBigImage);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values that equals compares, so equal rows always hash alike;
        // Objects.hash accepts the null fields.
        return Objects.hash(horizontalTopic, horizontalBgTopic, topic, summaryTopic, game, banners,
                recommendList, atlasTopic, rotationAtlas, timeAxisTopic, bigImageTopic, gameList,
                anotherTopic, iconWallTopic, videoGame, cardBigImage);
    }
}
