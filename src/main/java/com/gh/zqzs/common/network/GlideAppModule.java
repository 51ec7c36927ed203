/*
 * Configures the app's Glide instance. Image URLs are fetched through an OkHttp client that
 * carries a ProgressInterceptor. A File-to-BitmapFactory.Options decoder chained with an
 * Options-to-GlideSize transcoder lets a caller ask for a file's GlideSize. Every request defaults
 * to RGB_565 decoding and automatic disk caching. Glide calls applyOptions while it is being built
 * and registerComponents afterwards to fill its registry.
 */
package com.gh.zqzs.common.network;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.Context;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gh.zqzs.data.GlideSize;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

import app.network2.BitmapSizeTranscoder;
import app.network2.FileBoundsDecoder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import app.network2.ProgressInterceptor;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public final class GlideAppModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "okHttpClient");
        // This is replace, not append, so every GlideUrl load goes through this OkHttp client
        // instead of Glide's default URL loader.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        // This decoder and the transcoder below form a File → BitmapFactory.Options → GlideSize
        // path, so a request for a GlideSize from a file passes through both.
        registry.append(File.class, BitmapFactory.Options.class, new FileBoundsDecoder());
        registry.register(BitmapFactory.Options.class, GlideSize.class, new BitmapSizeTranscoder());
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        super.applyOptions(context, builder);
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4, which halves bitmap memory but
        // gives up alpha. AUTOMATIC lets Glide choose what to cache on disk for each source.
        BaseRequestOptions<RequestOptions> options =
                new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Intrinsics.checkNotNullExpressionValue(options, "RequestOptions().format(\u2026kCacheStrategy.AUTOMATIC)");

        // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB in-memory cache of decoded resources.
        long memoryCacheSize = 20971520L;
        // The disk cache size 500L * 1024L * 1024L is 524288000 bytes, 500 MiB, kept in the app's
        // internal cache directory.
        builder.setDefaultRequestOptions((RequestOptions) options)
                .setMemoryCache(new LruResourceCache(memoryCacheSize))
                .setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, 500L * 1024L * 1024L));
    }
}
