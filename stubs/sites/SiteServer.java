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
                // job-h: 今日热榜, 历史上的今天 (pages and event pages), 必应壁纸, the Dedao banner's latest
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
                    body = new JSONObject().put("date", today().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
                            .put("stories", new JSONArray(data("zhihu_latest.json"))).toString();
                    break;
                case "/api.vvhan.com/api/60s":
                    body = news60s(query.get("type")).toString();
                    break;
                // end job-h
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

    // job-h: the daily pages' answers. The sites' "today" is the system property kindle.sites.today
    // (yyyy-MM-dd) when set, else the date of the machine.
    static java.time.LocalDate today() {
        String day = System.getProperty("kindle.sites.today");
        return day == null ? java.time.LocalDate.now() : java.time.LocalDate.parse(day);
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
        java.time.LocalDate day = date == null ? today()
                : java.time.LocalDate.parse("2024-" + date); // a leap year, so 02-29 has its page
        java.time.format.DateTimeFormatter md = java.time.format.DateTimeFormatter.ofPattern("MM-dd");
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
            images.put(new JSONObject().put("startdate", today().minusDays(i).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE))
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
    // end job-h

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
