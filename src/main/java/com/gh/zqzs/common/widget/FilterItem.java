/*
 * Holds one filter group: its kind, title, query key, single or multiple choice, column count,
 * label map in insertion order and an optional rating pair. A second constructor fills defaults
 * from a bit mask. Several fields can be read under two getter names. Only the label map can be
 * replaced after construction.
 */
package com.gh.zqzs.common.widget;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.Pair;

/**
 * Value type: equals and hashCode cover all seven fields, including the mutable contents.
 */
@SuppressWarnings("unused")
public final class FilterItem {

    private final FilterType style;
    private final String title;
    private final String queryParam;
    private final boolean radio;
    /**
     * Not checked; the defaults constructor sets it to 0.
     */
    private final int columnCount;
    /**
     * The only field that can be replaced. Changing it, or mutating the map in place, changes
     * hashCode, so avoid that while the entity is a key in a hash-based collection.
     */
    private LinkedHashMap<String, String> contents;
    /**
     * A pair of floats; it is null when the defaults constructor's bit 64 is set.
     */
    private final Pair<Float, Float> ratingRange;

    public FilterItem(FilterType style, String title, String queryParam, boolean radio,
                        int columnCount, LinkedHashMap<String, String> contents,
                        Pair<Float, Float> ratingRange) {
        this.style = style;
        this.title = title;
        this.queryParam = queryParam;
        this.radio = radio;
        this.columnCount = columnCount;
        this.contents = contents;
        this.ratingRange = ratingRange;
    }


    /** The form with defaults: each bit set in mask leaves that argument at its default. */
    public FilterItem(FilterType style, String title, String queryParam, boolean radio, int columnCount,
                      LinkedHashMap<String, String> contents, Pair<Float, Float> ratingRange, int mask,
                      kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The bits follow parameter order from 1 to 64. For example, mask 96 (32 + 64) keeps the
        // first five arguments and nulls contents and ratingRange, and mask 6 turns title and
        // queryParam into empty strings. The marker argument is not read.
        this((mask & 1) != 0 ? FilterType.COMMON : style, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : queryParam,
                (mask & 8) != 0 ? false : radio, (mask & 16) != 0 ? 0 : columnCount, (mask & 32) != 0 ? null : contents,
                (mask & 64) != 0 ? null : ratingRange);
    }

    // The names GameFilterView and the list screens read the fields by.
    public final FilterType getType() {
        // Same field as getStyle. Likewise getKey matches getQueryParam, isSingleSelect matches
        // isRadio and getLabels matches getContents.
        return this.style;
    }

    public final String getKey() {
        return this.queryParam;
    }

    public final boolean isSingleSelect() {
        return this.radio;
    }

    public final LinkedHashMap<String, String> getLabels() {
        // Hands out the same live map as getContents.
        return this.contents;
    }

    @Override
    public String toString() {
        return "GameFilterEntity(style=" + this.style + ", title=" + this.title + ", queryParam=" + this.queryParam + ", radio=" + this.radio + ", columnCount=" + this.columnCount + ", contents=" + this.contents + ", ratingRange=" + this.ratingRange + ")";
    }

    @Override
    public int hashCode() {
        // hashCode needs style, title and queryParam to be non-null; contents and ratingRange may
        // be null.
        int result = this.style.hashCode();
        // Each field is folded in with the factor 31, in the same order equals compares them.
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.queryParam.hashCode();
        result = 31 * result + (this.radio ? 1 : 0);
        result = 31 * result + this.columnCount;
        // A map's hash is the sum of its entry hashes, so label order does not change the result.
        result = 31 * result + (this.contents == null ? 0 : this.contents.hashCode());
        result = 31 * result + (this.ratingRange == null ? 0 : this.ratingRange.hashCode());
        return result;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    /**
     * Returns the stored map itself, so changes by the caller affect this entity.
     */
    public final LinkedHashMap<String, String> getContents() {
        return this.contents;
    }

    public final String getQueryParam() {
        return this.queryParam;
    }

    public final boolean isRadio() {
        return this.radio;
    }

    public final Pair<Float, Float> getRatingRange() {
        return this.ratingRange;
    }

    public final FilterType getStyle() {
        return this.style;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContents(LinkedHashMap<String, String> contents) {
        this.contents = contents;
    }

    public final void setLabels(LinkedHashMap<String, String> labels) {
        // Writes the same field as setContents, with the same effect on hashCode.
        this.contents = labels;
    }

    @Override
    public boolean equals(Object other) {
        // style is an enum, so == is enough. contents uses map equality, which ignores insertion
        // order, so two items whose labels hold the same pairs in a different order are equal.
        return this == other ||
                other instanceof FilterItem &&
                        this.style == ((FilterItem) other).style &&
                        Objects.equals(this.title, ((FilterItem) other).title) &&
                        Objects.equals(this.queryParam, ((FilterItem) other).queryParam) &&
                        this.radio == ((FilterItem) other).radio &&
                        this.columnCount == ((FilterItem) other).columnCount &&
                        Objects.equals(this.contents, ((FilterItem) other).contents) &&
                        Objects.equals(this.ratingRange, ((FilterItem) other).ratingRange);
    }
}
