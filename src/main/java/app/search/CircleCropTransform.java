package app.search;

import android.view.View;

import com.book.kindle.ui.activitys.WebViewActivity;

import app.adapter.BaseListAdapter;
import app.listener.OnItemClickListener;
import app.model.ResultItem;

public final class CircleCropTransform implements OnItemClickListener {

    public final SearchFragment fragment;

    public CircleCropTransform(SearchFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int i, View view, BaseListAdapter listAdapter) {
      // Assumes each row's data is a ResultItem. The fragment's context opens that row's link.
      WebViewActivity.loadingView(fragment.getContext(), ((ResultItem) listAdapter.data.get(i)).link);
    }
  }
