/*
 * Turns a Glide resource holding BitmapFactory.Options into a resource holding only the image's
 * width and height as a GlideSize, so callers get the dimensions without any bitmap.
 */
package app.network2;

import android.graphics.BitmapFactory;

import app.image.SimpleResource;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.GlideSize;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class BitmapSizeTranscoder implements ResourceTranscoder<BitmapFactory.Options, GlideSize> {
    @Override
    public Resource<GlideSize> transcode(Resource<BitmapFactory.Options> resource, Options options) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(options, "options");
        BitmapFactory.Options result = resource.get();
        Intrinsics.checkNotNullExpressionValue(result, "resource.get()");
        BitmapFactory.Options decoded = result;
        // outWidth and outHeight are copied exactly as the options hold them; no scaling or checks
        // are applied.
        GlideSize glideSize = new GlideSize(decoded.outWidth, decoded.outHeight);
        return new SimpleResource<>(glideSize);
    }
}
