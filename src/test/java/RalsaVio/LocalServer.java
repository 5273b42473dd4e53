package RalsaVio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test helper: an HTTP server on 127.0.0.1 giving each request the reply set for its path, else the reply last set,
 * and keeping the request URIs.
 */
public class LocalServer implements AutoCloseable {
    private final HttpServer server;
    public volatile String body = "", charset = "UTF-8", lastUri;
    public volatile int status = 200;
    public final Map<String, String> paths = new ConcurrentHashMap<>();
    public final List<String> uris = new CopyOnWriteArrayList<>();

    public LocalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            lastUri = ex.getRequestURI().toString();
            uris.add(lastUri);
            byte[] b = paths.getOrDefault(ex.getRequestURI().getPath(), body).getBytes(charset);
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        server.start();
    }

    public LocalServer reply(String body) {
        this.body = body;
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper until done holds (an exception counts as not yet), for at most 10 s. */
    public static void await(Callable<Boolean> done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (done.call()) return;
            } catch (Exception notYet) {
                // keep waiting
            }
        }
        fail("no reply within 10 s");
    }
}
