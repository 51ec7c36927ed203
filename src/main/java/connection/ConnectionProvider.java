package connection;

import download.DownloadRequest;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Opens the HTTP connection of a download request; DownloadThread calls it again after a redirect.
 */
public interface ConnectionProvider {

    HttpURLConnection open(DownloadRequest request) throws IOException;
}
