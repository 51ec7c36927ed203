/*
 * Holds the four values behind one big-image card: a topic, an image string, an introduction text
 * and a game. Equality, hashing and the text form are all built from those same four fields, so
 * two instances with equal fields behave as the same card.
 */
package app.lannelia.list;

import app.model.Game;
import app.model.Topic;

import kotlin.jvm.internal.Intrinsics;

public final class CardBigImageData {
    private final Game game;
    private final String gameIntroduction;
    private final String image;
    private final Topic topic;

    public CardBigImageData(Topic topic, String image, String gameIntroduction, Game game) {
        this.topic = topic;
        this.image = image;
        this.gameIntroduction = gameIntroduction;
        this.game = game;
    }

    public final Game getGame() {
        return this.game;
    }

    public final String getGameIntroduction() {
        return this.gameIntroduction;
    }

    public final String getImage() {
        return this.image;
    }

    public final Topic getTopic() {
        return this.topic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardBigImageData)) {
            return false;
        }
        CardBigImageData other = (CardBigImageData) obj;
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals. The fields
        // are compared in the same order that hashCode mixes them.
        if (!Intrinsics.areEqual(this.topic, other.topic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameIntroduction, other.gameIntroduction)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, other.game)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with the usual multiplier of 31, in the order topic, image,
        // gameIntroduction, game. Because equals uses the same fields, equal cards always hash
        // alike.
        return (((((this.topic.hashCode() * 31) + this.image.hashCode()) * 31) + this.gameIntroduction.hashCode()) * 31) + this.game.hashCode();
    }

    @Override
    public String toString() {
        return "CardBigImageData(topic=" + this.topic + ", image=" + this.image + ", gameIntroduction=" + this.gameIntroduction + ", game=" + this.game + ")";
    }
}
