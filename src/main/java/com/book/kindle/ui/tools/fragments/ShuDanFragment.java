/*
 * Loads a paged list from an HTTP API, ten items per page, into a RecyclerView. initViews wires up
 * the layout manager, adapter, refresh handler, scroll listener and row click handler, then
 * requests the current page. loadPage turns the spinner on and posts each result to the UI thread
 * through CancelPermissionListener, but only while a host activity is present.
 */
package com.book.kindle.ui.tools.fragments;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.book.kindle.R;

import news.ScrollLoader;
import app.news.ShuDanItemClickListener;

import refresh.ActivityHolder;

import app.search.AboutListAdapter;

import app.kindle.helper.HttpUtils;

import browser.CancelPermissionListener;

import base.BaseFragment;

import task.ContentFetchTask;

public class ShuDanFragment extends BaseFragment {


    public final static int initialIndex = 0;

    public AboutListAdapter adapter;

    public ShuDanFragment(Boolean hasDetail) {
        super(R.layout.fragment_shu_dan, hasDetail);
        // start from the first page
        page = 1;
    }

    @Override
    public void initViews(View root) {
        recyclerView = root.findViewById(R.id.fragment_shudan_list);
        refreshLayout = root.findViewById(R.id.fragment_shudan_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(host()));
        adapter = new AboutListAdapter(6);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new ActivityHolder(5,this));

        recyclerView.addOnScrollListener(new ScrollLoader(this));
        loadPage(page);
        adapter.setOnItemChildClickListener(new ShuDanItemClickListener(this));
    }

    /**
     * quote is the page number placed in the query string; for example, quote 2 requests
     * page=2&page_size=10&type=topic.
     */
    public void loadPage(int quote) {
        refreshLayout.setRefreshing(true);
        HttpUtils.getAsync("https://market.douban.com/api/freyr/books?page="+quote+"&page_size=10&type=topic",new ContentFetchTask() {

            @Override
            public void onResult(int code, String body) {
                // The result is passed through runOnUiThread so view updates happen on the UI
                // thread. When no host activity is present there is nothing to post to, and the
                // result is dropped.
                if(getHostActivity()!=null) {
                    getHostActivity().runOnUiThread(new CancelPermissionListener(ShuDanFragment.this, code, body, 7));
                }
            }
        });

    }

}
