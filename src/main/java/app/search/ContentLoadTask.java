/*
 * A Runnable that turns a fetched HTML response into visible content, choosing one of two
 * renderings by action. Action 0 parses the body with the app's HtmlParser and appends up to three
 * labeled info items to the given layout. Each lookup is wrapped so that a missing element yields
 * a placeholder item instead of aborting the rest. Other actions stop the fragment's refresh
 * indicator, parse with Jsoup and set the content, title and time text. The selectors depend on
 * whether the base URI contains "nicestory".
 */
package app.search;

import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.AbstractList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import app.nodes.HtmlElement;
import app.parser.HtmlParser;
import app.select.HtmlElements;

import app.news.GutenbergSearchFragment;

/**
 * Applies a fetched page to the UI. Action 0 fills a DoubanInfoFragment layout, with extra being
 * the LinearLayout. Any other value fills a GutenbergSearchFragment (app.news), with extra being
 * the base URI string.
 */
public final class ContentLoadTask implements Runnable {
    /**
     * Selects the branch in run: 0 renders the detail layout and every other value the Gutenberg
     * page, which also decides how fragment and extra are cast.
     */
    public final int action;
    public final Fragment fragment;
    public final int responseCode;
    public final String text;
    public final Object extra;

    public ContentLoadTask(Fragment fragment, int responseCode, String text, Object extra, int action) {
        this.action = action;
        this.fragment = fragment;
        this.responseCode = responseCode;
        this.text = text;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                // Fills the book detail layout with the description, author and contents sections
                DoubanInfoFragment detail = (DoubanInfoFragment) fragment;
                int code1 = responseCode;
                String body = text;
                LinearLayout view = (LinearLayout) extra;
                // Stays as the placeholder unless a non-empty contents block is found below.
                String contentsText = "暂无信息";
                // Any other status adds nothing to the layout, not even placeholder items.
                if (code1 == 200) {
                    HtmlElement document = HtmlParser.parse(body);
                    try {
                        HtmlElements intros = document.findElement("link-report")
                                .findAll("intro");
                        // With two or more intro elements the second is shown, so a size of 2 uses
                        // index 1; with none, no summary item is added at all.
                        if (intros.size() > 1) {
                            view.addView(detail.createInfoItem("内容简介:", "\t\t" + intros.get(1).getText()));
                        } else if (intros.size() == 1) {
                            view.addView(detail.createInfoItem("内容简介:", "\t\t" + intros.get(0).getText()));
                        }
                    } catch (Exception e) {
                        // A failed lookup, such as a missing link-report element, adds a
                        // placeholder summary instead.
                        view.addView(detail.createInfoItem("内容简介:", "\t\t暂无简介"));
                    }

                    try {
                        // Reads the intro HTML inside the second indent block of the first
                        // related_info element; fewer blocks throw and land in the catch.
                        String authorText = document.findAll("related_info")
                                .get(0).findAll("indent")
                                .get(1).findAll("intro")
                                .html();
                        // An empty HTML result is shown as the placeholder text.
                        view.addView(detail.createInfoItem("作者介绍:", "\t\t" + (authorText.equals("") ? "暂无信息" : authorText)));
                    } catch (Exception e) {
                        view.addView(detail.createInfoItem("作者介绍:", "\t\t暂无信息"));
                    }

                    try {
                        AbstractList indentElements = document.findAll("related_info")
                                .get(0).findAll("indent");
                        // Needs at least four indent blocks; with only three, get(3) throws and
                        // the catch adds the placeholder with a trailing period.
                        String contentsValue = ((HtmlElement) indentElements.get(3)).getTextValue();
                        // For example, if block four is empty and block three holds "X",
                        // contentsText becomes "X"; if both are empty it keeps the placeholder.
                        if (contentsValue.equals("")) {
                            // Falls back to the previous block when the fourth one is empty
                            String fallbackValue = ((HtmlElement) indentElements.get(2)).getTextValue();
                            if (!fallbackValue.equals("")) {
                                contentsText = fallbackValue;
                            }
                        } else {
                            contentsText = contentsValue;
                        }
                        view.addView(detail.createInfoItem("目录:", "\t\t" + contentsText));
                    } catch (Exception e) {
                        view.addView(detail.createInfoItem("目录:", "\t\t暂无信息."));
                    }
                }
                return;
            }
            default: {
                GutenbergSearchFragment task = (GutenbergSearchFragment) fragment;
                int code = responseCode;
                String content = text;
                String baseUri = (String) extra;
                // Read of a static field whose value is not used
                int latestCode = GutenbergSearchFragment.STATE_NONE;
                // Cleared before the status check, so the indicator also stops on failed
                // responses.
                task.swipeRefreshLayout.setRefreshing(false);
                if (code == 200) {
                    Element root = Jsoup.parse(content);
                    // URIs without "nicestory" take the content from markdown-body and the title
                    // from the title tag; the others use the container selector and fullname.
                    if (baseUri.indexOf("nicestory") == -1) {
                        task.contentView.setText(root.getElementsByClass("markdown-body").text());
                        task.titleView.setText(root.getElementsByTag("title").text());
                        task.timeView.setText(root.getElementsByTag("time").text());
                    } else {
                        // "container main-load" is two classes on one element, so it is selected as both
                        task.contentView.setText(root.select(".container.main-load").text());
                        task.titleView.setText(root.getElementsByClass("fullname").text());
                        task.timeView.setText(root.getElementsByTag("time").text());
                    }
                }
                return;
            }
        }
    }
}
