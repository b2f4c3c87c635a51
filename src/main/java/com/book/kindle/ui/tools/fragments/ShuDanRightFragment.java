package com.book.kindle.ui.tools.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.book.kindle.R;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import app.news.IntroUpdater;
import app.news.SearchClickListener;

/**
 * Detail of one book list (书单): its title, description and books with their covers. The list is
 * the entry JSON that ShuDanFragment keeps for each row (title, desc, detail.cards[].info with title
 * and cover.url). A tap on a cover opens the picture, a tap on a name searches for the book.
 */
public class ShuDanRightFragment extends Fragment {

    public static final int FLAG = 0;

    public String keyword;

    public TextView titleView;
    public TextView descView;
    public LinearLayout booksLayout;

    /**
     * Used by the framework and the two-pane page; it stays empty until setBook is called.
     */
    public ShuDanRightFragment() {
    }

    public ShuDanRightFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);
        ScrollView scrollView = new ScrollView(requireContext());
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        titleView = new TextView(requireContext());
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(getResources().getColor(R.color.item_title));
        layout.addView(titleView);

        descView = new TextView(requireContext());
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        descView.setTextColor(getResources().getColor(R.color.item_subtitle));
        descView.setPadding(0, padding / 2, 0, padding);
        layout.addView(descView);

        booksLayout = new LinearLayout(requireContext());
        booksLayout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(booksLayout);

        scrollView.addView(layout);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (keyword != null) {
            setBook(keyword);
        }
    }

    /**
     * Shows the book list given as its entry JSON, replacing what was shown.
     */
    public void setBook(String json) {
        keyword = json;
        booksLayout.removeAllViews();
        try {
            JSONObject entry = new JSONObject(json);
            titleView.setText(entry.getString("title"));
            descView.setText(entry.getString("desc"));
            JSONArray cards = entry.getJSONObject("detail").getJSONArray("cards");
            LinearLayout row = null;
            // three books to a row
            for (int i = 0; i < cards.length(); i++) {
                if (i % 3 == 0) {
                    row = new LinearLayout(requireContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    booksLayout.addView(row);
                }
                JSONObject info = cards.getJSONObject(i).getJSONObject("info");
                String name = info.getString("title");
                String cover = info.getJSONObject("cover").getString("url");
                View item = LayoutInflater.from(requireContext()).inflate(R.layout.item_cover, row, false);
                ImageView coverView = item.findViewById(R.id.cover);
                TextView nameView = item.findViewById(R.id.name);
                nameView.setText(name);
                Glide.with(this).load(cover).placeholder(R.drawable.load_app).into(coverView);
                coverView.setOnClickListener(new IntroUpdater(this, cover, 3));
                nameView.setOnClickListener(new SearchClickListener(this, name));
                row.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            }
            // the last row keeps its cells at a third of the width
            if (row != null) {
                for (int i = row.getChildCount(); i < 3; i++) {
                    row.addView(new View(requireContext()), new LinearLayout.LayoutParams(0, 0, 1.0f));
                }
            }
        } catch (Exception e) {
            descView.setText(getResources().getString(R.string.data_parsing_error));
        }
    }

    // The fragment's context (requireContext): throws when the fragment is not attached.
    public final Context 看书看书聚书看书读书看书() {
        return requireContext();
    }
}
