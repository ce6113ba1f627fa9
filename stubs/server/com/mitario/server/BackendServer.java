// Stand-in for the app's backend (the service behind index.php/app/...): HTTP side of the local replacement server.
package com.mitario.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the PHP service under index.php/app/...), for local runs and tests.
 * It listens on loopback only (127.0.0.1, port 8084 by default), keeps all state in memory
 * (see {@link Backend}) and reads the operator's seed data from stubs/server/seed.json.
 *
 * Start: {@code BackendServer.start(port)} from a test, or
 * {@code java -cp <test-classes>:<jackson jars> com.mitario.server.BackendServer [port]}.
 * Port: first argument, else system property {@code backend.port}, else 8084.
 * Seed file: system property {@code backend.seed}, else stubs/server/seed.json under the working
 * directory, else {@code /seed.json} on the class path.
 *
 * Every path answers GET and POST alike; parameters come from the query string and from a
 * form-urlencoded, multipart or JSON body. Replies are {"code":0,"msg":"...","data":...}.
 */
public class BackendServer {

    public static final int DEFAULT_PORT = 8084;

    private final HttpServer server;
    private final ExecutorService executor;
    private final Backend backend;
    private final ObjectMapper mapper = new ObjectMapper();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        backend = new Backend(base, Backend.loadSeed(mapper));
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh state on 127.0.0.1:port (0 picks a free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            Backend.log("listening on " + s.getBaseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", the value of the app's HOST_URL. */
    public String getBaseUrl() {
        return backend.base;
    }

    /** The last captcha the server "sent" to a phone number or e-mail address (also in its log). */
    public String captchaFor(String number) {
        synchronized (backend) {
            return backend.lastCaptcha(number);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.getInteger("backend.port", DEFAULT_PORT);
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        }
        final BackendServer s = start(port);
        final CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Backend.Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath();
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                Backend.Reply file;
                synchronized (backend) {
                    file = backend.file(URLDecoder.decode(path, "UTF-8"));
                }
                if (file != null) {
                    send(ex, file);
                    return;
                }
            }
            Backend.Req req = parse(ex);
            synchronized (backend) {
                reply = backend.dispatch(path, req);
            }
        } catch (Exception e) {
            Backend.log("error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace();
            reply = Backend.fail(500, "服务器繁忙，请稍后再试");
            reply.status = 500;
        }
        send(ex, reply);
    }

    private void send(HttpExchange ex, Backend.Reply reply) throws IOException {
        byte[] body;
        String type;
        if (reply.bytes != null) {
            body = reply.bytes;
            type = reply.type;
        } else if (reply.html != null) {
            body = reply.html.getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", reply.code);
            envelope.put("msg", reply.msg);
            envelope.put("data", reply.data);
            body = mapper.writeValueAsBytes(envelope);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, body.length);
            OutputStream out = ex.getResponseBody();
            out.write(body);
        }
        ex.close();
    }

    private Backend.Req parse(HttpExchange ex) throws IOException {
        Backend.Req req = new Backend.Req(ex.getRequestMethod());
        parseForm(ex.getRequestURI().getRawQuery(), req.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        String lct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (body.length == 0) {
            return req;
        }
        if (lct.startsWith("multipart/")) {
            parseMultipart(body, ct, req);
        } else if (lct.contains("json")) {
            JsonNode node = mapper.readTree(body);
            Iterator<Map.Entry<String, JsonNode>> it = node.fields();
            while (it.hasNext()) {
                Map.Entry<String, JsonNode> e = it.next();
                req.p.put(e.getKey(), e.getValue().isNull() ? null : e.getValue().asText());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.p);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    /** multipart/form-data: text parts become parameters, the part named "files" the upload. */
    private static void parseMultipart(byte[] body, String contentType, Backend.Req req) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = part.substring(9);
                if (boundary.startsWith("\"") && boundary.endsWith("\"") && boundary.length() > 1) {
                    boundary = boundary.substring(1, boundary.length() - 1);
                }
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLine(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // the CRLF before the delimiter
            if (dataEnd < dataStart) {
                dataEnd = dataStart;
            }
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (fileName != null) {
                if ("files".equals(name) || req.file == null) {
                    req.file = new byte[dataEnd - dataStart];
                    System.arraycopy(body, dataStart, req.file, 0, req.file.length);
                    req.fileName = fileName;
                }
            } else if (name != null) {
                req.p.put(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) {
                continue;
            }
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) {
                    String v = part.substring(key.length() + 1);
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() > 1) {
                        v = v.substring(1, v.length() - 1);
                    }
                    return v;
                }
            }
        }
        return null;
    }

    private static int skipLine(byte[] b, int from) {
        for (int i = from; i + 1 < b.length; i++) {
            if (b[i] == '\r' && b[i + 1] == '\n') {
                return i + 2;
            }
        }
        return b.length;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
