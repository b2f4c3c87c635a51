package app.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.book.kindle.ui.activitys.WebViewActivity;

import app.adapter.ItemHolder;
import app.base.BookItem;
import app.click.SearchFragment;
import app.source.BookSource;
import app.util.HttpHelper;

public class JuappSearchFragment extends SearchFragment {
    public static final int DEFAULT_MODE = 0;

    public JuappSearchFragment() {
        super(new BookSource(7));
    }


    @Override
    public final void showSearching(String kwd) {
        super.showSearching(kwd);
        // Only page 1 is requested. The response goes straight to onResultCallback.
        HttpHelper.get(
                "https://upapi.juapp9.com/search?keyword=" + kwd + "&page=1&s_type=2",
                this::onResultCallback);
    }


    @Override
    public final void onItemClick(int position, @NonNull View view, @NonNull ItemHolder holder) {
        // Any click on the item opens its url in a WebViewActivity, whichever view was hit.
        BookItem book = (BookItem) holder.items.get(position);
        Context context = requireContext();
        WebViewActivity.open(context, book.url);
    }

    @Override
    public final void onClear() {
    }

}
