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

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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
        // Douban subject pages and 安娜的档案 book pages name the book in the path; it is
        // read here and the path matched as ID.
        Matcher named = Pattern.compile("/(?:subject|md5)/(\\w+)").matcher(path);
        String id = named.find() ? named.group(1) : null;
        path = id == null ? path : path.replace("/" + id, "/ID");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query.putAll(posted.startsWith("{") ? jsonForm(posted) : form(posted));
        }
        // Douban tags and reviews, WebDAV and pictures answer paths that carry names
        if (answerNamedPath(exchange, path, query)) {
            return;
        }
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            // The date, page or id ending these paths goes to the query as "tail".
            Matcher tail = Pattern.compile(
                    "^(/news-at\\.zhihu\\.com/api/4/news/before/|/articles\\.example/(?:page|post)/)(.+)$").matcher(path);
            if (tail.matches()) {
                path = tail.group(1);
                query.put("tail", tail.group(2));
            }
            // 阿里盘搜, Mrsd, 炫书, TXT小说 and 古登堡 pages (HTML) come from htmlSourcePage; other paths go on below.
            if ((body = htmlSourcePage(exchange, path, query)) != null) {
                type = "text/html; charset=utf-8";
                code = exchange.getResponseHeaders().containsKey("Location") ? 302 : 200;
            } else
            // The picture pages of every wallpaper category answer under one key.
            switch (path.matches("/service\\.picasso\\.adesk\\.com/v1/vertical/category/[^/]+/vertical") ? "adesk pictures" : path) {
                case "/book.douban.com/j/subject_suggest":
                    body = doubanSuggest(query.getOrDefault("q", "")).toString();
                    break;
                case "/updates.example/api/updata.php":
                    body = data("update.json");
                    break;
                // The crash screen's error report, a form with the field "error".
                case "/api.example/api/update/":
                    body = errorReport(query.get("error"));
                    break;
                // UP云搜 (GET, Base64 JSON) and Ylibrary (JSON POST search and detail).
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
                // Daily pages (知乎日报, 美文, 一言, 每日一文, 藏头诗).
                case "/news-at.zhihu.com/api/4/news/before/":
                    body = zhihuBefore(query.get("tail")).toString();
                    break;
                case "/articles.example/page/":
                    type = "text/html; charset=utf-8";
                    body = articlePage(Integer.parseInt(query.get("tail")));
                    break;
                case "/articles.example/post/":
                    type = "text/html; charset=utf-8";
                    body = article(query.get("tail").replace(".html", ""));
                    break;
                case "/v1.hitokoto.cn/":
                    body = hitokoto(query);
                    break;
                case "/api.wer.plus/api/djt":
                    body = new JSONObject().put("code", 200).put("data", new JSONObject()
                            .put("comment", pick(new JSONObject(data("one_word.json")).getJSONArray("djt")))).toString();
                    break;
                case "/api.vvhan.com/api/sao":
                    type = "text/plain; charset=utf-8";
                    body = (String) pick(new JSONObject(data("one_word.json")).getJSONArray("sao"));
                    break;
                case "/api.vvhan.com/api/reping":
                    body = new JSONObject().put("success", true)
                            .put("data", pick(new JSONObject(data("one_word.json")).getJSONArray("reping"))).toString();
                    break;
                case "/m.dushu.com/meiwen/":
                case "/m.dushu.com/meiwen/random/":
                    type = "text/html; charset=utf-8";
                    body = dushu(path.endsWith("/random/"));
                    break;
                case "/www.lzooo.com/ajax.php":
                    body = acrostic(query).toString();
                    break;
                // 书单 (Douban market), 电影日历 (cikeee) and 壁纸 (adesk) pages.
                case "/market.douban.com/api/freyr/books":
                    body = bookLists(Integer.parseInt(query.getOrDefault("page", "1")),
                            Integer.parseInt(query.getOrDefault("page_size", "10"))).toString();
                    break;
                case "/www.cikeee.com/wangri":
                    type = "text/html; charset=utf-8";
                    body = movieDays(7);
                    break;
                case "/www.cikeee.com/":
                    type = "text/html; charset=utf-8";
                    body = movieToday();
                    break;
                case "/www.cikeee.com/movie":
                    type = "text/html; charset=utf-8";
                    body = moviePage(query.get("id"));
                    break;
                case "/service.picasso.adesk.com/v1/vertical/category":
                    body = wallpaperCategories().toString();
                    break;
                case "adesk pictures":
                    body = wallpapers(path.split("/")[5], Integer.parseInt(query.getOrDefault("limit", "30")),
                            Integer.parseInt(query.getOrDefault("skip", "0"))).toString();
                    break;
                // 今日热榜, 历史上的今天 (pages and event pages), 必应壁纸, the Dedao banner's latest
                // zhihu stories, 60秒新闻.
                case "/tophub.today/":
                    type = "text/html; charset=utf-8";
                    body = tophub();
                    break;
                case "/m.weixinyidu.com/today":
                    type = "text/html; charset=utf-8";
                    body = historyDay(query.get("date"));
                    break;
                case "/m.weixinyidu.com/event":
                    type = "text/html; charset=utf-8";
                    body = historyEvent(Integer.parseInt(query.get("id")));
                    break;
                case "/www.bing.com/HPImageArchive.aspx":
                    body = bingArchive(Integer.parseInt(query.get("idx")), Integer.parseInt(query.get("n"))).toString();
                    break;
                case "/news-at.zhihu.com/api/4/news/latest":
                    body = new JSONObject().put("date", today().format(DateTimeFormatter.BASIC_ISO_DATE))
                            .put("stories", new JSONArray(data("zhihu_latest.json"))).toString();
                    break;
                case "/api.vvhan.com/api/60s":
                    body = news60s(query.get("type")).toString();
                    break;
                // 豆瓣 (search page, subject page, short comments), 鸠摩搜书 (init_hubs then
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

    // Error reports received, oldest first; the reply numbers the report.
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

    // UP云搜 and Ylibrary over the catalogue (books.json) and its files (files.json, by id).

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

    static List<JSONObject> matches(String q) throws Exception {
        List<JSONObject> result = new ArrayList<>();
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
        return entry("files.json", id);
    }

    /** A JSON request body as a form: each top-level key to its value's text. */
    static Map<String, String> jsonForm(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(raw);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, String.valueOf(object.get(key)));
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        return map;
    }

    // Douban's tag index, the books of a tag, the best reviews and a full review
    // (douban_tags.json); the WebDAV folder tree behind Basic auth (dav.json); pictures drawn from
    // their path (Bing's th?id=… from its id too).

    static boolean answerNamedPath(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        int code = 200;
        String type = "text/html; charset=utf-8";
        byte[] body;
        try {
            JSONObject douban = path.matches("/book\\.douban\\.com/(tag|review|j/review)/.*")
                    ? new JSONObject(data("douban_tags.json")) : null;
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
            } else if (path.endsWith(".jpg") || path.endsWith(".png") || path.equals("/s.cn.bing.net/th")) {
                // Every path ending in .jpg or .png, and every Bing th request, gets an 8×8
                // single-colour PNG labelled image/png, even when the path names a JPEG. The real
                // hosts serve the stored picture itself, in its own format.
                type = "image/png";
                body = picture(path + query.getOrDefault("id", ""));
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
        List<JSONArray> result = new ArrayList<>();
        JSONArray books = douban.getJSONArray("books");
        for (int i = 0; i < books.length(); i++) {
            if (Arrays.asList(books.getJSONArray(i).getString(6).split(" ")).contains(tag)) {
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
            // The header must equal the expected text exactly, so a scheme written as "basic" is
            // refused here, although HTTP treats authentication scheme names case-insensitively.
            if (!account.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Nutstore\"");
                reply(exchange, 401, "text/plain", "unauthorized".getBytes(StandardCharsets.UTF_8));
                return true;
            }
            // PROPFIND is the only method served. GET, PUT, MKCOL, DELETE and the other methods a
            // WebDAV server handles all get 405 here, with no Allow header, which HTTP asks a 405
            // answer to carry.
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
            // The PROPFIND body is never read, so every entry carries only resourcetype and, for
            // files, getcontentlength, whatever properties the request names. A WebDAV server
            // answering allprop also returns the other live properties it keeps, such as
            // getlastmodified.
            davEntry(xml, path, node);
            // Children are listed only for Depth "1". A missing Depth header, which RFC 4918 says
            // a PROPFIND must treat as infinity, and an explicit "infinity" both answer the
            // resource alone here, with no descendants.
            if (node instanceof JSONObject && "1".equals(exchange.getRequestHeaders().getFirst("Depth"))) {
                for (Iterator<String> names = ((JSONObject) node).keys(); names.hasNext(); ) {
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
            href.append(part.isEmpty() ? "" : "/" + URLEncoder.encode(part, StandardCharsets.UTF_8).replace("+", "%20"));
        }
        xml.append("<d:response><d:href>").append(href).append(node instanceof JSONObject ? "/" : "")
                .append("</d:href><d:propstat><d:prop><d:resourcetype>")
                .append(node instanceof JSONObject ? "<d:collection/>" : "").append("</d:resourcetype>")
                .append(node instanceof JSONObject ? "" : "<d:getcontentlength>" + node + "</d:getcontentlength>")
                .append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>");
    }

    /** A picture: a small PNG whose colour is drawn from its path. */
    static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64; i++) {
            image.setRGB(i % 8, i / 8, path.hashCode() & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // 豆瓣, 鸠摩搜书 and 安娜的档案 over the catalogue (books.json, files.json) and Douban's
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
    static final Map<String, String> HUB_KEYS = new ConcurrentHashMap<>();

    static JSONObject hubsKey(String q, String time) throws Exception {
        if (q.isEmpty() || time == null) {
            return new JSONObject().put("status", "failed");
        }
        String key = Integer.toHexString((q + time).hashCode());
        HUB_KEYS.put(key, q);
        return new JSONObject().put("status", "succeed").put("id", key);
    }

    /** Each source lists the matching books, or one "not found" entry when none match. */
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
        return entry("books.json", id);
    }

    // 知乎日报, 美文, 一言, 每日一文 and 藏头诗 over zhihu.json, one_hu.json, hitokoto.json,
    // one_word.json, dushu.json and acrostic.json.
    static final Random RANDOM = new Random();

    static Object pick(JSONArray items) throws Exception {
        return items.get(RANDOM.nextInt(items.length()));
    }

    /** 知乎日报 "before/D": the stories of the day before D, three a day taken in turn from the file. */
    static JSONObject zhihuBefore(String before) throws Exception {
        LocalDate day = LocalDate.parse(before, DateTimeFormatter.BASIC_ISO_DATE)
                .minusDays(1);
        JSONArray all = new JSONArray(data("zhihu.json"));
        JSONArray stories = new JSONArray();
        for (int k = 0; k < 3; k++) {
            JSONObject story = all.getJSONObject((int) ((day.toEpochDay() * 3 + k) % all.length()));
            stories.put(new JSONObject().put("title", story.getString("title")).put("hint", story.getString("hint"))
                    .putOpt("images", story.has("image") ? new JSONArray().put(story.getString("image")) : null)
                    .put("id", story.getString("id"))
                    .put("url", "https://daily.zhihu.com/story/" + story.getString("id")));
        }
        return new JSONObject().put("date", day.format(DateTimeFormatter.BASIC_ISO_DATE))
                .put("stories", stories);
    }

    /** 美文 list page n (from 1), two articles a page; a page past the end has none. */
    static String articlePage(int n) throws Exception {
        JSONArray all = new JSONArray(data("one_hu.json"));
        StringBuilder html = new StringBuilder("<html><body><main>");
        for (int i = (n - 1) * 2; i >= 0 && i < Math.min(n * 2, all.length()); i++) {
            JSONObject a = all.getJSONObject(i);
            html.append("<article><h2><a href=\"/post/").append(a.getString("id")).append(".html\">")
                    .append(a.getString("title")).append("</a></h2><p>").append(a.getString("summary"))
                    .append("</p><span class=\"author\">").append(a.getString("author"))
                    .append("</span><span class=\"category\">").append(a.getString("category"))
                    .append("</span><time>").append(a.getString("date")).append("</time></article>");
        }
        return html.append("</main></body></html>").toString();
    }

    static String article(String id) throws Exception {
        JSONArray all = new JSONArray(data("one_hu.json"));
        for (int i = 0; i < all.length(); i++) {
            JSONObject a = all.getJSONObject(i);
            if (a.getString("id").equals(id)) {
                StringBuilder html = new StringBuilder("<html><head><title>").append(a.getString("title"))
                        .append("</title></head><body><h1>").append(a.getString("title")).append("</h1><p class=\"meta\">")
                        .append(a.getString("author")).append(" · <time>").append(a.getString("date"))
                        .append("</time></p><div class=\"markdown-body\">");
                JSONArray body = a.getJSONArray("body");
                for (int k = 0; k < body.length(); k++) {
                    html.append("<p>").append(body.getString(k)).append("</p>");
                }
                return html.append("</div></body></html>").toString();
            }
        }
        throw new IllegalArgumentException("no article " + id);
    }

    /** 一言: a random saying no longer than max_length; encode=text gives the bare text. */
    static String hitokoto(Map<String, String> query) throws Exception {
        JSONArray all = new JSONArray(data("hitokoto.json"));
        int max = Integer.parseInt(query.getOrDefault("max_length", "1000"));
        List<JSONObject> fits = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("hitokoto").length() <= max) {
                fits.add(all.getJSONObject(i));
            }
        }
        JSONObject one = fits.get(RANDOM.nextInt(fits.size()));
        return "text".equals(query.get("encode")) ? one.getString("hitokoto") : one.toString();
    }

    /** 每日一文: today's article (by date), or a random one. */
    static String dushu(boolean random) throws Exception {
        JSONArray all = new JSONArray(data("dushu.json"));
        JSONObject a = all.getJSONObject(random ? RANDOM.nextInt(all.length())
                : (int) (LocalDate.now().toEpochDay() % all.length()));
        StringBuilder html = new StringBuilder("<html><body><div class=\"article-detail\"><h1>")
                .append(a.getString("title")).append("</h1><div class=\"info\"><span class=\"border-right\">")
                .append(a.getString("author")).append("</span></div><div class=\"text\">");
        JSONArray text = a.getJSONArray("text");
        for (int k = 0; k < text.length(); k++) {
            html.append("<p>").append(text.getString(k)).append("</p>");
        }
        return html.append("</div></div></body></html>").toString();
    }

    /**
     * 藏头诗: for each typed character a line of the chosen length (5 or 7) holding it at the head
     * (type 1), the tail (2) or the middle (3); a character no line holds there fails with a msg.
     */
    static JSONObject acrostic(Map<String, String> query) throws Exception {
        String words = query.getOrDefault("words", "");
        int length = Integer.parseInt(query.getOrDefault("length", "5"));
        int type = Integer.parseInt(query.getOrDefault("type", "1"));
        if (words.isEmpty()) {
            return new JSONObject().put("status", "error").put("msg", "请输入藏头的字");
        }
        JSONArray lines = new JSONObject(data("acrostic.json")).getJSONArray(String.valueOf(length));
        int at = type == 2 ? length - 1 : type == 3 ? length / 2 : 0;
        JSONArray result = new JSONArray();
        for (int i = 0; i < words.length(); i++) {
            String line = null;
            for (int k = 0; k < lines.length() && line == null; k++) {
                if (lines.getString(k).charAt(at) == words.charAt(i)) {
                    line = lines.getString(k);
                }
            }
            if (line == null) {
                return new JSONObject().put("status", "error").put("msg", "“" + words.charAt(i) + "”字暂无诗句");
            }
            result.put(line + (i % 2 == 0 ? "，" : "。") + "<br>");
        }
        return new JSONObject().put("status", "success").put("lists", result);
    }

    // 书单 over booklists.json (books from books.json), 电影日历 over movies.json (one movie a
    // day in turn, by date), 壁纸 over wallpapers.json (each category's count of pictures).

    /** 书单: page (from 1) of size book lists, each with its books as cards (title and cover). */
    static JSONObject bookLists(int page, int size) throws Exception {
        JSONArray lists = new JSONArray(data("booklists.json"));
        JSONArray result = new JSONArray();
        for (int i = Math.max(0, (page - 1) * size); i < lists.length() && i < page * size; i++) {
            JSONObject list = lists.getJSONObject(i);
            JSONArray cards = new JSONArray();
            for (int k = 0; k < list.getJSONArray("books").length(); k++) {
                JSONObject book = book(list.getJSONArray("books").getString(k));
                cards.put(new JSONObject().put("info", new JSONObject().put("title", book.getString("title"))
                        .put("cover", new JSONObject().put("url", book.getString("pic")))));
            }
            result.put(new JSONObject().put("id", i + 1).put("title", list.getString("title"))
                    .put("desc", list.getString("desc")).put("detail", new JSONObject().put("cards", cards)));
        }
        return new JSONObject().put("data", result).put("total", lists.length());
    }

    /** The movie of a day: the catalogue's movies take the days in turn. */
    static JSONObject movieOf(LocalDate day) throws Exception {
        JSONArray movies = new JSONArray(data("movies.json"));
        return movies.getJSONObject(Math.floorMod(day.toEpochDay(), movies.length()));
    }

    /** 往日: the last days, today first, each a day-wrap with its date and movie. */
    static String movieDays(int days) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><div class=\"wangri\">");
        for (int i = 0; i < days; i++) {
            LocalDate day = LocalDate.now().minusDays(i);
            JSONObject movie = movieOf(day);
            html.append("<div class=\"day-wrap\"><a class=\"mov-img-a\" href=\"/movie?id=").append(movie.getString("id"))
                    .append("\"><img class=\"mov-img\" src=\"/img/").append(movie.getString("id")).append(".jpg\"></a>")
                    .append("<span class=\"day\">").append(day.getDayOfMonth()).append("</span>")
                    .append("<span class=\"month\">").append(day.getMonthValue()).append("月</span>")
                    .append("<span class=\"week\">星期").append("一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1)).append("</span>")
                    .append("<div class=\"mov-title\">").append(movie.getString("title")).append("</div>")
                    .append("<div class=\"mov-info\">").append(movie.getString("info")).append("</div>")
                    .append("<div class=\"mov-word\">").append(movie.getString("word")).append("</div></div>");
        }
        return html.append("</div></body></html>").toString();
    }

    /** The home page: today's movie, its picture linking (relative) to its page. */
    static String movieToday() throws Exception {
        JSONObject movie = movieOf(LocalDate.now());
        return "<html><body><div class=\"movie-today\"><a class=\"movie-img-a\" href=\"movie?id=" + movie.getString("id")
                + "\"><img src=\"/img/" + movie.getString("id") + ".jpg\"></a><h2>" + movie.getString("title")
                + "</h2></div></body></html>";
    }

    /** A movie's page. */
    static String moviePage(String id) throws Exception {
        JSONArray movies = new JSONArray(data("movies.json"));
        for (int i = 0; i < movies.length(); i++) {
            JSONObject m = movies.getJSONObject(i);
            if (m.getString("id").equals(id)) {
                return "<html><body><div class=\"movie-title\">" + m.getString("title") + "</div>"
                        + "<div class=\"rate-box\"><a>" + m.getString("rate") + "</a></div>"
                        + "<div class=\"movie-information\">" + m.getString("information") + "</div>"
                        + "<div class=\"movie-text\">" + m.getString("text") + "</div>"
                        + "<div class=\"movie-intro\">" + m.getString("intro") + "</div>"
                        + "<div id=\"movie-info2\">" + m.getString("info2") + "</div>"
                        + "<img id=\"movie-img\" src=\"/img/" + id + ".jpg\"></body></html>";
            }
        }
        throw new IllegalArgumentException("no movie " + id);
    }

    /** 壁纸 categories: name, cover and id of each. */
    static JSONObject wallpaperCategories() throws Exception {
        JSONArray categories = new JSONArray(data("wallpapers.json"));
        JSONArray result = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            result.put(new JSONObject().put("id", c.getString("id")).put("name", c.getString("name"))
                    .put("cover", "https://img5.adesk.com/cover/" + c.getString("id") + ".jpg").put("count", c.getInt("count")));
        }
        return new JSONObject().put("msg", "success").put("code", 0).put("res", new JSONObject().put("category", result));
    }

    /** The pictures skip to skip + limit of a category (fewer at its end). */
    static JSONObject wallpapers(String id, int limit, int skip) throws Exception {
        JSONArray categories = new JSONArray(data("wallpapers.json"));
        JSONArray result = new JSONArray();
        for (int i = 0; i < categories.length(); i++) {
            JSONObject c = categories.getJSONObject(i);
            for (int n = skip; c.getString("id").equals(id) && n < c.getInt("count") && n < skip + limit; n++) {
                String picture = "https://img5.adesk.com/" + id + "/" + (n + 1);
                result.put(new JSONObject().put("id", id + "-" + (n + 1)).put("img", picture + ".jpg")
                        .put("thumb", picture + "_thumb.jpg"));
            }
        }
        return new JSONObject().put("msg", "success").put("code", 0).put("res", new JSONObject().put("vertical", result));
    }

    // The daily pages' answers. The sites' "today" is the system property kindle.sites.today
    // (yyyy-MM-dd) when set, else the date of the machine.
    static LocalDate today() {
        String day = System.getProperty("kindle.sites.today");
        return day == null ? LocalDate.now() : LocalDate.parse(day);
    }

    /** tophub.today's front page: each section title, then its board of site cards. */
    static String tophub() throws Exception {
        StringBuilder html = new StringBuilder("<html><body>");
        JSONArray sections = new JSONArray(data("tophub.json"));
        for (int i = 0; i < sections.length(); i++) {
            JSONObject section = sections.getJSONObject(i);
            html.append("<div class=\"bc-tc\"><div class=\"bc-tc-tb\">").append(section.getString("name"))
                    .append("</div></div><div class=\"bc-cc\">");
            JSONArray cards = section.getJSONArray("cards");
            for (int j = 0; j < cards.length(); j++) {
                JSONObject card = cards.getJSONObject(j);
                html.append("<div class=\"cc-cd\"><div class=\"cc-cd-ih\"><div class=\"cc-cd-is\"><a href=\"/n/")
                        .append(card.getString("id")).append("\"><div class=\"cc-cd-lb\"><img src=\"")
                        .append(card.getString("logo")).append("\"><span>").append(card.getString("site"))
                        .append("</span></div></a></div><div class=\"cc-cd-sb\"><span>").append(card.getString("list"))
                        .append("</span></div></div><div class=\"cc-cd-cb\"></div></div>");
            }
            html.append("</div>");
        }
        return html.append("</body></html>").toString();
    }

    /** m.weixinyidu.com's day page (MM-dd, today by default): date, links to the days around, events. */
    static String historyDay(String date) throws Exception {
        LocalDate day = date == null ? today()
                : LocalDate.parse("2024-" + date); // a leap year, so 02-29 has its page
        DateTimeFormatter md = DateTimeFormatter.ofPattern("MM-dd");
        StringBuilder html = new StringBuilder("<html><body><div class=\"date-nav\"><a class=\"left\" href=\"today?date=")
                .append(day.minusDays(1).format(md)).append("\">前一天</a><div class=\"date-control\">")
                .append(day.getMonthValue()).append("月").append(day.getDayOfMonth()).append("日</div><a class=\"right\" href=\"today?date=")
                .append(day.plusDays(1).format(md)).append("\">后一天</a></div><div class=\"historical-event event-list\"><ol>");
        JSONArray events = new JSONArray(data("weixinyidu.json"));
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            if (event.getString("date").equals(day.format(md))) {
                html.append("<li><a class=\"event\" href=\"event?id=").append(i).append("\">").append(event.getString("event"))
                        .append("</a><span class=\"date\">").append(event.getString("year")).append("</span></li>");
            }
        }
        return html.append("</ol></div></body></html>").toString();
    }

    /** m.weixinyidu.com's event page: its title and its article. */
    static String historyEvent(int id) throws Exception {
        JSONObject event = new JSONArray(data("weixinyidu.json")).getJSONObject(id);
        return "<html><body><h1 class=\"sec-title\">" + event.getString("year") + event.getString("event")
                + "</h1><article><p>" + event.getString("text") + "</p></article></body></html>";
    }

    /** Bing's image archive: n images from the idx-th newest on, as many as there are. */
    static JSONObject bingArchive(int idx, int n) throws Exception {
        JSONArray all = new JSONArray(data("bing.json"));
        JSONArray images = new JSONArray();
        for (int i = idx; i < Math.min(idx + n, all.length()); i++) {
            JSONObject image = all.getJSONObject(i);
            images.put(new JSONObject().put("startdate", today().minusDays(i).format(DateTimeFormatter.BASIC_ISO_DATE))
                    .put("url", image.getString("urlbase") + "_1920x1080.jpg&rf=LaDigue_1920x1080.jpg&pid=hp")
                    .put("urlbase", image.getString("urlbase"))
                    .put("title", image.getString("title")).put("copyright", image.getString("copyright")));
        }
        return new JSONObject().put("images", images);
    }

    /** vvhan's 60s digest as JSON: the news lines of the latest day on or before today. */
    static JSONObject news60s(String type) throws Exception {
        if (!"json".equals(type)) {
            throw new IllegalArgumentException("only type=json is served");
        }
        JSONArray days = new JSONArray(data("vvhan_60s.json"));
        JSONObject day = days.getJSONObject(0);
        for (int i = 0; i < days.length(); i++) {
            if (days.getJSONObject(i).getString("date").compareTo(today().toString()) <= 0) {
                day = days.getJSONObject(i);
            }
        }
        return new JSONObject().put("success", true).put("time", new JSONArray().put(day.getString("date")))
                .put("data", day.getJSONArray("news")).put("weiyu", day.getString("weiyu"))
                .put("imgUrl", "https://api.vvhan.com/api/60s?date=" + day.getString("date"));
    }

    // 阿里盘搜, Mrsd, 炫书 and TXT小说 over the catalogue (books.json, files.json; 炫书's categories in
    // ibiquta.json, TXT小说's category and latest chapter in xiaxs.json), 古登堡 over gutenberg.json.
    static final Pattern BOOK_PAGE = Pattern.compile(
            "/(www\\.gutenberg\\.org/ebooks|www\\.ibiquta\\.net/down|wap\\.xiaxs\\.info/down)/(\\d+)(\\.html)?");

    /** The page of path, or null when path is none of these sites'. */
    static String htmlSourcePage(HttpExchange exchange, String path, Map<String, String> query) throws Exception {
        StringBuilder html = new StringBuilder("<html><body>");
        Matcher byId = BOOK_PAGE.matcher(path);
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
