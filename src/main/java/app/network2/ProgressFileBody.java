/*
 * OkHttp request body that streams a file and reports upload progress. writeTo copies the file to
 * the sink in 8192-byte chunks and, after each chunk, posts a ProgressRunnable to the main looper.
 * Each runnable calls the listener with the total size and the bytes written so far. contentLength
 * is the file's length at the moment of the call.
 */
package app.network2;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

import okhttp3.RequestBody;

public class ProgressFileBody<T> extends RequestBody {

    private ProgressCallback<T> mListener;
    private File mFile;
    private int mBufferSize = 8192;

    public ProgressFileBody(File file,
        ProgressCallback<T> listener) {
        mFile = file;
        mListener = listener;
    }

    private String randomBoundary() {
        UUID uuid = UUID.randomUUID();
        // A UUID has 32 hex digits once dashes are removed, and the first 16 are kept; each call
        // draws a new value.
        return uuid.toString().replaceAll("-", "").substring(0, 16);
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public okhttp3.MediaType contentType() {
        // Each call builds the content type with a newly drawn boundary.
        return okhttp3.MediaType.parse("multipart/form-data;boundary=" + randomBoundary());
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws IOException {
        // Example: a 20000-byte file is read as 8192, 8192 and 3616 bytes, posting progress 8192,
        // 16384 and 20000 against a total of 20000.
        long fileLength = mFile.length();
        byte[] buffer = new byte[mBufferSize];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            while ((read = in.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Progress is reported on the main thread
                handler.post(new ProgressRunnable(uploaded, fileLength));
            }
        } catch (Exception e) {
            // An exception while reading or writing is printed and not rethrown; the finally block
            // still closes the stream.
            e.printStackTrace();
        } finally {
            in.close();
        }
    }

    private class ProgressRunnable implements Runnable {

        private long bytesWritten;
        private long totalBytes;

        public ProgressRunnable(long bytesWritten, long totalBytes) {
            this.bytesWritten = bytesWritten;
            this.totalBytes = totalBytes;
        }

        @Override
        public void run() {
            // The listener receives the total first and the bytes written second.
            mListener.onProgress(totalBytes, bytesWritten);
        }
    }
}
