/*
 * Shows a list fetched from a fixed URL in a RecyclerView with swipe-to-refresh, and hands each
 * response to an ActionClickListener built with this fragment. Tapping a child view in a row shows
 * that row's entry in one of two ways. In two-pane mode, it reloads the MovieCalendarRightFragment
 * found by tag. Otherwise, it opens FragmentRootRightActivity with the row's host value. The
 * recyclerView and refreshLayout fields inherited from BaseFragment are assigned in initViews and
 * must be set before the rest of onViewCreated runs, because it uses them directly.
 */
package com.book.kindle.ui.tools.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.book.kindle.R;
import com.book.kindle.ui.tools.activitys.FragmentRootRightActivity;
import com.google.android.material.card.MaterialCardView;

import news.ImageRequestBuilder;

import news.ActionClickListener;

import search.ExternalLinkActions;

import app.kindle.helper.HttpUtils;

import app.search.AboutListAdapter;

import base.BaseFragment;
import app.click.ContentHelper;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MovieCalendarFragment extends BaseFragment {

    public final static int defaultPosition = 0;


    public AboutListAdapter adapter;

    public MovieCalendarFragment(boolean hasDetail) {
        super(R.layout.fragment_movie_calendar, hasDetail);
    }

    @Override
    public void initViews(View root) {
        recyclerView = root.findViewById(R.id.list);
        refreshLayout = root.findViewById(R.id.srl);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MaterialCardView)view.findViewById(R.id.today)).setOnClickListener(new ExternalLinkActions(6,this));
        // The adapter is created here, before the listeners that use it, so both the refresh
        // handler and the row click handler act on this same instance.
        adapter = new AboutListAdapter(5);
        recyclerView.setLayoutManager(new LinearLayoutManager(host()));
        recyclerView.setAdapter(adapter);
        // The spinner is turned on before the request is sent, and nothing in this method turns it
        // off again.
        refreshLayout.setRefreshing(true);
        HttpUtils.getAsync("https://www.cikeee.com/wangri",new ActionClickListener(this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Old rows are dropped before reloading, so the list shows only what the new
                // response yields.
                adapter.clearData();
                refreshLayout.setRefreshing(true);
                HttpUtils.getAsync("https://www.cikeee.com/wangri",new ActionClickListener(MovieCalendarFragment.this));
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> target, View view, int pos) {
                if(hasDetail) {
                    // Two-pane layout: load the selected entry into the detail pane
                    MovieCalendarRightFragment rightFragment = (MovieCalendarRightFragment)getFragmentManager().findFragmentByTag(getResources().getString(R.string.movie_calendar));
                    // The row's host field serves as the URL of that entry's detail page.
                    String url = ((ContentHelper)target.getData().get(pos)).host;
                    // These steps match what MovieCalendarRightFragment does when it is created
                    // with a URL: hide the today label, set a fixed name text, then fetch into the
                    // pane.
                    rightFragment.todayLabel.setVisibility(View.GONE);
                    rightFragment.nameView.setText("\u52a0\u8f7d\u4e2d...");
                    HttpUtils.getAsync(url,new ImageRequestBuilder(rightFragment));
                } else {
                    // In single-pane mode the title and the row's URL are passed on, and the
                    // detail screen does its own fetch.
                    FragmentRootRightActivity.start(host(),getResources().getString(R.string.movie_calendar),((ContentHelper)target.getData().get(pos)).host);
                }
            }
        });

    }



}
