/*
 * Login username and password, with client defaulting to android.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep

@Keep
data class LoginUser(
        var username: String = "",
        var password: String = "",
        val client: String = "android"
)
