// Backend stand-in of the live-mall app: a JDK-only HTTP server (com.sun.net.httpserver) with in-memory state,
// answering the paths of ApiService on 127.0.0.1. Start in-process with MallServer.start(0) or run main(port).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** The backend stand-in: HTTP, routing and the test hooks; the answers are computed by Store. */
public final class MallServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();

    private MallServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "mall-server");
            t.setDaemon(true);
            return t;
        });
        Api.register(routes, store);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
    }

    /** Starts the server on 127.0.0.1 at port (0 = a free port), seeded from stubs/server/seed.txt. */
    public static MallServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Store store = new Store();
            MallServer server = new MallServer(http, store);
            store.baseUrl = server.baseUrl();
            Seed.load(store);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code made for phone (null if none), for tests. */
    public String lastCode(String phone) {
        synchronized (store) {
            Store.SmsCode c = store.codes.get(phone);
            return c == null ? null : c.code;
        }
    }

    /**
     * Stand-in for the payment provider's notification: marks the unpaid order paid (state 1, to ship)
     * and records the sale in the seller's ledger. Returns false if there is no such unpaid order.
     */
    public boolean markPaid(String orderId) {
        synchronized (store) {
            return store.markPaid(orderId);
        }
    }

    /** Moves the server's clock forward by millis, for tests (SMS code expiry, unpaid-order cancel, auto receipt). */
    public void advanceClock(long millis) {
        synchronized (store) {
            store.clockOffset += millis;
        }
    }

    /** Takes every room on air off air (the home feed then shows the banner), for tests; returns their user ids. */
    public java.util.List<String> takeOffAir() {
        synchronized (store) {
            java.util.List<String> ids = new java.util.ArrayList<>();
            for (Store.User u : store.liveRooms()) {
                u.live = false;
                ids.add(u.id);
            }
            store.feedChanged = store.now();
            return ids;
        }
    }

    /** Puts the users' rooms back on air (undoes takeOffAir), for tests. */
    public void putOnAir(java.util.List<String> userIds) {
        synchronized (store) {
            for (String id : userIds) {
                store.users.get(id).live = true;
            }
            store.feedChanged = store.now();
        }
    }

    /** Publishes an app version (its number and '#'-separated notes), for tests; answers the one it replaced. */
    public String[] publishVersion(String versionNum, String content) {
        synchronized (store) {
            String[] old = {store.versionNum, store.versionContent};
            store.versionNum = versionNum;
            store.versionContent = content;
            return old;
        }
    }

    /** Runs the server on the port given (default 8090) until killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        MallServer s = start(port);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith("/") ? path.substring(1) : path;
            Req req = new Req(rel, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                Multipart m = Multipart.parse(type, body);
                for (Map.Entry<String, String> e : m.fields.entrySet()) {
                    req.params.putIfAbsent(e.getKey(), e.getValue());
                }
                req.files.addAll(m.files);
            } else if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                Req.parseForm(new String(body, StandardCharsets.UTF_8), form);
                form.forEach(req.params::putIfAbsent);
            }
            Function<Req, Object> route = routes.get(rel);
            if (route == null) {
                Store.Blob blob;
                synchronized (store) {
                    blob = store.blob(rel);
                }
                if (blob == null) {
                    send(ex, 404, "application/json; charset=utf-8", Json.write(Json.obj("state", 2)).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, blob.type, blob.data);
                }
                return;
            }
            Object answer;
            try {
                synchronized (store) {
                    answer = route.apply(req);
                }
            } catch (Req.Missing | NumberFormatException e) {
                answer = Json.obj("state", 3, "data", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = Json.obj("state", 2, "data", String.valueOf(e));
            }
            send(ex, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
