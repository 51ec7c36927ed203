/*
 * Runs one request's download on its own thread. It resumes from the bytes already in the target
 * file, follows redirects, appends the body in 2048-byte chunks, and reports progress, speed,
 * status and errors to the request's listener from this thread. Between reads it checks the
 * request's status, so pause and cancel set by DownloadManager on another thread stop the loop.
 * Failures retry by calling download again after a delay, with network checks deciding whether to
 * wait for Wi-Fi.
 */
package download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import connection.ConnectionProvider;
import connection.DefaultConnectionProvider;
import listener.DownloadListener;
import app.util2.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

class DownloadThread extends Thread {

    private final DownloadRequest task;
    private int retryCount;
    private long lastProgressTime;
    private long lastSpeedTime;
    private long bytesSinceLastSpeed;
    private DownloadListener listener;
    private HttpURLConnection connection;
    private ConnectionProvider connectionProvider;

    private DownloadThread(DownloadRequest task) {
        this.task = task;
        this.connectionProvider = task.getConnectionProvider() == null ? new DefaultConnectionProvider() : task.getConnectionProvider();
        this.listener = task.getListener();
    }

    /**
     * Once more than a second has passed since the last report, sends the bytes counted since then
     * divided by 1000, e.g. 350000 bytes gives 350, and opens a new window; that call's own bytes
     * are not counted. The first call reports at once, since lastSpeedTime starts at 0.
     */
    private void reportSpeed(int read) {
        if ((System.currentTimeMillis() - lastSpeedTime) > 1000) {
            long speedKbPerSec = bytesSinceLastSpeed / 1000;
            lastSpeedTime = System.currentTimeMillis();
            bytesSinceLastSpeed = 0;
            listener.onSpeed(task.getTaskId(), speedKbPerSec);
        } else {
            bytesSinceLastSpeed += read;
        }
    }


