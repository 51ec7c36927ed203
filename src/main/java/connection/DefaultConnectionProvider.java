package connection;

import download.DownloadRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HttpURLConnection with the request's timeouts and headers. Bytes already on disk are asked
 * for no more: a start length above zero sends "Range: bytes=start-", so the thread appends the rest.
 * Redirects are left to DownloadThread, which reads the Location header itself.
 */
public class DefaultConnectionProvider implements ConnectionProvider {

    @Override
    public HttpURLConnection open(DownloadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setConnectTimeout(request.getConnectTimeout());
        connection.setReadTimeout(request.getReadTimeout());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            // The meta map also carries the app's own keys (game id, shown name, network state);
            // values that aren't printable ASCII can't travel as a header and are skipped.
            if (header.getValue() != null && header.getValue().matches("[\\x20-\\x7e]*")) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (request.getDownloadedLength() > 0) {
            connection.setRequestProperty("Range", "bytes=" + request.getDownloadedLength() + "-");
        }
        return connection;
    }
}
