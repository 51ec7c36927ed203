/*
 * Glide decoder that reads only an image file's header and returns the BitmapFactory.Options
 * holding its width, height and MIME type, without allocating pixels.
 */
package app.network2;

import android.graphics.BitmapFactory;

import app.image.SimpleResource;

import java.io.File;
import java.io.IOException;

public final class FileBoundsDecoder implements com.bumptech.glide.load.ResourceDecoder<File, BitmapFactory.Options> {

    @Override
    public com.bumptech.glide.load.engine.Resource<BitmapFactory.Options> decode(File file, int width, int height,
        com.bumptech.glide.load.Options options) {
        // width and height are ignored; if the file cannot be decoded, outWidth and outHeight stay
        // at -1 instead of an exception being thrown.
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), option);
        return new SimpleResource<>(option);
    }

    @Override
    public boolean handles(File file, com.bumptech.glide.load.Options options) throws IOException {
        // Accepts every file regardless of content.
        return true;
    }
}
