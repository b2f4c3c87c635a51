package pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.kindle.helper.HttpUtils;
import app.news.AboutListFragment;

/**
 * The news_60s page: today's sixty-second news digest as one numbered text. The view is built in
 * code, a scrolling text that AboutListFragment fills when the digest arrives.
 */
public class ActionDismissClickListener extends Fragment {
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(requireContext());
        titleView = new TextView(requireContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setTextIsSelectable(true);
        titleView.setText("加载中...");
        scrollView.addView(titleView);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HttpUtils.getAsync("https://api.vvhan.com/api/60s?type=json", new AboutListFragment(this));
    }
}
