/* Stand-in for com.jaygoo.widget.SeekBar: one thumb of RangeSeekBar; holds its indicator format. */
package com.jaygoo.widget;

import java.text.DecimalFormat;

public class SeekBar {
    private DecimalFormat indicatorTextDecimalFormat;

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorTextDecimalFormat = new DecimalFormat(pattern);
    }

    public DecimalFormat getIndicatorTextDecimalFormat() {
        if (indicatorTextDecimalFormat == null) indicatorTextDecimalFormat = new DecimalFormat("0");
        return indicatorTextDecimalFormat;
    }
}
