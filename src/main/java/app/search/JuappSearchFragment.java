/*
 * Searches a remote API for the keyword and lets a BookParseTask fill the list from the reply;
 * tapping a row opens WebViewActivity with that row's title.
 */
package app.search;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.book.kindle.ui.activitys.WebViewActivity;
import app.adapter.Adapter;

import app.book.parse.BookParseTask;
import app.click.ContentHelper;
import app.click.SearchFragment;
import app.util.HttpHelper;
import app.ui.settings.MultiTypeAdapter;

public class JuappSearchFragment extends SearchFragment {
    public static final int DEFAULT_MODE = 0;

    public JuappSearchFragment() {
        super(new MultiTypeAdapter(7));
    }


    @Override
    public final void showSearching(String kwd) {
        super.showSearching(kwd);
        // Only the first page of results is requested; the reply is passed to onResultCallback.
        HttpHelper.get(
                "https://upapi.juapp9.com/search?keyword=" + Uri.encode(kwd) + "&page=1&s_type=2",
                this::onResultCallback);
    }


    @Override
    public final void onItemClick(int position, @NonNull View view, @NonNull Adapter holder) {
        // Rows are expected to be ContentHelper items; a different item type would make this cast
        // throw.
        ContentHelper book = (ContentHelper) holder.getData().get(position);
        Context context = requireContext();
        WebViewActivity.open(context, book.title);
    }

    /**
     * Runs on the request thread, so the Base64 JSON reply is parsed by a BookParseTask (mode 3)
     * posted to the UI thread; a detached fragment drops it.
     */
    public final void onResultCallback(int code, String body) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new BookParseTask(this, body, 3));
        }
    }

    @Override
    public final void loadData() {
    }

}
