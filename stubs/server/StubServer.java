// Stand-in for the freight platform's backend (the app's three API hosts, which all serve
// /driver/..., and WeChat's OAuth calls /sns/oauth2/...). It answers every request from JSON files
// and prints what it gets, so the app can run without the real servers.
//
// Start:  java stubs/server/StubServer.java <port> <dataDir> [<dataDir> ...]
// Lookup, in each data folder in turn (the first that has a file wins):
//   <dataDir>/<METHOD>/<path>.png  a picture (the receipt QR code), answered as image/png
//   <dataDir>/<METHOD>/<path>/<key>=<value>.json  for each "key":value of a JSON request body, in body order
//   <dataDir>/<METHOD>/<path>.json
//   then <dataDir>/<METHOD>/<parent path>.json for each parent of the path
// The query string is not used for the lookup, but a query pageNumber above 1 gets the empty
// answer below, so the app's lists stop after the first page.
// With no file the answer is a success envelope whose results is an empty list page.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final String EMPTY = "{\"code\":\"10000\",\"category\":\"info\",\"message\":\"\","
            + "\"results\":{\"rows\":[],\"total\":0,\"empty\":true}}";
    static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"([\\w.-]*)\"|(-?[\\w.]+))");
    static final Pattern PAGE = Pattern.compile("(?:^|&)pageNumber=(\\d+)");

    static List<Path> dataDirs = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java StubServer.java <port> <dataDir> [<dataDir> ...]");
            System.exit(2);
        }
        for (int i = 1; i < args.length; i++) {
            dataDirs.add(Paths.get(args[i]));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("stub backend on port " + args[0] + ", data " + dataDirs);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);

        StringBuilder log = new StringBuilder(method + " " + path);
        if (query != null) {
            log.append("\n  query: ").append(query);
        }
        if (type != null && type.startsWith("multipart/")) {
            log.append("\n  body:  [multipart, ").append(body.length).append(" bytes]");
        } else if (body.length > 0) {
            log.append("\n  body:  ").append(text);
        }

        Path file = null;
        Matcher page = PAGE.matcher(query == null ? "" : query);
        if (!(page.find() && Integer.parseInt(page.group(1)) > 1)) {
            file = find(method, path, text);
        }
        byte[] answer = file != null ? Files.readAllBytes(file) : EMPTY.getBytes(StandardCharsets.UTF_8);
        log.append("\n  -> ").append(file != null ? file : "empty answer");
        System.out.println(log);

        boolean picture = file != null && file.toString().endsWith(".png");
        exchange.getResponseHeaders().set("Content-Type", picture ? "image/png" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static Path find(String method, String path, String body) {
        List<String> names = new ArrayList<>();
        String rel = method + path;
        names.add(rel + ".png");
        Matcher pair = PAIR.matcher(body);
        while (pair.find()) {
            String value = pair.group(2) != null ? pair.group(2) : pair.group(3);
            if (!value.isEmpty()) {
                names.add(rel + "/" + pair.group(1) + "=" + value + ".json");
            }
        }
        for (String p = rel; p.indexOf('/') > 0; p = p.substring(0, p.lastIndexOf('/'))) {
            names.add(p + ".json");
        }
        for (Path dir : dataDirs) {
            for (String name : names) {
                Path file = dir.resolve(name);
                if (Files.isRegularFile(file)) {
                    return file;
                }
            }
        }
        return null;
    }
}
