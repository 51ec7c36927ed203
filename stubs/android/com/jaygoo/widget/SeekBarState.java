/* Stand-in for com.jaygoo.widget.SeekBarState: a thumb's value as RangeSeekBar reports it. */
package com.jaygoo.widget;

public class SeekBarState {
    public float value;
}
