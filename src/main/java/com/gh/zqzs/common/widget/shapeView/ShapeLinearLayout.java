/*
 * A LinearLayout that, when constructed, hands itself together with its context, attributes and
 * default style to ShapeHelper.INSTANCE.init.
 */
package com.gh.zqzs.common.widget.shapeView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

import shape.ShapeHelper;

public final class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShapeHelper.INSTANCE.init(this, context, attrs, defStyleAttr);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 2, so attrs is kept and defStyleAttr becomes 0; the 0 passed here
        // is ignored either way.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    // Bits of mask mark arguments replaced by their defaults
    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
