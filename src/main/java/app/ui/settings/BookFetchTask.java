/*
 * Handles one HTTP reply, with the status code in host and the text in body, and adds the parsed
 * items to an adapter. The item field picks the handler: 0 reads a JSON array of books into a List
 * behind a BookListAdapter, 1 scrapes comment blocks from HTML with Jsoup, and any other value
 * reads a JSON category list. Each case casts target and helper to the types it expects.
 */
package app.ui.settings;

import android.content.Context;
import android.widget.BaseAdapter;

import es.dmoral.toasty.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.book.kindle.R;
import comment.CommentPage;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import app.books.ui.BookListAdapter;
import app.click.ContentHelper;
import model.BookItem;

import java.util.AbstractCollection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookFetchTask implements Runnable {
    /**
     * Where results or context come from: a List, a CommentPage or a FragmentRef, depending on
     * item.
     */
    public final Object target;
    /**
     * Compared with 200 as the HTTP status of the reply.
     */
    public final int host;
    public final String body;
    public final Object helper;
    // Selects which response handler run() applies
    public final int item;

    /**
     * The caller must match target and helper to item, because run() casts them without checks and
     * a mismatch throws ClassCastException.
     */
    public BookFetchTask(Object target, int host, String body, BaseQuickAdapter helper, int item) {
        this.item = item;
        this.target = target;
        this.host = host;
        this.body = body;
        this.helper = helper;
    }

    @Override
    public final void run() {
        switch (item) {
            case 0: {
                int host = this.host;
                String body = this.body;
                List list = (List)this.target;
                BaseAdapter adapter = (BookListAdapter)this.helper;
                // A status other than 200 leaves the list and adapter as they are and shows no
                // message.
                if (host == 200) {
                    try {
                        JSONArray books = new JSONArray(body);

                        for(int i = 0; i < books.length(); ++i) {
                            JSONObject object = (JSONObject)books.get(i);
                            // getString throws on a missing key, so one incomplete entry ends the
                            // loop; books added before it stay in the list, and the catch below
                            // shows them and says the reply could not be read.
                            BookItem book = new BookItem(object.getString("title"), object.getString("year"), object.getString("author_name"), object.getString("pic"));
                            list.add(book);
                        }

                        // Notifying once after the loop refreshes the list a single time for the
                        // whole batch.
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        adapter.notifyDataSetChanged();
                        // The toast context comes from the adapter's host field rather than from a
                        // fragment.
                        Context context = ((BookListAdapter) adapter).host;
                        Toasty.normal(context, context.getString(R.string.data_parsing_error)).show();
                    }
                }

                return;
            }
            case 1: {
                CommentPage page = (CommentPage)this.target;
                int host = this.host;
                String body = this.body;
                BaseQuickAdapter adapter = (BaseQuickAdapter)this.helper;
                int flag = CommentPage.flag;
                if (host == 200) {
                    // Elements is a list of the matched nodes, so an empty or unrelated page gives
                    // zero comments.
                    AbstractCollection comments = Jsoup.parse(body).getElementsByClass("comment-item");

                    try {
                        for (Element comment : (AbstractCollection<Element>)comments) {
                            // The get(0) call throws if a comment-info block has no link, which
                            // ends the loop. Comments added before that point stay in the adapter.
                            // When several nodes match, text() joins their texts.
                            BookItem book = new BookItem(comment.getElementsByClass("comment-info").select("a").get(0).text(), comment.getElementsByClass("comment-time").text(), comment.getElementsByClass("short").text(), comment.getElementsByClass("comment-vote").text(), comment.getElementsByClass("avatar").select("img").attr("src"));
                            adapter.addData(book);
                        }

                        // The size counts all data in the adapter, including earlier pages, so the
                        // empty view appears only when nothing has been loaded at all.
                        if (adapter.getData().size() == 0) {
                            adapter.setEmptyView(page.emptyView());
                        }
                    } catch (Exception e) {
                        // A parse failure sets the empty view even when some comments were already
                        // added.
                        adapter.setEmptyView(page.emptyView());
                    }
                }
                return;
            }
                default: {
                    FragmentRef loader = (FragmentRef)this.target;
                    int host = this.host;
                    String body = this.body;
                    BaseQuickAdapter adapter = (BaseQuickAdapter)this.helper;
                    if (host == 200) {
                        try {
                            // Expects a reply shaped as
                            // {"res":{"category":[{"name","cover","id"},...]}}; a missing key at
                            // any level goes to the catch.
                            JSONObject res = (new JSONObject(body)).getJSONObject("res");
                            JSONArray categories =  res.getJSONArray("category");
                            for (int i = 0; i < categories.length(); ++i) {
                                JSONObject object = (JSONObject)categories.get(i);
                                String name = object.getString("name");
                                String cover = object.getString("cover");
                                String id = object.getString("id");
                                ContentHelper category = new ContentHelper(name, cover, id);
                                // Items are added one at a time, so a failure midway keeps the
                                // categories added before it and shows the parsing error.
                                adapter.addData(category);
                            }
                        } catch (Exception e) {
                            Toasty.normal(loader.fragment.requireContext(), loader.fragment.requireContext().getResources().getString(R.string.data_parsing_error)).show();
                        }
                    } else {
                        // Unlike the other two cases, a status other than 200 here tells the user
                        // the load failed.
                        Toasty.normal(loader.fragment.requireContext(), loader.fragment.requireContext().getResources().getString(R.string.load_error)).show();
                    }
                    return;
                }

        }
    }

    /**
     * Always builds the book-list task (item 0); its arguments come in a different order from the
     * general constructor.
     */
    public BookFetchTask(int host, BookListAdapter helper, String body, List target) {
        this.item = 0;
        this.host = host;
        this.body = body;
        this.target = target;
        this.helper = helper;
    }
}
