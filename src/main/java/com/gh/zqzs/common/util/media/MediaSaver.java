/*
 * Writes images into the media store's shared external images collection. A row is first inserted
 * with a name, timestamps and a MIME type, then a caller-supplied producer streams the bytes into
 * it. saveBitmap and saveImage differ only in how they produce the bytes and name the file; both
 * report success as a boolean.
 */
package com.gh.zqzs.common.util.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.gh.zqzs.App;

import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaSaver {

    public static final MediaSaver INSTANCE = new MediaSaver();

    private MediaSaver() {
    }

    public static final boolean saveBitmap(Bitmap image) {
        return insertImage(bos -> {
            // PNG is lossless, so Android ignores the quality value of 100 here.
            image.compress(Bitmap.CompressFormat.PNG, 100, bos);
            return Unit.INSTANCE;
        }, ImageType.PNG, "zhiqu_" + System.currentTimeMillis() + ".png", null, -1L);
    }

    private static boolean insertImage(
            Function1<? super OutputStream, Unit> producer,
            ImageType type,
            String displayName,
            MediaExtras extras,
            long size
    ) {
        // Unknown is refused before any media store row is inserted.
        if (type == ImageType.Unknown) {
            return false;
        }
        boolean saved = false;
        long currentTimeMillis = System.currentTimeMillis();
        // DATE_TAKEN is stored in milliseconds, while DATE_ADDED and DATE_MODIFIED are in seconds;
        // for example, 12345 ms becomes 12.
        long dateAdded = currentTimeMillis / 1000;
        ContentValues contentValues = new ContentValues();
        ContentResolver contentResolver = App.Companion.getApp().getContentResolver();
        contentValues.put(MediaStore.Images.ImageColumns.TITLE, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
        contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, currentTimeMillis);
        contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, dateAdded);
        contentValues.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, dateAdded);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, type.getMimeType().toString());
        // Both callers here pass -1, so SIZE is left for the media store to fill in.
        if (size > 0L) {
            contentValues.put(MediaStore.Images.ImageColumns.SIZE, size);
        }
        Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (uri == null) {
            return false;
        }
        // The stream is closed when the block exits. Any exception from opening, writing or the
        // producer is swallowed and yields false, since saved is set only after the producer
        // returns.
        try (OutputStream os = contentResolver.openOutputStream(uri)) {
            if (os == null) {
                return false;
            }
            producer.invoke(os);
            saved = true;
        } catch (Throwable ignore) {
        }
        return saved;
    }

    public static final boolean saveImage(ImageType fileType, Function1<? super OutputStream, Unit> producer) {
        // The extension is the enum name, so JPEG gives "zhiqu_<millis>.JPEG" with MIME type
        // image/jpeg.
        return insertImage(producer, fileType, "zhiqu_" + System.currentTimeMillis() + "." + fileType.name(), null, -1L);
    }

}
