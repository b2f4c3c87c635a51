/*
 * Detail pane that looks up its text, image and label views in onViewCreated and then starts one
 * HTTP fetch. It fetches the URL given to the constructor if there is one, otherwise a fixed home
 * URL. The view fields are public so MovieCalendarFragment can write to them and start a new fetch
 * into this same pane. Every view field stays null until onViewCreated has run.
 */
package com.book.kindle.ui.tools.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.book.kindle.R;
import com.book.kindle.widgets.LabelView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import news.ImageRequestBuilder;
import news.CircleCropTransform;

import app.kindle.helper.HttpUtils;

import base.ViewClickAction;

public class MovieCalendarRightFragment extends Fragment {
    public final static int initialIndex = 0;

    public String keyword;
    /**
     * URL of the entry to show; null selects the default page in onViewCreated.
     */
    public String queryText;

    public TextView rateView;

    public TextView introduceView;

    public TextView nameView;

    public TextView titleView;

    public TextView contentView;

    public ImageView coverView;

    public TextView infoView;

    public LabelView todayLabel;

    /**
     * Leaves queryText null, so view creation takes the default-page branch and shows the today
     * label.
     */
    public MovieCalendarRightFragment(){}

    public MovieCalendarRightFragment(String queryText) {
        this.queryText = queryText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_movie_calendar_right, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Any code that writes to these fields before this point finds them null.
        nameView = view.findViewById(R.id.name);

        rateView = view.findViewById(R.id.rate);

        introduceView = view.findViewById(R.id.introduce);

        titleView = view.findViewById(R.id.title);

        contentView = view.findViewById(R.id.content);

        coverView = view.findViewById(R.id.src);

        infoView = view.findViewById(R.id.info2);

        todayLabel = view.findViewById(R.id.today);
        FloatingActionButton fab = view.findViewById(R.id.search);
        fab.setOnClickListener(new ViewClickAction(8,this));
        // A given URL means a specific entry, so the today label is hidden and the
        // ImageRequestBuilder callback fills the pane.
        if(queryText!=null) {
            todayLabel.setVisibility(View.GONE);
            nameView.setText("\u52a0\u8f7d\u4e2d...");
            HttpUtils.getAsync(queryText,new ImageRequestBuilder(this));
        } else {
            // No entry selected: show today's entry
            todayLabel.setVisibility(View.VISIBLE);
            // The default page goes to a different callback class, CircleCropTransform, which also
            // receives this fragment.
            HttpUtils.getAsync("https://www.cikeee.com/?from=\u805a\u4e66",new CircleCropTransform(this));
        }
    }
}
