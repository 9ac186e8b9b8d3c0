/*
 * Stand-in for the news servers that the app reads its feeds and images from (www.newshub.example,
 * www.newsportal.example, static.newsapp.example). It serves the files of stubs/site, laid out as
 * <host>/<path>, and 404 for what that folder does not hold. The JVM's proxy settings point the app's
 * java.net.URL requests at it, so no app code changes.
 */
package net.lantetix.dalemon.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class NewsServer {
    public static final File SITE = new File("stubs/site");
    private static HttpServer server;

    /** Starts the server once and points the proxy settings at it. */
    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    URI uri = exchange.getRequestURI();
                    File file = new File(SITE, uri.getHost() + uri.getPath());
                    byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : ("no " + uri).getBytes("UTF-8");
                    exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                }
            });
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }
}
