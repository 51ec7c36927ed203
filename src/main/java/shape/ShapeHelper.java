package shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Gives the shape layouts their background from the ShapeView attributes: a rounded rectangle
 * filled with shape_solidColor and outlined with shape_strokeColor. A view that sets none of them
 * keeps the background its layout gives.
 */
public final class ShapeHelper {
    public static final ShapeHelper INSTANCE = new ShapeHelper();

    private ShapeHelper() {
    }

    public final void init(View view, Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeView, defStyleAttr, 0);
        try {
            boolean hasShape = a.hasValue(R.styleable.ShapeView_shape_solidColor) || a.hasValue(R.styleable.ShapeView_shape_strokeColor);
            if (!hasShape) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(a.getDimension(R.styleable.ShapeView_shape_radius, 0f));
            drawable.setColor(a.getColor(R.styleable.ShapeView_shape_solidColor, 0));
            int strokeWidth = a.getDimensionPixelSize(R.styleable.ShapeView_shape_strokeWidth, 0);
            if (strokeWidth > 0) {
                drawable.setStroke(strokeWidth, a.getColor(R.styleable.ShapeView_shape_strokeColor, 0));
            }
            view.setBackground(drawable);
        } finally {
            a.recycle();
        }
    }
}
