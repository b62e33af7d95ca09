package newsfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the news-feed server that the app reads (www.newsfeed.example/Portal/App_1/), run on
 * this machine: api.php answers from feed.json beside this file (all categories, the news of a
 * cat_id, or the one item of a news_id), and upload/.../NAME serves the PNG NAME beside it.
 */
public final class NewsFeed {
    private static final Path DIR = Paths.get("stubs/newsfeed/newsfeed");

    /** Starts the server on a free loopback port and points the JVM's HTTP proxy at it. */
    public static HttpServer start() throws IOException, JSONException {
        final JSONObject data = new JSONObject(new String(Files.readAllBytes(DIR.resolve("feed.json")), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = null;
            if (path.endsWith("/api.php")) {
                body = answer(data, exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
            } else if (path.contains("/upload/")) {
                Path image = DIR.resolve(path.substring(path.lastIndexOf('/') + 1));
                body = Files.isRegularFile(image) ? Files.readAllBytes(image) : null;
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** api.php's answer: all categories without a query, else the news whose field matches it. */
    private static String answer(JSONObject data, String query) throws IOException {
        try {
            JSONArray answer = data.getJSONArray("categories");
            if (query != null) {
                String[] pair = query.split("=", 2);
                String field = pair[0].equals("news_id") ? "id" : pair[0];
                JSONArray news = data.getJSONArray("news");
                answer = new JSONArray();
                for (int i = 0; i < news.length(); i++) {
                    if (news.getJSONObject(i).optString(field).equals(pair[1])) {
                        answer.put(news.getJSONObject(i));
                    }
                }
            }
            return new JSONObject().put("NewsApp", answer).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
