/*
 * Bundles the optional pieces of one composite content item as a Gson-mapped value with final
 * fields: text rows, a title, a topic, images, an introduction, a comment, game info, articles, a
 * Dorsania value, a server table, a horizontal game list, notices, footers and update content.
 * Each field is nullable and is set once by the primary constructor, and the getters return the
 * stored references. The mask constructor swaps in null for flagged arguments, and the no-argument
 * constructor flags all sixteen. equals and hashCode cover all sixteen fields and treat null as a
 * value.
 */
package app.model;

import com.gh.zqzs.data.Dorsania;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PopupHolder {
    /**
     * The JSON keys here match the camelCase field names exactly, unlike the snake_case keys used
     * by the other classes in this package.
     */
    @SerializedName("topText")
    private final RowData topText;

    @SerializedName("column")
    private final RowData column;

    @SerializedName("title")
    private final String title;

    @SerializedName("topic")
    private final Topic topic;

    @SerializedName("images")
    private final List<String> images;

    @SerializedName("introduction")
    private final String introduction;

    @SerializedName("comment")
    private final Comment comment;

    @SerializedName("commentFooter")
    private final String commentFooter;

    @SerializedName("gameInfo")
    private final Game gameInfo;

    /**
     * A null list and an empty list are different values here: equals tells them apart, and a null
     * list hashes to 0 while an empty list hashes to 1.
     */
    @SerializedName("articles")
    private final List<Article> articles;

    /**
     * Dorsania takes part in equals, hashCode and toString through its own methods, like every
     * other field here.
     */
    @SerializedName("dorsania")
    private final Dorsania dorsania;

    @SerializedName("serverTable")
    private final RowData serverTable;

    @SerializedName("horizontalGames")
    private final List<Game> horizontalGames;

    @SerializedName("notice")
    private final List<RowData> notice;

    @SerializedName("footer")
    private final String footer;

    @SerializedName("updateContent")
    private final UpdateContent updateContent;

    /**
     * The getters hand out the stored list references, so a caller that mutates a returned mutable
     * list also changes this holder.
     */
    public final List<Article> getArticles() {
        return this.articles;
    }

    public final RowData getColumn() {
        return this.column;
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final String getCommentFooter() {
        return this.commentFooter;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final Game getGameInfo() {
        return this.gameInfo;
    }

    public final List<Game> getHorizontalGames() {
        return this.horizontalGames;
    }

    public final List<String> getImages() {
        return this.images;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final Dorsania getDorsania() {
        return this.dorsania;
    }

    public final List<RowData> getNotice() {
        return this.notice;
    }

    public final RowData getServerTable() {
        return this.serverTable;
    }

    public final String getTitle() {
        return this.title;
    }

    public final RowData getTopText() {
        return this.topText;
    }

    public final Topic getTopic() {
        return this.topic;
    }

    public final UpdateContent getUpdateContent() {
        return this.updateContent;
    }

    /**
     * Performs no null checks, so any argument may be null and is stored as given.
     */
    public PopupHolder(RowData topText, RowData column, String title, Topic topic, List<String> images, String introduction, Comment comment, String commentFooter, Game gameInfo, List<Article> articles, Dorsania dorsania, RowData serverTable, List<Game> horizontalGames, List<RowData> notice, String footer, UpdateContent updateContent) {
        this.topText = topText;
        this.column = column;
        this.title = title;
        this.topic = topic;
        this.images = images;
        this.introduction = introduction;
        this.comment = comment;
        this.commentFooter = commentFooter;
        this.gameInfo = gameInfo;
        this.articles = articles;
        this.dorsania = dorsania;
        this.serverTable = serverTable;
        this.horizontalGames = horizontalGames;
        this.notice = notice;
        this.footer = footer;
        this.updateContent = updateContent;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public PopupHolder(RowData topText, RowData column, String title, Topic topic, List images, String introduction, Comment comment, String commentFooter, Game gameInfo, List articles, Dorsania dorsania, RowData serverTable, List horizontalGames, List notice, String footer, UpdateContent updateContent, int mask, DefaultConstructorMarker marker) {
        // Bits run from 1 for topText to 0x8000 (32768) for updateContent, one per parameter in
        // order. For example, mask 4 nulls only title, and mask 0x8001 nulls topText and
        // updateContent. Because every default is null, passing null with the bit clear gives the
        // same result.
        this((mask & 1) != 0 ? null : topText,
                (mask & 2) != 0 ? null : column,
                (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? null : topic,
                (mask & 16) != 0 ? null : images,
                (mask & 32) != 0 ? null : introduction,
                (mask & 64) != 0 ? null : comment,
                (mask & 128) != 0 ? null : commentFooter,
                (mask & 256) != 0 ? null : gameInfo,
                (mask & 512) != 0 ? null : articles,
                (mask & 1024) != 0 ? null : dorsania,
                (mask & 2048) != 0 ? null : serverTable,
                (mask & 4096) != 0 ? null : horizontalGames,
                (mask & 8192) != 0 ? null : notice,
                (mask & 16384) != 0 ? null : footer,
                (mask & 0x8000) != 0 ? null : updateContent);
    }

    public PopupHolder() {
        // 65535 is 0xFFFF, which sets all sixteen bits, so the result matches sixteen nulls passed
        // to the primary constructor and every getter returns null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PopupHolder)) {
            return false;
        } else {
            PopupHolder other = (PopupHolder)o;
            if (!Intrinsics.areEqual(this.topText, other.topText)) {
                return false;
            } else if (!Intrinsics.areEqual(this.column, other.column)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.topic, other.topic)) {
                return false;
            } else if (!Intrinsics.areEqual(this.images, other.images)) {
                return false;
            } else if (!Intrinsics.areEqual(this.introduction, other.introduction)) {
                return false;
            } else if (!Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentFooter, other.commentFooter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameInfo, other.gameInfo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.articles, other.articles)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dorsania, other.dorsania)) {
                return false;
            } else if (!Intrinsics.areEqual(this.serverTable, other.serverTable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.horizontalGames, other.horizontalGames)) {
                return false;
            } else if (!Intrinsics.areEqual(this.notice, other.notice)) {
                return false;
            } else if (!Intrinsics.areEqual(this.footer, other.footer)) {
                return false;
            } else if (!Intrinsics.areEqual(this.updateContent, other.updateContent)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field's hash is taken first, with null mapped to 0, and the results are folded
        // together in the return below.
        int topTextHash = topText == null ? 0 : topText.hashCode();
        int columnHash = column == null ? 0 : column.hashCode();
        int titleHash = title == null ? 0 : title.hashCode();
        int topicHash = topic == null ? 0 : topic.hashCode();
        int imagesHash = images == null ? 0 : images.hashCode();
        int introductionHash = introduction == null ? 0 : introduction.hashCode();
        int commentHash = comment == null ? 0 : comment.hashCode();
        int commentFooterHash = commentFooter == null ? 0 : commentFooter.hashCode();
        int gameInfoHash = gameInfo == null ? 0 : gameInfo.hashCode();
        int articlesHash = articles == null ? 0 : articles.hashCode();
        int dorsaniaHash = dorsania == null ? 0 : dorsania.hashCode();
        int serverTableHash = serverTable == null ? 0 : serverTable.hashCode();
        int horizontalGamesHash = horizontalGames == null ? 0 : horizontalGames.hashCode();
        int noticeHash = notice == null ? 0 : notice.hashCode();
        int footerHash = footer == null ? 0 : footer.hashCode();
        int updateContentHash = updateContent == null ? 0 : updateContent.hashCode();

        // Folds the hashes in declaration order with the multiply-by-31 rule, wrapping on int
        // overflow. For example, with only title set the result is title.hashCode() times 31 to
        // the 13th power, because thirteen fields follow title; an all-null holder hashes to 0.
        return ((((((((((((((topTextHash * 31 + columnHash) * 31 + titleHash) * 31 + topicHash) * 31 + imagesHash) * 31 + introductionHash) * 31 + commentHash) * 31 + commentFooterHash) * 31 + gameInfoHash) * 31 + articlesHash) * 31 + dorsaniaHash) * 31 + serverTableHash) * 31 + horizontalGamesHash) * 31 + noticeHash) * 31 + footerHash) * 31 + updateContentHash;
    }

    @Override
    public String toString() {
        // The output is labelled GameDetailItemData and lists all sixteen fields through their own
        // toString, printing null for absent ones.
        return "GameDetailItemData(topText=" + this.topText + ", column=" + this.column + ", title=" + this.title + ", topic=" + this.topic + ", images=" + this.images + ", introduction=" + this.introduction + ", comment=" + this.comment + ", commentFooter=" + this.commentFooter + ", gameInfo=" + this.gameInfo + ", articles=" + this.articles + ", dorsania=" + this.dorsania + ", serverTable=" + this.serverTable + ", horizontalGames=" + this.horizontalGames + ", notice=" + this.notice + ", footer=" + this.footer + ", updateContent=" + this.updateContent + ')';
    }
}
