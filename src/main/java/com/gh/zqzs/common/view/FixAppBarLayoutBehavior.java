/*
 * AppBarLayout behavior that stops fling-driven nested scrolling once the app bar has reached an
 * end, so a fling does not keep pushing against a fully expanded or fully collapsed bar. Both
 * nested-scroll callbacks run the default handling first and then check the resulting offset.
 */
package com.gh.zqzs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import androidx.core.view.ViewCompat;

public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

  public FixAppBarLayoutBehavior() {
  }

  public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  private void fixOverScrollMode(int dy, AppBarLayout child, View target, int type) {
    if (type == 1) { //惯性滚动
      final int topAndBottomOffset = getTopAndBottomOffset();
      // Example: with a total scroll range of 200, an offset of -200 means fully collapsed, so a
      // further upward fling (dy > 0) is stopped; an offset of 0 with dy < 0 means fully expanded.
      if (dy < 0 && topAndBottomOffset == 0
        || dy > 0 && topAndBottomOffset == -child.getTotalScrollRange()) {
        ViewCompat.stopNestedScroll(target, 1); //禁止滚动
      }
    }
  }

  @Override
  public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
    super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    fixOverScrollMode(dy, child, target, type);
  }

  @Override
  public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    fixOverScrollMode(dyUnconsumed, child, target, type);
  }

}
