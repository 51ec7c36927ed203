/*
 * Sets a tab's start and end margins from its index in the tab list: 16dp on the outer side of the
 * first and last tab and 4dp everywhere else. onRebateListChanged creates one for each tab list it
 * builds.
 */
package com.gh.zqzs.view.game.rebate;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import rebate.RebateType;

import app.util2.DensityUtils;

final class TabMarginAdjuster extends Lambda implements Function2 {
    final List<RebateType> tabs;

    @Override
    public Object invoke(Object o, Object o2) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) o;
        int index = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter((Object) marginLayoutParams, (String) "params");
        // Wider outer margins on the first and last tab.
        marginLayoutParams.setMarginStart(index == 0 ? DensityUtils.dpToPx(16.0f) : DensityUtils.dpToPx(4.0f));
        // Example with 3 tabs: index 0 gets 16/4, index 1 gets 4/4, index 2 gets 4/16; a single
        // tab gets 16dp on both sides.
        marginLayoutParams.setMarginEnd(index == this.tabs.size() + -1 ? DensityUtils.dpToPx(16.0f) : DensityUtils.dpToPx(4.0f));
        return Unit.INSTANCE;
    }

    TabMarginAdjuster(List<? extends RebateType> list) {
        super(2);
        this.tabs = (List<RebateType>) list;
    }
}
