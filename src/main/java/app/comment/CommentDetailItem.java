/*
 * Holds one row of the comment detail list as three nullable, final parts: a header comment, a
 * reply comment and a game. CommentListViewModel fills exactly one of the three for each row it
 * builds and leaves the others null. equals and hashCode compare all three fields, so rows with
 * the same contents are equal.
 */
package app.comment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.Comment;
import app.model.Game;

public final class CommentDetailItem {
    private final Comment comment;
    private final Game game;
    private final Comment header;

    public CommentDetailItem() {
        // Mask 7 sets all three bits, so every field is null.
        this(null, null, null, 7, null);
    }

    public CommentDetailItem(Comment header, Comment comment, Game game) {
        this.header = header;
        this.comment = comment;
        this.game = game;
    }

    public final Comment getComment() {
        return this.comment;
    }

    public final Game getGame() {
        return this.game;
    }

    public final Comment getHeader() {
        return this.header;
    }

    // Bits of the mask mark which arguments fall back to null.
    public CommentDetailItem(Comment comment, Comment comment2, Game game, int i, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, so header and game become null and only comment2
        // is kept as the comment.
        this((i & 1) != 0 ? null : comment, (i & 2) != 0 ? null : comment2, (i & 4) != 0 ? null : game);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CommentDetailItem) {
            CommentDetailItem commentDetailItem = (CommentDetailItem) obj;
            return Intrinsics.areEqual(this.header, commentDetailItem.header) && Intrinsics.areEqual(this.comment, commentDetailItem.comment) && Intrinsics.areEqual(this.game, commentDetailItem.game);
        }
        return false;
    }

    public int hashCode() {
        Comment comment = this.header;
        int hashCode = comment == null ? 0 : comment.hashCode();
        Comment comment2 = this.comment;
        int hashCode2 = comment2 == null ? 0 : comment2.hashCode();
        Game game = this.game;
        // Combines the three hashes with the factor 31 and counts a null field as 0, so an item
        // with all fields null hashes to 0.
        return (((hashCode * 31) + hashCode2) * 31) + (game != null ? game.hashCode() : 0);
    }

    public String toString() {
        return "CommentDetailListItemData(header=" + this.header + ", comment=" + this.comment + ", game=" + this.game + ')';
    }
}
