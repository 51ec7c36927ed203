/*
 * Stand-in for the pager2banner library's Indicator (com.to.aboomy:pager2banner), which no
 * registry serves: what Banner needs of a page indicator.
 */
package com.to.aboomy.pager2banner;

import android.view.View;
import android.widget.RelativeLayout;

public interface Indicator {
    void initIndicatorCount(int pagerCount);

    View getView();

    RelativeLayout.LayoutParams getParams();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
