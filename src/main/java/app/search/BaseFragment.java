/*
 * Base for the search tabs. onCreate stores the intent's "Name" extra in bookName, and
 * onCreateView inflates fragment_search and keeps its R.id.list RecyclerView in resultList.
 * onViewCreated then gives that list a LinearLayoutManager and the adapter, and calls
 * startSearch(bookName). The status screens (searching, load error, no data) are built in code and
 * passed to the adapter through setContent rather than shown as rows. A subclass must assign
 * adapter before onViewCreated runs, because startSearch calls methods on it.
 */
package app.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SearchResultAdapter;
import app.click.ContentFetchTask;
import app.click.ContentHelper;
import app.navigation.ActionClickListener;
import app.util.DisplayUtil;

import com.book.kindle.R;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {
    //渲染数据集
    public ArrayList<ContentHelper> items = new ArrayList<>();
    //书名
    public String bookName;
    //数据适配器
    public SearchResultAdapter adapter;

    /**
     * Assigned in onCreateView from the inflated layout; the fragment lifecycle calls
     * onViewCreated afterwards, which configures it.
     */
    public RecyclerView resultList;

    // The hosting activity (getActivity) and its Context (getContext), under the names the search
    // tabs use; both are null once the fragment is detached.
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final Context getHostContext() {
        return getContext();
    }


    /**
     * Builds a separate list container: a vertical, centered LinearLayout with width MATCH_PARENT
     * (-1) and height WRAP_CONTENT (-2), holding one RecyclerView with id R.id.list that fills it.
     * The new RecyclerView is not stored in resultList and gets no adapter here.
     */
    public final LinearLayout createListLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        recyclerView.setId(R.id.list);
        layout.addView(recyclerView);
        return layout;
    }

    // Same as createListLayout, under the name the Gutenberg tab uses.
    public final LinearLayout webFragment() {
        return createListLayout();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取准确名
        bookName = getActivity().getIntent().getStringExtra("Name");
        String[] data = getResources().getStringArray(R.array.search);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String search = arguments.getString("searchKey");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        @SuppressLint("MissingInflatedId") View view = inflater.inflate(R.layout.fragment_search, container, false);
        resultList =view.findViewById(R.id.list);
        return view;
    }

    /**
     * Replaces the adapter's content with a full-size centered column: a spinner above a bold 20sp
     * "检索中..." label. The base body does not read string.
     */
    public void startSearch(String string) {
        //加载界面
        SearchResultAdapter start = adapter;
        //一个线性布局
        LinearLayout layout = new LinearLayout(getContext());
        //设置布局参数（类型）宽高
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //设置重心居中
        layout.setGravity(Gravity.CENTER);
        //方向为垂直
        layout.setOrientation(LinearLayout.VERTICAL);
        //创建一个进度条
        ProgressBar progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //创建一个文本框
        TextView searchTipText = new TextView(getContext());
        //设置边缘
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is non-zero, leaving 8 dp between the spinner and the label beneath
        // it.
        params.setMargins(DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(8.0F), DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(0.0F));
        searchTipText.setLayoutParams(params);
        searchTipText.setText("检索中...");
        searchTipText.setTextColor(getContext().getResources().getColor(R.color.main_color));
        searchTipText.setTextSize(20);
        //加粗字体
        searchTipText.setTypeface(Typeface.DEFAULT_BOLD);

        layout.addView(progressBar);
        layout.addView(searchTipText);

        // The loading view is set before items is cleared, so one notifyDataSetChanged covers both
        // changes; start and adapter are the same reference.
        start.setContent(layout);
        items.clear();
        adapter.notifyDataSetChanged();

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resultList.setLayoutManager(new LinearLayoutManager(getContext()));
        resultList.setAdapter(adapter);
        // The search starts only after the list has its layout manager and adapter, so the loading
        // view is shown through them.
        startSearch(bookName);
    }

     /**
      * Shows an error view that leaves items untouched. Tapping the image hands this fragment to
      * app.click.ContentFetchTask.
      */
     public final void showLoadError() {
         SearchResultAdapter start = adapter;
        //一个线性布局
        LinearLayout layout = new LinearLayout(getContext());
        //设置布局参数（类型）宽高
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //设置重心居中
        layout.setGravity(Gravity.CENTER);
        //方向为垂直
        layout.setOrientation(LinearLayout.VERTICAL);
        //创建一个图片
        ImageView progressBar = new ImageView(getContext());
        // The image height is a fifth of the decor view height, e.g. 2000 px gives 400 px. Before
        // the window is laid out, getHeight() returns 0 and the image gets no height.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getActivity().getWindow().getDecorView().getHeight()/5));
        progressBar.setImageResource(R.drawable.app_null);
        // This resolves to the imported app.click.ContentFetchTask, because a single-type import
        // shadows the app.search class of the same name.
        progressBar.setOnClickListener(new ContentFetchTask(4,this));
        //创建一个文本框
        TextView searchTipText = new TextView(getContext());
        //设置边缘
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(8.0F), DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(0.0F));
        searchTipText.setLayoutParams(params);
        searchTipText.setText("加载错误....");
        searchTipText.setTextColor(getContext().getResources().getColor(R.color.main_color));
        searchTipText.setTextSize(20);
        //加粗字体
        searchTipText.setTypeface(Typeface.DEFAULT_BOLD);

        layout.addView(progressBar);
        layout.addView(searchTipText);
        start.setContent(layout);

    }


    public final void showEmpty() {
        // Does nothing while items holds any row. With zero rows it shows a "无数据...." screen laid
        // out like showLoadError's.
        if (items.size() == 0) {
            SearchResultAdapter start = adapter;
            //一个线性布局
            LinearLayout layout = new LinearLayout(getContext());
            //设置布局参数（类型）宽高
            layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            //设置重心居中
            layout.setGravity(Gravity.CENTER);
            //方向为垂直
            layout.setOrientation(LinearLayout.VERTICAL);
            //创建一个图片
            ImageView progressBar = new ImageView(getContext());
            progressBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getActivity().getWindow().getDecorView().getHeight()/5));
            progressBar.setImageResource(R.drawable.app_null);
            // Taps go to ActionClickListener, unlike showLoadError's ContentFetchTask, with the
            // same 4 and this arguments.
            progressBar.setOnClickListener(new ActionClickListener(4,this));
            //创建一个文本框
            TextView searchTipText = new TextView(getContext());
            //设置边缘
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(8.0F), DisplayUtil.dpToPx(0.0F), DisplayUtil.dpToPx(0.0F));
            searchTipText.setLayoutParams(params);
            searchTipText.setText("无数据....");
            searchTipText.setTextColor(getContext().getResources().getColor(R.color.main_color));
            searchTipText.setTextSize(20);
            //加粗字体
            searchTipText.setTypeface(Typeface.DEFAULT_BOLD);

            layout.addView(progressBar);
            layout.addView(searchTipText);
            start.setContent(layout);

        }
    }
}
