/*
 * Holds one article record that Gson fills from JSON through the @SerializedName keys, with
 * equals, hashCode and toString computed over all eleven fields. Objects are built through the
 * eleven-argument constructor, which rejects a null classify. The masked constructor first swaps
 * chosen arguments for defaults, and the no-argument constructor uses it to default every field.
 * classify and content are the only non-final fields, and only classify has a setter, which keeps
 * the same non-null rule.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Article {
    @SerializedName("_id")
    private final String id;

    @SerializedName("title")
    private final String title;

    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("game_name")
    private final String gameName;

    @SerializedName("author")
    private final String author;

    /**
     * Boxed, so it can hold null; the no-argument constructor sets it to 0L instead.
     */
    @SerializedName("published_time")
    private final Long publishedTime;

    @SerializedName("classify")
    private String classify;

    @SerializedName("content")
    private String content;

    @SerializedName("thumbnail")
    private final String thumbnail;

    @SerializedName("click")
    private final Integer click;

    /**
     * game can be null even after the no-argument constructor, because its default in the masked
     * constructor is null rather than a new Game.
     */
    @SerializedName("game")
    private final Game game;

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final Long getPublishedTime() {
        return this.publishedTime;
    }

    public final String getClassify() {
        return this.classify;
    }

    public final String getContent() {
        return this.content;
    }

    /**
     * The value is passed to Intrinsics.e under the label <set-?> before it is stored.
     */
    public final void setClassify(String classify) {
        Intrinsics.checkNotNullParameter(classify, "<set-?>");
        // The check above runs before this assignment, so classify stays non-null across updates,
        // which hashCode depends on.
        this.classify = classify;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final Game getGame() {
        return this.game;
    }

    /**
     * Only classify is passed to Intrinsics.e. Every other reference argument is stored as given, which
     * may be null.
     */
    public Article(String id, String title, String gameId, String gameName, String author, Long publishedTime, String classify, String content, String thumbnail, Integer click, Game game) {
        // classify is checked before any field is set; hashCode calls classify.hashCode() with no
        // guard, so a null accepted here would make hashCode throw later.
        Intrinsics.checkNotNullParameter(classify, "classify");
        this.id = id;
        this.title = title;
        this.gameId = gameId;
        this.gameName = gameName;
        this.author = author;
        this.publishedTime = publishedTime;
        this.classify = classify;
        this.content = content;
        this.thumbnail = thumbnail;
        this.click = click;
        this.game = game;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order; a null field appears as the text null.
        return "Article(id=" + this.id + ", title=" + this.title + ", gameId=" + this.gameId + ", gameName=" + this.gameName + ", author=" + this.author + ", publishedTime=" + this.publishedTime + ", classify=" + this.classify + ", content=" + this.content + ", thumbnail=" + this.thumbnail + ", click=" + this.click + ", game=" + this.game + ")";
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int clickHash = 0;
        // Each step multiplies the running result by 31 and adds the next field's hash, in the
        // same field order equals uses; a null field adds 0.
        int result = ((id == null ? 0 : id.hashCode()) * 31 + (this.title == null ? 0 : this.title.hashCode())) * 31 + (this.gameId == null ? 0 : this.gameId.hashCode());
        result = result * 31 + (this.gameName == null ? 0 : this.gameName.hashCode());
        result = result * 31 + (this.author == null ? 0 : this.author.hashCode());
        // classify is hashed with no null guard, because both the constructor and setClassify
        // refuse null.
        result = (result * 31 + (this.publishedTime == null ? 0 : this.publishedTime.hashCode())) * 31 + this.classify.hashCode();
        result = result * 31 + (this.content == null ? 0 : this.content.hashCode());
        result = result * 31 + (this.thumbnail == null ? 0 : this.thumbnail.hashCode());
        if(this.click!=null) {
            clickHash = this.click.hashCode();
        }

        // The trailing * 31 is the step for game, whose hash is added on the return line.
        result = (result * 31 + clickHash) * 31;
        return result + (this.game == null ? 0 : this.game.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof Article)) {
            return false;
        } else {
            Article that = (Article)o;
            // Intrinsics.areEqual is null-safe: two nulls count as equal, and a null against a
            // value does not. The chain returns false at the first field that differs.
            if(!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if(!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if(!Intrinsics.areEqual(this.gameId, that.gameId)) {
                return false;
            } else if(!Intrinsics.areEqual(this.gameName, that.gameName)) {
                return false;
            } else if(!Intrinsics.areEqual(this.author, that.author)) {
                return false;
            } else if(!Intrinsics.areEqual(this.publishedTime, that.publishedTime)) {
                return false;
            } else if(!Intrinsics.areEqual(this.classify, that.classify)) {
                return false;
            } else if(!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if(!Intrinsics.areEqual(this.thumbnail, that.thumbnail)) {
                return false;
            } else if(!Intrinsics.areEqual(this.click, that.click)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.game, that.game);
            }
        }
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public Article(String id, String title, String gameId, String gameName, String author, Long publishedTime, String classify, String content, String thumbnail, Integer click, Game game, int mask, DefaultConstructorMarker marker) {
        // Bits follow argument order, from 1 for id up to 1024 for game. For example, mask 36 (4 +
        // 32) replaces gameId with an empty string and publishedTime with 0L, and keeps the other
        // nine arguments as passed.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : title,
                (mask & 4) != 0 ? "" : gameId,
                (mask & 8) != 0 ? "" : gameName,
                (mask & 16) != 0 ? "" : author,
                (mask & 32) != 0 ? Long.valueOf(0L) : publishedTime,
                (mask & 64) != 0 ? "" : classify,
                (mask & 128) != 0 ? "" : content,
                (mask & 256) != 0 ? "" : thumbnail,
                (mask & 512) != 0 ? Integer.valueOf(0) : click,
                (mask & 1024) != 0 ? null : game);
    }

    public Article() {
        // 2047 is 2^11 - 1, so all eleven bits are set and every null passed here is replaced: the
        // Strings become empty strings, publishedTime 0L, click 0 and game null. classify
        // therefore reaches the full constructor non-null and passes its check.
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }
}
