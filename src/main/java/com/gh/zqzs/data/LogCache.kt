/*
 * Logged action name with an id and its string values.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class LogCache(
        val id: Int = 0,
        val action: String,
        val kv: ArrayList<String> = ArrayList()
)
