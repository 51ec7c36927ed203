package app.network2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

/**
 * Each override delegates to the parent and casts the result, so chained calls keep the
 * AppRequestOptions type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions)super.P();
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions)super.Q();
    }

    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions)super.R();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions)super.U();
    }

    @Override
    public AppRequestOptions X(int overrideWidth, int overrideHeight) {
        return (AppRequestOptions)super.X(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions Y(int drawableRes) {
        return (AppRequestOptions)super.Y(drawableRes);
    }

    @Override
    public AppRequestOptions Z(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions)super.Z(priority);
    }

    @Override
    public <Y> AppRequestOptions f0(com.bumptech.glide.load.Option<Y> key, Y value) {
        return (AppRequestOptions)super.f0(key, value);
    }

    @Override
    public AppRequestOptions g0(com.bumptech.glide.load.Key signature) {
        return (AppRequestOptions)super.g0(signature);
    }

    @Override
    public AppRequestOptions h0(float sizeMultiplier) {
        return (AppRequestOptions)super.h0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions i0(boolean skipMemoryCache) {
        return (AppRequestOptions)super.i0(skipMemoryCache);
    }

    @Override
    public AppRequestOptions l0(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.l0(transformation);
    }

    @Override
    @SafeVarargs
    @Deprecated
    public final AppRequestOptions n0(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.n0(transformations);
    }

    @Override
    public AppRequestOptions o0(boolean isTransformationRequired) {
        return (AppRequestOptions)super.o0(isTransformationRequired);
    }

    /**
     * AppRequestManager.z relies on this to turn other options into AppRequestOptions.
     */
    @Override
    public AppRequestOptions a(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestOptions)super.a(other);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions)super.b();
    }

    /**
     * The copy keeps the AppRequestOptions type, so chaining can continue on the clone.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions)super.clone();
    }

    @Override
    public AppRequestOptions f(Class<?> resourceClass) {
        return (AppRequestOptions)super.f(resourceClass);
    }

    @Override
    public AppRequestOptions g(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions)super.g(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions h(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestOptions)super.h(strategy);
    }

    @Override
    public AppRequestOptions k(DecodeFormat decodeFormat) {
        return (AppRequestOptions)super.k(decodeFormat);
    }
}
