/*
 * Glide RequestOptions subclass whose option methods return AppRequestOptions, so a chain of
 * option calls stays in the App type. Such an object can be handed to AppRequestManager without
 * being wrapped again. Each method delegates to the superclass and casts, which relies on the
 * superclass returning this object or a clone of it. Being final, no subclass can change these
 * return types again.
 */
package app.network2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions)super.centerCrop();
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions)super.centerInside();
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions)super.circleCrop();
    }

    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions)super.fitCenter();
    }

    @Override
    public AppRequestOptions override(int overrideWidth, int overrideHeight) {
        // Width and height are pixels and take the place of the target's own size.
        return (AppRequestOptions)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestOptions placeholder(int drawableRes) {
        return (AppRequestOptions)super.placeholder(drawableRes);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions)super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> key, Y value) {
        // Stores one typed option; the type parameter ties key and value together at compile time.
        return (AppRequestOptions)super.set(key, value);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key signature) {
        return (AppRequestOptions)super.signature(signature);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float sizeMultiplier) {
        // Scales the requested size, for example 0.5 turns a 600x400 target into 300x200.
        return (AppRequestOptions)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestOptions)super.skipMemoryCache(skipMemoryCache);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions)super.transform(transformation);
    }

    @Override
    @SafeVarargs
    @Deprecated
    public final AppRequestOptions transforms(com.bumptech.glide.load.Transformation<Bitmap>... transformations) {
        return (AppRequestOptions)super.transforms(transformations);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestOptions)super.useAnimationPool(isTransformationRequired);
    }

    /**
     * Copies the options explicitly set on other into this object; where both set the same option,
     * other's value wins.
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestOptions)super.apply(other);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions)super.dontAnimate();
    }

    @Override
    public AppRequestOptions clone() {
        // Returns a separate copy of the App type, so later changes on either object stay apart.
        return (AppRequestOptions)super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions)super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestOptions)super.downsample(strategy);
    }

    @Override
    public AppRequestOptions format(DecodeFormat decodeFormat) {
        // Sets the preferred decode format, for example PREFER_RGB_565 asks for 2 bytes per pixel
        // instead of 4 for ARGB_8888.
        return (AppRequestOptions)super.format(decodeFormat);
    }
}
