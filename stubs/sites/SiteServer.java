/*
 * Stand-in for the outside sites the app reads (search sources, daily pages, Douban, the update
 * check, WebDAV). It is not part of the app: tests and the README's start run it on a free
 * loopback port, and the app reaches it through the system property "kindle.sites" (see
 * app.kindle.helper.HttpUtils), which turns https://HOST/PATH?Q into BASE/HOST/PATH?Q.
 * Each answer is computed from the request over the small data files in stubs/sites/data.
 */
package sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SiteServer {
    public static final String PROPERTY = "kindle.sites";

    private static String base;

    /** Starts the server once and points the app at it; returns its base URL. */
    public static synchronized String start() throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SiteServer::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query.putAll(posted.startsWith("{") ? jsonForm(posted) : form(posted));
        }
        // job-j: Douban tags and reviews, WebDAV and pictures answer paths that carry names
        if (viewers(exchange, path, query)) {
            return;
        }
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            switch (path) {
                case "/book.douban.com/j/subject_suggest":
                    body = doubanSuggest(query.getOrDefault("q", "")).toString();
                    break;
                case "/updates.example/api/updata.php":
                    body = data("update.json");
                    break;
                // job-c: the crash screen's error report, a form with the field "error".
                case "/api.example/api/update/":
                    body = errorReport(query.get("error"));
                    break;
                // job-d: UP云搜 (GET, Base64 JSON) and Ylibrary (JSON POST search and detail).
                case "/upapi.juapp9.com/search":
                    body = Base64.getEncoder().encodeToString(
                            juappSearch(query.getOrDefault("keyword", "")).toString().getBytes(StandardCharsets.UTF_8));
                    break;
                case "/api.ylibrary.org/api/search/":
                    body = new JSONObject().put("data", ylibrarySearch(query.getOrDefault("keyword", ""))).toString();
                    break;
                case "/api.ylibrary.org/api/detail/":
                    body = ylibraryDetail(query.get("id"), query.get("source")).toString();
                    break;
                // end job-d
                default:
                    code = 404;
                    type = "text/plain";
                    body = "not found: " + path;
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            body = e.toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // job-c: error reports received, oldest first; the reply numbers the report.
    public static final List<String> REPORTS = new CopyOnWriteArrayList<>();

    static String errorReport(String error) throws Exception {
        if (error == null || error.isEmpty()) {
            return new JSONObject().put("code", 400).put("msg", "empty report").toString();
        }
        REPORTS.add(error);
        return new JSONObject().put("code", 200).put("msg", "ok").put("id", REPORTS.size()).toString();
    }

    /** Douban's title suggestions: the catalogue's books whose title or author holds q. */
    static JSONArray doubanSuggest(String q) throws Exception {
        JSONArray result = new JSONArray();
        JSONArray books = new JSONArray(data("books.json"));
        for (int i = 0; i < books.length() && !q.isEmpty(); i++) {
            JSONObject book = books.getJSONObject(i);
            if (book.getString("title").contains(q) || book.getString("author").contains(q)) {
                result.put(new JSONObject().put("title", book.getString("title"))
                        .put("year", book.getString("year"))
                        .put("author_name", book.getString("author"))
                        .put("pic", book.getString("pic"))
                        .put("url", "https://book.douban.com/subject/" + book.getString("id") + "/"));
            }
        }
        return result;
    }

    // job-d: UP云搜 and Ylibrary over the catalogue (books.json) and its files (files.json, by id).

    /** UP云搜: the site's three notices, then the catalogue's books whose title or author holds q. */
    static JSONObject juappSearch(String q) throws Exception {
        JSONArray items = new JSONObject(data("juapp.json")).getJSONArray("notices");
        for (JSONObject book : matches(q)) {
            items.put(new JSONObject().put("title", book.getString("title"))
                    .put("insert_time", book.getString("year") + "-01-01 08:00:00")
                    .put("id", book.getString("id"))
                    .put("page_url", "https://www.upyunso.com/download/" + book.getString("id") + ".html"));
        }
        return new JSONObject().put("status", "success").put("result", new JSONObject().put("items", items));
    }

    /** Ylibrary search: one entry per matching book, with its file's fields. */
    static JSONArray ylibrarySearch(String q) throws Exception {
        JSONArray result = new JSONArray();
        for (JSONObject book : matches(q)) {
            result.put(ylibraryEntry(book, file(book.getString("id"))));
        }
        return result;
    }

    /** Ylibrary detail: the book with that id from that source, with its md5 and IPFS cid. */
    static JSONObject ylibraryDetail(String id, String source) throws Exception {
        JSONArray books = new JSONArray(data("books.json"));
        for (int i = 0; i < books.length(); i++) {
            JSONObject book = books.getJSONObject(i);
            JSONObject file = file(book.getString("id"));
            if (book.getString("id").equals(id) && file.getString("source").equals(source)) {
                return ylibraryEntry(book, file).put("md5", file.getString("md5"))
                        .put("ipfs_cid", file.getString("ipfs_cid"));
            }
        }
        throw new IllegalArgumentException("no book " + id + " in " + source);
    }

    static JSONObject ylibraryEntry(JSONObject book, JSONObject file) throws Exception {
        return new JSONObject().put("id", Long.parseLong(book.getString("id")))
                .put("title", book.getString("title")).put("author", book.getString("author"))
                .put("filesize", file.getString("filesize")).put("extension", file.getString("extension"))
                .put("publisher", file.getString("publisher")).put("year", book.getString("year"))
                .put("isbn", file.getString("isbn")).put("source", file.getString("source"));
    }

    static java.util.List<JSONObject> matches(String q) throws Exception {
        java.util.List<JSONObject> result = new java.util.ArrayList<>();
        JSONArray books = new JSONArray(data("books.json"));
        for (int i = 0; i < books.length() && !q.isEmpty(); i++) {
            JSONObject book = books.getJSONObject(i);
            if (book.getString("title").contains(q) || book.getString("author").contains(q)) {
                result.add(book);
            }
        }
        return result;
    }

    static JSONObject file(String id) throws Exception {
        JSONArray files = new JSONArray(data("files.json"));
        for (int i = 0; i < files.length(); i++) {
            if (files.getJSONObject(i).getString("id").equals(id)) {
                return files.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no file for " + id);
    }

    /** A JSON request body as a form: each top-level key to its value's text. */
    static Map<String, String> jsonForm(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(raw);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, String.valueOf(object.get(key)));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        return map;
    }
    // end job-d

    // job-j: Douban's tag index, the books of a tag, the best reviews and a full review
    // (douban.json); the WebDAV folder tree behind Basic auth (dav.json); pictures drawn from their path.

    static boolean viewers(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        int code = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        try {
            JSONObject douban = new JSONObject(data("douban.json"));
            if (path.equals("/book.douban.com/tag/")) {
                body = doubanTags(douban).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/book.douban.com/tag/")) {
                body = doubanTag(douban, path.substring(21), Integer.parseInt(query.getOrDefault("start", "0")))
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/book.douban.com/review/best/")) {
                body = doubanReviews(douban, Integer.parseInt(query.getOrDefault("start", "0")))
                        .getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("/book\\.douban\\.com/j/review/[0-9]+/full")) {
                JSONObject review = review(douban, path.split("/")[4]);
                type = "application/json; charset=utf-8";
                code = review == null ? 404 : 200;
                body = (review == null ? "{\"r\": 1}" : new JSONObject().put("body", review.getString("full"))
                        .put("html", review.getString("full")).toString()).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/dav.jianguoyun.com/dav/")) {
                return dav(exchange, path.substring(19));
            } else if (path.endsWith(".jpg") || path.endsWith(".png")) {
                type = "image/png";
                body = picture(path);
            } else {
                return false;
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain";
            body = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        reply(exchange, code, type, body);
        return true;
    }

    static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** book.douban.com/tag/: one tag-title-wrapper and tagCol table per category, each tag with its book count. */
    static String doubanTags(JSONObject douban) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><title>豆瓣图书标签</title></head><body><div class=\"article\">");
        JSONArray categories = douban.getJSONArray("categories");
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            html.append("<div><a name=\"").append(category.getString("name")).append("\" class=\"tag-title-wrapper\"><h2>")
                    .append(category.getString("name")).append(" · · · · · · </h2></a><table class=\"tagCol\"><tbody><tr>");
            JSONArray tags = category.getJSONArray("tags");
            for (int t = 0; t < tags.length(); t++) {
                String tag = tags.getString(t);
                html.append(t > 0 && t % 4 == 0 ? "</tr><tr>" : "").append("<td><a href=\"/tag/").append(tag).append("\">")
                        .append(tag).append("</a><b>(").append(tagged(douban, tag).size()).append(")</b></td>");
            }
            html.append("</tr></tbody></table></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    /** book.douban.com/tag/TAG?start=N: twenty subject-items of the books with that tag from N on. */
    static String doubanTag(JSONObject douban, String tag, int start) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><title>豆瓣图书标签: ").append(tag)
                .append("</title></head><body><ul class=\"subject-list\">");
        List<JSONArray> books = tagged(douban, tag);
        for (int i = start; i < Math.min(start + 20, books.size()); i++) {
            JSONArray b = books.get(i);
            String link = "https://book.douban.com/subject/" + b.getString(0) + "/";
            html.append("<li class=\"subject-item\"><div class=\"pic\"><a class=\"nbg\" href=\"").append(link)
                    .append("\"><img src=\"https://img2.doubanio.com/view/subject/s/public/s").append(b.getString(0))
                    .append(".jpg\" width=\"90\"></a></div><div class=\"info\"><h2><a href=\"").append(link).append("\" title=\"")
                    .append(b.getString(1)).append("\">").append(b.getString(1)).append("</a></h2><div class=\"pub\">")
                    .append(b.getString(2)).append(" / ").append(b.getString(3)).append(" / ").append(b.getString(4))
                    .append("</div><div class=\"star clearfix\"><span class=\"rating_nums\">").append(b.getString(5))
                    .append("</span></div><p>").append(b.getString(7)).append("</p></div></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    static List<JSONArray> tagged(JSONObject douban, String tag) throws Exception {
        List<JSONArray> result = new java.util.ArrayList<>();
        JSONArray books = douban.getJSONArray("books");
        for (int i = 0; i < books.length(); i++) {
            if (java.util.Arrays.asList(books.getJSONArray(i).getString(6).split(" ")).contains(tag)) {
                result.add(books.getJSONArray(i));
            }
        }
        return result;
    }

    /** book.douban.com/review/best/?start=N: twenty review-items from N on, each naming its book. */
    static String doubanReviews(JSONObject douban, int start) throws Exception {
        StringBuilder html = new StringBuilder("<html><head><title>最受欢迎的书评</title></head><body><div class=\"review-list\">");
        JSONArray reviews = douban.getJSONArray("reviews");
        for (int i = start; i < Math.min(start + 20, reviews.length()); i++) {
            JSONObject r = reviews.getJSONObject(i);
            JSONArray book = null;
            for (int b = 0; b < douban.getJSONArray("books").length(); b++) {
                book = douban.getJSONArray("books").getJSONArray(b).getString(0).equals(r.getString("book"))
                        ? douban.getJSONArray("books").getJSONArray(b) : book;
            }
            html.append("<div data-cid=\"").append(r.getString("id")).append("\"><div class=\"main review-item\" id=\"")
                    .append(r.getString("id")).append("\"><a class=\"subject-img\" href=\"https://book.douban.com/subject/")
                    .append(book.getString(0)).append("/\"><img width=\"100\" title=\"").append(book.getString(1))
                    .append("\" alt=\"").append(book.getString(1)).append("\" src=\"https://img2.doubanio.com/view/subject/s/public/s")
                    .append(book.getString(0)).append(".jpg\"></a><header class=\"main-hd\"><a class=\"avator\"><img src=\"")
                    .append("https://img1.doubanio.com/icon/u").append(r.getString("id")).append(".jpg\"></a><a class=\"name\">")
                    .append(r.getString("user")).append("</a><span content=\"").append(r.getString("time"))
                    .append("\" class=\"main-meta\">").append(r.getString("time")).append("</span></header>")
                    .append("<div class=\"main-bd\"><h2><a href=\"https://book.douban.com/review/").append(r.getString("id"))
                    .append("/\">").append(r.getString("title")).append("</a></h2><div class=\"review-short\"><div class=\"short-content\">")
                    .append(r.getString("short")).append("</div></div></div></div></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    static JSONObject review(JSONObject douban, String id) throws Exception {
        JSONArray reviews = douban.getJSONArray("reviews");
        for (int i = 0; i < reviews.length(); i++) {
            if (reviews.getJSONObject(i).getString("id").equals(id)) {
                return reviews.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * WebDAV at dav.jianguoyun.com/dav/: PROPFIND only, Basic auth of the dav.json account; Depth 0
     * answers the resource, Depth 1 also its children. A file asked for as a folder (trailing "/") is 404.
     */
    static boolean dav(HttpExchange exchange, String path) throws IOException {
        try {
            JSONObject dav = new JSONObject(data("dav.json"));
            String account = "Basic " + Base64.getEncoder().encodeToString(
                    (dav.getString("user") + ":" + dav.getString("password")).getBytes(StandardCharsets.UTF_8));
            if (!account.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Nutstore\"");
                reply(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            if (!"PROPFIND".equals(exchange.getRequestMethod())) {
                reply(exchange, 405, "text/plain", new byte[0]);
                return true;
            }
            Object node = dav.getJSONObject("tree");
            for (String name : path.substring(5).split("/")) {
                node = name.isEmpty() ? node : node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
            }
            if (node == null || path.endsWith("/") && !(node instanceof JSONObject)) {
                reply(exchange, 404, "text/plain", new byte[0]);
                return true;
            }
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><d:multistatus xmlns:d=\"DAV:\">");
            davEntry(xml, path, node);
            if (node instanceof JSONObject && "1".equals(exchange.getRequestHeaders().getFirst("Depth"))) {
                for (java.util.Iterator<String> names = ((JSONObject) node).keys(); names.hasNext(); ) {
                    String name = names.next();
                    Object child = ((JSONObject) node).get(name);
                    davEntry(xml, path + name + (child instanceof JSONObject ? "/" : ""), child);
                }
            }
            reply(exchange, 207, "application/xml; charset=utf-8",
                    xml.append("</d:multistatus>").toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            reply(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
        return true;
    }

    static void davEntry(StringBuilder xml, String path, Object node) {
        StringBuilder href = new StringBuilder();
        for (String part : path.split("/")) {
            href.append(part.isEmpty() ? "" : "/" + java.net.URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        xml.append("<d:response><d:href>").append(href).append(node instanceof JSONObject ? "/" : "")
                .append("</d:href><d:propstat><d:prop><d:resourcetype>")
                .append(node instanceof JSONObject ? "<d:collection/>" : "").append("</d:resourcetype>")
                .append(node instanceof JSONObject ? "" : "<d:getcontentlength>" + node + "</d:getcontentlength>")
                .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }

    /** A picture: a small PNG whose colour is drawn from its path. */
    static byte[] picture(String path) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, path.hashCode() & 0xFFFFFF);
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
    // end job-j

    static String data(String name) throws IOException {
        File dir = new File(System.getProperty("kindle.sites.data", "stubs/sites/data"));
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
