package app.network2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Each override delegates to the parent and casts the result, so chained calls keep the
 * AppRequestBuilder type.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {
    /**
     * Package-private, so instances come from AppRequestManager.e.
     */
    AppRequestBuilder(com.bumptech.glide.Glide glide,
        com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> p0(
        com.bumptech.glide.request.RequestListener<TranscodeType> requestListener) {
        return (AppRequestBuilder)super.p0(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(com.bumptech.glide.request.BaseRequestOptions<?> other) {
        return (AppRequestBuilder)super.a(other);
    }

    /**
     * asBitmapRequest, asGifRequest and asFileRequest give readable names to c, d and i. The
     * generic type is not changed by the cast.
     */
    public AppRequestBuilder<TranscodeType> asBitmapRequest() {
        return (AppRequestBuilder)super.c();
    }

    public AppRequestBuilder<TranscodeType> asGifRequest() {
        return (AppRequestBuilder)super.d();
    }

    /**
     * The copy keeps the AppRequestBuilder type, so chaining can continue on the clone.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder)super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(Class<?> resourceClass) {
        return (AppRequestBuilder)super.f(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestBuilder)super.g(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (AppRequestBuilder)super.h(strategy);
    }

    public AppRequestBuilder<TranscodeType> asFileRequest() {
        return (AppRequestBuilder)super.i();
    }

    @Override
    public AppRequestBuilder<TranscodeType> C0(Integer resourceId) {
        return (AppRequestBuilder)super.C0(resourceId);
    }

    /**
     * The load variants C0, D0, E0 and F0 take a resource id, any object, a string and a byte
     * array, and return this builder type.
     */
    @Override
    public AppRequestBuilder<TranscodeType> D0(Object model) {
        return (AppRequestBuilder)super.D0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> E0(String string) {
        return (AppRequestBuilder)super.E0(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> F0(byte[] model) {
        return (AppRequestBuilder)super.F0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q() {
        return (AppRequestBuilder)super.Q();
    }

    @Override
    public AppRequestBuilder<TranscodeType> R() {
        return (AppRequestBuilder)super.R();
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder)super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> X(int overrideWidth, int overrideHeight) {
        return (AppRequestBuilder)super.X(overrideWidth, overrideHeight);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y(int drawableRes) {
        return (AppRequestBuilder)super.Y(drawableRes);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder)super.Z(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> f0(com.bumptech.glide.load.Option<Y> key,
         Y value) {
        return (AppRequestBuilder)super.f0(key, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g0(com.bumptech.glide.load.Key signature) {
        return (AppRequestBuilder)super.g0(signature);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h0(float sizeMultiplier) {
        return (AppRequestBuilder)super.h0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i0(boolean skipMemoryCache) {
        return (AppRequestBuilder)super.i0(skipMemoryCache);
    }

    /**
     * thumbnail and transition are named wrappers for I0 and J0, returning the narrowed builder
     * type.
     */
    public AppRequestBuilder<TranscodeType> thumbnail(
        com.bumptech.glide.RequestBuilder<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder)super.I0(thumbnailRequest);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestBuilder)super.l0(transformation);
    }

    public AppRequestBuilder<TranscodeType> transition(
        com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder)super.J0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> o0(boolean isTransformationRequired) {
        return (AppRequestBuilder)super.o0(isTransformationRequired);
    }
}
