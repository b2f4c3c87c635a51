package pages;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.book.kindle.R;
import com.book.kindle.ui.activitys.PictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.json.JSONArray;
import org.json.JSONObject;

import app.click.ContentHelper;
import app.kindle.helper.HttpUtils;
import app.ui.settings.MultiTypeAdapter;
import network.StringCallback;
import news.NewsScrollListener;
import news.Pager;

/**
 * The pictures of one wallpaper category (base_url holds the category id), thirty a page, two to a
 * row. Scrolling to the bottom loads the next page (news.NewsScrollListener), pulling down starts
 * again from page 0, and a tapped picture opens full size in PictureActivity.
 */
public class BingWallpaperFragment extends Pager {
    public static final int PAGE_SIZE = 30;
    public MultiTypeAdapter adapter;

    public BingWallpaperFragment(String keyword) {
        super(R.layout.fragment_bing_png, keyword);
    }

    @Override
    public final void initView(View view) {
        list_view = view.findViewById(R.id.list);
        swipeRefreshLayout = view.findViewById(R.id.srl);
        list_view.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new MultiTypeAdapter(11);
        list_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> clicked, View itemView, int position) {
                PictureActivity.start(requireContext(), ((ContentHelper) clicked.getData().get(position)).context);
            }
        });
        list_view.addOnScrollListener(new NewsScrollListener(this));
        swipeRefreshLayout.setOnRefreshListener(() -> show(base_url));
        setPage(0);
    }

    /** Shows another category from its first page. */
    public final void show(String keyword) {
        base_url = keyword;
        adapter.clearItems();
        setPage(0);
    }

    /** Loads page number page of the category and appends its pictures. */
    @Override
    public final void setPage(int page) {
        this.page = page;
        // No category chosen yet (the right pane before a tap): nothing to load.
        if (base_url == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        String url = "https://service.picasso.adesk.com/v1/vertical/category/" + base_url
                + "/vertical?limit=" + PAGE_SIZE + "&skip=" + page * PAGE_SIZE + "&order=new";
        HttpUtils.getAsync(url, new StringCallback() {
            @Override
            public void onResponse(final int code, final String body) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        if (code != 200) {
                            return;
                        }
                        try {
                            JSONArray pictures = new JSONObject(body).getJSONObject("res").getJSONArray("vertical");
                            for (int i = 0; i < pictures.length(); i++) {
                                JSONObject picture = pictures.getJSONObject(i);
                                // context: the full picture, data: the thumbnail the row shows.
                                adapter.addData(new ContentHelper(picture.getString("img"), picture.getString("thumb")));
                            }
                        } catch (Exception ignored) {
                            // a malformed page adds nothing
                        }
                    }
                });
            }
        });
    }
}
