package app.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BookStatus;
import app.click.ItemHolder;
import app.model.BookItem;
import app.net.ParseCallbackHolder;
import app.book.task.BookFetchTask;
import app.text.UrlBuilder;
import app.util.BookCard;
import app.util.UrlHelper;
import app.view.ItemClickListener;

import com.book.kindle.R;

public class GutenbergSearchFragment extends BaseFragment {
    @Override
    public final void search(String key) {
        super.search(key);
        String url = UrlBuilder.search("https://www.gutenberg.org/ebooks/search/?query=", key, "&submit_search=Go%21");
        UrlHelper.bind(url, new ParseCallbackHolder() {
                    @Override
                    public final void onResult(int status, String content) {
                        // The response can arrive after the fragment is detached; getActivity() is
                        // then null and the result is dropped.
                        if (getActivity() != null) {
                            // Here this is the ParseCallbackHolder, not the fragment.
                            getActivity().runOnUiThread(new BookFetchTask(this, status, content, 2));
                        }
                    }
                }
        );
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Both fields are assigned before the super call, so they already exist while the base
        // onViewCreated runs.
        loadingView = new BookStatus(4);
        loadingView.responseCode = new ItemClickListener() {
            // Shows a dialog listing the download links of the selected book.
            @Override
            public final void onItemClick(int position, View view, ItemHolder holder) {
                final BookItem bookItem = (BookItem) holder.items.get(position);

                // The view returned by webFragment() must contain a RecyclerView with id list.
                View view2 = webFragment();

                RecyclerView listView = view2.findViewById(R.id.list);

                BookCard bookCard = new BookCard(getContext());
                bookCard.mode();
                bookCard.activity("下载链接");
                bookCard.contentView.addView(view2);
                bookCard.close("关闭", null);
                bookCard.show();

                ResultHolder resultHolder = new ResultHolder();
                listView.setLayoutManager(new LinearLayoutManager(getContext()));
                listView.setAdapter(resultHolder);
                resultHolder.load();
                
                // Inside this listener this is the ItemClickListener, which is why the next line
                // names the fragment explicitly.
                UrlHelper.bind(bookItem.url, new DownloadLinksCallback(this, resultHolder));
                resultHolder.pendingQuote = new LinkClickListener(GutenbergSearchFragment.this);
            }
        };
        super.onViewCreated(view, savedInstanceState);
    }
}
