/*
 * Builds three children in code, stacked in the order they are added: the icon, a 20 dp corner
 * mark and a bottom tag strip. Each setter shows or hides its child and loads images through
 * ImageLoader. The display* methods and setTag are extra names that route to the same two setters.
 */
package com.gh.zqzs.common.widget.game;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.DensityUtils;
import app.util2.ImageLoader;

import com.gh.zqzs.data.Tag;

/**
 * A game's icon with its corner mark (top right) and its first feature tag (along the bottom).
 */
public class GameIconView extends FrameLayout {
    private final ImageView iconView;
    private final ImageView cornerMarkView;
    private final TextView tagView;

    public GameIconView(Context context) {
        this(context, null);
    }

    public GameIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added first so the mark and the tag are drawn over it.
        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 20 dp converted to pixels for the screen's density.
        int markSize = DensityUtils.dpToPx(context, 20f);
        cornerMarkView = new ImageView(context);
        cornerMarkView.setVisibility(View.GONE);
        addView(cornerMarkView, new LayoutParams(markSize, markSize, Gravity.TOP | Gravity.END));
        tagView = new TextView(context);
        // Size in sp, the unit the one-argument setTextSize uses.
        tagView.setTextSize(9f);
        tagView.setTextColor(Color.WHITE);
        tagView.setGravity(Gravity.CENTER);
        tagView.setSingleLine(true);
        tagView.setVisibility(View.GONE);
        addView(tagView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Shows the icon, or the original icon when there is no processed one.
     */
    public void setIcon(String icon, String originalIcon) {
        // A null or empty icon falls back to originalIcon; if both are empty, the empty value is
        // still passed to the loader.
        ImageLoader.loadImage(getContext(), TextUtils.isEmpty(icon) ? originalIcon : icon, iconView);
    }

    public void setCornerMark(String cornerMark) {
        // Null or empty hides the mark, so a reused view does not keep a previous game's mark.
        if (TextUtils.isEmpty(cornerMark)) {
            cornerMarkView.setVisibility(View.GONE);
        } else {
            cornerMarkView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), cornerMark, cornerMarkView);
        }
    }

    public void setPeculiarityTag(Tag tag) {
        // A missing tag or an empty name hides the strip and leaves its old text and colour in
        // place.
        if (tag == null || TextUtils.isEmpty(tag.getName())) {
            tagView.setVisibility(View.GONE);
            return;
        }
        tagView.setVisibility(View.VISIBLE);
        tagView.setText(tag.getName());
        String color = tag.getColor();
        // With no colour given, it uses black at alpha 0x99, roughly 60% opacity. Color.parseColor
        // throws IllegalArgumentException on text it cannot parse, so the tag's colour must be in
        // a form such as #RRGGBB.
        tagView.setBackgroundColor(TextUtils.isEmpty(color) ? Color.parseColor("#99000000") : Color.parseColor(color));
    }

    // The names the my-games adapters use.

    public void displayGameIcon(String icon, String originalIcon) {
        // displayGameIcon and displayIcon both end in setIcon, so they behave the same.
        setIcon(icon, originalIcon);
    }

    public void displayIcon(String icon, String originalIcon) {
        setIcon(icon, originalIcon);
    }

    public void displayPeculiarityTag(Tag tag) {
        setPeculiarityTag(tag);
    }

    public void displayTag(Tag tag) {
        setPeculiarityTag(tag);
    }

    /** The feature tag (a Tag argument picks this over View.setTag). */
    public void setTag(Tag tag) {
        setPeculiarityTag(tag);
    }
}
