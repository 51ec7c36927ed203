package app.comment

import app.model.Comment

/**
 * One row of a game's comment tab: the header with the game's score and the sort switch (score
 * set), or a comment.
 */
data class CommentListItem(val score: String? = null, val comment: Comment? = null)
