/*
 * Gson type token that lets JSON be parsed straight into Game.
 */
package com.gh.zqzs.common.js;

import com.google.gson.reflect.TypeToken;

import app.model.Game;

public final class GameEntityTypeToken extends TypeToken<Game> {
}
