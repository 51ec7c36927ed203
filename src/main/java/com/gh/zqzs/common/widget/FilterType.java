/*
 * Two filter kinds; the defaults constructor of FilterItem picks COMMON.
 */
package com.gh.zqzs.common.widget;

/**
 * The kind of filter held in FilterItem.style; it is compared by identity in equals.
 */
public enum FilterType {
    RATING, COMMON
}
