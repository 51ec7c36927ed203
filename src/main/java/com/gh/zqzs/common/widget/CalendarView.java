/*
 * A scrolling NumberPicker wheel whose values are indices into a text array. setData loads the
 * texts and resets the wheel to index 0, and getSelectedContent maps the current value back to its
 * text.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * One wheel of the date picker (year, month or day): shows a list of texts and keeps one of them
 * selected.
 */
public class CalendarView extends NumberPicker {

    /**
     * Starts empty, so getSelectedContent returns null before setData is first called.
     */
    private String[] items = new String[0];

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner text field from taking focus, so a tap scrolls the wheel and
        // does not open an edit box.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Replaces the texts and selects the first one.
     */
    public void setData(List<String> data) {
        items = data.toArray(new String[0]);
        // Clears the old labels before the range changes, so the picker is never left pairing a
        // new range with an older array too short to label it.
        setDisplayedValues(null);
        setMinValue(0);
        // The range cannot be empty, so an empty list still gets a max of 0; 12 texts give the
        // range 0 to 11.
        setMaxValue(Math.max(items.length - 1, 0));
        setDisplayedValues(items.length == 0 ? null : items);
        setValue(0);
    }

    /**
     * Selects the text at this index; an index outside the list is ignored.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < items.length) {
            setValue(index);
        }
    }

    /**
     * The selected text, or null while the list is empty.
     */
    public String getSelectedContent() {
        return items.length == 0 ? null : items[getValue()];
    }
}
