package com.bx.activity.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bx.frame.http.HttpCallBack;
import com.bx.frame.http.HttpParams;
import com.bx.activity.LocalServer;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MyBxHttp against a local server on the configured host (127.0.0.1:8080). */
@RunWith(RobolectricTestRunner.class)
public class MyBxHttpTest {
    private static final String URL = "http://203.0.113.10:8080/life_service/userAction/service.do";
    private HttpServer server;
    private volatile int status = 200;
    private volatile String path;
    private volatile String contentType;
    private volatile byte[] body;
    private String result;
    private int errorNo;

    @Before
    public void start() throws Exception {
        server = LocalServer.start(exchange -> {
            path = exchange.getRequestURI().getPath();
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            body = readAll(exchange.getRequestBody());
            byte[] reply = "{\"status\":\"2000101\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply);
            out.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void urlencodedPostReachesConfiguredHost() throws Exception {
        String json = "{\"action\":\"1000101\",\"phone\":\"a&b=c 中\"}";
        HttpParams params = new HttpParams();
        params.put("bxjson", json);
        MyBxHttp.getBXhttp().post(URL, params, callBack());
        await();
        assertEquals("{\"status\":\"2000101\"}", result);
        assertEquals("/life_service/userAction/service.do", path);
        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        String form = new String(body, StandardCharsets.UTF_8);
        assertEquals(json, URLDecoder.decode(form.substring("bxjson=".length()), "UTF-8"));
    }

    @Test
    public void multipartCarriesBytesAndFile() throws Exception {
        byte[] png = new byte[1000];
        byte[] file = new byte[3000];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) (i * 7);
            if (i < png.length) {
                png[i] = (byte) i;
            }
        }
        File f = File.createTempFile("head", ".jpg");
        Files.write(f.toPath(), file);
        HttpParams params = new HttpParams();
        params.put("bxjson", "{\"uid\":1}");
        params.put("image1", png);
        params.put("image", f);
        MyBxHttp.getBXhttp().post(URL, params, callBack());
        await();
        Map<String, byte[]> parts = parts();
        assertEquals("{\"uid\":1}", new String(parts.get("bxjson"), StandardCharsets.UTF_8));
        assertArrayEquals(png, parts.get("image1"));
        assertArrayEquals(file, parts.get("image"));
        f.delete();
    }

    @Test
    public void serverErrorReachesOnFailure() throws Exception {
        status = 500;
        HttpParams params = new HttpParams();
        params.put("bxjson", "{}");
        MyBxHttp.getBXhttp().post(URL, params, callBack());
        await();
        assertEquals(500, errorNo);
        assertEquals(null, result);
    }

    private HttpCallBack callBack() {
        return new HttpCallBack() {
            @Override
            public void onSuccess(String t) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result = t;
            }

            @Override
            public void onFailure(int no, String msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                errorNo = no;
            }
        };
    }

    private void await() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (result == null && errorNo == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no callback", result != null || errorNo != 0);
    }

    /** Splits the multipart body by the boundary of its Content-Type. */
    private Map<String, byte[]> parts() {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : all.split(boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0) {
                continue;
            }
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(head + 4, part.length() - 2);
            parts.put(key, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
