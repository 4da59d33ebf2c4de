// Stand-in for the app's backend (life_service), written from the app's callers (the request and
// reply entities under com.bx.activity.entity and the screens that use them). This file is the
// HTTPS side: the two service.do endpoints, uploaded files and the two static pages. Its certificate
// (for 127.0.0.1) is in life_service.p12 beside it, which also holds that certificate as the trust
// anchor that the tests' JVM is given (pom.xml, surefire's argLine).
package life_service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves, over HTTPS on 127.0.0.1:
 * <ul>
 * <li>POST /life_service/userAction/service.do and /life_service/activityAction/service.do: form
 * field {@code bxjson} (urlencoded or multipart, with optional file parts), reply JSON;</li>
 * <li>GET /life_service/upload/&lt;name&gt;: uploaded images and the category icons;</li>
 * <li>GET /life_service/role.do (服务条款), /life_service/agreement.do (用户须知) and
 * /life_service/activity/&lt;id&gt;.html (the share page of an activity).</li>
 * </ul>
 */
public final class Server {
    private static final LifeService SERVICE = new LifeService();
    private static boolean started;
    private static HttpsServer running;

    private Server() {
    }

    /** Command line: {@code life_service.Server [port]} (default 8080); runs until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        listen(port);
        started = true;
        System.out.println("life_service listening on https://127.0.0.1:" + port + "/life_service/");
        Thread.currentThread().join();
    }

    /**
     * For tests: starts the server once per JVM (again after {@link #stop}). Returns quietly when it
     * already runs, or when the port is already bound (for instance by a copy of this class in another
     * classloader).
     */
    public static synchronized void start(int port) {
        if (started) {
            return;
        }
        try {
            listen(port);
        } catch (BindException e) {
            // Someone (most likely another copy of this class) already serves this port.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    /** For tests: stops the server that start bound, so requests fail until start is called again. */
    public static synchronized void stop() {
        if (running != null) {
            running.stop(0);
            running = null;
        }
        started = false;
    }

    /**
     * For tests, as the SMS gateway stand-in: the auth code last sent to the phone (1000104) and not
     * yet used, or null. The command line prints each code on the console instead.
     */
    public static String sentCode(String phone) {
        return SERVICE.sentCode(phone);
    }

    private static void listen(int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", exchange -> {
            try {
                route(exchange, port);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", "internal error".getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "life_service");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        running = server;
    }

    /** TLS with the stand-in's own key and certificate, life_service.p12 (password life_service). */
    private static SSLContext tls() throws IOException {
        char[] password = "life_service".toCharArray();
        try (InputStream in = new FileInputStream("stubs/life_service/life_service.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void route(HttpExchange exchange, int port) throws IOException, JSONException {
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "https://" + (host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
        if (path.endsWith("/service.do")) {
            JSONObject reply = SERVICE.handle(form(exchange), base);
            send(exchange, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/life_service/upload/")) {
            byte[] data = SERVICE.file(path.substring("/life_service/upload/".length()));
            if (data == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, imageType(path), data);
            }
        } else if (path.equals("/life_service/role.do")) {
            html(exchange, "服务条款", TERMS);
        } else if (path.equals("/life_service/agreement.do")) {
            html(exchange, "用户须知", NOTICE);
        } else if (path.matches("/life_service/activity/\\d+\\.html")) {
            String body = SERVICE.activityPage(Integer.parseInt(path.replaceAll("\\D", "")));
            if (body == null) {
                send(exchange, 404, "text/plain; charset=utf-8", "活动不存在".getBytes(StandardCharsets.UTF_8));
            } else {
                html(exchange, "活动详情", body);
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The form fields of the query string and of a urlencoded or multipart body. */
    private static Map<String, LifeService.Upload> form(HttpExchange exchange) throws IOException {
        Map<String, LifeService.Upload> fields = new HashMap<>();
        urlencoded(exchange.getRequestURI().getRawQuery(), fields);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (type.toLowerCase().startsWith("multipart/") && boundary.find()) {
            multipart(body, boundary.group(1), fields);
        } else {
            urlencoded(new String(body, StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    private static void urlencoded(String text, Map<String, LifeService.Upload> fields) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(name, new LifeService.Upload(null, value.getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** Splits a multipart body; works on an ISO-8859-1 view of the bytes, which maps them 1:1. */
    private static void multipart(byte[] body, String boundary, Map<String, LifeService.Upload> fields) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) {
                break; // closing delimiter
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(start, headersEnd);
            Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] data = text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
                fields.put(name.group(1), new LifeService.Upload(file.find() ? file.group(1) : null, data));
            }
            at = next + 2;
        }
    }

    private static String imageType(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        return ext.equals("jpg") ? "image/jpeg" : "image/" + ext;
    }

    private static void html(HttpExchange exchange, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h2>" + title
                + "</h2>" + body + "</body></html>";
        send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static final String TERMS = "<p>欢迎使用本应用。使用本应用发布、浏览或报名活动，即表示您同意以下条款：</p><ol>"
            + "<li>您发布的活动信息应真实、合法，不得含有违法、虚假或侵犯他人权益的内容。</li>"
            + "<li>活动由发起人自行组织，发起人应对活动的安全、费用和说明负责。</li>"
            + "<li>参加者应量力而行，遵守活动安排，注意人身和财产安全。</li>"
            + "<li>对违反本条款的内容，平台有权删除，并可限制相关账号的使用。</li></ol>";

    private static final String NOTICE = "<p>注册前请阅读以下须知：</p><ol>"
            + "<li>一个手机号只能注册一个账号，请妥善保管您的密码和验证码。</li>"
            + "<li>报名活动时请填写真实的姓名和联系电话，以便发起人与您联系。</li>"
            + "<li>如不能参加已报名的活动，请在活动开始前取消报名。</li>"
            + "<li>请文明评价，尊重其他用户。</li></ol>";
}
