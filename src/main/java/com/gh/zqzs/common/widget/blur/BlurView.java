package com.gh.zqzs.common.widget.blur;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.imaging.StackBlur;

import app.util2.ContextUtils;
import app.util2.DensityUtils;

import kotlin.Unit;

/**
 * A view which performs a real time blur of the content beneath it.
 */
public class BlurView extends View {
    public static final Companion companion = new Companion(null);
    /**
     * Factor by which the captured content is scaled down before it is blurred.
     */
    private float downsampleFactor = 4F;
    /**
     * The amount of blur that should be applied to the view.
     */
    private int blurRadius;
    /**
     * The corner radius of the view.
     */
    private int cornerRadius;
    /**
     * The color with which the blur will be overlayed.
     */
    private int overlayColor = Color.parseColor("#4dFFFFFF");
    /**
     * The stroke color of the view.
     */
    private int strokeColor;
    /**
     * The stroke width of the view.
     */
    private int strokeWidth;
    /**
     * Whether the underlying content has been captured since the buffers were allocated.
     */
    private boolean hasSnapshot;
    /**
     * Holds the downscaled capture of what lies beneath this view. It is the blur input and has
     * the same size as blurredBitmap.
     */
    private Bitmap snapshotBitmap;
    /**
     * Holds the blur result that onDraw paints. It is recycled in recycleBitmaps, so no reference
     * to it may outlive release().
     */
    private Bitmap blurredBitmap;
    private Canvas snapshotCanvas;
    /**
     * Left and top stay 0. Only right and bottom are set in drawBlurFrame.
     */
    private final Rect srcRect = new Rect();
    private final Rect dstRect = new Rect();
    /**
     * True when the decor view's root differs from this view's root, so the activity's draw pass
     * does not redraw this view. Once true, it stays true until the next attach.
     */
    private boolean rootMismatch;
    /**
     * The default does nothing, so invoking the callback never needs a null check.
     */
    private Function1<? super Bitmap, Unit> blurCallback = EmptyBlurCallback.instance;
    /**
     * Kept in a field so that the same instance is added in onAttachedToWindow and removed in
     * onDetachedFromWindow.
     */
    private final ViewTreeObserver.OnDrawListener drawListener = () -> BlurView.updateBlur(this);
    /**
     * Number of blur views currently capturing the content beneath them; while positive, draw() is skipped.
     */
    private static int renderDepth;

    /**
     * Hands out the blurred bitmap only after a capture has succeeded. The same bitmap instance is
     * reused until the buffers are reallocated.
     */
    private final void notifyBlurCallback() {
        if (hasSnapshot) {
            Bitmap target = blurredBitmap;

            if (target != null) {
                blurCallback.invoke(target);
            }
        }
    }

