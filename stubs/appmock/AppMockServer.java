/*
 * Stand-in for the app-config server that WeComeActivity asks for the app's activity switch; the
 * real one can't be had here. It runs on the JDK's own HTTPS server, with the key that the build
 * makes (target/appmock.p12, see aapt.sh), and answers
 * GET /appactivities/getAppActivityByAppIdAndName?appId=...&name=... from a data file of app
 * activities, one a line: appId, name, openFlag, url, separated by tabs. The record whose appId
 * and name match comes back as JSON {"openFlag":...,"url":"..."}; 404 when none matches.
 * Start: java stubs/appmock/AppMockServer.java [port, 8090] [data file, stubs/appmock/appactivities.tsv]
 * from the project's folder, after a build.
 */
package appmock;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class AppMockServer {
    private static final char[] KEY_PASSWORD = "appmock".toCharArray();
    private final HttpsServer server;

    public AppMockServer(int port, final Path data) throws IOException, GeneralSecurityException {
        KeyStore key = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("target/appmock.p12"))) {
            key.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(key, KEY_PASSWORD);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/appactivities/getAppActivityByAppIdAndName", exchange -> {
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            String body = null;
            for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
                String[] record = line.split("\t", -1);
                if (record.length == 4 && record[0].equals(query.get("appId")) && record[1].equals(query.get("name"))) {
                    body = "{\"openFlag\":" + Boolean.parseBoolean(record[2]) + ",\"url\":\""
                            + record[3].replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
                    break;
                }
            }
            byte[] bytes = (body == null ? "no such app activity" : body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", (body == null ? "text/plain" : "application/json") + "; charset=utf-8");
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException, GeneralSecurityException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/appmock/appactivities.tsv");
        new AppMockServer(port, data).start();
        System.out.println("app-config stand-in on port " + port + ", data " + data);
    }
}
