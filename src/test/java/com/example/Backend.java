package com.example;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The game's backend on loopback, at the backend.url that surefire sets: keeps "path?body" of each
 * request it receives.
 */
public class Backend implements AutoCloseable {
    private final HttpServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    public Backend() throws IOException {
        URI uri = URI.create(System.getProperty("backend.url"));
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().getPath() + "?"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    /** Waits up to five seconds for a request equal to expected, and says whether it came. */
    public boolean received(String expected) throws InterruptedException {
        for (int i = 0; i < 50 && !requests.contains(expected); i++) {
            Thread.sleep(100);
        }
        return requests.contains(expected);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