    private void closeQuietly(BufferedInputStream input, BufferedOutputStream output) {
        if (input != null) {
            try {
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (output != null) {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static DownloadThread create(DownloadRequest task) {
        return new DownloadThread(task);
    }

    private void download() {
        if (TextUtils.isEmpty(task.getUrl())) {
            listener.onError(task.getTaskId(), DownloadError.EMPTY_URL);
            return;
        }

        BufferedInputStream input = null;
        BufferedOutputStream output = null;
        File outputFile = null;

        try {
            outputFile = new File(task.getDirectory() + task.getFileName());

            // Creates missing parent directories and an empty file so its length can serve as the
            // resume offset.
            if (!outputFile.exists()) {
                File parent = outputFile.getParentFile();
                if (parent.exists() || parent.mkdirs()) {
                    outputFile.createNewFile();
                }
            }

            long downloadedLength = outputFile.length();

            // A file already at or past the known total is not downloaded again; the request is
            // paused and FILE_CORRUPTED is reported.
            if (task.getTotalLength() > 0L && downloadedLength >= task.getTotalLength()) {
                setStatus(DownloadStatus.PAUSED);
                listener.onError(task.getTaskId(), DownloadError.FILE_CORRUPTED);
                return;
            }

            // Both lengths start at the bytes on disk, so progress carries on from where an
            // earlier run stopped.
            task.setStartLength(downloadedLength);
            task.setDownloadedLength(downloadedLength);

            connection = connectionProvider.open(task);

            if (connection == null) {
                listener.onError(task.getTaskId(), DownloadError.CONNECTION_ERROR);
                return;
            }

            int responseCode = connection.getResponseCode();
            int redirectionCount = 0;
            String absoluteURL = "";

            // Each 301 or 302 reopens at the Location url, which also replaces the request's url;
            // the sixth reopen throws whatever its response, and the IOException goes to the retry
            // path below.
            while (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                String nextURL = connection.getHeaderField("Location");
                absoluteURL = nextURL;
                task.setUrl(nextURL);
                connection = connectionProvider.open(task);
                responseCode = connection.getResponseCode();
                redirectionCount++;

                if (redirectionCount > 5) {
                    throw new IOException("Redirect over 5 times with this " + absoluteURL);
                }
            }

            if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                listener.onError(task.getTaskId(), DownloadError.HTTP_NOT_FOUND);
                return;
            }

            if (!TextUtils.isEmpty(absoluteURL)) {
                listener.onRedirect(task.getTaskId(), absoluteURL);
            }

            // getContentLength gives -1 when the length is unknown or above Integer.MAX_VALUE, so
            // the header is parsed as a long instead; a non-numeric header throws into the retry
            // path.
            long totalLength = connection.getContentLength();

            if (totalLength == -1) {
                String lenStr = connection.getHeaderField("content-length");

                if (lenStr != null) {
                    long value = Long.parseLong(lenStr);

                    if (value != -1) {
                        totalLength = value;
                    }
                }
            }

            // Only set while the request has no total yet, so a later run's connection does not
            // replace the first recorded length.
            if (task.getTotalLength() == 0L) {
                task.setTotalLength(totalLength);
                listener.onTotalLength(task.getTaskId(), totalLength);
            }

            if (totalLength == 0L) {
                listener.onError(task.getTaskId(), DownloadError.CONTENT_LENGTH_IS_ZERO);
                return;
            }

            input = new BufferedInputStream(connection.getInputStream());
            output = new BufferedOutputStream(new FileOutputStream(task.getDirectory() + task.getFileName(), outputFile.length() > 0));

            byte[] buffer = new byte[2048];
            int readBytes;

            while ((readBytes = input.read(buffer)) != -1) {
                output.write(buffer, 0, readBytes);
                task.setDownloadedLength(task.getDownloadedLength() + readBytes);

                // Compares the on-disk length, which trails the buffered writes, with the known
                // total.
                if (task.getTotalLength() > 0 && outputFile.length() > task.getTotalLength()) {
                    setStatus(DownloadStatus.AUTOPAUSED);
                    listener.onError(task.getTaskId(), DownloadError.FILE_CORRUPTED);
                    break;
                }

                // PAUSED set by DownloadManager is reported from here and ends the loop; CANCELLED
                // ends it with no status report.
                if (task.getStatus() == DownloadStatus.PAUSED) {
                    setStatus(DownloadStatus.PAUSED);
                    break;
                }

                if (task.getStatus() == DownloadStatus.CANCELLED) {
                    break;
                }

                // At most one progress report per 5 ms; e.g. 512000 of 1024000 bytes reports 0.5.
                if ((System.currentTimeMillis() - lastProgressTime) > 5) {
                    listener.onProgress(task.getTaskId(), task.getDownloadedLength() / (float) task.getTotalLength());
                    lastProgressTime = System.currentTimeMillis();
                }

                reportSpeed(readBytes);

                // A successful read clears the failure count, so the retry limit counts only
                // consecutive failures.
                if (retryCount != 0) {
                    retryCount = 0;
                }
            }

            output.flush();

            // A stream that ended short while still DOWNLOADING leaves the request AUTOPAUSED
            // instead of COMPLETED.
            if (outputFile.length() == task.getTotalLength()) {
                listener.onProgress(task.getTaskId(), 1f);
                setStatus(DownloadStatus.COMPLETED);
            } else if (task.getStatus() == DownloadStatus.DOWNLOADING) {
                setStatus(DownloadStatus.AUTOPAUSED);
            }
        } catch (Exception exception) {
            exception.printStackTrace();

            // retryCount++ < 10 allows ten retries, for counts 0 through 9; each one closes the
            // streams and waits 2 s first.
            if (retryCount++ < 10) {
                listener.onProgressReset(task.getTaskId(), 0f);

                try {
                    closeQuietly(input, output);

                    Thread.sleep(2 * 1000);

                    // An I/O failure with under 10 bytes on disk pauses the request instead of
                    // retrying.
                    if (exception instanceof IOException && FileUtils.getFileSize(outputFile.getPath()) < 10) {
                        setStatus(DownloadStatus.PAUSED);
                    } else if (!isWifiConnected(task.getContext()) && !isMobileNetwork()) {
                        for (int i = 0; i < 5; i++) {
                            Thread.sleep(2 * 1000);

                            if (isWifiConnected(task.getContext())) {
                                download();
                                break;
                            }
                        }

                        retryCount = 10;
                    } else {
                        // Retries recurse into download, so each retry adds a stack frame until
                        // one run returns.
                        download();
                    }
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

                // A retry chain that returns while still DOWNLOADING ends as AUTOPAUSED.
                if (task.getStatus() == DownloadStatus.DOWNLOADING) {
                    setStatus(DownloadStatus.AUTOPAUSED);
                }

                exception.printStackTrace();
            }
        } finally {
            closeQuietly(input, output);
        }
    }

    /**
     * True when the header value occurs inside the fixed string, e.g. "4G"; false when the header
     * is absent.
     */
    private boolean isMobileNetwork() {
        String connectionStatus = task.getHeaders().get("download_network_status_key");

        if (connectionStatus == null) {
            return false;
        }

        return "2G3G4G5G".contains(connectionStatus);
    }

    /**
     * False for a null context or when the system gives no Wi-Fi network info.
     */
    private boolean isWifiConnected(Context context) {
        if (context != null) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (networkInfo != null) {
                return networkInfo.isConnected();
            }

            return false;
        }

        return false;
    }

    private void setStatus(DownloadStatus status) {
        task.updateStatus(status);
        listener.onStatusChanged(task.getTaskId(), status);
    }

    @Override
    public void run() {
        download();
    }
}
