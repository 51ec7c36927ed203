/*
 * There are only two marks; IconItem holds null for a tile with neither.
 */
package menu;

/**
 * The mark a "me" tab tile carries over its corner: a red dot, or the invite label.
 */
public enum BadgeType {
    ReadPoint,
    Invite,
}
