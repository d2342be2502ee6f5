/*
 * Stand-in for the delivery backend at ApiUrls, which can't be had here: a small working HTTP
 * server on loopback, written from the app's callers. It serves the four paths the app posts to,
 * takes their form-encoded params and answers JSON with "error", "msg" and a "results" array.
 * Users and deliveries come from a tab-separated data file (stubs/backend/data.tsv); login tokens
 * and changed passwords are kept in memory while it runs.
 *
 * Alone: java stubs/backend/stub/BackendStub.java [port] [data file]
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendStub {
    /** A user's columns in the data file, after the kind. */
    private static final int USERNAME = 0, PASSWORD = 1, USER_ID = 2, USER_NAME = 3,
            USER_NOTES = 4, USER_MOBILE = 5;
    /** A delivery's columns in the data file, after the kind. */
    private static final int MOBILE = 0, ID = 1, TITLE = 2, DESCRIPTION = 3, LAT = 4, LON = 5;

    private final Map<String, String[]> users = new HashMap<>();
    private final List<String[]> deliveries = new ArrayList<>();
    /** Token of each login still open, to its username. */
    private final Map<String, String> tokens = new HashMap<>();
    private final HttpServer server;

    public BackendStub(Path data, int port) throws IOException {
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] columns = line.split("\t", -1);
            String[] fields = Arrays.copyOfRange(columns, 1, columns.length);
            if (columns[0].equals("user")) {
                users.put(fields[USERNAME], fields);
            } else if (columns[0].equals("delivery")) {
                deliveries.add(fields);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/1/login/doApiLogin", exchange -> answer(exchange, login(form(exchange))));
        server.createContext("/1/delivery/search", exchange -> answer(exchange, search(form(exchange))));
        server.createContext("/1/profile/changePassword",
                exchange -> answer(exchange, changePassword(form(exchange))));
        server.createContext("/1/profile/logout", exchange -> answer(exchange, logout(form(exchange))));
        server.start();
    }

    /** The address the app's ApiUrls are pointed at, without a path. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private String login(Map<String, String> form) {
        String[] user = users.get(form.get("username"));
        if (user == null) {
            return reply(true, "USER_DOSE_NO_EXIST", "");
        }
        if (!user[PASSWORD].equals(form.get("password"))) {
            return reply(true, "INCORRECT_PASSWORD", "");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user[USERNAME]);
        return reply(false, "LOGGED_IN", "{\"user_id\":" + quote(user[USER_ID])
                + ",\"token\":" + quote(token)
                + ",\"user_name\":" + quote(user[USER_NAME])
                + ",\"user_notes\":" + quote(user[USER_NOTES])
                + ",\"user_mobile\":" + quote(user[USER_MOBILE]) + "}");
    }

    private String search(Map<String, String> form) {
        if (!tokens.containsKey(form.get("token"))) {
            return reply(true, "USER_NOT_LOGGED_IN", "");
        }
        StringBuilder results = new StringBuilder();
        for (String[] delivery : deliveries) {
            if (delivery[MOBILE].equals(form.get("mobile"))) {
                results.append(results.length() > 0 ? "," : "")
                        .append("{\"id\":").append(quote(delivery[ID]))
                        .append(",\"title\":").append(quote(delivery[TITLE]))
                        .append(",\"description\":").append(quote(delivery[DESCRIPTION]))
                        .append(",\"lat\":").append(quote(delivery[LAT]))
                        .append(",\"lon\":").append(quote(delivery[LON])).append("}");
            }
        }
        return reply(false, "FOUND", results.toString());
    }

    private String changePassword(Map<String, String> form) {
        String username = tokens.get(form.get("token"));
        if (username == null) {
            return reply(true, "USER_NOT_LOGGED_IN", "");
        }
        String[] user = users.get(username);
        if (!user[PASSWORD].equals(form.get("old_password"))) {
            return reply(true, "OLD_PASSWORD_INCORRECT", "");
        }
        user[PASSWORD] = form.get("new_password");
        return reply(false, "PASSWORD_CHANGED_SUCCESSFULLY", "");
    }

    private String logout(Map<String, String> form) {
        tokens.remove(form.get("token"));
        return reply(false, "LOGGED_OUT", "");
    }

    private static String reply(boolean error, String msg, String results) {
        return "{\"error\":" + error + ",\"msg\":" + quote(msg) + ",\"results\":[" + results + "]}";
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data.tsv");
        System.out.println("Backend stand-in at " + new BackendStub(data, port).url());
    }
}
