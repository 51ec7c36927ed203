/*
 * Watches single-finger touches on a picture at scale 1. A down event records the raw screen Y,
 * and moves slide the view down and report progress. Release or cancel then either hands the view
 * to onDragExit or snaps it back and calls onDragRecover. Zoomed pictures and multi-finger touches
 * go straight to PhotoView.
 */
package com.gh.zqzs.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable picture that, while not zoomed in, can be dragged down: the listener hears the
 * drag's progress (0 to 1 of the view's height), then either the exit (dragged past a quarter) or
 * the return to place.
 */
public class DragPhotoView extends PhotoView {

    public interface DragPhotoListener {
        void onDragRecover(DragPhotoView view, float progress);

        void onDragExit(DragPhotoView view, float progress);

        void onDragProgress(DragPhotoView view, float progress);
    }

    /**
     * With a height of 1000 px, a release at 300 px gives 0.3 and exits, while a release at 200 px
     * gives 0.2 and recovers.
     */
    private static final float EXIT_PROGRESS = 0.25f;

    private DragPhotoListener dragListener;
    /**
     * Raw screen coordinates are used because the view's own translation would shift view-local Y
     * while it moves.
     */
    private float downY;
    /**
     * Set by the first downward move and kept until release, so the drag goes on even if the
     * finger returns above its start.
     */
    private boolean dragging;

    public DragPhotoView(Context context) {
        super(context);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDragListener(DragPhotoListener listener) {
        this.dragListener = listener;
    }

    private float progress(float dy) {
        // A zero height yields 0 instead of dividing by zero. The result is the absolute distance
        // as a share of the height, capped at 1.
        return getHeight() == 0 ? 0f : Math.min(1f, Math.abs(dy) / getHeight());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A zoomed picture keeps PhotoView's panning, and a second finger keeps its pinch zoom.
        if (getScale() > 1f || event.getPointerCount() > 1) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                // The down event is not consumed; it falls through to super so PhotoView still
                // sees the gesture start.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                // An upward first move is left to PhotoView. Once dragging, moves above the start
                // are clamped to translation 0.
                if (dy > 0 || dragging) {
                    dragging = true;
                    setTranslationY(Math.max(0f, dy));
                    if (dragListener != null) {
                        dragListener.onDragProgress(this, progress(dy));
                    }
                    // Consuming the move keeps PhotoView from also panning on it.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Progress comes from the translation actually applied, not from the last raw
                    // delta.
                    float done = progress(getTranslationY());
                    if (done > EXIT_PROGRESS) {
                        if (dragListener != null) {
                            // The view stays where it was dropped; what happens next is up to the
                            // listener.
                            dragListener.onDragExit(this, done);
                        }
                    } else {
                        // Snaps back to its place before the listener hears of it.
                        setTranslationY(0f);
                        if (dragListener != null) {
                            dragListener.onDragRecover(this, done);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
