/*
 * Pairs a game id and text content with a Long time.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class ScoreDraft(
        val gameId: String,
        val content: String,
        val time: Long
)
