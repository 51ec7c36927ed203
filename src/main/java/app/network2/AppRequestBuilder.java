/*
 * Wraps Glide's RequestBuilder so that each chained option call returns an AppRequestBuilder
 * instead of the base type, and callers can keep chaining through the app's own methods. Each
 * method passes its arguments unchanged to the superclass and casts the result. The cast holds as
 * long as the superclass returns this builder or a clone of it, because a clone keeps the runtime
 * class. Builders are created by AppRequestManager.as, which ties each builder to the manager that
 * made it.
 */
package app.network2;

import android.content.Context;
import android.graphics.Bitmap;

public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * Package-private, so outside code obtains builders through AppRequestManager, whose as()
     * passes itself as requestManager.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide,
        com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(
        com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder)super.addListener(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestBuilder)super.apply(other);
    }

    /**
     * Despite its name it changes no decode or transcode type; it only turns off transformations
     * for this request.
     */
    public AppRequestBuilder<TranscodeType> asBitmapRequest() {
        return (AppRequestBuilder)super.dontTransform();
    }

    /**
     * Only disallows hardware bitmaps for this request; the transcode type stays as it was.
     */
    public AppRequestBuilder<TranscodeType> asGifRequest() {
        return (AppRequestBuilder)super.disallowHardwareConfig();
    }

    /**
     * The copy keeps the App type, so options changed on the clone do not reach this builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder)super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder)super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder)super.downsample(strategy);
    }

    /**
     * Switches the options to auto-cloning; it neither loads a File nor changes the transcode
     * type.
     */
    public AppRequestBuilder<TranscodeType> asFileRequest() {
        return (AppRequestBuilder)super.autoClone();
    }

    /**
     * The load overloads only set the model; nothing is fetched until the builder is handed to a
     * target.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder)super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder)super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder)super.load(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(byte[] model) {
        return (AppRequestBuilder)super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> centerInside() {
        return (AppRequestBuilder)super.centerInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> circleCrop() {
        return (AppRequestBuilder)super.circleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> fitCenter() {
        return (AppRequestBuilder)super.fitCenter();
    }

    @Override
    public AppRequestBuilder<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Width and height are in pixels and replace the size the target would otherwise report.
        return (AppRequestBuilder)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> placeholder(int drawableRes) {
        return (AppRequestBuilder)super.placeholder(drawableRes);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder)super.priority(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<Y> key,
         Y value) {
        return (AppRequestBuilder)super.set(key, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder)super.signature(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Scales the requested size, for example 0.5 on a 400x300 target asks for 200x150.
        return (AppRequestBuilder)super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (AppRequestBuilder)super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * The thumbnail request must produce the same TranscodeType as this one so its result can
     * stand in until the main load finishes.
     */
    public AppRequestBuilder<TranscodeType> thumbnail(
        com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder)super.thumbnail(thumbnailRequest);
    }

    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder)super.transform(transformation);
    }

    /**
     * Accepts transition options built for TranscodeType or for any supertype of it, as the
     * wildcard allows.
     */
    public AppRequestBuilder<TranscodeType> transition(
        com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder)super.transition(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean isTransformationRequired) {
        return (AppRequestBuilder)super.useAnimationPool(isTransformationRequired);
    }
}
