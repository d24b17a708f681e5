// Stand-in for the app's server: answers api/getPolicyInfo and api/feedback and serves pages under m/.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServer {
    /** "umengid/channelId" to the policy page served under m/. */
    public static final Map<String, String> POLICIES = new HashMap<>(Map.of("note.sldfg.biji/8", "privacy.html"));
    /** The feedback texts received, oldest first. */
    public static final List<String> FEEDBACK = Collections.synchronizedList(new ArrayList<>());

    private static final String PAGE = "<html><head><meta charset=\"utf-8\"></head><body>"
            + "<h3>隐私政策</h3><p>笔记只保存在您的手机上。</p></body></html>";
    private static HttpServer server;

    public static synchronized String start() {
        if (server == null) {
            server = loopback();
            server.createContext("/api/getPolicyInfo", ex -> {
                Map<String, String> form = form(ex);
                String page = POLICIES.get(form.get("umengid") + "/" + form.get("channelId"));
                send(ex, "application/json", page == null ? "{\"code\":404,\"msg\":\"no policy\"}"
                        : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"pageUrl\":\"" + page + "\"}}");
            });
            server.createContext("/api/feedback", ex -> {
                FEEDBACK.add(form(ex).get("content"));
                send(ex, "application/json", "{\"code\":200,\"msg\":\"ok\"}");
            });
            server.createContext("/m/", ex -> {
                if (POLICIES.containsValue(ex.getRequestURI().getPath().substring(3))) {
                    send(ex, "text/html; charset=utf-8", PAGE);
                } else {
                    ex.sendResponseHeaders(404, -1);
                    ex.close();
                }
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return map;
    }

    /** An HTTP server on a free loopback port, not yet started. */
    static HttpServer loopback() {
        try {
            return HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
