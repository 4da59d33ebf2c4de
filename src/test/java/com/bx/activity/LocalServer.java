package com.bx.activity;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.BindException;
import java.net.InetSocketAddress;

/** The life service stand-in for tests, on the configured host 127.0.0.1:8080. */
public final class LocalServer {
    private LocalServer() {
    }

    /** Binds 127.0.0.1:8080, waiting up to a minute while another test run holds the port. */
    public static HttpServer start(HttpHandler handler) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
                server.createContext("/", handler);
                server.start();
                return server;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
                Thread.sleep(500);
            }
        }
    }
}
