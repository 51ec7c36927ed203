/*
 * Two stream helpers. closeQuietly closes a possibly-null Closeable and discards any Throwable
 * thrown by close. copyToFile writes an InputStream into a file and returns the number of bytes
 * copied.
 */
package app.fileio;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class StreamUtils {
    public static final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
            }
        }
    }


    public static final long copyToFile(InputStream inputStream, File outputFile) throws IOException {
        Intrinsics.checkNotNullParameter(inputStream, "<this>");
        Intrinsics.checkNotNullParameter(outputFile, "outputFile");
        // FileOutputStream(File) truncates an existing file; the input stream is left open for the
        // caller to close.
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        Throwable localThrowable1 = null;
        try {
            long bytesCopied = ByteStreamsKt.copyTo(inputStream, outputStream, 8192);
            outputStream.flush();
            return bytesCopied;
        } catch (Throwable throwable) {
            localThrowable1 = throwable;
            throw throwable;
        } finally {
            // closeFinally closes the output even on failure and adds any close error as
            // suppressed to the recorded exception, so the close error does not mask it.
            CloseableKt.closeFinally(outputStream, localThrowable1);
        }
    }
}
