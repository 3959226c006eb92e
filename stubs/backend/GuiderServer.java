/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine,
 * seeded from guider-server.json. It keeps the guiders in memory, saves an updated guider under
 * its id, and answers the five calls of ApiClient; an unknown guider id is a 404.
 * Run: GuiderServer [port], 8080 by default.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class GuiderServer {

    /** The guider's fields that "my info" answers under other names. */
    private static final String[][] MY_INFO_NAMES = {
            {"userNick", "nick"}, {"mobile", "mobilePhone"}, {"gender", "sex"},
            {"guiderShopBack", "guiderBack"}, {"provice", "province"}};

    private final JsonObject seed;
    private final Map<String, JsonObject> guiders = new HashMap<>();
    private final HttpServer server;

    public GuiderServer(int port) throws IOException {
        seed = JsonParser.parseReader(new InputStreamReader(
                GuiderServer.class.getResourceAsStream("/guider-server.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement guider : seed.getAsJsonArray("guiders")) {
            guiders.put(guider.getAsJsonObject().get("guiderId").getAsString(), guider.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        GuiderServer server = new GuiderServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Guider server on http://localhost:" + server.getPort() + "/");
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement answer;
        switch (exchange.getRequestURI().getPath()) {
            case "/guider":
                answer = guiders.get(query.get("guiderId"));
                break;
            case "/myInfo":
                answer = myInfo(guiders.get(query.get("guiderId")));
                break;
            case "/guider/update":
                answer = save(JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject());
                break;
            case "/cardStyles":
                answer = list("cardStyleList");
                break;
            case "/templates":
                answer = list("templateList");
                break;
            default:
                answer = null;
        }
        byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static JsonObject myInfo(JsonObject guider) {
        if (guider == null) {
            return null;
        }
        JsonObject info = guider.deepCopy();
        for (String[] names : MY_INFO_NAMES) {
            JsonElement value = info.remove(names[0]);
            if (value != null) {
                info.add(names[1], value);
            }
        }
        return info;
    }

    /** Writes the sent fields onto the stored guider of that id; fields the app does not send stay. */
    private JsonObject save(JsonObject sent) {
        JsonObject stored = sent.has("guiderId") ? guiders.get(sent.get("guiderId").getAsString()) : null;
        if (stored != null) {
            sent.entrySet().forEach(field -> stored.add(field.getKey(), field.getValue()));
        }
        return stored;
    }

    private JsonObject list(String name) {
        JsonObject answer = new JsonObject();
        answer.add(name, seed.get(name));
        return answer;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
