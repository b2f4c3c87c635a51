/*
 * Shows a scrolling list of daily news stories fetched one day at a time from the Zhihu daily API,
 * newest day first. onViewCreated connects a RecyclerView to an adapter that shares the items
 * list, then calls loadDays at offset 0. Each successful response appends a date header and that
 * day's stories to items on the main thread. The first load chains one more load for the previous
 * day, and older days load when the list stops at its bottom. Pull-to-refresh clears items and
 * starts again from today.
 */
package app.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.daily.adapter.DailyStoryAdapter;
import app.daily.model.DailyItem;
import app.net.ResponseCallback;
import app.util.NetworkUtil;
import app.util.ToastUtil;

import com.book.kindle.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZhihuDailyFragment extends Fragment {
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Day offset from today of the most recently requested day: 0 is today and -1 is yesterday. It
     * only decreases until a refresh resets it to 0.
     */
    public int last1DaysOffset = 0;
    public RecyclerView mRecyclerView;
    public DailyStoryAdapter mAdapter;
    public boolean showHeader;
    /**
     * Shared with the adapter by reference in onViewCreated, so rows reach the screen by appending
     * here and then calling notifyDataSetChanged.
     */
    public ArrayList<DailyItem> items = new ArrayList<>();

    public ZhihuDailyFragment(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public ZhihuDailyFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_zhihu_daily, container, false);
        // Looked up here because loadDays, which onViewCreated calls next, needs this field
        // already set.
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.srl);
        return rootView;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DailyStoryAdapter(this, getContext());
        mRecyclerView.setAdapter(mAdapter);

        // The adapter holds this same list object, so later clear and add calls on items change
        // what it shows.
        mAdapter.data = items;
        mAdapter.notifyDataSetChanged();

        loadDays(last1DaysOffset);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing first drops the old rows. Resetting the offset makes the next load fetch
            // today again and chain on to yesterday.
            items.clear();
            mAdapter.notifyDataSetChanged();
            last1DaysOffset = 0;
            loadDays(last1DaysOffset);
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reached the bottom of the list: load the previous day
                if (!recyclerView.canScrollVertically(1)
                        && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pre-decrement, so the field records the day now being requested. Each idle
                    // stop at the bottom asks for one more, older day.
                    loadDays(--last1DaysOffset);
                }
            }
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void loadDays(final int offset) {
        mSwipeRefreshLayout.setRefreshing(true);
        // The request date is one day after the day to show
        Calendar calendar = Calendar.getInstance();
        // Example: offset -1 adds 0 days, so the request carries today's date and returns
        // yesterday's stories.
        calendar.add(Calendar.DAY_OF_MONTH, offset + 1);
        // The base URL and the yyyyMMdd string go through a helper on the imported class, and its
        // result is the fetch target.
        NetworkUtil.fetch(u805au4e66u8bfbu4e66u542cu4e66u805au4e66u542cu4e66u8bfbu4e66u805au4e66u8bfbu4e66u8bfbu4e66u770bu4e66u770bu4e66u542cu4e66_2.听书看书读书听书看书看书看书读书看书("https://news-at.zhihu.com/api/4/news/before/",
                new SimpleDateFormat("yyyyMMdd").format(calendar.getTime())), new ResponseCallback() {
            @Override
            public void onResponse(final int code, final String body) {
                // If the fragment is no longer attached, the response is dropped and the spinner
                // is left as it is.
                if (getActivity() != null) {
                    // Posted to the main thread, where view and adapter changes must be made.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSwipeRefreshLayout.setRefreshing(false);
                            if (code == 200) {
                                try {
                                    JSONObject obj = new JSONObject(body);
                                    JSONArray stories = obj.getJSONArray("stories");

                                    String date = obj.getString("date");
                                    Date d = new SimpleDateFormat("yyyyMMdd").parse(date);
                                    Date journey_start = new Date();
                                    Calendar cal_Start = Calendar.getInstance();
                                    cal_Start.setTime(d);
                                    Calendar cal_JourneyStart = Calendar.getInstance();
                                    cal_JourneyStart.setTime(journey_start);

                                    int year = cal_Start.get(Calendar.YEAR);
                                    int month = cal_Start.get(Calendar.MONTH) + 1;
                                    int day = cal_Start.get(Calendar.DAY_OF_MONTH);

                                    // Header row built from the date the server returned, not the
                                    // requested date.
                                    items.add(new DailyItem(month + " 月 " + day + " 日"));

                                    for (int i = 0; i < stories.length(); i ++) {
                                        JSONObject story = (JSONObject) stories.get(i);
                                        // getString throws when title or url is missing, which
                                        // jumps to the catch. Rows already added stay in items
                                        // without a notify, and the chained load is skipped.
                                        String title = story.getString("title");
                                        String hint = story.optString("hint");
                                        String url = story.getString("url");
                                        JSONArray images = story.optJSONArray("images");
                                        // Only the first image is used. A missing or empty array
                                        // gives null.
                                        String image = images == null ? null : images.optString(0, null);

                                        items.add(new DailyItem(title, hint, image, url));
                                    }
                                    mAdapter.notifyDataSetChanged();

                                    // Only the first page chains another load, so the first screen
                                    // shows today and yesterday. Later days come from scrolling.
                                    if (offset == 0) {
                                        loadDays(--last1DaysOffset);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Any non-200 code shows a toast and adds no rows.
                                ToastUtil.makeText(getContext(), "连接服务器错误").show();
                            }
                        }
                    });
                }
            }
        });
    }
}
