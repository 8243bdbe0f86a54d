// Stand-in for org.osmdroid.bonuspack.utils.HttpConnection of osmbonuspack (not served by Maven
// Central): a GET whose body is read as text afterwards. The app only subclasses it (MyHttpHelper).
package org.osmdroid.bonuspack.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnection {

    private String content;

    public void doGet(String url) {
        content = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                content = out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The body of the last doGet, or null if it failed. */
    public String getContentAsString() {
        return content;
    }
}
