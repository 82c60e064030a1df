// Stands in for the app's content server and update server (not to be had): serves stubs/data on localhost:18080.
package cn.valberex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {
    // server and handler (with the state) live in the system properties: one per JVM for all class loaders (test sandboxes)
    private static final String KEY = "cn.valberex.stub.ContentServer", HANDLER = KEY + ".handler";
    private static Path dir;
    private static JSONObject lists;
    private static final Map<Integer, JSONObject> cartoons = new HashMap<>();
    private static final Map<Integer, List<JSONObject>> comments = new HashMap<>();
    private static final List<JSONObject> shows = new ArrayList<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static int nextComment = 1, nextShow = 1;

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    public static void main(String[] args) {
        start();
        System.out.println("Content server at http://localhost:18080/ (data: " + dir.toAbsolutePath() + ")");
    }

    public static synchronized void start() {
        if (System.getProperties().get(KEY) != null) return;
        try {
            if (System.getProperties().get(HANDLER) == null) {
                load();
                System.getProperties().put(HANDLER, (HttpHandler) ContentServer::handle);
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 18080), 0);
            server.createContext("/", (HttpHandler) System.getProperties().get(HANDLER));
            server.start();
            System.getProperties().put(KEY, server);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void stop() {
        HttpServer server = (HttpServer) System.getProperties().remove(KEY);
        if (server != null) server.stop(0);
    }

    private static void load() throws Exception {
        dir = Path.of(System.getProperty("content.data", "stubs/data"));
        JSONArray all = new JSONArray(read("cartoons.json"));
        for (int i = 0; i < all.length(); i++) cartoons.put(all.getJSONObject(i).getInt("id"), all.getJSONObject(i));
        JSONObject byId = new JSONObject(read("comments.json"));
        for (String id : (Iterable<String>) byId::keys) {
            List<JSONObject> list = new ArrayList<>();
            JSONArray rows = byId.getJSONArray(id);
            for (int i = 0; i < rows.length(); i++) list.add(comment(rows.getJSONArray(i).getString(0), rows.getJSONArray(i).getString(1), rows.getJSONArray(i).getLong(2)));
            list.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
            comments.put(Integer.parseInt(id), list);
        }
        all = new JSONArray(read("shows.json"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.getJSONObject(i);
            JSONArray urls = new JSONArray();
            for (char c : s.getString("pics").toCharArray()) urls.put("/images/s" + c + ".png");
            shows.add(show(s.getInt("id"), s.opt("content"), urls, s.opt("w"), s.opt("h")));
            nextShow = Math.max(nextShow, s.getInt("id") + 1);
        }
        lists = new JSONObject(read("lists.json"));
    }

    private static String read(String name) throws IOException {
        return Files.readString(dir.resolve(name));
    }

    private static JSONObject comment(String user, String content, long time) throws Exception {
        return new JSONObject().put("id", nextComment++).put("user", user).put("content", content).put("time", time);
    }

    private static JSONObject show(int id, Object content, JSONArray urls, Object width, Object height) throws Exception {
        return new JSONObject().put("id", id).put("content", JSONObject.wrap(content)).put("urls", urls)
                .put("width", JSONObject.wrap(width)).put("height", JSONObject.wrap(height));
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), host = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.matches("/(images|uploads|apk)/[^/]+")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            Path file = dir.resolve("images").resolve(name);
            byte[] bytes = path.startsWith("/uploads/") ? uploads.get(name) : path.startsWith("/apk/")
                    ? "stand-in apk".getBytes() : Files.exists(file) ? Files.readAllBytes(file) : null;
            send(ex, path.startsWith("/apk/") ? "application/vnd.android.package-archive" : "image/png", bytes);
            return;
        }
        String answer;
        try {
            Map<String, String> p = form(ex.getRequestURI().getRawQuery());
            boolean post = ex.getRequestMethod().equals("POST");
            if (post && !path.equals("/upload")) p.putAll(form(new String(body, StandardCharsets.UTF_8)));
            answer = new JSONObject().put("code", 0).put("data", answer(path, p, post, body, host)).toString();
        } catch (Fail f) {
            answer = "{\"code\":" + f.code + ",\"message\":" + JSONObject.quote(f.getMessage()) + "}";
        } catch (Exception e) {
            answer = "{\"code\":400,\"message\":" + JSONObject.quote("请求有误: " + e) + "}";
        }
        send(ex, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null) for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JSONArray page(List<?> all, Map<String, String> p) {
        int offset = Math.min(all.size(), Integer.parseInt(p.getOrDefault("offset", "0")));
        return new JSONArray(all.subList(offset, Math.min(all.size(), offset + Integer.parseInt(p.getOrDefault("limit", "20")))));
    }

    private static Object answer(String path, Map<String, String> p, boolean post, byte[] body, String host) throws Exception {
        switch (path) {
            case "/recommend": {
                List<JSONObject> all = new ArrayList<>();
                for (String grid : new String[]{"upper", "lower"}) {
                    JSONArray ids = lists.getJSONArray(grid);
                    for (int i = 0; i < ids.length(); i++) all.add(cartoon(ids.getInt(i), host, false).put("viewType", grid.equals("upper") ? 0 : 1));
                }
                return page(all, p);
            }
            case "/ad": {
                JSONArray ads = lists.getJSONObject("ads").optJSONArray(p.get("slot")), out = new JSONArray();
                if (ads == null) throw new Fail(404, "没有这个广告位: " + p.get("slot"));
                for (int i = 0; i < ads.length(); i++) out.put(ad(ads.getJSONObject(i), host));
                return out;
            }
            case "/cartoon":
                return cartoon(Integer.parseInt(p.get("id")), host, true);
            case "/rank": {
                JSONArray ids = lists.getJSONObject("rank").optJSONArray(String.valueOf(p.get("type")));
                if (ids == null) throw new Fail(400, "没有这种排行: " + p.get("type"));
                List<JSONObject> rows = new ArrayList<>();
                for (int i = 0; i < ids.length(); i++) rows.add(cartoon(ids.getInt(i), host, false));
                JSONArray at = lists.getJSONArray("adAt"), ads = lists.getJSONArray("rankAds");
                for (int i = 0; i < at.length(); i++) rows.add(at.getInt(i), new JSONObject().put("viewType", 1).put("adDetail", ad(ads.getJSONObject(i), host)));
                return page(rows, p);
            }
            case "/pages": {
                int section = Integer.parseInt(p.get("section"));
                if (section < 1 || section > raw(Integer.parseInt(p.get("cartoon"))).getInt("chapters")) throw new Fail(404, "没有第" + section + "话");
                JSONArray pages = new JSONArray();
                for (int i = 0; i < 3 + section % 3; i++) pages.put(new JSONObject().put("url", host + "/images/p" + ((section + i) % 3 + 1) + ".png").put("sectionId", section));
                return pages;
            }
            case "/comments": {
                List<JSONObject> list = comments.computeIfAbsent(Integer.parseInt(p.get("id")), k -> new ArrayList<>());
                if (!post) return new JSONObject().put("total", list.size()).put("comments", page(list, p));
                String text = p.getOrDefault("text", "").trim();
                if (text.isEmpty()) throw new Fail(400, "评论内容不能为空");
                list.add(0, comment("游客", text, Long.parseLong(p.getOrDefault("time", "" + System.currentTimeMillis()))));
                return new JSONObject().put("total", list.size()).put("comments", new JSONArray().put(list.get(0)));
            }
            case "/shows": {
                if (post) {
                    JSONArray urls = new JSONArray();
                    for (String url : p.getOrDefault("urls", "").split(",")) if (!url.isEmpty()) urls.put(url);
                    if (urls.length() == 0) throw new Fail(400, "请至少选择一张图片");
                    shows.add(0, show(nextShow++, p.get("content"), urls, null, null));
                }
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject s : post ? shows.subList(0, 1) : shows) {
                    JSONObject o = new JSONObject(s.toString());
                    JSONArray urls = o.getJSONArray("urls");
                    for (int i = 0; i < urls.length(); i++) if (urls.getString(i).startsWith("/")) urls.put(i, host + urls.getString(i));
                    out.add(o);
                }
                return post ? out.get(0) : page(out, p);
            }
            case "/upload": {
                if (body.length == 0) throw new Fail(400, "没有收到图片");
                String name = (uploads.size() + 1) + ".png";
                uploads.put(name, body);
                return host + "/uploads/" + name;
            }
            case "/update":
                return new JSONObject(lists.getJSONObject("update").toString())
                        .put("versionCode", Integer.getInteger("update.versionCode", 2)).put("url", host + "/apk/weiniang.apk");
            default:
                throw new Fail(404, "没有这个接口: " + path);
        }
    }

    private static JSONObject ad(JSONObject ad, String host) throws Exception {
        return new JSONObject(ad.toString()).put("image", host + "/images/" + ad.getString("image"));
    }

    private static JSONObject raw(int id) {
        if (!cartoons.containsKey(id)) throw new Fail(404, "没有编号为 " + id + " 的漫画");
        return cartoons.get(id);
    }

    private static JSONObject cartoon(int id, String host, boolean detail) throws Exception {
        JSONObject c = new JSONObject(raw(id).toString()).put("updateTime", raw(id).get("time")).put("viewType", 0);
        c.put("cover", host + "/images/c" + ((id - 1) % 4 + 1) + ".png").put("thumbnail", host + "/images/c" + (id % 4 + 1) + ".png");
        int count = (Integer) c.remove("chapters");
        if (!detail) return c;
        JSONArray chapters = new JSONArray();
        for (int i = 1; i <= count; i++) chapters.put(new JSONObject().put("title", "第" + i + "话").put("sectionId", i));
        return c.put("chapters", chapters);
    }
}
