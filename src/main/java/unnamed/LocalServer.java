/*
 * Runs one lazily created HTTP/1.1 server on a loopback port picked by the system, serving one
 * connection at a time on a daemon thread. A request whose query has do=live gets the body fetched
 * through the shared OkHttp client from the URL-safe Base64 URL in ext. Any other request gets an
 * empty 404, and a failed fetch an empty 502. Every answer is plain text with its length and
 * closes the connection.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.github.catvod.net.OkHttp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import okhttp3.Response;

/** The app's local HTTP server on loopback: proxy?do=live&ext=(Base64 URL) answers with the text at that URL. */
public class LocalServer {
    private static LocalServer instance;
    private final ServerSocket socket;

    private LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, which getAddress reads back; the backlog is 50.
        socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "LocalServer");
        // As a daemon, the accept loop does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    public static synchronized LocalServer get() {
        try {
            // Synchronized so two first callers cannot open two sockets; a socket that cannot be
            // opened becomes an IllegalStateException.
            return instance == null ? instance = new LocalServer() : instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Only the loopback address is served. */
    public String getAddress(boolean local) {
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                String line = new BufferedReader(new InputStreamReader(client.getInputStream())).readLine();
                // Only the request line is read, and its second token holds the path and query, as
                // in GET /proxy?do=live&ext=... HTTP/1.1; headers and the path itself are not
                // looked at.
                Uri uri = Uri.parse(line.split(" ")[1]);
                byte[] body = new byte[0];
                String status = "404 Not Found";
                if ("live".equals(uri.getQueryParameter("do"))) {
                    String url = new String(Base64.decode(uri.getQueryParameter("ext"), Base64.URL_SAFE), StandardCharsets.UTF_8);
                    try (Response response = OkHttp.client().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
                        body = response.body().bytes();
                        status = "200 OK";
                    } catch (Exception e) {
                        status = "502 Bad Gateway";
                    }
                }
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                        + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
            } catch (Exception e) {
                // a broken request is dropped
            }
        }
    }
}
