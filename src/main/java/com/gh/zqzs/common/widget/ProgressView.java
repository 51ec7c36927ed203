/*
 * Draws a horizontal progress bar on a fixed 0–1000 scale with centred text whose colour splits at
 * the fill edge. onLayout caches the width and centre, and onDraw turns progress into a pixel
 * position. setProgressByPixels then slides a two-colour LinearGradient so glyphs left of that
 * position come out white and the rest blue. getTextShader builds the gradient on the first draw
 * with non-empty text, and later draws reuse it.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.beieryouxi.zqyxh.mcff4.R;

import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;

public final class ProgressView extends ProgressBar {

    public static final Companion companion = new Companion();
    private int width;
    private int centerX;
    private float halfTextWidth;
    private String text;
    private LinearGradient textShader;
    private String appendStatus = "";
    private final Paint textPaint;
    private final Matrix shaderMatrix;
    private final Rect textBounds = new Rect();
    private final int maxProgress;

    private final boolean appendEnabled;

    public ProgressView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private LinearGradient getTextShader() {
        float startY;
        LinearGradient gradient;
        if (appendEnabled) {
            String append = "继续下载" + appendStatus;
            // Strings under 10 characters get a fixed suffix before measuring, so the measured
            // width, not the drawn text, sets the gradient span in append mode.
            if (append.length() < 10) {
                append = append + "游戏";
            }
            textPaint.getTextBounds(append, 0, append.length(), textBounds);
            halfTextWidth = (float) textBounds.width() / 2.0F;
            // textBounds.width() / 9 is integer division, so a 100px text starts the gradient 11px
            // further left: with centerX 300, start is 300 - 50 - 11 = 239.
            float start = (float) centerX - halfTextWidth - textBounds.width() / 9;
            float end = (float) centerX + halfTextWidth;
            startY = 0.0F;
            // -1 is opaque white. The stops run white up to 0.01 and blue from 0.03, and CLAMP
            // extends both ends, so the colour changes in a narrow band just past the start.
            gradient = new LinearGradient(start, startY, end, 0.0F,
                    new int[]{-1, -1, Color.parseColor("#219bfd"), Color.parseColor("#219bfd")},
                    new float[]{0.0F, 0.01F, 0.03F, 1.0F}, Shader.TileMode.CLAMP);
        } else {
            textPaint.getTextBounds(getText(), 0, getText().length(), textBounds);
            halfTextWidth = (float) textBounds.width() / 2.0F;
            float start = (float) centerX - halfTextWidth - textBounds.width() / 9;
            float end = (float) centerX + halfTextWidth;
            startY = 0.0F;
            gradient = new LinearGradient(start, startY, end, 0.0F,
                    new int[]{-1, -1, Color.parseColor("#219bfd"), Color.parseColor("#219bfd")},
                    new float[]{0.0F, 0.1F, 0.13F, 1.0F}, Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    private void setProgressByPixels(int pixels) {
        int pixels1 = pixels;
        if (appendEnabled) {
            // The translate moves that colour band from the gradient start to the fill edge: with
            // start 239 and pixels 300 the shader shifts 61px right. Before the fill reaches start
            // it stays unshifted.
            if ((float) pixels >= (float) centerX - halfTextWidth - textBounds.width() / 9) {
                shaderMatrix.setTranslate(pixels1 - (centerX - halfTextWidth - textBounds.width() / 9), 0.0F);
            } else {
                shaderMatrix.setTranslate(0.0F, 0.0F);
            }
        } else if (pixels1 >= centerX - halfTextWidth) {
            shaderMatrix.setTranslate((float) pixels1 - (centerX - halfTextWidth), 0.0F);
        } else {
            shaderMatrix.setTranslate(0.0F, 0.0F);
        }
        if (textShader != null) {
            textShader.setLocalMatrix(shaderMatrix);
        }
    }

    public final String getText() {
        return this.text;
    }

    @Override
    protected void onDraw(Canvas canvas) {

            int pixels;
            super.onDraw(canvas);
            // Built lazily because centerX is only known after layout; text set later is drawn
            // with the shader sized for the first text.
            if (!TextUtils.isEmpty(getText()) && textShader == null) {
                textShader = getTextShader();
                textShader.setLocalMatrix(shaderMatrix);
            }

            if (text != null) {
                // Worked example: width 600 and progress 500 give 600 * 500 / 1000 = 300px; the
                // multiplication happens before the integer division.
                pixels = width * getProgress() / maxProgress;
                setProgressByPixels(pixels);
                textPaint.setShader(textShader);
                Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
                // Centres the text vertically: top is negative, so height 100, top -40 and bottom
                // 10 give a baseline of (100 - 10 + 40) / 2 = 65.
                int baseline = (getHeight() - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
                String text = ProgressView.this.text;
                canvas.drawText(text, centerX, baseline, textPaint);
            }
        }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        centerX = width / 2;
    }

    public final void setAppendStatus(String status) {
        appendStatus = status;
    }

    public final void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    /**
     * Fixes the scale at 1000 and reads append mode (index 0), text size (index 8, default 14dp)
     * and drawable style (index 5, where 1 picks the first drawable). The TypedArray is recycled
     * before the centred, anti-aliased text paint is set up.
     */
    public ProgressView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        maxProgress = 1000;
        setMax(1000);
        CommonExtensionsKt.setPressScaleEffect(this, 0.9F, 150L);
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attributeSet, com.beieryouxi.zqyxh.mcff4.R.styleable.ProgressView, defStyleAttr, 0);
        appendEnabled = typeArray.getBoolean(0, false);
        float textSize = typeArray.getDimension(8, DensityUtils.dpToPx(context, 14.0F));
        if (typeArray.getInt(5, 1) == 1) {
            setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_download_progressbar_style));
        } else {
            setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_download_progressbar_style_second));
        }

        typeArray.recycle();
        shaderMatrix = new Matrix();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static final class Companion {

        private Companion() {
        }
    }

    public String getAppendStatus() {
        return appendStatus;
    }
}
