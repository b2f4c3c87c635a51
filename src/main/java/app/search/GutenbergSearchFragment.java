/*
 * Searches Gutenberg for books by keyword and lets the user open a dialog listing a chosen book's
 * download links. startSearch percent-encodes the key, builds the search address with UrlBuilder,
 * and binds it through UrlHelper; each result is posted to the main thread as a BookFetchTask for
 * this fragment. onViewCreated installs a MultiTypeAdapter whose item clicks open the links
 * dialog, fill a LinkItemAdapter through ResultCallback, and route link clicks to
 * LinkClickListener.
 */
package app.search;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ContentHelper;
import app.click.ItemHolder;
import app.book.task.BookFetchTask;
import app.kindle.helper.HttpUtils;
import app.ui.settings.MultiTypeAdapter;
import app.net.ParseCallbackHolder;
import app.text.UrlBuilder;
import app.util.BookCard;
import app.util.UrlHelper;
import app.view.ItemClickListener;

import com.book.kindle.R;

public class GutenbergSearchFragment extends BaseFragment {
    @Override
    public final void startSearch(String key) {
        super.startSearch(key);
        // Uri.encode keeps spaces and reserved characters from breaking the query; for example
        // "war peace" becomes "war%20peace".
        String url = UrlBuilder.search("https://www.gutenberg.org/ebooks/search/?query=", Uri.encode(key), "&submit_search=Go%21");
        UrlHelper.bind(url, new ParseCallbackHolder() {
                    @Override
                    public final void onResult(int status, String content) {
                        // A null activity means the fragment is detached, and the result is then
                        // dropped; runOnUiThread moves the work onto the main thread, where views
                        // may be touched.
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new BookFetchTask(GutenbergSearchFragment.this, status, content, 2));
                        }
                    }
                }
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new MultiTypeAdapter(4);
        adapter.setOnItemChildClickListener(new ItemClickListener() {
            // Shows a dialog listing the download links of the selected book.
            @Override
            public final void onItemClick(int position, View view, ItemHolder holder) {
                // Assumes every item in the holder is a ContentHelper; any other type throws
                // ClassCastException.
                final ContentHelper bookItem = (ContentHelper) holder.getData().get(position);

                View view2 = webFragment();

                RecyclerView listView = view2.findViewById(R.id.list);

                BookCard bookCard = new BookCard(getContext());
                bookCard.mode();
                bookCard.activity("下载链接");
                bookCard.contentView.addView(view2);
                bookCard.close("关闭", null);
                bookCard.show();

                LinkItemAdapter resultHolder = new LinkItemAdapter();
                listView.setLayoutManager(new LinearLayoutManager(getContext()));
                listView.setAdapter(resultHolder);
                resultHolder.load();
                
                // The item's title field is used as the address of the page that is fetched, and
                // ResultCallback delivers the parsed links into resultHolder.
                HttpUtils.getAsync(bookItem.title, new ResultCallback(GutenbergSearchFragment.this, resultHolder));
                resultHolder.setOnItemChildClickListener(new LinkClickListener(GutenbergSearchFragment.this));
            }
        });
        // The adapter is assigned before super.onViewCreated runs.
        super.onViewCreated(view, savedInstanceState);
    }
}