    /**
     * The order matters. The opaque rounded rect is drawn first as a mask, SRC_IN then keeps the
     * bitmap only inside it, and the overlay and stroke go on top.
     */
    private final void drawBlurFrame(Canvas canvas, Bitmap source, int overlay) {
        Paint paint = new Paint();

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(-16777216);

        // dstRect is resized only here. Without a bitmap, the overlay and stroke use the previous
        // size, which is empty until the first blurred frame.
        if (source != null) {
            // Source covers the whole downscaled bitmap and the destination covers the whole view,
            // so it is scaled back up. For example, a 100x40 bitmap fills a 400x160 view at factor
            // 4.
            srcRect.right = source.getWidth();
            srcRect.bottom = source.getHeight();
            dstRect.right = getWidth();
            dstRect.bottom = getHeight();

            RectF rectF = new RectF(dstRect);

            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            canvas.drawBitmap(source, srcRect, dstRect, paint);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(overlay);
        // SRC_OVER restores normal blending, so the overlay tints the blur instead of replacing
        // it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));

        RectF rectF = new RectF(dstRect);

        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        if (strokeColor != 0 && strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);

            RectF strokeRect = new RectF(dstRect);

            canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint);
        }
    }

    /**
     * Runs before every draw pass of the decor view. It returns at once while shouldUpdateBlur is
     * false, so normally one capture happens per buffer allocation.
     */
    private static final void updateBlur(BlurView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (!this$0.shouldUpdateBlur()) {
            return;
        }

        int[] location = new int[2];

        Bitmap originBlur = this$0.blurredBitmap;
        View rootView = this$0.getActivityDecorView();

        if ((rootView != null) && this$0.isShown() && this$0.allocateBuffers()) {
            // True when allocateBuffers replaced the bitmap, which means this view must redraw to
            // show the new one.
            boolean shouldNotifyListener = !Intrinsics.areEqual(this$0.blurredBitmap, originBlur);

            // Offset of this view inside the decor view is its screen position minus the decor's.
            // For example, decor at (0,50) and view at (20,300) give left 20, top 250.
            rootView.getLocationOnScreen(location);

            int left = -location[0];
            int top = -location[1];

            this$0.getLocationOnScreen(location);

            left += location[0];
            top += location[1];

            Canvas canvas = this$0.snapshotCanvas;

            if (canvas != null) {
                Bitmap snapShot = this$0.snapshotBitmap;

                if (snapShot != null) {
                    Bitmap target = this$0.blurredBitmap;

                    if (target != null) {
                        // Clears the buffer to the overlay's RGB with zero alpha. The AND keeps
                        // only the low 24 bits, so areas the root leaves unpainted stay
                        // transparent.
                        snapShot.eraseColor(this$0.overlayColor & 16777215);

                        int count = canvas.save();

                        // Raising the static depth makes draw() on every BlurView, this one
                        // included, do nothing while the root is drawn into the snapshot. This
                        // keeps blur views out of their own and each other's captures.
                        int depth = renderDepth;

                        renderDepth = depth + 1;

                        try {
                            // Scale before translate, so the translation stays in view pixels. At
                            // factor 4 a 400px wide view scales by 0.25, and only the region under
                            // the view lands in the bitmap.
                            canvas.scale((1F * snapShot.getWidth()) / this$0.getWidth(), (1F * snapShot.getHeight()) / this$0.getHeight());
                            canvas.translate(-left, -top);

                            Drawable drawable = rootView.getBackground();

                            if (drawable != null) {
                                drawable.draw(canvas);
                            }

                            rootView.draw(canvas);

                            // Set only when the root drew without throwing. Otherwise it stays
                            // false and the next pass captures again.
                            this$0.hasSnapshot = true;
                        } catch (Throwable throwable) {
                            // drawing failures are ignored
                        }

                        // Reached even after a throw, because the catch takes every Throwable. A
                        // depth left raised would suppress drawing of all blur views.
                        renderDepth--;

                        canvas.restoreToCount(count);

                        // Radius in snapshot pixels: 24px at factor 4 gives 6. Integer truncation
                        // turns any radius below the factor into 0.
                        StackBlur.blur(snapShot, target, (int) ((1F * this$0.blurRadius) / this$0.downsampleFactor));
                    }
                }

                // A view outside the decor's hierarchy is not redrawn by the decor's pass, so it
                // invalidates itself after every capture.
                boolean current = this$0.rootMismatch;

                if (!current) {
                    rootView = this$0.getActivityDecorView();

                    current = (rootView != null ? rootView.getRootView() : null) != this$0.getRootView();
                }

                this$0.rootMismatch = current;

                if (shouldNotifyListener || current) {
                    this$0.invalidate();
                }
            }
        }

        // Reached only on passes that attempted a capture, because the early return skips it.
        if (this$0.hasSnapshot) {
            this$0.notifyBlurCallback();
        }
    }

    /**
     * Returns null when the context has no Activity or the Activity has no window. Callers then
     * skip blurring.
     */
    private final View getActivityDecorView() {
        Context context = getContext();

        Intrinsics.checkNotNullExpressionValue(context, "context");

        Activity activity = ContextUtils.findActivity(context);

        if (activity != null) {
            Window window = activity.getWindow();

            if (window != null) {
                return window.getDecorView();
            }
        }

        return null;
    }

    /**
     * Clearing hasSnapshot forces a new capture once the buffers are allocated again.
     */
    private final void recycleBitmaps() {
        hasSnapshot = false;

        if (snapshotBitmap != null) {
            snapshotBitmap.recycle();
        }

        snapshotBitmap = null;

        if (blurredBitmap != null) {
            blurredBitmap.recycle();
        }

        blurredBitmap = null;
    }

    /**
     * Hook for determining if this blur view should capture the underlying content during this frame.
     *
     * @return True while no snapshot has been captured for the current buffers.
     */
    protected boolean shouldUpdateBlur() {
        // Capture is needed while nothing has been captured or no result buffer exists. An
        // override returning true re-captures on every pass.
        return !hasSnapshot || blurredBitmap == null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        // A positive depth means some blur view is drawing the root into its snapshot.
        if (renderDepth <= 0) {
            super.draw(canvas);
        }
    }

    /**
     * Allocates the required {@link Canvas} and {@link Bitmap} that will be used for the blur process.
     *
     * @return True if the allocation process was successful, false otherwise.
     */
    protected final boolean allocateBuffers() {
        int width = getWidth();
        int height = getHeight();

        // At least 1, because Bitmap.createBitmap rejects a zero size. A 401px width at factor 4
        // gives 100, and an unlaid-out view with width 0 gives 1.
        int snapshotWidth = Math.max(1, (int) (width / downsampleFactor));
        int snapshotHeight = Math.max(1, (int) (height / downsampleFactor));

        // Matching buffers are kept, which leaves hasSnapshot as it is, so no new capture is
        // forced.
        if ((snapshotCanvas != null) && (blurredBitmap != null) && (blurredBitmap != null)
                && (blurredBitmap.getWidth() == snapshotWidth) && (blurredBitmap.getHeight() == snapshotHeight)) {

            return true;
        }

        boolean result = false;

        // Frees the old pair before allocating, so both sizes are never held at once. It also
        // resets hasSnapshot.
        recycleBitmaps();

        try {
            snapshotBitmap = Bitmap.createBitmap(snapshotWidth, snapshotHeight, Bitmap.Config.ARGB_8888);

            if (snapshotBitmap == null) {
                recycleBitmaps();

                return false;
            }

            snapshotCanvas = new Canvas(snapshotBitmap);

            blurredBitmap = Bitmap.createBitmap(snapshotWidth, snapshotHeight, Bitmap.Config.ARGB_8888);

            if (blurredBitmap == null) {
                recycleBitmaps();

                return false;
            }

            result = true;
        } catch (OutOfMemoryError ignored) {
            recycleBitmaps();
        } catch (Throwable throwable) {
            recycleBitmaps();

            throw throwable;
        }

        return result;
    }

    /**
     * Frees the buffers used for blurring.
     */
    protected final void release() {
        recycleBitmaps();
    }

    /**
     * Get the blur radius of this view.
     */
    public final int getBlurRadius() {
        return blurRadius;
    }

    /**
     * Get the corner radius of this view.
     */
    public final int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        View topView = getActivityDecorView();

        if (topView != null) {
            ViewTreeObserver observer = null;

            topView = getActivityDecorView();

            if (topView != null) {
                observer = topView.getViewTreeObserver();
            }

            if (observer != null) {
                // The listener sits on the decor's observer, so captures follow the activity's
                // draw passes.
                observer.addOnDrawListener(drawListener);
            }

            topView = getActivityDecorView();

            rootMismatch = (topView != null ? topView.getRootView() : null) != getRootView();

            // The decor is invalidated so it draws at least once and fires the listener for a view
            // living in another hierarchy.
            if (rootMismatch) {
                topView = getActivityDecorView();

                if (topView != null) {
                    topView.postInvalidate();
                }
            }
        } else {
            // Without an activity decor no listener is added, and this view never captures.
            rootMismatch = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDetachedFromWindow() {
        View topView = getActivityDecorView();

        if (topView != null) {
            ViewTreeObserver observer = topView.getViewTreeObserver();

            if (observer != null) {
                // Removed before the buffers are freed, so no further pass reallocates them for a
                // detached view.
                observer.removeOnDrawListener(drawListener);
            }
        }

        release();

        super.onDetachedFromWindow();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        super.onDraw(canvas);

        // Before the first allocation blurredBitmap is null, and only the overlay and stroke are
        // drawn.
        drawBlurFrame(canvas, blurredBitmap, overlayColor);
    }

    /**
     * Sets the blur radius to apply to the contents underlying this view.
     *
     * @param blurRadius The radius for the blur.
     */
    public final void setBlurRadius(int blurRadius) {
        // Does not invalidate or recapture. The new radius applies at the next capture.
        this.blurRadius = blurRadius;
    }

    /**
     * Sets the corner radius of all 4 corners of the view.
     *
     * @param cornerRadius The radius for all corners of the view.
     */
    public final void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Sets the factor by which the underlying content should be scaled down before applying the blur.
     *
     * @param downsampleFactor The factor by which to downscale the underlying content. Has to be more than 0.
     * @throws IllegalArgumentException If the downsampleFactor is not greater than 0.
     */
    public final void setDownsampleFactor(float downsampleFactor) {
        // The negated comparison also rejects NaN.
        if (!(downsampleFactor > 0)) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.".toString());
        }

        if (this.downsampleFactor != downsampleFactor) {
            this.downsampleFactor = downsampleFactor;

            // Buffer size depends on the factor, so the buffers are dropped and the next pass
            // reallocates and recaptures.
            recycleBitmaps ();

            invalidate();
        }
    }

    /**
     * Invoked immediately, so a late subscriber gets the current blur if one exists.
     */
    public final void setOnDrawBlurCallback(Function1<? super Bitmap, Unit> onDrawBlurCallback) {
        Intrinsics.checkNotNullParameter(onDrawBlurCallback, "onDrawBlurCallback");

        blurCallback = onDrawBlurCallback;

        notifyBlurCallback();
    }

    /**
     * Set the color that will be used to overlay this view.
     *
     * @param overlayColor The color.
     */
    public final void setOverlayColor(int overlayColor) {
        if (this.overlayColor != overlayColor) {
            this.overlayColor = overlayColor;

            invalidate();
        }
    }

    /**
     * 设置描边颜色
     *
     * @param strokeColor 颜色
     */
    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;

        invalidate();
    }

    /**
     * 设置描边宽度
     *
     * @param strokeWidth 宽度
     */
    public final void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;

        invalidate();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    {
        this.blurRadius = isInEditMode() ? 12 : DensityUtils.dpToPx(8F);
        this.cornerRadius = isInEditMode() ? 12 : DensityUtils.dpToPx(8F);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Constructor used for Kotlin default arguments
    public BlurView(Context context, AttributeSet attrs, int defStyle, int i, DefaultConstructorMarker marker) {
        // Bit 2 of i means attrs was omitted and becomes null. Bit 4 means defStyle was omitted
        // and becomes 0, which is what the two-argument constructor passes.
        this(context, (i & 2) != 0 ? null : attrs, (i & 4) != 0 ? 0 : defStyle);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);

        Intrinsics.checkNotNullParameter(context, "context");
    }
}
