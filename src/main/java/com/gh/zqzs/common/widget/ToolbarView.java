/*
 * Custom toolbar built from layout_toolbar: a navigation icon, a title and a container that holds
 * one inflated menu layout. Clicks on menu views and on the title all go through one listener
 * field, read by the lambdas at click time, so setOnMenuItemClickListener works whether it is
 * called before or after inflateMenu. The navigation icon gets its own listener directly.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

public final class ToolbarView extends LinearLayout {

    private TextView mNavigationTitle;
    private ImageView mNavigationIcon;
    private LinearLayout mMenuContainer;
    private OnClickListener menuItemClickListener;

    public ToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views are looked up right after inflation; every other method depends on this having
        // run.
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_toolbar, this);
        mMenuContainer = findViewById(R.id.menu_container);
        mNavigationTitle = findViewById(R.id.navigation_title);
        mNavigationIcon = findViewById(R.id.navigation_icon);
        mNavigationTitle.setOnClickListener(v -> {
            //this click listener is default menu click listener
            if (menuItemClickListener != null) {
                menuItemClickListener.onClick(v);
            }
        });

        // Stroking the glyphs as well as filling them, 1.2 px wide, makes the title look heavier
        // than its font.
        TextPaint paint = mNavigationTitle.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(1.2f);
    }

    @SuppressWarnings({"unused", "unchecked"})
    public <T extends View> T findMenuViewById(int id) {
        return (T) mMenuContainer.findViewById(id);
    }

    public void inflateMenu(int menuRes) {
        // Each call replaces the earlier menu. Inflating with this as parent, without attaching,
        // gives the root LinearLayout params before it is moved into the container.
        mMenuContainer.removeAllViews();
        View menuView = LayoutInflater.from(getContext()).inflate(menuRes, this, false);
        mMenuContainer.addView(menuView);
        // For a group root only its direct children become clickable items; nested views and the
        // group itself get no listener. Any other root is itself the single item.
        if (menuView instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) menuView;
            for (int i = 0; i < group.getChildCount(); i++) {
                group.getChildAt(i).setOnClickListener(v -> {
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onClick(v);
                    }
                });
            }
        } else {
            menuView.setOnClickListener(v -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onClick(v);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public String getTitle() {
        return mNavigationTitle.getText().toString();
    }

    @SuppressWarnings("unused")
    public void setNavigationIcon(int resId) {
        mNavigationIcon.setImageResource(resId);
    }

    public void setNavigationOnClickListener(OnClickListener clickListener) {
        mNavigationIcon.setOnClickListener(clickListener);
    }

    @SuppressWarnings("unused")
    public void setNavigationTitleColor(int color) {
        mNavigationTitle.setTextColor(color);
    }

    public void setOnMenuItemClickListener(OnClickListener clickListener) {
        menuItemClickListener = clickListener;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        mNavigationTitle.setText(title);
    }

    @SuppressWarnings("unused")
    public void setTitle(int resId){
        setTitle(getResources().getString(resId));
    }
}
