package com.gh.zqzs.common.widget;

/**
 * The kind of filter held in FilterEntity.style; it is compared by identity in equals.
 */
public enum FilterStyle {
    RATING, COMMON
}
