/*
 * Serves every path from one handler that records the request headers. It answers .m3u8 paths with
 * 200 and others with 404, sending the same segment-free playlist body either way.
 */
package app.player;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A server on 127.0.0.1 for the tests: .m3u8 paths answer a small playlist, others 404; it keeps each request's headers. */
final class StreamServer implements AutoCloseable {
    /**
     * Written on the server's handler thread and read by the test thread, hence a copy-on-write
     * list.
     */
    final List<Headers> requests = new CopyOnWriteArrayList<>();
    /**
     * Port 0 lets the system pick a free port, which url then reads back.
     */
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    StreamServer() throws IOException {
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestHeaders());
            byte[] body = "#EXTM3U\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
            // Only the path decides the status, so a query string doesn't stop a .m3u8 url from
            // answering 200.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith(".m3u8") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
