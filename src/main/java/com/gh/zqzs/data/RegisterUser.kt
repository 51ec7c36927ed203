/*
 * Registration username, password and a channel string with a default.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class RegisterUser(
        var username: String = "",
        var password: String = "",
        var channel: String = "beier"
)
