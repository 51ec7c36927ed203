package com.google.android.material.tabs;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Extension for TabLayout: lets the caller set the margins of each tab view (the children of the
 * TabLayout's strip), given its position.
 */
public final class TabLayoutExtKt {

    private TabLayoutExtKt() {
    }

    public static final void updateTabLayoutParams(TabLayout tabLayout, Function2<? super ViewGroup.MarginLayoutParams, ? super Integer, Unit> block) {
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                block.invoke(params, i);
                tabView.setLayoutParams(params);
            }
        }
    }
}
