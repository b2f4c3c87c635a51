package com.book.kindle.ui.tools.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.kindle.R;

import app.news.BaseFragment;
import app.news.ShuDanItemClickListener;

import refresh.ActivityHolder;

import app.search.AboutListAdapter;

import app.kindle.helper.HttpUtils;

import browser.CancelPermissionListener;

import app.click.BaseRefreshFragment;

import network.StringCallback;

/**
 * Paged list of ten items per page. pendingQuote holds the page number and starts at 1.
 */
public class ShuDanFragment extends BaseRefreshFragment {


    public final static int initialIndex = 0;

    public AboutListAdapter adapter;

    public ShuDanFragment(Boolean hasDetail) {
        super(R.layout.fragment_shu_dan, hasDetail);
        // start from the first page
        page = 1;
    }

    @Override
    public void initView(View root) {
        list_view = root.findViewById(R.id.fragment_shudan_list);
        swipeRefreshLayout = root.findViewById(R.id.fragment_shudan_re);
        list_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AboutListAdapter(6);
        list_view.setAdapter(adapter);
        // The refresh and scroll listeners are attached before the first page is requested.
        swipeRefreshLayout.setOnRefreshListener(new ActivityHolder(5,this));

        list_view.addOnScrollListener(new BaseFragment(this));
        loadPage(page);
        adapter.setOnItemChildClickListener(new ShuDanItemClickListener(this));
    }

    /**
     * Requests page number quote and turns the spinner on first.
     */
    public void loadPage(int quote) {
        swipeRefreshLayout.setRefreshing(true);
        HttpUtils.getAsync("https://market.douban.com/api/freyr/books?page="+quote+"&page_size=10&type=topic",new StringCallback() {

            @Override
            public void onResponse(int code, String body) {
                // The result is dropped when there is no host activity. Otherwise it is handled on
                // the UI thread.
                if(getActivity()!=null) {
                    getActivity().runOnUiThread(new CancelPermissionListener(ShuDanFragment.this, code, body, 7));
                }
            }
        });

    }

}
