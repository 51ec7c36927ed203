/*
 * Shared no-op Glide Transformation: transform returns the resource it is given and
 * updateDiskCacheKey adds nothing. Applying it therefore changes neither the image nor its cache
 * key.
 */
package app.image;

import android.content.Context;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTransformation<T> implements Transformation<T> {
    private static final Transformation<?> instance = new UnitTransformation<>();

    @SuppressWarnings("unchecked")
    public static <T> UnitTransformation<T> getInstance() {
        // One instance serves every T, because no method uses T beyond passing the resource back.
        return (UnitTransformation<T>) instance;
    }

    private UnitTransformation() {
        // Do nothing.
    }

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
