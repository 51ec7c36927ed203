/*
 * User profile and account fields read and written through Gson. needPassword maps to
 * set_password, changeGamePoint maps to change_game_point, and every other field keeps its own
 * name. changeGamePoint is declared outside the constructor, so equals, hashCode, copy and
 * toString all ignore it.
 */
package com.gh.zqzs.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class User(
        var username: String = "",
        var icon: String = "",
        var password: String = "",
        var mobile: String = "",
        val client: String = "android",
        var id_card: String = "",
        var real_name: String = "",
        var nickname: String = "",
        var qq: String = "",
        var gender: String = "",
        var birthday: String = "",
        @SerializedName("set_password") var needPassword: Boolean = false
) {
    /** Change-game points, shown on the exchange screens. */
    @SerializedName("change_game_point") var changeGamePoint: Int = 0
}
