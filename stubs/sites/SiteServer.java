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
        // job-e: Douban subject pages and 安娜的档案 book pages name the book in the path; it is
        // read here and the path matched as ID.
        java.util.regex.Matcher named = java.util.regex.Pattern.compile("/(?:subject|md5)/(\\w+)").matcher(path);
        String id = named.find() ? named.group(1) : null;
        path = id == null ? path : path.replace("/" + id, "/ID");
        // end job-e
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query.putAll(posted.startsWith("{") ? jsonForm(posted) : form(posted));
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
                // job-e: 豆瓣 (search page, subject page, short comments), 鸠摩搜书 (init_hubs then
                // ajax_fetch_hubs) and 安娜的档案 (search page, book page): HTML pages and JSON.
                case "/search.douban.com/book/subject_search":
                    type = "text/html; charset=utf-8";
                    body = doubanSearch(query.getOrDefault("search_text", ""));
                    break;
                case "/book.douban.com/subject/ID/":
                    type = "text/html; charset=utf-8";
                    body = doubanSubject(id);
                    break;
                case "/book.douban.com/subject/ID/comments/":
                    type = "text/html; charset=utf-8";
                    body = doubanComments(id);
                    break;
                case "/www2.jiumodiary.com/init_hubs.php":
                    body = hubsKey(query.getOrDefault("q", ""), query.get("time_int")).toString();
                    break;
                case "/www2.jiumodiary.com/ajax_fetch_hubs.php":
                    body = hubs(HUB_KEYS.get(query.getOrDefault("id", ""))).toString();
                    break;
                case "/annas-archive.org/search":
                    type = "text/html; charset=utf-8";
                    body = annaSearch(query.getOrDefault("q", ""));
                    break;
                case "/annas-archive.org/md5/ID":
                    type = "text/html; charset=utf-8";
                    body = annaBook(id);
                    break;
                // end job-e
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

    // job-e: 豆瓣, 鸠摩搜书 and 安娜的档案 over the catalogue (books.json, files.json) and Douban's
    // introductions and short comments (douban.json, by subject id).

    /** Douban's rendered search page: one item-root block per matching book. */
    static String doubanSearch(String q) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><div id=\"root\">");
        for (JSONObject book : matches(q)) {
            String subject = "https://book.douban.com/subject/" + book.getString("id") + "/";
            html.append("<div class=\"item-root\"><a href=\"").append(subject).append("\" class=\"cover-link\">")
                    .append("<img src=\"").append(book.getString("pic")).append("\" class=\"cover\"></a>")
                    .append("<div class=\"detail\"><div class=\"title\"><a href=\"").append(subject)
                    .append("\" class=\"title-text\">").append(book.getString("title")).append("</a></div>")
                    .append("<div class=\"rating\"><span class=\"rating_nums\">").append(book.getString("rating"))
                    .append("</span></div><div class=\"meta abstract\">").append(book.getString("author"))
                    .append(file(book.getString("id")).getString("publisher").replaceAll("^(.+)$", " / $1"))
                    .append(" / ").append(book.getString("year")).append("</div></div></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    /** A Douban subject page: its introduction, author and contents blocks where douban.json has them. */
    static String doubanSubject(String id) throws Exception {
        JSONObject book = book(id);
        StringBuilder html = new StringBuilder("<html><body><h1><span>").append(book.getString("title"))
                .append("</span></h1><div class=\"related_info\">");
        JSONObject info = new JSONObject(data("douban.json")).optJSONObject(id);
        if (info != null) {
            html.append("<div class=\"indent\" id=\"link-report\"><div class=\"intro\"><p>")
                    .append(info.getString("intro")).append("</p></div></div>")
                    .append("<h2>作者简介</h2><div class=\"indent \"><div class=\"intro\"><p>")
                    .append(info.getString("author_intro")).append("</p></div></div>")
                    .append("<h2>目录</h2><div class=\"indent\" id=\"dir_").append(id).append("_short\"></div>")
                    .append("<div class=\"indent\" id=\"dir_").append(id).append("_full\">")
                    .append(info.getString("contents")).append("</div>");
        }
        return html.append("</div></body></html>").toString();
    }

    /** The short comments of a Douban subject, one comment-item each. */
    static String doubanComments(String id) throws Exception {
        book(id);
        StringBuilder html = new StringBuilder("<html><body><div id=\"comments\"><ul>");
        JSONObject info = new JSONObject(data("douban.json")).optJSONObject(id);
        JSONArray comments = info == null ? new JSONArray() : info.getJSONArray("comments");
        for (int i = 0; i < comments.length(); i++) {
            JSONObject c = comments.getJSONObject(i);
            html.append("<li class=\"comment-item\"><div class=\"avatar\"><img src=\"").append(c.getString("avatar"))
                    .append("\"></div><h3><span class=\"comment-vote\">").append(c.getString("votes"))
                    .append(" 有用</span><span class=\"comment-info\"><a href=\"https://www.douban.com/people/")
                    .append(i).append("/\">").append(c.getString("user")).append("</a><span class=\"comment-time\">")
                    .append(c.getString("time")).append("</span></span></h3><p class=\"comment-content\">")
                    .append("<span class=\"short\">").append(c.getString("text")).append("</span></p></li>");
        }
        return html.append("</ul></div></body></html>").toString();
    }

    // 鸠摩搜书: init_hubs hands out a key for the query; ajax_fetch_hubs answers the key's query.
    static final Map<String, String> HUB_KEYS = new java.util.concurrent.ConcurrentHashMap<>();

    static JSONObject hubsKey(String q, String time) throws Exception {
        if (q.isEmpty() || time == null) {
            return new JSONObject().put("status", "failed");
        }
        String key = Integer.toHexString((q + time).hashCode());
        HUB_KEYS.put(key, q);
        return new JSONObject().put("status", "succeed").put("id", key);
    }

    /**
     * Each source lists the matching books, or one "not found" entry when none match; the last
     * source is the site's link to its own page.
     */
    static JSONObject hubs(String q) throws Exception {
        if (q == null) {
            throw new IllegalArgumentException("unknown key");
        }
        JSONArray sources = new JSONArray();
        String[][] hosts = {{"Z-Library", "https://z-lib.io/md5/"}, {"Libgen", "https://libgen.li/ads.php?md5="}};
        for (String[] host : hosts) {
            JSONArray found = new JSONArray();
            for (JSONObject book : matches(q)) {
                JSONObject file = file(book.getString("id"));
                found.put(new JSONObject().put("title", book.getString("title") + "." + file.getString("extension"))
                        .put("des", host[0] + " / " + book.getString("author") + " / " + file.getString("filesize") + " B")
                        .put("link", host[1] + file.getString("md5")));
            }
            if (found.length() == 0) {
                found.put(new JSONObject().put("title", "没有找到").put("des", host[0]).put("link", ""));
            }
            sources.put(new JSONObject().put("name", host[0]).put("details", new JSONObject().put("data", found)));
        }
        sources.put(new JSONObject().put("name", "more").put("details", new JSONObject().put("data", new JSONArray()
                .put(new JSONObject().put("title", "更多").put("des", q).put("link", "https://www.jiumodiary.com/")))));
        return new JSONObject().put("status", "succeed").put("sources", sources);
    }

    /** 安娜的档案's search page: a header block, then one mb-4 block per matching book. */
    static String annaSearch(String q) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><div class=\"mb-4\"><h3>搜索</h3>")
                .append("<a href=\"/\">安娜的档案</a><div class=\"text-xs\">").append(matches(q).size())
                .append(" 个结果</div><div class=\"italic\">").append(q).append("</div></div>");
        for (JSONObject book : matches(q)) {
            JSONObject file = file(book.getString("id"));
            html.append("<div class=\"mb-4\"><a href=\"/md5/").append(file.getString("md5")).append("\">")
                    .append("<h3>").append(book.getString("title")).append("</h3><div class=\"text-xs\">")
                    .append(file.getString("extension")).append(", ").append(file.getString("filesize"))
                    .append(" B").append(file.getString("publisher").replaceAll("^(.+)$", ", $1")).append("</div><div class=\"italic\">")
                    .append(book.getString("author")).append("</div></a></div>");
        }
        return html.append("</body></html>").toString();
    }

    /** 安娜的档案's book page: its download options in the mb-6 list. */
    static String annaBook(String md5) throws Exception {
        JSONArray files = new JSONArray(data("files.json"));
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.getJSONObject(i);
            if (file.getString("md5").equals(md5)) {
                return "<html><body><div class=\"mb-6\"><ul><li>IPFS <a href=\"https://ipfs.io/ipfs/"
                        + file.getString("ipfs_cid") + "\">下载</a></li><li>Libgen.li <a href=\"https://libgen.li/ads.php?md5="
                        + md5 + "\">下载</a></li></ul></div></body></html>";
            }
        }
        throw new IllegalArgumentException("no file " + md5);
    }

    static JSONObject book(String id) throws Exception {
        JSONArray books = new JSONArray(data("books.json"));
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).getString("id").equals(id)) {
                return books.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no book " + id);
    }
    // end job-e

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
