// Stand-in for the remote mail, calendar and cloud-drive HTTP API: entry point, routing and HTTP plumbing.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the remote mail, calendar and cloud-drive HTTP API that the app's Retrofit services
 * call. It keeps all state in memory (seeded from users.json), listens on 127.0.0.1 only, and
 * answers every host the app reaches under one host:port: a request is routed by the first known
 * path root in its path ("applogin.php", "ajaxprism/", "obdeto/", "calendar/", ...), so any prefix
 * a base URL carries (such as "api/") is skipped.
 */
public final class ApiServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] ROOTS = {"applogin.php", "ajaxprism/", "videoconf/", "bn/", "calendar/",
            "obdeto/", "action/", "rns/subscriber", "saml/", "twofa/", "account/"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final MailApi mail;
    private final CalendarApi calendar;
    private final DriveApi drive;

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.mail = new MailApi(store);
        this.calendar = new CalendarApi(store);
        this.drive = new DriveApi(store);
        this.executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server seeded from users.json on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ApiServer api = new ApiServer(http, Store.seeded());
        http.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The text messages the server has sent to a mobile number (sign-in codes), oldest first. */
    public List<String> texts(String mobile) {
        synchronized (store) {
            return store.texts.stream().filter(t -> t[0].equals(mobile)).map(t -> t[1]).toList();
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(api.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = Req.parse(ex);
            synchronized (store) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            reply = Reply.json(Map.of("rmail", Map.of("status", "failure", "message", String.valueOf(e))));
            reply.code = 500;
        }
        for (String[] h : reply.headers) ex.getResponseHeaders().add(h[0], h[1]);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) {
        String route = r.route;
        if (route.equals("applogin.php")) return mail.login(r);
        if (route.equals("action/checksamldomain")) return mail.samlDomain(r);
        if (route.equals("saml/sso")) return mail.samlSignIn(r);
        if (route.equals("twofa/verify")) return mail.secondFactor(r);
        r.session = store.session(r);
        r.user = r.session == null ? null : r.session.user;
        boolean download = route.startsWith("bn/downloadajax.cgi") || route.startsWith("calendar/dwlattachment")
                || route.startsWith("ajaxprism/profiledetails") || route.startsWith("obdeto/download/");
        if (route.startsWith("obdeto/download/")) return drive.download(r, route.substring(16));
        // The push-registration API is OAuth-signed and names its user in the body; sign-out calls it after the session cookies are gone.
        if (route.startsWith("rns/subscriber")) return mail.rns(r);
        if (r.user == null) {
            if (download) return Reply.status(401, "session required");
            return Reply.json(Map.of("rmail", Map.of("status", "failure", "reason", "INVALID_SESSION",
                    "message", "Session expired, sign in again")));
        }
        if (route.startsWith("account/")) return mail.accountPage(r, route.substring(8));
        if (route.startsWith("ajaxprism/calresponse")) return calendar.inviteResponse(r);
        if (route.startsWith("ajaxprism/")) return mail.ajax(r, route.substring(10));
        if (route.startsWith("bn/")) return mail.bn(r, route.substring(3));
        if (route.startsWith("videoconf/")) return mail.rooms(r);
        if (route.startsWith("calendar/")) return calendar.handle(r, route.substring(9));
        if (route.startsWith("obdeto/")) return drive.handle(r, route.substring(7));
        return Reply.status(404, "no such endpoint: " + route);
    }

    static String routeOf(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        int best = -1;
        for (String root : ROOTS) {
            for (int i = p.indexOf(root); i >= 0; i = p.indexOf(root, i + 1)) {
                if (i == 0 || p.charAt(i - 1) == '/') {
                    if (best < 0 || i < best) best = i;
                    break;
                }
            }
        }
        return best < 0 ? p : p.substring(best);
    }

    /** One parsed request: query, form and multipart text fields in one map (first value wins). */
    static final class Req {
        String method;
        String route;
        String host;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final Map<String, String> cookies = new LinkedHashMap<>();
        Store.Session session;
        Store.User user;

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.route = routeOf(ex.getRequestURI().getRawPath());
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null || host.isEmpty() ? "127.0.0.1" : host;
            form(ex.getRequestURI().getRawQuery(), r.p);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(body, type, r);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), r.p);
            }
            List<String> cookieHeaders = ex.getRequestHeaders().get("Cookie");
            if (cookieHeaders != null) {
                for (String header : cookieHeaders) {
                    for (String pair : header.split(";")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) r.cookies.put(pair.substring(0, eq).trim(), decode(pair.substring(eq + 1).trim()));
                    }
                }
            }
            return r;
        }

        String get(String key) {
            return p.getOrDefault(key, "");
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String base() {
            return "http://" + host + "/";
        }

        String hostName() {
            int colon = host.lastIndexOf(':');
            return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
        }

        /** SelMsg1, SelMsg2, ... in number order. */
        List<String> selected() {
            List<String> out = new ArrayList<>();
            for (int i = 1; p.containsKey("SelMsg" + i); i++) {
                if (!get("SelMsg" + i).isEmpty()) out.add(get("SelMsg" + i));
            }
            return out;
        }

        private static void form(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                into.putIfAbsent(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private static void multipart(byte[] body, String type, Req r) {
            int b = type.indexOf("boundary=");
            if (b < 0) return;
            String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (int start = text.indexOf(boundary); start >= 0; ) {
                int next = text.indexOf(boundary, start + boundary.length());
                if (next < 0) break;
                String part = text.substring(start + boundary.length(), next);
                start = next;
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName == null) {
                    r.p.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    String ct = "application/octet-stream";
                    for (String line : headers.split("\r\n")) {
                        if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) ct = line.substring(13).trim();
                    }
                    r.files.put(name, new Part(new String(fileName.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8), ct, bytes));
                }
            }
        }

        private static String attr(String headers, String key) {
            String marker = " " + key + "=\"";
            int i = headers.indexOf(marker);
            if (i < 0) i = headers.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int from = headers.indexOf('"', i) + 1;
            return headers.substring(from, headers.indexOf('"', from));
        }
    }

    record Part(String fileName, String contentType, byte[] data) {
    }

    /** What goes back: a status, a content type, headers and the bytes. */
    static final class Reply {
        int code = 200;
        String type;
        byte[] body;
        final List<String[]> headers = new ArrayList<>();

        static Reply json(Object value) {
            Reply r = new Reply();
            r.type = "application/json; charset=utf-8";
            r.body = GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Reply bytes(byte[] data, String type, String fileName) {
            Reply r = new Reply();
            r.type = type == null || type.isEmpty() ? "application/octet-stream" : type;
            r.body = data;
            r.headers.add(new String[]{"Content-Disposition",
                    "attachment; filename=\"" + fileName.replace("\"", "") + "\""});
            return r;
        }

        /** A web page the app shows in its web view. */
        static Reply page(String title, String body) {
            Reply r = new Reply();
            r.type = "text/html; charset=utf-8";
            r.body = ("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                    + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** A page that hands its result to the app: the JSON goes to the web view's "userLogin" bridge once it loads. */
        static Reply result(String title, Object json) {
            return page(title, "<script type=\"application/json\" id=\"result\">" + new Gson().toJson(json) + "</script>"
                    + "<script>userLogin.postMessage(document.getElementById('result').textContent);</script>");
        }

        static Reply status(int code, String text) {
            Reply r = new Reply();
            r.code = code;
            r.type = "text/plain; charset=utf-8";
            r.body = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        /** Adds a cookie in the form the client parses: name=value; path=/; expires=EEE, dd-MMM-yyyy HH:mm:ss GMT
         *  (the client URL-decodes attribute values, so a "+0000" zone would reach its date parser as " 0000"). */
        Reply cookie(String name, String value) {
            String expires = ZonedDateTime.now(ZoneOffset.UTC).plusDays(90)
                    .format(DateTimeFormatter.ofPattern("EEE, dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US));
            headers.add(new String[]{"Set-Cookie", name + "=" + URLEncoder.encode(value, StandardCharsets.UTF_8)
                    + "; path=/; expires=" + expires});
            return this;
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
