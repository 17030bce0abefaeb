package recipeservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the remote recipe service that MenuListFetcher calls, which can't be reached from
 * here: an HTTP server on a free port of 127.0.0.1 that answers byclass and search from
 * stubs/server/recipes.json, and serves a placeholder image for every picture address.
 */
public class RecipeServer {
    public final HttpServer server;
    public final JsonArray recipes;
    /** The one picture served for every picture address: a solid orange square. */
    public final byte[] placeholder;

    public RecipeServer() throws IOException {
        try (InputStreamReader reader = new InputStreamReader(
                RecipeServer.class.getResourceAsStream("/recipes.json"), StandardCharsets.UTF_8)) {
            recipes = new JsonParser().parse(reader).getAsJsonArray();
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0xF5A623);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholder = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base address that MenuListFetcher.baseUrl takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/jisuapi/";
    }

    public void stop() {
        server.stop(0);
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/pic/")) {
            send(exchange, "image/png", placeholder);
            return;
        }
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject reply = new JsonObject();
        // Any non-empty appkey is accepted here, whereas the real service rejects keys it does not
        // know; only a missing or empty key gives this error.
        if (query.getOrDefault("appkey", "").isEmpty()) {
            reply.addProperty("code", "10000");
            reply.addProperty("msg", "APPKEY不存在");
        } else if (path.endsWith("/byclass")) {
            String classId = query.getOrDefault("classid", "");
            JsonArray found = new JsonArray();
            for (JsonElement recipe : recipes) {
                if (recipe.getAsJsonObject().get("classid").getAsString().equals(classId)) {
                    found.add(recipe);
                }
            }
            reply = success(found, Integer.parseInt(query.getOrDefault("start", "0")), Integer.parseInt(query.getOrDefault("num", "10")));
        } else if (path.endsWith("/search")) {
            String keyword = query.getOrDefault("keyword", "");
            JsonArray found = new JsonArray();
            for (JsonElement recipe : recipes) {
                JsonObject r = recipe.getAsJsonObject();
                if (!keyword.isEmpty() && (r.get("name").getAsString().contains(keyword) || r.get("tag").getAsString().contains(keyword))) {
                    found.add(recipe);
                }
            }
            if (found.size() == 0) {
                reply.addProperty("code", "10000");
                reply.addProperty("msg", "没有信息");
            } else {
                reply = success(found, 0, Integer.parseInt(query.getOrDefault("num", "10")));
            }
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The recipes from start, at most num of them, with total the count of all found. */
    public JsonObject success(JsonArray found, int start, int num) {
        String picBase = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        JsonArray list = new JsonArray();
        for (int i = start; i < found.size() && i < start + num; i++) {
            JsonObject recipe = found.get(i).getAsJsonObject().deepCopy();
            recipe.addProperty("pic", picBase + recipe.get("pic").getAsString());
            for (JsonElement step : recipe.getAsJsonArray("process")) {
                step.getAsJsonObject().addProperty("pic", picBase + step.getAsJsonObject().get("pic").getAsString());
            }
            list.add(recipe);
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", found.size());
        page.addProperty("num", list.size());
        page.add("list", list);
        JsonObject result = new JsonObject();
        result.addProperty("status", 0);
        result.addProperty("msg", "ok");
        result.add("result", page);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "10000");
        reply.addProperty("msg", "查询成功");
        reply.add("result", result);
        return reply;
    }

    public void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        send(exchange, 200, type, body);
    }

    public void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
