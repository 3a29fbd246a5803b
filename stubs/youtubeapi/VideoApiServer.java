// Stand-in for the YouTube Data API v3 "videos" endpoint (a server that can't be had here): a small HTTP
// server on 127.0.0.1 that answers GET /youtube/v3/videos?id=a,b,&key=..&part=snippet,statistics from the
// catalogue file named by the system property youtubeapi.catalogue, in the API's JSON shape. It listens on
// the port in youtubeapi.port (a free one when unset, then written there); youtubeapi.https.Handler routes
// https://www.googleapis.com to it.
package youtubeapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoApiServer {
    /** The query string of each request answered, oldest first. */
    public static final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("youtubeapi.port", 0)), 0);
        server.createContext("/youtube/v3/videos", VideoApiServer::answer);
        server.start();
        System.setProperty("youtubeapi.port", String.valueOf(server.getAddress().getPort()));
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(query);
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(pair.substring(0, at), URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject body = new JsonObject();
        int status = 200;
        if (params.getOrDefault("key", "").isEmpty() || params.getOrDefault("part", "").isEmpty()) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", "The parameters key and part are required.");
            body.add("error", error);
        } else {
            Map<String, JsonObject> catalogue = new HashMap<>();
            try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("youtubeapi.catalogue")), StandardCharsets.UTF_8)) {
                for (JsonElement item : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("items")) {
                    catalogue.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
                }
            }
            JsonArray items = new JsonArray();
            for (String id : params.getOrDefault("id", "").split(",")) {
                JsonObject video = catalogue.get(id);
                if (video != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("kind", "youtube#video");
                    item.addProperty("id", id);
                    for (String part : params.get("part").split(",")) {
                        if (video.has(part)) {
                            item.add(part, video.get(part));
                        }
                    }
                    items.add(item);
                }
            }
            // The body holds only kind and items; the real videos endpoint also returns etag and
            // pageInfo.
            body.addProperty("kind", "youtube#videoListResponse");
            body.add("items", items);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
