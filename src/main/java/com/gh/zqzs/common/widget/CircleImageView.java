/*
 * Draws the image as a circle when the drawable is a BitmapDrawable, and otherwise falls back to
 * normal ImageView drawing. onMeasure stores the measured size and the circle radius, and onDraw
 * then uses them to build a bitmap shader on each draw. The radius is half the shorter side, so
 * the circle always fits inside the view.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class CircleImageView extends AppCompatImageView {

    /**
     * Anti-aliased in the constructor; its shader is replaced on every draw.
     */
    private Paint paint = new Paint();
    /**
     * Reused by createShader on each draw rather than allocating a new matrix.
     */
    private Matrix matrix = new Matrix();

    private float viewWidth;
    private float viewHeight;
    private float radius;

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    // Scales the bitmap so that it covers the whole view
    private BitmapShader createShader(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = Math.max(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        return shader;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        // Only bitmaps can feed a BitmapShader, so other drawable types use the superclass
        // rendering unclipped.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            paint.setShader(createShader(bd));
            // Uses the size cached in onMeasure, so it relies on a measure pass having run first.
            canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // Half the shorter side, e.g. 80x60 gives 30, so the circle stays inside both edges.
        radius = Math.min(viewWidth, viewHeight) / 2;
    }

}
