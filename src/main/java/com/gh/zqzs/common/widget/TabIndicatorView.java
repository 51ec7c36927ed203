/*
 * Draws a pill-shaped indicator that follows a TabLayout's tabs as a ViewPager scrolls.
 * setupWithTabLayout must come before pager events reach onPageSelected, which reads tabLayout.
 * setupWithViewPager registers this view so onPageScrolled feeds updateIndicator, which computes
 * bounds from tab view positions and invalidates; onDraw paints the drawable at those bounds. A
 * scroll listener on the TabLayout keeps this view's scroll in step so tab coordinates line up.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.android.material.tabs.TabLayout;

import androidx.core.view.ViewCompat;

import app.util2.DensityUtils;

public class TabIndicatorView extends View implements ViewPager.OnPageChangeListener {
    /**
     * Indicator bounds in tab-strip coordinates, written by updateIndicator and read by onDraw.
     */
    int indicatorLeft = 0;
    int indicatorTop = 0;
    int indicatorRight = 0;
    int indicatorBottom = 0;
    private TabLayout tabLayout;
    private GradientDrawable indicatorDrawable;

    private int indicatorWidth;
    private int indicatorSpace;
    /**
     * Set from the height spec in onMeasure; used as the indicator height instead of the tab's
     * height.
     */
    private int viewHeight;

    public TabIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TabIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.TabIndicatorView);
        if (a.hasValue(0)) {
            int indicatorColor = a.getColor(0, 0);
            indicatorDrawable = new GradientDrawable();
            indicatorDrawable.setShape(GradientDrawable.RECTANGLE);
            indicatorDrawable.setColor(indicatorColor);
            // The maximum corner radius is clamped, which makes a pill shape. indicatorDrawable
            // stays null when no colour attribute is given, and onDraw then draws nothing.
            indicatorDrawable.setCornerRadius(Integer.MAX_VALUE);
        }
        a.recycle();
    }

    private View getTabView(int position) {
        if (tabLayout == null || tabLayout.getTabCount() <= 0) {
            return null;
        }
        // The TabLayout's first child is the strip holding one view per tab; a position past its
        // children gives null.
        ViewGroup targetChild = (ViewGroup) tabLayout.getChildAt(0);
        return targetChild != null ? targetChild.getChildAt(position) : null;
    }

    private void syncScroll() {
        if (tabLayout.getScrollX() != getScrollX()) {
            // Tab positions are relative to the scrolled strip, so this view copies the
            // TabLayout's scroll to draw the indicator under the right tab.
            scrollTo(tabLayout.getScrollX(), tabLayout.getScrollY());
        }
    }

    private int getIndicatorSpace() {
        // An explicit space wins; otherwise indicatorWidth is centred in the first tab: a 120px
        // tab and 40px width leave (120 - 40) / 2 = 40px per side, applied to every tab.
        if (this.indicatorSpace != 0) {
            return indicatorSpace;
        } else if (indicatorWidth != 0) {
            View targetView = getTabView(0);
            return targetView != null ? (targetView.getWidth() - indicatorWidth) / 2 : 0;
        } else {
            return 0;
        }
    }

    public void updateIndicator(int position, float positionOffset) {
        int left;
        int right;
        RectF rectF = new RectF();
        View targetView = getTabView(position);
        if (targetView == null) {
            return;
        }
        // A zero offset or the last tab settles on a single tab; if the inset rect is empty it
        // returns early and keeps the old bounds.
        if (!(positionOffset > 0) || position >= tabLayout.getTabCount() - 1) {
            left = targetView.getLeft() + getIndicatorSpace();
            right = targetView.getRight() - getIndicatorSpace();
            int top = targetView.getTop() + getPaddingTop();
            int bottom = targetView.getBottom() - getPaddingBottom();
            rectF.set(left, top, right, bottom);
            if (rectF.isEmpty()) {
                return;
            }
            this.indicatorRight = right;
            this.indicatorLeft = left;
            this.indicatorTop = top;
            // The bottom uses viewHeight, not the tab's bottom.
            this.indicatorBottom = top + viewHeight;
        } else {
            // interpolate between the current tab and the next one
            View nextTargetView = getTabView(position + 1);
            left = 0;
            right = 0;
            if (nextTargetView != null) {
                // Example: current tab 0–120, next 120–240 and offset 0.25 give left 30 and right
                // 150; with a 40px space the indicator spans 70–110.
                left = (int) (nextTargetView.getLeft() * positionOffset + (1 - positionOffset) * targetView.getLeft());
                right = (int) (nextTargetView.getRight() * positionOffset + (1 - positionOffset) * targetView.getRight());
            }
            indicatorLeft = left + getIndicatorSpace();
            indicatorRight = right - getIndicatorSpace();
            indicatorTop = targetView.getTop() + getPaddingTop();
            indicatorBottom = indicatorTop + viewHeight;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicatorDrawable == null) {
            return;
        }
        indicatorDrawable.setBounds(indicatorLeft, indicatorTop, indicatorRight, indicatorBottom);
        indicatorDrawable.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        updateIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        // Only selects when the tab differs, so an already selected tab is not reselected.
        if (tabLayout.getSelectedTabPosition() != position) {
            TabLayout.Tab targetTab = tabLayout.getTabAt(position);
            if (targetTab != null) {
                targetTab.select();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setIndicatorSpace(int indicatorSpace) {
        // Takes dp and stores px; 0 makes getIndicatorSpace fall back to indicatorWidth.
        this.indicatorSpace = DensityUtils.dpToPxInt(getContext(), indicatorSpace);
    }

    /** The indicator's width in px (Kotlin callers set it as the indicatorWidth property). */
    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        // Values of 0 or less are ignored, keeping the previous width.
        if (indicatorWidth > 0) {
            this.indicatorWidth = DensityUtils.dpToPxInt(getContext(), indicatorWidth);
        }
    }

    public void setupWithTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // Hides TabLayout's own indicator and clears each tab's background, but only for tabs
        // present at this call. Copying the elevation keeps this view at the TabLayout's level.
        tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(() -> this.syncScroll());
        ViewCompat.setElevation(this,
                ViewCompat.getElevation(this.tabLayout));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = getTabView(i);
            if (view != null) {
                view.setBackgroundResource(0);
            }
        }
    }

    public void setupWithViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(this);
    }

}
