/*
 * Working replacement for the app's news server, which no registry serves: one small program on
 * localhost:8080 with its data in memory. Every endpoint is a POST form and answers
 * {"status":…,"message":…,"data":[…]} computed from that data and the request; GET images/NAME
 * answers a one-colour PNG for each image name the data holds.
 * Run it with: java stubs/server/NewsServer.java
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class NewsServer {

    public static final int PORT = 8080;

    final List<Map<String, String>> categories = new ArrayList<>();
    final List<Map<String, String>> news = new ArrayList<>();
    final List<Map<String, String>> images = new ArrayList<>();
    final Map<String, List<String>> preferred = new HashMap<>();
    final Map<String, Set<String>> bookmarks = new HashMap<>();
    HttpServer http;

    NewsServer() {
        String[][] cats = {{"Sports", "news_category_1"}, {"Travel", "news_category_2"},
                {"Style", "news_category_3"}, {"TV & Movies", "news_category_4"}, {"Politics", "news_category_5"},
                {"Music", "news_category_6"}, {"Health & Fitness", "news_category_7"}, {"Food", "dir_cat_4"}};
        for (int i = 0; i < cats.length; i++) {
            categories.add(row("cat_id", "" + (i + 1), "cat_name", cats[i][0], "cat_image", cats[i][1],
                    "cat_created", "2019-01-0" + (i + 1)));
        }
        String[][] items = {
                {"1", "City marathon draws record crowd", "", "2019-03-02", "120"},
                {"1", "Local team wins the cup final", "video1.mp4", "2019-03-05", "340"},
                {"2", "Ten quiet islands for spring", "", "2019-02-21", "75"},
                {"2", "Night trains return across Europe", "", "2019-03-07", "210"},
                {"2", "Linen is back for the summer", "", "2019-01-30", "40"},
                {"4", "Drama series renewed for a third season", "", "2019-03-01", "500"},
                {"4", "Festival opens with a silent film", "", "2019-02-11", "95"},
                {"5", "Council votes on the new budget", "", "2019-03-06", "260"},
                {"6", "Orchestra plays in the old station", "", "2019-02-27", "150"},
                {"7", "Short walks after meals help sleep", "", "2019-03-03", "310"},
                {"8", "A bakery that opens at midnight", "", "2019-03-04", "180"},
                {"8", "Soup recipes for cold evenings", "", "2019-01-15", "60"}};
        for (int i = 0; i < items.length; i++) {
            String id = "" + (i + 1);
            news.add(row("nws_id", id, "cat_id", items[i][0], "nws_head", items[i][1], "nws_photo", "news" + id,
                    "nws_video", items[i][2], "nws_dsc", items[i][1] + ". The full story of this news.",
                    "nws_date", items[i][3], "clicks", items[i][4]));
            for (int j = 1; j <= 2; j++) {
                images.add(row("img_id", id + "0" + j, "nws_id", id, "nws_img", "news" + id + "_" + j));
            }
        }
        preferred.put("1", Arrays.asList("1", "4"));
        bookmarks.put("1", new LinkedHashSet<>(Arrays.asList("2")));
    }

    static Map<String, String> row(String... keysAndValues) {
        Map<String, String> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("News server on http://localhost:" + PORT + "/");
    }

    /** Starts a server with fresh data on PORT. */
    public static NewsServer start() throws IOException {
        NewsServer server = new NewsServer();
        server.http = HttpServer.create(new InetSocketAddress(PORT), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("images/")) {
            byte[] png = image(path.substring("images/".length()));
            send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
            return;
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply = "POST".equals(exchange.getRequestMethod()) ? answer(path, form) : null;
        if (reply == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, "application/json; charset=UTF-8", reply.getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply of one endpoint, or null for an unknown one. */
    String answer(String endpoint, Map<String, String> form) {
        String user = form.get("user_id");
        List<String> prefs = preferred.getOrDefault(user, new ArrayList<String>());
        Set<String> marks = bookmarks.computeIfAbsent(user, k -> new LinkedHashSet<>());
        List<Map<String, String>> data = new ArrayList<>();
        switch (endpoint) {
            case "trendingnews": {
                List<Map<String, String>> byClicks = new ArrayList<>(news);
                byClicks.sort(Comparator.comparing((Map<String, String> n) -> Integer.parseInt(n.get("clicks"))).reversed());
                if (prefs.isEmpty()) {
                    return reply("1", "Trending news", byClicks, null);
                }
                List<Map<String, String>> rest = new ArrayList<>();
                for (Map<String, String> n : byClicks) {
                    (prefs.contains(n.get("cat_id")) ? data : rest).add(n);
                }
                return reply("2", "Trending news", data, rest);
            }
            case "favnews":
                for (Map<String, String> n : news) {
                    if (marks.contains(n.get("nws_id"))) {
                        data.add(n);
                    }
                }
                return data.isEmpty() ? reply("0", "No favourite news", data, null) : reply("1", "Favourite news", data, null);
            case "favunfav": {
                String id = form.get("news_id");
                if (find(news, "nws_id", id) == null) {
                    return reply("error", "Unknown news", data, null);
                }
                if (marks.remove(id)) {
                    return reply("0", "Removed from favourites", data, null);
                }
                marks.add(id);
                return reply("1", "Added to favourites", data, null);
            }
            case "category":
                for (Map<String, String> c : categories) {
                    Map<String, String> r = new LinkedHashMap<>(c);
                    r.put("check_mark", prefs.contains(c.get("cat_id")) ? "1" : "0");
                    data.add(r);
                }
                return reply("1", "Categories", data, null);
            case "editorpicked":
                for (Map<String, String> n : news) {
                    if (prefs.contains(n.get("cat_id"))) {
                        Map<String, String> r = new LinkedHashMap<>(find(categories, "cat_id", n.get("cat_id")));
                        r.putAll(n);
                        r.put("nws_Date", r.remove("nws_date"));
                        r.putAll(row("preferred_id", user + n.get("cat_id"), "preferred_cat_id", n.get("cat_id"),
                                "user_id", user, "pref", "1"));
                        data.add(r);
                    }
                }
                return data.isEmpty() ? reply("0", "No editor picks", data, null) : reply("1", "Editor picks", data, null);
            case "recentnews":
                for (Map<String, String> n : news) {
                    Map<String, String> r = new LinkedHashMap<>(n);
                    r.put("cat_name", find(categories, "cat_id", n.get("cat_id")).get("cat_name"));
                    data.add(r);
                }
                data.sort(Comparator.comparing((Map<String, String> n) -> n.get("nws_date")).reversed());
                return reply("1", "Recent news", data, null);
            case "categorynews": {
                Set<String> picked = new LinkedHashSet<>();
                Matcher m = Pattern.compile("\"cat_id\"\\s*:\\s*\"([^\"]*)\"").matcher(form.getOrDefault("cat_id", ""));
                while (m.find()) {
                    picked.add(m.group(1));
                }
                for (Map<String, String> n : news) {
                    if (picked.contains(n.get("cat_id"))) {
                        data.add(n);
                    }
                }
                return data.isEmpty() ? reply("0", "No news in these categories", data, null) : reply("1", "Category news", data, null);
            }
            case "newsimages":
                for (Map<String, String> i : images) {
                    if (i.get("nws_id").equals(form.get("nws_id"))) {
                        data.add(i);
                    }
                }
                return data.isEmpty() ? reply("0", "No images", data, null) : reply("1", "News images", data, null);
            default:
                return null;
        }
    }

    static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> r : rows) {
            if (r.get(key).equals(value)) {
                return r;
            }
        }
        return null;
    }

    static String reply(String status, String message, List<Map<String, String>> data, List<Map<String, String>> data2) {
        StringBuilder json = new StringBuilder("{\"status\":" + quote(status) + ",\"message\":" + quote(message));
        json.append(",\"data\":").append(array(data));
        if (data2 != null) {
            json.append(",\"data2\":").append(array(data2));
        }
        return json.append('}').toString();
    }

    static String array(List<Map<String, String>> rows) {
        StringBuilder json = new StringBuilder("[");
        for (Map<String, String> r : rows) {
            json.append(json.length() > 1 ? ",{" : "{");
            for (Map.Entry<String, String> e : r.entrySet()) {
                json.append(json.charAt(json.length() - 1) == '{' ? "" : ",").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
            }
            json.append('}');
        }
        return json.append(']').toString();
    }

    static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** A small PNG of one colour, taken from the name, for each image name of the data; else null. */
    byte[] image(String name) throws IOException {
        boolean known = find(categories, "cat_image", name) != null || find(news, "nws_photo", name) != null
                || find(images, "nws_img", name) != null;
        if (!known) {
            return null;
        }
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, colour.getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        return png.toByteArray();
    }
}
