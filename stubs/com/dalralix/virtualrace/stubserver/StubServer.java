// Stands in for the app's remote server (the API of API/endpoints, the GPS files of runs and the
// content downloads of gameengine/api), which can't be had here.
package com.dalralix.virtualrace.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A small local server in place of the app's own: it answers the endpoints the app calls from the
 * data files beside it (account, brands, events, entries, news items, mission bundles) and keeps
 * the runs posted to it, their GPS files, anonymity and deletions in memory. Requests are handled
 * one at a time on the server's thread.
 */
public final class StubServer implements HttpHandler {

    /** The data files, from the project's folder (where the start command and the tests run). */
    static final File DATA = new File("stubs/com/dalralix/virtualrace/stubserver/data");
    /** Runs in one page of races/player_runs/. */
    static final int PAGE_SIZE = 3;

    private static final Pattern EVENT = Pattern.compile(".*/races/events/(\\d+)/");
    private static final Pattern NEWS_ITEM = Pattern.compile(".*/races/news_items/(\\d+)/");
    private static final Pattern RUN = Pattern.compile(".*/races/player_runs/(\\d+)/");
    private static final Pattern GPS = Pattern.compile("/gps/(\\d+)/");
    private static final Pattern BUNDLE = Pattern.compile("/documents/groups/virtual_races/names/([^/]+)/");

    private static String baseUrl;

    private final String base;
    private final JsonObject account;
    private final JsonArray brands;
    private final JsonArray events;
    private final JsonArray newsItems;
    private final JsonArray entries;
    private final Set<String> tokens = new HashSet<>();
    private final Map<Long, JsonObject> runs = new LinkedHashMap<>();
    private final Map<Long, JsonElement> gpsFiles = new HashMap<>();
    private long lastRunId;

    /**
     * Starts the server on the port (0 for any free one) once per class loader and returns its base
     * URL, e.g. "http://127.0.0.1:8123/", to which the app's address setting is pointed.
     */
    public static synchronized String start(int port) throws IOException, InterruptedException {
        if (baseUrl == null) {
            final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            server.createContext("/", new StubServer(url));
            // Started from a daemon thread, so its thread is a daemon too and never holds the JVM.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = url;
        }
        return baseUrl;
    }

