// Stand-in for Media3's HTTP data source factory, under the names the shrinker gave it: c sets the
// request headers, q allows redirects across protocols. It opens urls with HttpURLConnection.
package Z0;

import Z.L_2;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    public boolean q;
    private Map<String, String> headers = new HashMap<>();

    public e_2(int kind) {}

    public e_2 c(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
        return this;
    }

    /** Reads uri whole with the request headers; fails with 2001 when it can't connect, 2004 on a bad HTTP status. */
    public void open(Uri uri) throws L_2 {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            headers.forEach(connection::setRequestProperty);
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                connection.disconnect();
                throw new L_2("HTTP status " + status + " for " + uri, 2004);
            }
            try (InputStream body = connection.getInputStream()) {
                body.readAllBytes();
            }
        } catch (IOException e) {
            throw new L_2("Connection to " + uri + " failed: " + e, 2001);
        }
    }
}
