/*
 * Loads the wallpaper categories from the category service into a two-column grid and opens the
 * tapped one. initView sets up the list, the tap handler and pull-to-refresh, then starts the
 * first load. loadCategories shows the spinner and sends the request. When the reply arrives, it
 * goes back to the UI thread, where the old rows are dropped and BookFetchTask turns the code and
 * body into new rows. quiet_flag decides where a tapped category opens.
 */
package pages;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.ui.settings.BookFetchTask;
import app.ui.settings.FragmentRef;

import app.books.ui.MultiTypeAdapter;
import app.click.BaseRefreshFragment;
import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;
import network.StringCallback;

/**
 * The wallpaper page: the categories, each a cover and a name, two to a row. A tapped category
 * shows in the right pane (two-pane layout) or opens in FragmentRootRightActivity, whose title
 * comes from the "data1" extra.
 */
public class WallpaperFragment extends BaseRefreshFragment {
    public MultiTypeAdapter adapter;

    public WallpaperFragment(boolean twoPane) {
        super(R.layout.fragment_bing_png, twoPane);
    }

    @Override
    public final void initView(View view) {
        list_view = view.findViewById(R.id.list);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        // Two columns, so each row holds two category cards.
        list_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MultiTypeAdapter(4);
        list_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> clicked, View itemView, int position) {
                // The row's onResponse value is what the pane or the "data" extra receives, and
                // its context value goes out as "data1".
                ContentHelper category = (ContentHelper) clicked.getData().get(position);
                // The same string serves as the tag for finding the right pane and as the "name"
                // extra.
                String name = getResources().getString(R.string.wallpaper);
                // This branch expects a WallpaperRightFragment already added to the parent
                // fragment manager under that tag.
                if (quiet_flag) {
                    ((WallpaperRightFragment) getParentFragmentManager().findFragmentByTag(name)).show(category.onResponse);
                } else {
                    startActivity(new Intent(getContext(), FragmentRootRightActivity.class)
                            .putExtra("name", name).putExtra("data", category.onResponse).putExtra("data1", category.context));
                }
            }
        });
        // A pull runs exactly the same load as the first one.
        swipeRefreshLayout.setOnRefreshListener(() -> loadCategories());
        loadCategories();
    }

    public final void loadCategories() {
        // The spinner is turned on here as well, so the first load shows it without any pull.
        swipeRefreshLayout.setRefreshing(true);
        HttpUtils.getAsync("https://service.picasso.adesk.com/v1/vertical/category", new StringCallback() {
            @Override
            public void onResponse(final int code, final String body) {
                // The reply can arrive after the fragment has been detached; with no activity the
                // reply is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner stops on success and on failure alike, since the handler
                        // shows failures itself.
                        swipeRefreshLayout.setRefreshing(false);
                        // The rows are emptied before the handler adds new ones, so a refresh
                        // replaces the list instead of appending to it.
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        // The category handler (app.ui.settings.BookFetchTask's default branch)
                        // adds one row per category, or toasts the error.
                        new BookFetchTask(new FragmentRef(WallpaperFragment.this), code, body, adapter, 2).run();
                    }
                });
            }
        });
    }
}