    private StubServer(String base) throws IOException {
        this.base = base;
        account = read("account.json").getAsJsonObject();
        brands = read("brands.json").getAsJsonArray();
        newsItems = read("news_items.json").getAsJsonArray();
        events = read("events.json").getAsJsonArray();
        entries = read("entries.json").getAsJsonArray();
        // Expanded once: an event carries its brand and the snippets (no body) of its news items,
        // which are also its news previews; an entry carries its event.
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            event.add("brand", byId(brands, event.get("brand").getAsLong()));
            JsonArray snippets = new JsonArray();
            for (JsonElement id : event.getAsJsonArray("news_items")) {
                JsonObject snippet = new JsonObject();
                for (Map.Entry<String, JsonElement> field : byId(newsItems, id.getAsLong()).entrySet()) {
                    if (!field.getKey().equals("body")) {
                        snippet.add(field.getKey(), field.getValue());
                    }
                }
                snippets.add(snippet);
            }
            event.add("news_items", snippets);
            event.add("news_item_previews", snippets);
        }
        for (JsonElement entry : entries) {
            entry.getAsJsonObject().add("event", byId(events, entry.getAsJsonObject().get("event").getAsLong()));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher m;
        try {
            if (path.endsWith("/accounts/token/") && method.equals("POST")) {
                signIn(exchange);
            } else if (path.endsWith("/documents/metadata/")) {
                send(exchange, 200, manifest());
            } else if ((m = BUNDLE.matcher(path)).matches()) {
                File bundle = new File(DATA, "bundles/" + m.group(1));
                if (bundle.isDirectory()) {
                    send(exchange, 200, zip(bundle));
                } else {
                    send(exchange, 404, "{\"detail\":\"Not found.\"}");
                }
            } else if ((m = GPS.matcher(path)).matches()) {
                send(exchange, gpsFiles.get(Long.valueOf(m.group(1))));
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, Files.readAllBytes(new File(DATA, path).toPath()));
            } else if (!tokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")))) {
                send(exchange, 401, "{\"detail\":\"Authentication credentials were not provided.\"}");
            } else if (path.endsWith("/brands/")) {
                send(exchange, brands);
            } else if (path.endsWith("/races/entries/")) {
                send(exchange, page(entries(query.get("event__brand"), "event__start".equals(query.get("ordering"))), 1, "races/entries/"));
            } else if ((m = EVENT.matcher(path)).matches()) {
                send(exchange, byId(events, Long.parseLong(m.group(1))));
            } else if ((m = NEWS_ITEM.matcher(path)).matches()) {
                send(exchange, byId(newsItems, Long.parseLong(m.group(1))));
            } else if (path.endsWith("/races/player_runs/") && method.equals("GET")) {
                String page = query.get("page");
                send(exchange, page(new ArrayList<JsonElement>(runs.values()), page == null ? 1 : Integer.parseInt(page), "races/player_runs/"));
            } else if (path.endsWith("/races/player_runs/") && method.equals("POST")) {
                send(exchange, 201, addRun(body(exchange)).toString());
            } else if ((m = RUN.matcher(path)).matches()) {
                JsonObject run = runs.get(Long.valueOf(m.group(1)));
                if (run != null && method.equals("PATCH")) {
                    for (Map.Entry<String, JsonElement> field : body(exchange).entrySet()) {
                        if (!field.getKey().equals("id")) {
                            run.add(field.getKey(), field.getValue());
                        }
                    }
                } else if (run != null && method.equals("DELETE")) {
                    runs.remove(run.get("id").getAsLong());
                    gpsFiles.remove(run.get("id").getAsLong());
                    // A body, not 204: the app reads the reply as a ResponseBody stream item.
                    run = new JsonObject();
                }
                send(exchange, run);
            } else {
                send(exchange, null);
            }
        } catch (RuntimeException | IOException e) {
            send(exchange, 500, "{\"detail\":\"" + e + "\"}");
        }
    }

    /** Gives a new token for the account in the data; a wrong e-mail or password gets a 400. */
    private void signIn(HttpExchange exchange) throws IOException {
        JsonObject credential = body(exchange);
        boolean known = account.get("email").equals(credential.get("email"))
                || account.get("username").equals(credential.get("username"));
        if (!known || !account.get("password").equals(credential.get("password"))) {
            send(exchange, 400, "{\"non_field_errors\":[\"Unable to log in with provided credentials.\"]}");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.add("JWT " + token);
        JsonObject user = new JsonObject();
        user.add("email", account.get("email"));
        user.add("username", account.get("username"));
        // Both replies the app reads from this path: a Credential and {token, user}.
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token);
        reply.add("email", account.get("email"));
        reply.add("username", account.get("username"));
        reply.add("user", user);
        send(exchange, 200, reply.toString());
    }

    /** Stores a posted run under a new id; its GPS points become a GPS file named in route.gps_data. */
    private JsonObject addRun(JsonObject run) {
        long id = ++lastRunId;
        run.addProperty("id", id);
        JsonObject route = new JsonObject();
        if (run.has("route") && run.getAsJsonObject("route").has("gps")) {
            gpsFiles.put(id, run.getAsJsonObject("route").get("gps"));
            route.addProperty("gps_data", base + "gps/" + id + "/");
        }
        run.add("route", route);
        runs.put(id, run);
        return run;
    }

    /** The entries, of one brand if given, ordered by their event's start if asked. */
    private List<JsonElement> entries(String brandId, boolean byStart) {
        List<JsonElement> result = new ArrayList<>();
        for (JsonElement entry : entries) {
            JsonObject event = entry.getAsJsonObject().getAsJsonObject("event");
            if (brandId == null || event.getAsJsonObject("brand").get("id").getAsString().equals(brandId)) {
                result.add(entry);
            }
        }
        if (byStart) {
            // The data's dates share one format and offset, so they sort as text.
            result.sort((a, b) -> start(a).compareTo(start(b)));
        }
        return result;
    }

    private static String start(JsonElement entry) {
        return entry.getAsJsonObject().getAsJsonObject("event").get("start").getAsString();
    }

    /** One page {count, next, previous, results}; next and previous are full URLs with ?page=. */
    private JsonObject page(List<JsonElement> items, int page, String path) {
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || (from >= items.size() && page > 1)) {
            return null;
        }
        JsonArray results = new JsonArray();
        for (JsonElement item : items.subList(from, Math.min(items.size(), from + PAGE_SIZE))) {
            results.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", items.size());
        reply.addProperty("next", from + PAGE_SIZE < items.size() ? base + path + "?page=" + (page + 1) : null);
        reply.addProperty("previous", page > 1 ? base + path + "?page=" + (page - 1) : null);
        reply.add("results", results);
        return reply;
    }

    /**
     * The manifest zip: virtual_races/clientlist.json listing every bundle with its version and
     * size, and each bundle's script as virtual_races/scripts/CODE.json.
     */
    private byte[] manifest() throws IOException {
        File[] bundles = new File(DATA, "bundles").listFiles();
        JsonArray list = new JsonArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File bundle : bundles) {
                int version = read("bundles/" + bundle.getName() + "/info.json").getAsJsonObject().get("version").getAsInt();
                JsonObject entry = new JsonObject();
                entry.addProperty("documentName", bundle.getName());
                entry.addProperty("currentVersion", version);
                entry.addProperty("lastAssetChangeVersion", version);
                entry.addProperty("minimumUsableVersion", version);
                entry.addProperty("documentSize", zip(bundle).length);
                list.add(entry);
                zip.putNextEntry(new ZipEntry("virtual_races/scripts/" + bundle.getName().toUpperCase() + ".json"));
                zip.write(Files.readAllBytes(new File(bundle, "script.json").toPath()));
            }
            JsonObject clientList = new JsonObject();
            clientList.add("entries", list);
            zip.putNextEntry(new ZipEntry("virtual_races/clientlist.json"));
            zip.write(clientList.toString().getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** A folder's files zipped, named by their paths inside it. */
    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            addToZip(zip, folder, "");
        }
        return bytes.toByteArray();
    }

    private static void addToZip(ZipOutputStream zip, File folder, String prefix) throws IOException {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                addToZip(zip, file, prefix + file.getName() + "/");
            } else {
                zip.putNextEntry(new ZipEntry(prefix + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
            }
        }
    }

    /** A data file's JSON, its "{server}" marks replaced by this server's base URL. */
    private JsonElement read(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(DATA, name).toPath()), StandardCharsets.UTF_8);
        return new JsonParser().parse(text.replace("{server}", base));
    }

    private static JsonObject byId(JsonArray items, long id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsLong() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject body(HttpExchange exchange) {
        return new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
        }
        return query;
    }

    /** The JSON with 200, or a 404 where there is none. */
    private static void send(HttpExchange exchange, JsonElement json) throws IOException {
        if (json == null) {
            send(exchange, 404, "{\"detail\":\"Not found.\"}");
        } else {
            send(exchange, 200, json.toString());
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
