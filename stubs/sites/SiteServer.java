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
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            // job-f: 阿里盘搜, Mrsd, 炫书, TXT小说 and 古登堡 pages (HTML), see jobF; other paths go on below.
            if ((body = jobF(exchange, path, query)) != null) {
                type = "text/html; charset=utf-8";
                code = exchange.getResponseHeaders().containsKey("Location") ? 302 : 200;
            } else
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

    // job-f: 阿里盘搜, Mrsd, 炫书 and TXT小说 over the catalogue (books.json, files.json; 炫书's categories in
    // ibiquta.json, TXT小说's category and latest chapter in xiaxs.json), 古登堡 over gutenberg.json.
    static final java.util.regex.Pattern JOB_F_ID = java.util.regex.Pattern.compile(
            "/(www\\.gutenberg\\.org/ebooks|www\\.ibiquta\\.net/down|wap\\.xiaxs\\.info/down)/(\\d+)(\\.html)?");

    /** The page of path, or null when path is none of these sites'. */
    static String jobF(HttpExchange exchange, String path, Map<String, String> query) throws Exception {
        StringBuilder html = new StringBuilder("<html><body>");
        java.util.regex.Matcher byId = JOB_F_ID.matcher(path);
        if (byId.matches()) {
            String id = byId.group(2);
            if (byId.group(1).startsWith("wap")) {
                // TXT小说: a book's download address redirects to its text file.
                new JSONObject(data("xiaxs.json")).getJSONArray(id);
                String file = "https://wap.xiaxs.info/txt/" + id + ".txt";
                exchange.getResponseHeaders().set("Location", file);
                return html.append("<a href=\"").append(file).append("\">Found</a></body></html>").toString();
            }
            if (byId.group(1).startsWith("www.ibiquta")) {
                // 炫书: the download page of a book, its link in the "kuan" box.
                JSONObject book = entry("books.json", id);
                new JSONObject(data("ibiquta.json")).getString(id);
                return html.append("<div class=\"kuan\"><p>《").append(book.getString("title"))
                        .append("》TXT下载：<a href=\"https://www.ibiquta.net/txt/").append(id).append(".txt\">")
                        .append(book.getString("title")).append(".txt</a></p></div></body></html>").toString();
            }
            // 古登堡: a book's page, its files table (header row first), each file's address as print text.
            JSONObject book = entry("gutenberg.json", id);
            html.append("<table class=\"files\"><tr><th>Format</th><th>Size</th></tr>");
            JSONArray files = book.getJSONArray("files");
            for (int i = 0; i < files.length(); i++) {
                String href = "/ebooks/" + id + "." + files.getJSONArray(i).getString(1);
                html.append("<tr><td><a class=\"link\" href=\"").append(href).append("\">")
                        .append(files.getJSONArray(i).getString(0)).append("</a><span class=\"noscreen\">https://www.gutenberg.org")
                        .append(href).append("</span></td><td>").append(files.getJSONArray(i).getString(2)).append("</td></tr>");
            }
            return html.append("</table></body></html>").toString();
        }
        switch (path) {
            case "/www.alipansou.com/search":
                // One card per share after the row's first link (the site's own), the share's link around it.
                html.append("<van-row><a href=\"/\">阿里盘搜</a>");
                for (JSONObject book : matches(query.getOrDefault("k", ""))) {
                    JSONObject file = file(book.getString("id"));
                    html.append("<a href=\"/s/").append(book.getString("id")).append("\"><van-card><div>")
                            .append(book.getString("title")).append('.').append(file.getString("extension"))
                            .append("</div><div>时间：").append(book.getString("year")).append("-01-01 大小：<b>")
                            .append(megabytes(file)).append("</b></div></van-card></a>");
                }
                return html.append("</van-row></body></html>").toString();
            case "/www.mrsd.top/search.php":
                html.append("<div id=\"divcss5\"><ul>");
                for (JSONObject book : matches(query.getOrDefault("q", ""))) {
                    html.append("<li><a href=\"down/").append(book.getString("id")).append(".html\">")
                            .append(book.getString("title")).append(" - ").append(book.getString("author")).append("</a></li>");
                }
                return html.append("</ul></div></body></html>").toString();
            case "/www.ibiquta.net/search.html":
                // The result table: a header row, then name (linked to the book's download page), author,
                // category, size and date.
                JSONObject categories = new JSONObject(data("ibiquta.json"));
                html.append("<table class=\"list\"><tr><th>书名</th><th>作者</th><th>类别</th><th>大小</th><th>日期</th></tr>");
                for (JSONObject book : matches(query.getOrDefault("searchkey", ""))) {
                    String id = book.getString("id");
                    if (categories.has(id)) {
                        html.append("<tr><td><a href=\"/down/txt/").append(id).append(".html\">").append(book.getString("title"))
                                .append("</a></td><td>").append(book.getString("author")).append("</td><td>")
                                .append(categories.getString(id)).append("</td><td>").append(megabytes(file(id)))
                                .append("</td><td>").append(book.getString("year")).append("-01-01</td></tr>");
                    }
                }
                return html.append("</table></body></html>").toString();
            case "/wap.xiaxs.info/search.php":
                JSONObject novels = new JSONObject(data("xiaxs.json"));
                for (JSONObject book : matches(query.getOrDefault("keyword", ""))) {
                    String id = book.getString("id");
                    if (novels.has(id)) {
                        html.append("<div class=\"block\"><div class=\"block_img\"><img src=\"https://wap.xiaxs.info/cover/")
                                .append(id).append(".jpg\"></div><div class=\"block_txt\"><h2><a href=\"down/").append(id)
                                .append(".html\">").append(book.getString("title")).append("</a></h2><p>大小：")
                                .append(megabytes(file(id))).append("</p><p>年份：").append(book.getString("year"))
                                .append("</p><p>分类：").append(novels.getJSONArray(id).getString(0)).append("</p><p>作者：")
                                .append(book.getString("author")).append("</p><p>最新章节：")
                                .append(novels.getJSONArray(id).getString(1)).append("</p></div></div>");
                    }
                }
                return html.append("</body></html>").toString();
            case "/www.gutenberg.org/ebooks/search/":
                JSONArray books = new JSONArray(data("gutenberg.json"));
                String q = query.getOrDefault("query", "").toLowerCase();
                html.append("<ul class=\"results\">");
                for (int i = 0; i < books.length() && !q.isEmpty(); i++) {
                    JSONObject book = books.getJSONObject(i);
                    String id = book.getString("id");
                    if ((book.getString("title") + " " + book.getString("author")).toLowerCase().contains(q)) {
                        html.append("<li class=\"booklink\"><a class=\"link\" href=\"/ebooks/").append(id)
                                .append("\"><span class=\"cell leftcell\"><img class=\"cover-thumb\" src=\"/cache/epub/")
                                .append(id).append("/pg").append(id).append(".cover.small.jpg\"></span><span class=\"cell content\">")
                                .append("<span class=\"title\">").append(book.getString("title"))
                                .append("</span><span class=\"subtitle\">").append(book.getString("author"))
                                .append("</span><span class=\"extra\">").append(book.getString("downloads"))
                                .append(" downloads</span></span></a></li>");
                    }
                }
                return html.append("</ul></body></html>").toString();
            default:
                return null;
        }
    }

    static String megabytes(JSONObject file) throws Exception {
        return String.format("%.2fMB", Long.parseLong(file.getString("filesize")) / 1048576.0);
    }

    /** The entry with that id in the data file name (a list of objects with an "id"). */
    static JSONObject entry(String name, String id) throws Exception {
        JSONArray entries = new JSONArray(data(name));
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).getString("id").equals(id)) {
                return entries.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("no " + id + " in " + name);
    }
    // end job-f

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
