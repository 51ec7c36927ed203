/*
 * Sends a file as an OkHttp request body, streaming it in 1 KB chunks. After each chunk it posts a
 * progress event on `RxBus` with the bytes written and the total. An avatar-upload event is used
 * when no progress views were supplied; otherwise an image-upload event carries the views, so a
 * subscriber can update them. The declared length comes from the file's size.
 */
package app.network2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import app.model.ItemHolder;
import bus.RxBus;
import rxbus.RxBusEvent;

public class FileRequestBody extends RequestBody {
    private File file;
    public TextView progressText;
    public ImageView progressImage;
    private View progressContainer;

    public FileRequestBody(File file) {
        this.file = file;
    }

    public FileRequestBody(File file, TextView progressText, ImageView progressImage, View progressDialog) {
        this.file = file;
        this.progressText = progressText;
        this.progressImage = progressImage;
        this.progressContainer = progressDialog;
    }

    @Override
    public long contentLength() throws IOException {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("multipart/form-data");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The size is read once and used as the total in every progress event.
        long length = file.length();
        long uploaded = 0;

        byte[] buffer = new byte[1024];
        int read;
        FileInputStream in = new FileInputStream(file);
        try {
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Without `progressText`, only the byte counts are posted, as an avatar-upload
                // event.
                if (progressText == null) {
                    RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_AVATAR_UPLOAD_PROGRESS, new ItemHolder(uploaded, length));
                } else {
                    RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_IMAGE_UPLOAD_PROGRESS, new ItemHolder(uploaded, length, progressText, progressImage, progressContainer));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closing in `finally` releases the file handle on both success and error.
            in.close();
        }
    }
}
