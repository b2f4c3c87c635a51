package app.news;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bookitem.BaseFragment;
import app.click.ContentHelper;
import app.cache.Cache;
import app.httpclient.Callback;
import app.httputil.Requester;
import app.adapter.BookAdapter;
import app.adapter.RefreshListener;
import app.util.ToastUtil;

import com.book.kindle.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class BingWallpaperFragment extends BaseFragment {
    public static final int START_INDEX;
    public BookAdapter titleView;

    static {
        START_INDEX = 0;
    }

    public BingWallpaperFragment() {
        super(R.layout.fragment_bing_png);
    }

    @Override
    public final void initView(View view) {
        // Resets the inherited page counter, so a newly created view always requests idx 0 first.
        page = 0;
        recyclerView = view.findViewById(R.id.list);
        refreshLayout = view.findViewById(R.id.srl);
        titleView = new BookAdapter(9);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(titleView);
        loadPage(page);
        refreshLayout.setOnRefreshListener(new RefreshListener(6, this));
        titleView.setOnItemClickListener(new WallpaperClickListener(this));
        recyclerView.addOnScrollListener(new SearchFragment(this));
    }

    public final void loadPage(int idx) {
        // The spinner is set before the request; the callback clears it only if the fragment is
        // still attached when the response arrives.
        refreshLayout.setRefreshing(true);
        // idx goes straight into the query, and n=8 asks for eight images per request.
        String req = "https://www.bing.com/HPImageArchive.aspx?format=js&idx=" + idx + "&n=8";
        Requester.get(req, new Callback() {
            @Override
            public final void onResponse(final int item, final String body) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            refreshLayout.setRefreshing(false);
                            if (item == 200) {
                                try {
                                    JSONObject object = new JSONObject(body);
                                    JSONArray array = object.getJSONArray("images");
                                    // An empty images array makes get(0) throw, and the catch
                                    // turns that into the load error toast before any row is
                                    // added.
                                    Cache.put("页数" + idx + ((JSONObject) array.get(0)).getString("title"));
                                    for (int i = 0, j = array.length(); i < j; i++) {
                                        object = (JSONObject) array.get(i);
                                        String title = object.getString("title");
                                        String context = object.getString("copyright");
                                        String cover = "http://s.cn.bing.net" + object.getString("url");
                                        // Rows are handed to addData one at a time in array order,
                                        // so a failure partway through keeps the rows already
                                        // added.
                                        titleView.addData(new ContentHelper(title, context, cover));
                                        Cache.put("http://s.cn.bing.net" + object.getString("url"));
                                    }
                                } catch (Exception ignored) {
                                    ToastUtil.makeText(getContext(), getString(R.string.load_error)).show();
                                }
                            } else {
                                ToastUtil.makeText(getContext(), getString(R.string.load_error)).show();
                            }
                        }
                    });
            }
        });
    }

}
