// Stand-in for the floating-view library FloatingX, which no registry serves: shows the configured view (its own, or the layout
// the builder stored) in the host's FrameLayout, moved by the configured offsets.
package com.petterp.floatingx.impl.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.petterp.floatingx.listener.control.IFxScopeControl;

import floating.FloatingConfig;

public class FxScopeControl<T> implements IFxScopeControl<T> {
    private final FloatingConfig config;
    private FrameLayout container;
    private View view;

    public FxScopeControl(FloatingConfig config) {
        this.config = config;
    }

    public void initView(FrameLayout container) {
        this.container = container;
    }

    /**
     * This stub adds the view with no dragging, edge snapping or show animation, all of which
     * FloatingX handles.
     */
    @Override
    public void show() {
        if (view == null) {
            view = config.view != null ? config.view
                    : LayoutInflater.from(container.getContext()).inflate(config.gravityType, container, false);
            FrameLayout.LayoutParams params = config.layoutParams != null ? config.layoutParams
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setTranslationX(config.offsetX);
            view.setTranslationY(config.offsetY);
            if (config.clickListener != null) {
                view.setOnClickListener(config.clickListener);
            }
            container.addView(view, params);
        }
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancel() {
        if (view != null && container != null) {
            container.removeView(view);
        }
        view = null;
    }

    @Override
    public boolean isShow() {
        return view != null && view.getParent() != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public View getView() {
        return view;
    }
}
