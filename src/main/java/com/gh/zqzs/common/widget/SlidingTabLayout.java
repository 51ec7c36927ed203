/*
 * Extends the flyco tab strip. After each rebuild of the tabs it appends a hidden ImageView to
 * every tab view, and getIconView finds that image again by its position as the tab's last child.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The flyco tab strip with an image per tab as well as the title, for tabs shown as an icon.
 * The image is hidden until a caller shows it.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        // super rebuilds all tab views first, so the icons are added to fresh tabs on every call.
        super.notifyDataSetChanged();
        // The strip's first child is the container holding one view per tab.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ImageView icon = new ImageView(getContext());
            icon.setVisibility(View.GONE);
            // Full tab height and natural width, centred; adjustViewBounds lets the width follow
            // the image's aspect ratio.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            icon.setAdjustViewBounds(true);
            ((ViewGroup) tabs.getChildAt(i)).addView(icon, params);
        }
    }

    public ImageView getIconView(int index) {
        ViewGroup tab = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(index);
        // Works only while the icon is still the tab's last child, that is, after
        // notifyDataSetChanged and before anything else is added to that tab.
        return (ImageView) tab.getChildAt(tab.getChildCount() - 1);
    }
}
