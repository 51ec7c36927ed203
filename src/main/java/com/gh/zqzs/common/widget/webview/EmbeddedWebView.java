/*
 * A web view that shares drag gestures with the nearest ancestor that can scroll. On each touch
 * down it finds that ancestor and tells it not to intercept, so the page gets the drag first. When
 * the page then overscrolls on either axis, it lets the same ancestor intercept again, so the rest
 * of the drag can move the outer container. Both paths use the same bounded upward search, which
 * stops at the first parent that can scroll in any direction.
 */
package com.gh.zqzs.common.widget.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.common.js.DWebView;

public class EmbeddedWebView extends DWebView {

    public static final Companion Companion = new Companion(null);
    public EmbeddedWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A positive direction asks about scrolling right and a negative one about scrolling left, so
     * this is true if the view can move either way from where it is now.
     */
    private final boolean isHorizontallyScrollable(View view) {
        return view.canScrollHorizontally(100) || view.canScrollHorizontally(-100);
    }

    /**
     * Below API 21 this is always false, so on older devices only ancestors that can scroll
     * horizontally are ever found.
     */
    private final boolean isVerticallyScrollable(View view) {
        return Build.VERSION.SDK_INT >= 21 && (view.canScrollVertically(100) || view.canScrollVertically(-100));
    }

    // Walks up at most depth levels to the nearest ancestor that can scroll itself.
    private final ViewParent findInterceptingParent(View view, int depth) {
        // From the callers' depth of 20, the recursion inspects at most 21 ancestors (depth 20
        // down to 0) before it returns null at -1.
        if (depth < 0) {
            return null;
        }
        ViewParent parent = view.getParent();
        if (parent == null) {
            return null;
        }
        // A parent that is not a ViewGroup, such as the root of the view hierarchy, ends the
        // search with null.
        if (parent instanceof ViewGroup) {
            View parentView = (View) parent;
            if (!isHorizontallyScrollable(parentView) && !isVerticallyScrollable(parentView)) {
                return findInterceptingParent(parentView, depth - 1);
            }
            return parent;
        }
        return null;
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        ViewParent findInterceptingParent;
        // A clamp on either axis means the page has hit its edge in that direction, so the
        // ancestor may take the gesture again; with no such ancestor, nothing changes.
        if ((clampedX || clampedY) && (findInterceptingParent = findInterceptingParent(this, 20)) != null) {
            findInterceptingParent.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // At the start of each gesture the scrollable ancestor is told
        // not to intercept, so the web content gets the drag first until onOverScrolled releases
        // it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent findInterceptingParent = findInterceptingParent(this, 20);
            if (findInterceptingParent != null) {
                findInterceptingParent.requestDisallowInterceptTouchEvent(true);
            }
        }
        // The web view still handles the event itself; the ancestor lock only decides whether
        // later moves can be stolen.
        return super.onTouchEvent(motionEvent);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorDefaultsTag) {
            this();
        }
    }
}
