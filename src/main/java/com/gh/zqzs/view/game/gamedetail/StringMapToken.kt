/*
 * Provides Gson with the full generic type Map<String, String>, so a JSON object can be parsed
 * into a string-to-string map.
 */
package com.gh.zqzs.view.game.gamedetail

import com.google.gson.reflect.TypeToken

class StringMapToken : TypeToken<Map<String, String>>() {
}
