/*
 * Opens the search screen when a view is clicked, handing the host string stored at construction
 * to SearchActivity.start along with the fragment's context.
 */
package app.news;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.book.kindle.ui.activitys.SearchActivity;
import com.book.kindle.ui.tools.fragments.ShuDanRightFragment;

public final class SearchClickListener implements View.OnClickListener {
    public final ShuDanRightFragment fragment;
    public final String host;

    public SearchClickListener(ShuDanRightFragment fragment, String host) {
        this.fragment = fragment;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        String host = this.host;
        int i = ShuDanRightFragment.FLAG;
        // requireContext throws if the fragment is not attached when the click arrives.
        SearchActivity.start(fragment.requireContext(), host);
    }
}
