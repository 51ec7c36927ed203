package model;

/**
 * One installed game that has a newer version, as game-updates lists them; the app keeps the list
 * (App.Companion.setUpdateGames) without reading its members.
 */
public final class GameUpdate {
}
