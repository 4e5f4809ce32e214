// Stand-in for the app's backend (HttpConstant.REQUEST_URL): a small HTTP server on 127.0.0.1 with its own in-memory state.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replies use the envelope {code, msg, data}. A personal endpoint without a token replies
 * {"code":401,"msg":""}; an unknown token gets code 400 with a msg (the app signs out on it).
 * The token is read from "Authorization: Bearer &lt;token&gt;" (a bare token is taken too).
 */
public final class BackendServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;
    private final Routes routes;

    private BackendServer(HttpServer http, ExecutorService pool, State state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.routes = new Routes(state);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            State state = new State(State.loadSeed());
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendServer server = new BackendServer(http, pool, state);
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            log("listening on http://127.0.0.1:" + server.port());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code "sent" to this phone by /member/app/sendmobilecode, or null. */
    public String lastSmsCode(String phone) {
        synchronized (state) {
            return state.lastSms.get(phone);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(Integer.getInteger("backend.port", 8099));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    /** One request: the path, its segments, and the query, form, JSON and multipart values together. */
    static final class Req {
        final String method, path, token, base;
        final List<String> args = new ArrayList<>();   // path segments matched by "*" in a route
        final Map<String, String> params = new HashMap<>();
        byte[] file;
        String fileName, fileType;

        Req(String method, String path, String token, String base) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.base = base;
        }

        /** The named value, "" when absent. */
        String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        boolean has(String name) {
            return !get(name).isEmpty();
        }
    }

    /** A reply; handlers return it or throw it to stop early. */
    static final class Reply extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private void handle(HttpExchange ex) {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port() : host);
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, decode(path.substring(7), false));
                return;
            }
            Req req = read(ex, decode(path, false), base);
            Reply reply;
            synchronized (state) {
                reply = routes.handle(req);
            }
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", reply.code);
            env.put("msg", reply.msg);
            env.put("data", absolute(reply.data, null, base));
            send(ex, reply.code == 404 ? 404 : 200, "application/json; charset=utf-8",
                    State.JSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            log("error on " + ex.getRequestURI() + ": " + e);
            try {
                send(ex, 500, "application/json; charset=utf-8",
                        "{\"code\":500,\"msg\":\"服务器错误\"}".getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the client is gone
            }
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] bytes;
        String type;
        synchronized (state) {
            bytes = state.files.get(name);
            type = state.fileTypes.get(name);
        }
        if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type == null || type.isEmpty() ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static final java.util.Set<String> LINK_KEYS = java.util.Set.of(
            "pic", "picture", "img", "image", "modelImg", "brandImg", "carPicture", "carModelImg", "url");

    /** Seed links are paths on this server ("/files/…"); replies carry them as full URLs. */
    @SuppressWarnings("unchecked")
    private static Object absolute(Object v, String key, String base) {
        if (v instanceof String s && key != null && s.startsWith("/")
                && (LINK_KEYS.contains(key) || key.endsWith("Url"))) return base + s;
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) v).forEach((k, x) -> out.put(k, absolute(x, k, base)));
            return out;
        }
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<Object>) v) out.add(absolute(x, key, base));
            return out;
        }
        return v;
    }

    // ---- reading a request ----

    @SuppressWarnings("unchecked")
    private static Req read(HttpExchange ex, String path, String base) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth == null ? "" : auth.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Req req = new Req(ex.getRequestMethod(), path, token, base);
        parseForm(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return req;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")), req);
        } else if (type.contains("json") || (!type.contains("form") && text.trim().startsWith("{"))) {
            Object json;
            try {
                json = State.JSON.fromJson(text);
            } catch (Exception e) {
                json = null;
            }
            if (json instanceof Map) {
                ((Map<String, Object>) json).forEach((k, v) -> {
                    if (v != null) req.params.put(k, v instanceof Map || v instanceof List ? State.JSON.toJson(v) : State.str(v));
                });
            }
        } else {
            parseForm(text, req.params);
        }
        return req;
    }

    /** Reads name=value pairs; later values win, so a form value replaces the same name in the query. */
    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq), true);
            into.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1), true));
        }
    }

    /**
     * Percent-decoding that never fails: a stray "%" stays as it is, and raw bytes that the
     * request line carried unencoded are taken as UTF-8.
     */
    static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length() && hex(s.charAt(i + 1)) >= 0 && hex(s.charAt(i + 2)) >= 0) {
                out.write(hex(s.charAt(i + 1)) * 16 + hex(s.charAt(i + 2)));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c < 0x100) {
                out.write(c);
            } else {
                out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    private static int hex(char c) {
        return Character.digit(c, 16);
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring(9);
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** multipart/form-data: a part with a filename is the upload, the others are plain values. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary.isEmpty()) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            String name = headerParam(head, "name"), fileName = headerParam(head, "filename");
            if (fileName != null) {
                req.file = content;
                req.fileName = fileName;
                req.fileType = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) req.fileType = line.substring(13).trim();
                if (name != null) req.params.put(name, fileName);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
