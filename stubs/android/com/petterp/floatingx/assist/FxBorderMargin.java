// Stand-in for the floating-view library FloatingX, which no registry serves: the top, left, bottom and right margins of a floating view.
package com.petterp.floatingx.assist;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FxBorderMargin {
    private float t;
    private float l;
    private float b;
    private float r;

    /**
     * Kotlin's default-argument form: each bit of mask that is set takes 0 for that margin.
     */
    public FxBorderMargin(float t, float l, float b, float r, int mask, DefaultConstructorMarker marker) {
        this.t = (mask & 1) != 0 ? 0f : t;
        this.l = (mask & 2) != 0 ? 0f : l;
        this.b = (mask & 4) != 0 ? 0f : b;
        this.r = (mask & 8) != 0 ? 0f : r;
    }

    public float getT() {
        return t;
    }

    public float getL() {
        return l;
    }

    public float getB() {
        return b;
    }

    public float getR() {
        return r;
    }

    public void setT(float t) {
        this.t = t;
    }

    public void setL(float l) {
        this.l = l;
    }

    public void setB(float b) {
        this.b = b;
    }

    public void setR(float r) {
        this.r = r;
    }
}
