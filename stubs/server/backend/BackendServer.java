package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (not rebuilt here): a small HTTP server on this machine that
 * answers ApiService (1/fetch for a video link and for "trending", v1/video, add_rate), serves
 * the media files it links to and takes the feedback form. Every answer is computed from the
 * request: a link it cannot read, or a request whose signature does not match, is an error.
 */
public class BackendServer {
    public static final int PORT = 8765;
    /** A video page link: https://www.tiktok.com/@user/video/123 (with or without www.). */
    static final Pattern LINK = Pattern.compile("https?://(?:www\\.)?tiktok\\.com/@([A-Za-z0-9_.]+)/video/(\\d+).*");
    static final int TRENDING_COUNT = 13;

    private static BackendServer running;

    public final HttpServer server;
    public final String base;
    /** The feedback forms and ratings received, in order. */
    public final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
    public final List<String> ratings = Collections.synchronizedList(new ArrayList<>());
    /** The last form each path received. */
    public final Map<String, Map<String, String>> lastForm = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Gson gson = new Gson();

    public BackendServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    /** The one server on PORT, started on first use. */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) {
            running = new BackendServer(PORT);
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend listening on " + running.base);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            form.putAll(parse(body));
            lastForm.put(path, form);
            if (path.equals("/1/fetch")) {
                fetch(exchange, form);
            } else if (path.equals("/v1/video")) {
                String href = form.get("href");
                sendJson(exchange, 200, video(href == null ? "" : href));
            } else if (path.equals("/add_rate")) {
                ratings.add(body);
                sendJson(exchange, 200, Collections.singletonMap("ok", true));
            } else if (path.equals("/feedback")) {
                feedback.add(form);
                send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/")) {
                media(exchange, path.substring("/media/".length()));
            } else if (path.equals("/privacy")) {
                send(exchange, 200, "text/html", "<h1>Privacy policy</h1><p>Links you paste are sent to this server only to fetch the video.</p>".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void fetch(HttpExchange exchange, Map<String, String> form) throws IOException {
        String id = form.getOrDefault("id", "");
        String time = form.getOrDefault("ts", "");
        if (!sha256(id + time).equals(form.get("tt"))) {
            sendJson(exchange, 403, error("403", "Bad signature"));
        } else if (id.equals("trending")) {
            List<Object> list = new ArrayList<>();
            for (int i = 1; i <= TRENDING_COUNT; i++) {
                list.add(trend("creator" + i, String.valueOf(7100000000000000000L + i)));
            }
            sendJson(exchange, 200, list);
        } else {
            sendJson(exchange, 200, video(id));
        }
    }

    /** The details of the video a link names, as the app's TT_VideoModel reads them. */
    Map<String, Object> video(String link) {
        Matcher m = LINK.matcher(link.trim());
        if (!m.matches()) {
            return error("404", "Sorry, this link cannot be read: " + link);
        }
        String user = m.group(1);
        String id = m.group(2);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("itemId", id);
        v.put("text", "Video " + id + " by @" + user);
        v.put("author_nickname", user);
        v.put("author_unique_id", user);
        v.put("author_id", String.valueOf(Math.abs(user.hashCode())));
        v.put("aweme_link", "https://www.tiktok.com/@" + user + "/video/" + id);
        v.put("watermark_link", base + "media/" + id + "_wm.mp4");
        v.put("no_watermark_link", base + "media/" + id + ".mp4");
        v.put("music_link", base + "media/" + id + ".mp3");
        v.put("origin_cover", base + "media/" + id + ".png");
        v.put("author_cover_link", base + "media/" + user + ".png");
        v.put("duration", String.valueOf(10 + id.length() % 50));
        v.put("create_time", String.valueOf(1600000000L + Long.parseLong(id) % 100000000L));
        putCounts(v, id, "like_count");
        return v;
    }

    /** One entry of the trending list, as TrendVideoModel reads it. */
    Map<String, Object> trend(String user, String id) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("desc", "Trending video " + id + " by @" + user);
        info.put("author_nickname", user);
        info.put("author_unique_id", user);
        info.put("author_id", String.valueOf(Math.abs(user.hashCode())));
        info.put("video_avatar", base + "media/" + id + ".png");
        info.put("video_duration", String.valueOf(10 + id.length() % 50));
        info.put("share_url", "https://www.tiktok.com/@" + user + "/video/" + id);
        info.put("origin_cover", base + "media/" + id + ".png");
        info.put("music_link", base + "media/" + id + ".mp3");
        putCounts(info, id, "digg_count");
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("aweme_link", info.get("share_url"));
        t.put("aweme_id", id);
        t.put("no_watermark_link", base + "media/" + id + ".mp4");
        t.put("music_link", base + "media/" + id + ".mp3");
        t.put("info", info);
        return t;
    }

    private static void putCounts(Map<String, Object> v, String id, String likeKey) {
        long n = Long.parseLong(id.substring(Math.max(0, id.length() - 6)));
        v.put("play_count", String.valueOf(n * 7));
        v.put(likeKey, String.valueOf(n * 3));
        v.put("comment_count", String.valueOf(n % 997));
        v.put("share_count", String.valueOf(n % 331));
    }

    private static Map<String, Object> error(String code, String message) {
        Map<String, Object> error = new LinkedHashMap<>();
        error.put("code", code);
        error.put("message", message);
        return Collections.singletonMap("error", error);
    }

    /**
     * A media file made from its name: a cover is a one-colour PNG, a video 32 KiB and a sound
     * 16 KiB of bytes.
     */
    private void media(HttpExchange exchange, String name) throws IOException {
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : name.endsWith(".png") ? "image/png" : null;
        if (type == null) {
            send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (type.equals("image/png")) {
            BufferedImage cover = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = cover.createGraphics();
            g.setColor(new Color(0x404040 | (name.hashCode() & 0xBFBFBF)));
            g.fillRect(0, 0, 90, 160);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(cover, "png", png);
            send(exchange, 200, type, png.toByteArray());
            return;
        }
        byte[] seed = name.getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[type.equals("video/mp4") ? 32768 : 16384];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (seed[i % seed.length] ^ i);
        }
        send(exchange, 200, type, data);
    }

    private void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> form = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return form;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
