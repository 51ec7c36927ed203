/*
 * Empty class with no members or state, used as a parameter type of MediaSaver.insertImage.
 */
package com.gh.zqzs.common.util.media;

public final class MediaExtras {
}
