package app.book.task;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.click.ContentHelper;
import app.search.GutenbergSearchFragment;
import app.search.SearchFragment3;

/**
 * Applies one search reply (status code and page text) to the search tab that mode names, on the
 * UI thread. The owner must be of the type that mode casts to: 2 a GutenbergSearchFragment, 4 a
 * SearchFragment3, 5 a history-today page, 6 a hot-list page; a mismatch throws ClassCastException.
 */
public final class BookFetchTask implements Runnable {
    public final Object owner;
    public final int code;
    public final String body;
    public final int mode;

    public BookFetchTask(Object owner, int code, String body, int mode) {
        this.owner = owner;
        this.code = code;
        this.body = body;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 2: {
                // 古登堡: one row per "booklink" entry, as title, author, downloads, the book's
                // page address and its cover address (both made absolute on the site root).
                GutenbergSearchFragment fragment = (GutenbergSearchFragment) owner;
                if (code == 200) {
                    for (Element book : Jsoup.parse(body).getElementsByClass("booklink")) {
                        fragment.items.add(new ContentHelper(book.getElementsByClass("title").text(),
                                book.getElementsByClass("subtitle").text(),
                                book.getElementsByClass("extra").text(),
                                "https://www.gutenberg.org" + book.select("a.link").attr("href"),
                                "https://www.gutenberg.org" + book.select("img.cover-thumb").attr("src")));
                    }
                    fragment.adapter.setList(fragment.items);
                    fragment.showEmpty();
                } else {
                    fragment.showLoadError();
                }
                return;
            }
            case 5:
                // 历史上的今天 (ui.AcrosticFragment case 7): the day's page to its ContentFragment.
                new app.book.parse.HistoryEventLoader((app.news.BrowserActivity) owner, body).run();
                return;
            case 6:
                // 今日热榜 (ui.AcrosticFragment's default): the hub page to its CatalogFragment.
                new app.ui.settings.ParseTask(owner, code, body, 6).run();
                return;
            case 4:
            default: {
                // 炫书: the result table, row 0 being its header; each row gives name, author,
                // category, size and date cells, and the name's link (on the site root) is the
                // book's download page.
                SearchFragment3 fragment = (SearchFragment3) owner;
                int firstPage = SearchFragment3.FIRST_PAGE;
                if (code == 200) {
                    Elements rows = Jsoup.parse(body).select("table.list tr");
                    for (int k = 1; k < rows.size(); k++) {
                        Elements cells = rows.get(k).select("td");
                        fragment.adapter.addData(new ContentHelper(cells.get(0).text(),
                                cells.get(1).text(),
                                cells.get(2).text(),
                                cells.get(3).text(),
                                cells.get(4).text(),
                                "https://www.ibiquta.net" + cells.get(0).select("a").attr("href")));
                    }
                    fragment.showNoData();
                } else {
                    fragment.showLoadError();
                }
                return;
            }
        }
    }
}
